/*
 * Adds only static aliases. Both error names forward to handleErrorCode and notifyUnbound forwards
 * to onSuccess, all inherited from RequestTimeouts.
 */
package app.data2;

/**
 * The repository base the data2 classes name; it is RequestTimeouts (like RepositoryHelperBase)
 * with the static names its callers use.
 */
public class DeviceRepositoryBase extends RequestTimeouts {

    public static void handleError(String code) {
        handleErrorCode(code);
    }

    public static void logError(String code) {
        handleErrorCode(code);
    }

    public static void notifyUnbound() {
        onSuccess();
    }
}
