/*
 * Keeps the phone joined to a device's hotspot and repeatedly sends a configuration payload to it
 * until ApConnUtil.running is cleared, the thread is interrupted, or sending gives up. Each pass
 * of the loop works through the same steps. It checks whether the phone is on the target SSID and
 * has an IP range. If not, it counts the miss, may report failure on the UI thread, and
 * periodically reconnects. If so, it sends the payload to both addresses. It then scans for the
 * hotspot and may drop a router the phone is stuck on. State is shared through connUtil, including
 * the bindCallback.working flag and the listener's triggered flag.
 */
package bind.ap.connect;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.text.TextUtils;

import app.ap.event.ApTaskState;
import app.bind.BindManager;
import app.bind.flow.ModuleManager;
import app.ui.ApFailedTask;
import vendor.smart.app.listener.BindActivity;
import app.wifi.network.WifiUtils;

import com.calsalio.basic.AppDelegate;
import com.calsalio.bind.logic.R;
import com.calsalio.bind.logic.api.bind.modules.ap.utils.ApConnUtil;
import com.calsalio.log.Logc;

import util.bytes.ByteUtils;

public class ConnRetryTask implements Runnable {
    /**
     * Hotspot credentials, reused for every reconnect attempt inside run.
     */
    public final ApConnUtil connUtil;
    public final String ssid;
    public final String password;

    public ConnRetryTask(ApConnUtil connUtil, String ssid, String password) {
        this.connUtil = connUtil;
        this.ssid = ssid;
        this.password = password;
    }

    @Override
    public void run() {
        // count tallies payload sends. postInvoke tallies misses since the last reconnect check.
        // connCout picks which connect method to use next. postCmd becomes 1 once any payload has
        // been sent.
        int count = 0, postInvoke = 0, connCout = 0;
        int postCmd = 0;
        int loseWifiCount = 0;
        boolean apFailed = false;
        // set when the device never answered the 8100 command; the working flag is then left as is
        boolean gaveUp = false;
        // Called before anything below reads connUtil.bindCallback.
        connUtil.loadBindCallback();
        try {
            /**
             * 确保在重新连接过程中，app处于连接目标热点的状态
             */
            ApConnUtil.connectToWifi(connUtil, ssid, password);

            // This local shadows the ssid field, so the hotspot name is reached as this.ssid from
            // here on.
            String ssid = null;
            // The 3-second pause gives the first connect time to complete before the current SSID
            // is read.
            Thread.sleep(3000);
            ssid = WifiUtils.getCurrentSsid(AppDelegate.getAppContext());
            boolean isCurSSidOK = ApConnUtil.isTargetSsid(connUtil, ssid);
            while (ApConnUtil.running) {

                if(!isCurSSidOK) {
                    loseWifiCount++;
                    ApTaskState bindCallback = connUtil.bindCallback;
                    if (bindCallback != null) {
                        int timeout = bindCallback.timeout;
                        Logc.m("uu== connApCount:" + loseWifiCount + " ApCountTrigger:" + timeout
                                + " ApCountTrigger:" + connUtil.bindCallback.working);
                        // timeout is compared against a count of loop passes, not seconds. For
                        // example, with timeout 5 the fifth failed pass reports failure, unless
                        // the callback is marked working.
                        if (loseWifiCount >= timeout && !connUtil.bindCallback.working) {
                            // report on the UI thread that the device hotspot could not be joined
                            Context context = connUtil.context;
                            BindActivity bindActivity = (BindActivity) connUtil.bindCallback;
                            bindActivity.activity.runOnUiThread(new ApFailedTask(bindActivity, this.ssid));
                            ApConnUtil.getBindListener(connUtil).setTriggered(true);
                            apFailed = true;
                        }
                    }
                    // On every seventh miss the hotspot is rejoined, unless a failure was already
                    // reported. Even connCout uses connectWifiAuto and odd uses connectToWifi, so
                    // attempts 0, 1, 2 go auto, direct, auto. postInvoke is reset even when the
                    // reconnect is skipped.
                    if(++postInvoke >= 7) {
                        //失败，没连上目标wifi,重新连接设备热点
                        if(connUtil.bindCallback == null || !apFailed) {
                            Logc.h("==uu===重新连接热点 "+((connCout%2)==0));
                            if((connCout%2) == 0) {
                                ApConnUtil.connectWifiAuto(connUtil, this.ssid, password);
                            } else {
                                ApConnUtil.connectToWifi(connUtil, this.ssid, password);
                            }
                            connCout++;
                            Thread.sleep(1000);
                        }
                        postInvoke = 0;
                    }
                }
                ssid = WifiUtils.getCurrentSsid(AppDelegate.getAppContext());
                isCurSSidOK = ApConnUtil.isTargetSsid(connUtil, ssid);

                String[] ips = ApConnUtil.getIpRange(connUtil);
                // Matching the SSID is not enough; the pass only counts as connected once an IP
                // range is also available.
                isCurSSidOK = isCurSSidOK && ips != null;
                if (isCurSSidOK) {
                    if (ips != null) {
                        Logc.b(count + " uu== random:" + connUtil.pendingMessage + " mRouterSsid:"+connUtil.lastSsid+" mRouterPassword:***");
                        byte[] body = WifiUtils.buildConfigPayload(connUtil.pendingMessage, ApConnUtil.getLastSsid(connUtil), ApConnUtil.getGateway(connUtil), ApConnUtil.getDeviceProduct(connUtil));
                        // The same body is sent to both addresses of the range on each pass.
                        ModuleManager.getInstance().sendData(ips[0], body);
                        ModuleManager.getInstance().sendData(ips[1], body);
                        ApConnUtil.getBindHelper(connUtil);
                        count++;
                        Logc.b(count + " uu== 正在发送8100指令 IP:" + ips[0] + " 当前SSID:"+ssid+" body:"+ByteUtils.toHexString(body));
                        // count is incremented before this check, so the break happens on the 61st
                        // send. It only happens when bind logic exists; otherwise sending
                        // continues indefinitely.
                        if(count > 60) {
                            Logc.b("uu== 发送了10次8100指令，设备为回复8200");
                            if(BindManager.getInstance().getBindLogic() != null) {
                                BindManager.getInstance().getBindLogic().onBindError("send command 8100 ten and not reply 8200");
                                gaveUp = true;
                                break;
                            }
                        }
                        // A send clears the miss counter. postCmd records that a payload went out,
                        // which later widens the router-drop condition.
                        postInvoke = 0;
                        postCmd = 1;
                    } else {
                        Logc.HetLogRecordTag logTag = Logc.HetLogRecordTag.DEVICE_BIND_ERROR;
                        Logc.j("", "uu== 已经连上热点:" + ssid + " 正在获取Ip地址:" + ips, null);
                    }

                } else {
                  String conStr = ApConnUtil.getBindListener(connUtil) == null ? "" : ApConnUtil.getBindListener(connUtil).isTriggered()+"";
                    Logc.b(postInvoke+" uu== 未连上设备热点，当前连接WiFi:"+ssid
                            +" 设备热点:"+connUtil.targetSsid
                            +" ip:"+(ips != null && ips.length > 0 ?ips[0]:"")
                            +" connected:"+isCurSSidOK+" connApCount:"+loseWifiCount+" ApCountTrigger:"+conStr);
                    // While off the hotspot, a failure tip is pushed on every pass.
                    if(ApConnUtil.getContext(connUtil) != null) {
                        String tipString = ApConnUtil.getContext(connUtil).getResources().getString(R.string.bind_step_1_failed);
                        ModuleManager.getInstance().onNotify(tipString + ApConnUtil.getContext(connUtil).getResources().getString(R.string.ap_failed_connect_ap_failed));
                    }

                }
                // The scan is requested here, and its results are read after the one-second sleep,
                // which also paces the loop.
                if(connUtil.wifiHelper != null) {
                    connUtil.wifiHelper.prepareScan();
                    connUtil.wifiHelper.wifiManager.startScan();
                }

                Thread.sleep(1000);
                connUtil.scanResults = connUtil.wifiHelper != null ? connUtil.wifiHelper.getScanList() : null;

                boolean isFound = false;
                if(connUtil.scanResults != null) {
                    // Scan SSIDs are compared with quotes stripped and case ignored. A missing
                    // hotspot is only logged and does not end the loop.
                    for(int i = ApConnUtil.getScanResults(connUtil).size()-1; i >= 0; i--) {
                        ScanResult info = ApConnUtil.getScanResults(connUtil).get(i);

                        if(info != null && !TextUtils.isEmpty(info.SSID) &&
                                info.SSID.replace("\"", "").equalsIgnoreCase(this.ssid)) {
                            isFound = true;
                        }
                    }
                }
                if(!isFound) {
                    Logc.b("uu== 设备热点已经不存在");
                }

                // This fires after at least 10 misses while still off the hotspot, with the phone
                // on the router's saved SSID or after a payload was already sent. It then waits,
                // disconnects and disables the router network so the phone does not rejoin it.
                // Setting postInvoke to 10 makes the next miss reach the reconnect threshold of 7
                // at once.
                if(loseWifiCount>=10 && !isCurSSidOK && !TextUtils.isEmpty(ApConnUtil.getLastSsid(connUtil)) && !TextUtils.isEmpty(ssid) && (ApConnUtil.getLastSsid(connUtil).equalsIgnoreCase(ssid)
                            || postCmd!=0)) {

                    Logc.h("uu 依然连接的路由器，休眠3秒后断开路由重新连接热点  "+ApConnUtil.getLastSsid(connUtil));
                    Thread.sleep(3*1000);
                    ApConnUtil.getWifiHelper(connUtil).disconnect();
                    int netId = ApConnUtil.getWifiHelper(connUtil).getNetworkId("\""+ApConnUtil.getLastSsid(connUtil)+"\"");
                    ApConnUtil.getWifiHelper(connUtil).disableNetwork(netId);
                    postInvoke = 10;
                }
            }
        } catch (InterruptedException e) {
            // An interrupt from any sleep ends the loop; it is only logged.
            e.printStackTrace();
            Logc.HetLogRecordTag logTag = Logc.HetLogRecordTag.DEVICE_BIND_ERROR;
            Logc.j("", "uu== ======connect.exception "
                    + e.getMessage(), null);
        }finally {
            // The working flag is cleared on every exit except a give-up.
            if(!gaveUp && connUtil.bindCallback != null) {
                connUtil.bindCallback.working = false;
            }
        }
        // After giving up, the listener's triggered flag is reset to false.
        if (gaveUp && ApConnUtil.getBindListener(connUtil) != null) {
            ApConnUtil.getBindListener(connUtil).setTriggered(false);
        }
    }
}
