/*
 * Creates Retrofit service proxies for one API interface type. The constructor resolves the
 * interface class through TUtil and builds api from the Retrofit that RetrofitManager returns for
 * okHttpTag. Each setter clones okHttpTag, changes the path, progress-bar flag, message or tag on
 * the copy, and passes it to RetrofitManager.setOkHttp for the Retrofit last fetched. setContext
 * must run before any setter, since the setters clone okHttpTag and it is null until then.
 */
package com.calsalio.basic.base;

import android.app.Activity;
import android.text.TextUtils;

import com.calsalio.basic.base.util.TUtil;
import com.calsalio.basic.constact.AppGlobalHost;
import com.calsalio.basic.data.http.okhttp.OkHttpManager;
import com.calsalio.basic.data.http.okhttp.util.OkHttpTag;
import com.calsalio.basic.data.http.retrofit2.RetrofitManager;

import java.util.Objects;

import retrofit2.Retrofit;

public class BaseRetrofit<T> {
    public T api;
    public Activity activity;
    private Class<?> clazz;
    private Retrofit retrofit;

    public BaseRetrofit() {
        clazz = TUtil.getTT(this);
        api();
    }

    public T api() {
        api = getRetrofit(clazz);
        return api;
    }


    private OkHttpTag okHttpTag;

    public void setContext(Activity activity) {
        this.activity = activity;
        okHttpTag = new OkHttpTag(activity.getClass().getName());
        okHttpTag.setActivity(activity);
    }

    /**
     * 直接创建一个全新的请求
     */
    public T buildHttp() {
        // Builds a new Retrofit on a fresh OkHttp client against the HTTP host and registers it
        // with okHttpTag. It is not stored in the retrofit field, so the later setters never
        // update it.
        Retrofit mRetrofit = RetrofitManager.getRetrofitBuilder(OkHttpManager.newOkHttp(), AppGlobalHost.getHttp())
                .build();
        RetrofitManager.createRetrofit(mRetrofit, okHttpTag);
        return (T) mRetrofit.create(clazz);
    }

    /**
     * 直接创建一个全新的请求
     */
    public T buildHttps() {
        // Same as buildHttp, but against the HTTPS host.
        Retrofit mRetrofit = RetrofitManager.getRetrofitBuilder(OkHttpManager.newOkHttp(), AppGlobalHost.getHttps())
                .build();
        RetrofitManager.createRetrofit(mRetrofit, okHttpTag);
        return (T) mRetrofit.create(clazz);
    }


    public T getRetrofit(Class k) {
        retrofit = RetrofitManager.getRetrofit(okHttpTag);
        // Fails at once with this message if RetrofitManager has no Retrofit for the tag, rather
        // than later inside create.
        Objects.requireNonNull(retrofit, "createRetrofit method can't return null !");
        return (T) retrofit.create(k);
    }

    private void setOkTag(OkHttpTag okHttpTag) {
        // Until getRetrofit has stored a Retrofit, there is nothing to update and the tag is
        // dropped.
        if (retrofit != null) {
            RetrofitManager.setOkHttp(retrofit, okHttpTag);
        }
    }

    /**
     * 关闭转
     */
    public void noProgressBar(String msg) {
        noProgressBar(msg, null);
    }

    /**
     * 用于关闭弹窗的方式
     */
    public void noProgressBar(String msg, String tag) {
        // Works on a clone, so the shared okHttpTag keeps its defaults for later requests. A null
        // or empty tag keeps the clone's existing message.
        OkHttpTag okHttpTag = this.okHttpTag.clone();
        okHttpTag.setPath(msg);
        if (!TextUtils.isEmpty(tag))
            okHttpTag.setShowMsg(tag);
        okHttpTag.setNeedProgressBar(false);
        setOkTag(okHttpTag);
    }

    public void needProgressBar(String msg) {
        OkHttpTag okHttpTag = this.okHttpTag.clone();
        okHttpTag.setPath(msg);
        okHttpTag.setNeedProgressBar(true);
        setOkTag(okHttpTag);
    }

    /**
     * 设置请求的tag
     *
     * @param msg      tag
     * @param okhttpId 标识
     */
    public void setTag(Object msg, String okhttpId) {
        OkHttpTag okHttpTag = this.okHttpTag.clone();
        okHttpTag.setPath(okhttpId);
        okHttpTag.setTag(msg);
        okHttpTag.setNeedProgressBar(true);
        setOkTag(okHttpTag);
    }


    /**
     * 设置当前需要转的Activity 但不需要生成新的okhttpTag
     */
    public void setActivity(Activity activity, String okhttpId) {
        OkHttpTag okHttpTag = this.okHttpTag.clone();
        okHttpTag.setPath(okhttpId);
        // Unlike the other setters, the activity goes onto the shared okHttpTag itself as well as
        // onto the clone.
        this.okHttpTag.setActivity(activity);
        okHttpTag.setActivity(activity);
        okHttpTag.setNeedProgressBar(true);
        setOkTag(okHttpTag);
    }

    /**
     * 设置弹窗的内容
     */
    public void setProgressMessage(Activity activity, String msg, String okhttpId) {
        if (activity != null)
            setActivity(activity, okhttpId);
        // When activity is non-null, setActivity has already pushed one tag. This second clone is
        // taken after the shared tag got that activity, so it carries both the activity and the
        // message.
        OkHttpTag okHttpTag = this.okHttpTag.clone();
        okHttpTag.setPath(okhttpId);
        okHttpTag.setShowMsg(msg);
        setOkTag(okHttpTag);
    }
}
