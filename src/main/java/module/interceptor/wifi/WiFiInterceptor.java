/*
 * Hook receiving Wi-Fi input parameters and a callback, returning a boolean handled result.
 */
package module.interceptor.wifi;

import com.calsalio.module.api.interceptor.WiFiInputParamBean;

import vendor.smart.app.listener.WiFiCallback;

public interface WiFiInterceptor {
    boolean intercept(WiFiInputParamBean input, WiFiCallback callback);
}
