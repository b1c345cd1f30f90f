/*
 * Module contract: initialize with an activity, config and callback; handle events, returning int
 * codes; report an interval; start and stop.
 */
package module.base;

import android.app.Activity;

import lib.sdk.module.callback.ModuleCallback;
import lib.sdk.module.callback.ModuleEvent;

public interface ModuleLifecycle extends ModuleMarker {
    int handleEvent(Object sender, ModuleEvent event);

    int initialize(Activity context, Object config, ModuleCallback moduleCallback);

    int getInterval();

    void start();

    void stop();
}
