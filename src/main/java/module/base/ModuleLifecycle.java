package module.base;

import android.app.Activity;

import app.sdk.module.event.ModuleCallback;
import app.sdk.module.event.ModuleEvent;

/**
 * Module contract: initialize with an activity, config and callback, then handle events and start
 * or stop.
 */
public interface ModuleLifecycle extends ModuleMarker {
    int handleEvent(Object sender, ModuleEvent event);

    int initialize(Activity context, Object config, ModuleCallback moduleCallback);

    int getInterval();

    void start();

    void stop();
}
