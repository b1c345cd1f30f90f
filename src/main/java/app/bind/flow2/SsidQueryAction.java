/*
 * Turns an emitted SSID into an SSidInfoBean for the success callback. It looks up a saved record
 * by the current BSSID, refreshes that record's SSID from the live connection, scrambles the SSID
 * with BindSubscriptions.scramble, and passes the bean on. An empty SSID, or exactly the text
 * "unknown ssid", goes to the error callback instead.
 */
package app.bind.flow2;

import android.app.Activity;
import android.text.TextUtils;

import com.calsalio.basic.AppDelegate;
import com.calsalio.bind.logic.bean.SSidInfoBean;

import rx.functions.Action1;

import app.wifi.network.WifiUtils;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;

public class SsidQueryAction implements Action1<String> {

    public final BindSubscriptions holder;
    public final Action1 onError;
    public final Activity activity;
    public final Action1 onSuccess;

    public SsidQueryAction(BindSubscriptions holder, Action1 onError, Activity activity, Action1 onSuccess) {
        this.holder = holder;
        this.onError = onError;
        this.activity = activity;
        this.onSuccess = onSuccess;
    }

    @Override
    public void call(String ssId) {

        boolean hasSsId = !TextUtils.isEmpty(ssId) && !("unknown ssid".equals(ssId));
        if (hasSsId) {
            SSidInfoBean infoBean = null;

            String bssId = WifiUtils.getCurrentBssid(activity);
            if (!TextUtils.isEmpty(bssId)) {
                // 按bssid查询本地保存的wifi信息
                From query = new Select().from(SSidInfoBean.class);
                query.where("bssid = ?", bssId);
                query.orderBy("bssid ASC");
                // executeSingle yields the first matching row, or null when no row has this BSSID.
                infoBean = (SSidInfoBean) query.executeSingle();
            }

            // A missing record, or one with an empty SSID, is replaced by a fresh bean whose
            // second field is null. Otherwise the stored record keeps its other fields and only
            // its SSID is refreshed.
            if (infoBean == null || TextUtils.isEmpty(infoBean.getSsid())) {
                String ssId_nosymbol = WifiUtils.getCurrentSsid(AppDelegate.getAppContext());
                infoBean = new SSidInfoBean(ssId_nosymbol, null);
            } else {
                String ssId_nosymbol = WifiUtils.getCurrentSsid(AppDelegate.getAppContext());
                infoBean.setSsid(ssId_nosymbol);
            }

            SSidInfoBean bean = infoBean;
            boolean connectWifi = WifiUtils.isWifiConnected(AppDelegate.getAppContext());
            // When Wi-Fi is not connected, the looked-up bean is discarded and rebuilt from the
            // emitted ssId. The bean cannot be null at this point, since both branches above
            // assign one.
            if (bean == null || !connectWifi){
                bean = new SSidInfoBean(holder.scramble(ssId), "");
            }else{
                String ssid =  bean.getSsid();
                if (ssid != null) {
                    // When connected, the SSID just read from the connection is what gets
                    // scrambled, not the emitted value.
                    bean.setSsid(holder.scramble(ssid));
                }
            }
            onSuccess.call(bean);

        } else {
            onError.call(new Exception("ssid is null"));
        }
    }

}
