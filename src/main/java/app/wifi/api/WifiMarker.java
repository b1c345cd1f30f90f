package app.wifi.api;

/**
 * The bind screen as the bind logic sees it: progress, success and failure.
 */
public interface WifiMarker {
    void updateBindProgress(int progress);

    void onSuccess();

    void onError(String msg, int step);
}
