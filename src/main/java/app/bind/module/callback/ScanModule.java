/*
 * Config module prepared with tryPrepare, which may throw, and then given a BindCallback and scan
 * parameters through startScan.
 */
package app.bind.module.callback;

import android.content.Context;

import app.bind.module.listener.BindCallback;
import app.bind.module.listener.BindTarget;
import app.bind.module.listener.ConfigModule;

public interface ScanModule<T> extends ConfigModule{

    boolean tryPrepare(T mParams, BindTarget<T> bindCallback, Context context) throws Exception;

    void startScan(BindCallback<T> successCallback, T mScanParams);
}
