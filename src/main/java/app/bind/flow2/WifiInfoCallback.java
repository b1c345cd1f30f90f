/*
 * Turns a WifiInfo into a network record for the binding flow. An SSID that is empty after quote
 * stripping sends an Exception to successCallback and stops there. Otherwise the SSidInfoBean
 * stored for the BSSID, if one exists, goes to errorCallback; if none does, errorCallback gets a
 * new bean built from the scrambled SSID and an empty string.
 */
package app.bind.flow2;

import android.net.wifi.WifiInfo;
import android.text.TextUtils;

import com.calsalio.bind.logic.bean.SSidInfoBean;

import rx.functions.Action1;

public final class WifiInfoCallback implements Action1 {
    public final BindSubscriptions manager;
    public final Action1 successCallback;
    public final Action1 errorCallback;

    public WifiInfoCallback(BindSubscriptions manager, Action1 successCallback, Action1 errorCallback) {
        this.manager = manager;
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public final void call(Object obj) {
        BindSubscriptions manager = this.manager;
        Action1 singleCallback = this.successCallback;
        Action1 errorCallback = this.errorCallback;
        WifiInfo wifiInfo = (WifiInfo) obj;
        if (TextUtils.isEmpty(BindSubscriptions.stripQuotes(wifiInfo.getSSID()))) {
            singleCallback.call(new Exception("ssid is null"));
            return;
        }
        String ssid = manager.scramble(BindSubscriptions.stripQuotes(wifiInfo.getSSID()));
        String bssid = wifiInfo.getBSSID();
        SSidInfoBean sSidInfoBean = null;
        // The lookup is skipped when the BSSID is empty, so such networks always get a new bean.
        if (!TextUtils.isEmpty(bssid)) {
            com.activeandroid.query.From q = new com.activeandroid.query.Select().from(SSidInfoBean.class);
            q.where("bssid = ?", bssid);
            q.orderBy("bssid ASC");
            sSidInfoBean = (SSidInfoBean) q.executeSingle();
        }
        if (sSidInfoBean == null) {
            errorCallback.call(new SSidInfoBean(ssid, ""));
        } else {
            errorCallback.call(sSidInfoBean);
        }
    }
}
