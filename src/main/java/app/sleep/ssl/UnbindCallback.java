package app.sleep.ssl;

/**
 * Marker type; unbind handlers cast it to SleepSensorUnbinder.UnbindHandler, so other
 * implementations throw.
 */
public interface UnbindCallback {}
