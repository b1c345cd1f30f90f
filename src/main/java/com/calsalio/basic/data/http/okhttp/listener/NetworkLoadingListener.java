/*
 * Pair of calls in which the object that showLoading returns is the handle that the later
 * hideLoading call receives.
 */
package com.calsalio.basic.data.http.okhttp.listener;

import android.app.Activity;

/**
 * Shows and hides the loading indicator of a tagged platform request.
 */
public interface NetworkLoadingListener {
    /** Returns what hideLoading gets back (e.g. the dialog shown). */
    Object showLoading(Activity activity, String message);

    void hideLoading(Object shown);
}
