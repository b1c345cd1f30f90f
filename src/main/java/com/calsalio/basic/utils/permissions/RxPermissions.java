/*
 * Wraps a permission check in a deferred Observable, so the check runs when something subscribes,
 * not when request is called. The Observable emits one value and completes. When a permission is
 * missing and the context is an activity, it also starts the system permission request, but the
 * answer to that request does not reach this Observable.
 */
package com.calsalio.basic.utils.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import rx.Observable;

/**
 * Permissions as an Observable: emits true when every permission is granted. Missing ones are
 * requested from an activity (the answer arrives in its onRequestPermissionsResult) and emit false.
 */
public final class RxPermissions {
    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.defer(() -> {
            boolean granted = true;
            for (String permission : permissions) {
                // The &= keeps checking every permission, and with no permissions given the result
                // stays true.
                granted &= ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (!granted && context instanceof Activity) {
                // Request code 1 is fixed, so the activity's onRequestPermissionsResult cannot
                // tell this request apart from others that also use 1.
                ActivityCompat.requestPermissions((Activity) context, permissions, 1);
            }
            return Observable.just(granted);
        });
    }
}
