/*
 * Holds per-request settings for the loading interceptor. These are the path it is keyed under,
 * the activity to show a dialog on, whether a progress bar is wanted, the message to show, and a
 * free tag object. A dialog is shown only when canShowDialog holds, that is, when the progress bar
 * is wanted and an activity is set.
 */
package com.calsalio.basic.data.http.okhttp.util;

import android.app.Activity;

import java.io.Serializable;

public class OkHttpTag implements Serializable, Cloneable {
    private String path;
    private Object tag;
    private Activity activity = null;
    /**
     * Defaults to true, so a tag built from a path alone shows a dialog once an activity is set.
     */
    private boolean needProgressBar = true;
    private String showMsg = null;

    public OkHttpTag(String path) {
        this.path = path;
    }

    public boolean canShowDialog() {
        return needProgressBar && activity != null;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getPath() {
        return path;
    }

    public String getShowMsg() {
        return showMsg;
    }

    public Object getTag() {
        return tag;
    }

    public boolean isNeedProgressBar() {
        return needProgressBar;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setNeedProgressBar(boolean needProgressBar) {
        this.needProgressBar = needProgressBar;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setShowMsg(String showMsg) {
        this.showMsg = showMsg;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        // Path and activity are left out of the text.
        return "OkHttpTag{" +
                "tag=" + tag +
                ", needProgressBar=" + needProgressBar +
                ", showMsg='" + showMsg + '\'' +
                '}';
    }

    @Override
    public OkHttpTag clone() {
        OkHttpTag okHttpTag = null;
        try {
            // This is a shallow copy that shares the same activity and tag object. Because the
            // class is Cloneable, the catch is not reached and null is not returned.
            okHttpTag = (OkHttpTag) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return okHttpTag;
    }


    /**
     * Constructors other than OkHttpTag(String) leave path null. setPath must therefore be called
     * before the tag is registered, or it is stored under the empty key.
     */
    public OkHttpTag(Activity activity, Object tag, boolean needProgressBar, String showMsg) {
        this.activity = activity;
        this.tag = tag;
        this.needProgressBar = needProgressBar;
        this.showMsg = showMsg;
    }

    public OkHttpTag(Activity activity, boolean needProgressBar, String showMsg) {
        this.activity = activity;
        this.needProgressBar = needProgressBar;
        this.showMsg = showMsg;
    }

    public OkHttpTag(boolean needProgressBar, String showMsg) {
        this.needProgressBar = needProgressBar;
        this.showMsg = showMsg;
    }

    public OkHttpTag(Object tag, boolean needProgressBar) {
        this.tag = tag;
        this.needProgressBar = needProgressBar;
    }

    public OkHttpTag(Object tag, boolean needProgressBar, String showMsg) {
        this.tag = tag;
        this.needProgressBar = needProgressBar;
        this.showMsg = showMsg;
    }
}
