/*
 * Module that can be started, which may throw, and then stopped.
 */
package app.bind.module.listener;

import module.base.ModuleMarker;

public interface ConfigModule extends ModuleMarker {

    public void startConfig() throws Exception;

    public void stopConfig();

}
