/*
 * Bundles a sleep-sensor service with the caller's callback so that a later step, such as
 * SleepSensorBindCallback, can report the final outcome through it.
 */
package app.data2;

import module.base.ModuleMarker;
import app.data.api.ResponseCallback;

public class ServiceHolder implements ModuleMarker {
    public final SleepSensorService manager;
    public final ResponseCallback callback;

    public ServiceHolder(SleepSensorService manager, ResponseCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }
}
