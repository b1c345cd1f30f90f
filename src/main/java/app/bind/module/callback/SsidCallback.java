/*
 * Config module that is given changed SSID and password values as strings.
 */
package app.bind.module.callback;

import app.bind.module.listener.ConfigModule;

public interface SsidCallback extends ConfigModule {
    void onSsidChanged(String params);
    void onPassChanged(String params);
}
