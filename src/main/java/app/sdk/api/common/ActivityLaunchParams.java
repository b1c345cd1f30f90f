package app.sdk.api.common;

/**
 * Launch parameters an ActivityInterceptor is given.
 */
public class ActivityLaunchParams {
}
