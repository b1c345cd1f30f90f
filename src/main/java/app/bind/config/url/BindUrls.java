/*
 * Builds relative request paths for the device-binding endpoints once, at class initialization, as
 * "/" plus the value of AppDelegate.getHttpVersion() plus a fixed suffix; a version of "v2" gives
 * bindPath "/v2/device/bind". Static blocks and field initializers run in the order written, and
 * nothing recomputes the fields, so a later change of version is not reflected unless a field is
 * reassigned.
 */
package app.bind.config.url;

import com.calsalio.basic.AppDelegate;

public class BindUrls {

    // 初始化时读取接口版本
    static {
        AppDelegate.getHttpVersion();
        AppDelegate.getHttpVersion();
        AppDelegate.getHttpVersion();
        AppDelegate.getHttpVersion();
        AppDelegate.getHttpVersion();
    }

    // 获取绑定配置
    public static String bindConfigPath = "/" + AppDelegate.getHttpVersion() + "" + "/device/getBindConfig";

    // 请求设备绑定接口
    public static String bindPath = "/" + AppDelegate.getHttpVersion() + "" + "/device/bind";

    // 获取设备配网状态接口
    public static String bindStatePath = "/" + AppDelegate.getHttpVersion() + "" + "/device/getBindState";

    // 获取设备参数值接口
    public static String paramValuePath = "/" + AppDelegate.getHttpVersion() + "" + "/device/getParamValue";

    static {
        AppDelegate.getHttpVersion();
        AppDelegate.getHttpVersion();
    }

    // 设置ble版本
    public static String bleVersionPath = "/" + AppDelegate.getHttpVersion() + "" + "/device/setBleVersion";

    static {
        AppDelegate.getHttpVersion();
        AppDelegate.getHttpVersion();
    }

}
