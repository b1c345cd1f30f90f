/*
 * Config module that is bound to a device with startBind, joins the device hotspot with
 * connectHotspot and frees its resources with release.
 */
package app.bind.module.callback;

import android.content.Context;

import app.bind.module.listener.BindCallback;
import app.bind.module.listener.BindTarget;
import app.bind.module.listener.ConfigModule;

public interface ReleasableModule<T> extends ConfigModule{

    boolean startBind(T mParams, BindTarget<T> bindCallback, Context activity, Object mScanParams);

    void connectHotspot(BindCallback<T> successCallback, T mScanParams);

    void release();
}
