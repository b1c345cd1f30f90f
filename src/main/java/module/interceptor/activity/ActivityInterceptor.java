/*
 * Hook given a sub-action, an activity and launch params, returning a boolean interception result.
 */
package module.interceptor.activity;

import android.app.Activity;

import app.sdk.api.common.ActivityLaunchParams;

public interface ActivityInterceptor {
    boolean intercept(int subAction, Activity context, ActivityLaunchParams params);
}
