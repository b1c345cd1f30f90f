/*
 * Contract for a binding module: start with device, callback and context, then credentials,
 * completion state and release.
 */
package smartlink.ap;

import android.content.Context;

import app.bind.module.listener.BindTarget;
import app.bind.module.listener.ConfigModule;

public interface SmartLinkModule<T> extends ConfigModule {
    boolean start(T device, BindTarget<T> callback, Context context, Object extra);

    void setSsid(String ssid);

    void setPassword(String password);

    boolean isConfigDone();

    void release();
}
