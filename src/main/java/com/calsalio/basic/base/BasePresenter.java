/*
 * Holds a screen's activity, view and model for a presenter: setActivity comes first, then setVM
 * stores view and model and calls onStart, which subclasses override.
 */
package com.calsalio.basic.base;

import android.app.Activity;

/**
 * The presenter of a BaseActivity screen: it gets the activity, then its view and model.
 */
public abstract class BasePresenter<V, M> {
    public Activity activity;
    public V mView;
    public M mModel;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setVM(V view, M model) {
        this.mView = view;
        this.mModel = model;
        onStart();
    }

    public void onStart() {
    }

    public void onDestroy() {
    }
}
