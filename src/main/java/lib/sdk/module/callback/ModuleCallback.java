package lib.sdk.module.callback;

/**
 * What a module plug-in reports back to the module SDK during a scan.
 */
public interface ModuleCallback {
}
