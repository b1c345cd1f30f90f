/*
 * Contract for a bind module over a target type. verify checks a value against a BindTarget,
 * context and SSID info and may throw; onResult receives a callback and a value.
 */
package app.ble.bind;

import android.content.Context;

import app.bind.module.listener.BindCallback;
import app.bind.module.listener.BindTarget;
import app.bind.module.listener.ConfigModule;

import com.calsalio.bind.logic.bean.SSidInfoBean;

public interface BindModule<T> extends ConfigModule {
    void onResult(BindCallback<T> bindCallback, T t);

    boolean verify(T t, BindTarget<T> bindTarget, Context context, SSidInfoBean sSidInfoBean) throws Exception;
}
