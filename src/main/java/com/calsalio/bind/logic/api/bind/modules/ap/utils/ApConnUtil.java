/*
 * Pairs the phone with a device over the device's own access point: it scans for device hotspots,
 * joins one, and reacts once the device reports a bind. initWifi must run first, because it builds
 * the WifiHelper and connector objects that scanning and joining use and registers WifiReceiver;
 * releaseResources undoes this, stops the scan, connect and notify threads, and resets the state.
 * startScan loops on a background thread. Each scan result whose SSID passes the filter and
 * encodes a matching type becomes a cloned DeviceProductBean sent to listener.onResult.
 * connectDevice ends scanning, records targetSsid and hands the join to a ConnRetryTask thread;
 * onBindSuccess later stops that thread and starts a ConnMonitor thread. The static helpers all
 * take the instance as their first parameter, and several of them read or act on its fields.
 */
package com.calsalio.bind.logic.api.bind.modules.ap.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.calsalio.basic.AppDelegate;
import com.calsalio.bind.logic.R;
import com.calsalio.bind.logic.bean.device.DeviceProductBean;
import com.calsalio.log.Logc;
import com.calsalio.panasonicbind.activity.DeviceConnectActivity;
import com.calsalio.udp.wifi.model.UdpDeviceDataBean;

import app.bind.BindManager;
import app.bind.flow.ModuleManager;
import app.bind.module.base.BaseBindModule;
import bind.ap.connect.ConnMonitor;
import bind.ap.connect.ConnRetryTask;
import app.sdk.bind.core.module.mode.ap.connect.WifiHelper;
import app.sdk.bind.core.module.mode.ap.connect.WifiNetworkManager;
import app.ap.event.ApTaskState;
import app.ap.event.MessageCallback;
import app.wifi.network.WifiUtils;
import app.util.CommonUtil;
import util.bytes.ByteUtils;
import vendor.smart.app.listener.BindActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ApConnUtil {

    /**
     * Receives onResult for each matching device the scan finds, and onMessage(null) once when the
     * bind succeeds; it may be null, and the scan then reports nothing.
     */
    public MessageCallback<DeviceProductBean> listener;
    /**
     * Stays null until initWifi runs, so startScan and connectToWifi need initWifi first.
     */
    public WifiHelper wifiHelper;

    public String lastSsid;
    public String gateway;
    /** Bind code sent to the device with the router's SSID and password. */
    public String pendingMessage;


    /**
     * A case-insensitive SSID prefix the scan requires; null accepts every SSID.
     */
    public String ssidFilter = null;
    public WifiReceiver wifiReceiver = new WifiReceiver();
    public Context context;
    /**
     * Guards unregisterReceiver, which throws IllegalArgumentException for a receiver that is not
     * registered, so releaseResources can be called twice.
     */
    public boolean receiverRegistered = false;
    /**
     * The scan thread replaces this list each round, and connectToWifi uses it to look up networks
     * by SSID.
     */
    public List<ScanResult> scanResults = new ArrayList<>();


    /**
     * Set by connectDevice and cleared by WifiReceiver once the phone reports being connected to
     * it.
     */
    public String targetSsid;
    public Thread connectThread = null;


    /**
     * 0 means idle and 1 means a connect was requested; while it is above 0, startScan returns at
     * once, until initWifi or releaseResources resets it.
     */
    public int connectState = 0;
    public Thread notifyThread = null;
    public Thread scanThread = null;
    /**
     * Makes onBindSuccess act only once per session; initWifi and releaseResources clear it.
     */
    public boolean bindFinished = false;

    /**
     * The template cloned for every reported scan result; its getObject() may hold a List of
     * candidate products to match against.
     */
    public DeviceProductBean deviceProduct;

    public ApConnUtil(Context context) {
        this.context = context;
    }

    /**
     * These static accessors return the live fields directly; a caller holding the scanResults
     * list keeps an older round once the scan thread replaces it.
     */
    public static String getLastSsid(ApConnUtil util) {
        return util.lastSsid;
    }

    public static String getGateway(ApConnUtil util) {
        return util.gateway;
    }

    public static WifiHelper getWifiHelper(ApConnUtil util) {
        return util.wifiHelper;
    }

    public static List<ScanResult> getScanResults(ApConnUtil util) {
        return util.scanResults;
    }

    public static DeviceProductBean getDeviceProduct(ApConnUtil util) {
        return util.deviceProduct;
    }

    /**
     * Starts a session by resetting the bind flags, building the helpers and registering the
     * receiver; calling it again without releaseResources registers the same receiver a second
     * time.
     */
    public void initWifi() {
        bindFinished = false;
        connectState = 0;
        wifiHelper = new WifiHelper(context);
        wifiConnector = new WifiConnector(wifiHelper.wifiManager);
        IntentFilter filter = new IntentFilter();
        // WifiReceiver acts only on android.net.wifi.STATE_CHANGE, the value of
        // NETWORK_STATE_CHANGED_ACTION; the other actions reach onReceive and are ignored.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("android.net.conn.WIFI_STATE_CHANGED");
        filter.addAction("android.net.conn.STATE_CHANGE");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.SCAN_RESULTS");
        context.registerReceiver(wifiReceiver, filter);
        receiverRegistered = true;
        running = true;
        wifiAutoConnectManager = new WifiAutoConnectManager(context);
    }

    public WifiConnector wifiConnector;

    public WifiAutoConnectManager wifiAutoConnectManager;
    /**
     * Static, so it is shared by every instance: releaseResources on any instance also ends the
     * scan loop started by another.
     */
    public static boolean running = true;

    public final void logInterrupt() {
        System.out.println("==########################## interupt0100thread");
    }

    /**
     * Ends a session; afterwards initWifi is needed before scanning or connecting again.
     */
    public void releaseResources() {
        // Cleared before the interrupt so that the scan loop cannot start another round even if it
        // is between sleeps.
        running = false;
        if (this.scanThread != null) {
            this.scanThread.interrupt();
            this.scanThread = null;
        }
        if (this.wifiReceiver != null && context != null && receiverRegistered) {
            context.unregisterReceiver(wifiReceiver);
            receiverRegistered = false;
        }


        if (connectThread != null) {
            connectThread.interrupt();

            connectThread = null;
        }

        if (notifyThread != null) {

            notifyThread.interrupt();

            notifyThread = null;
        }

        logInterrupt();
        Logc.m("uu== ########################## release :" + bindFinished);

        // Resetting here lets a later session bind again and lets startScan run.
        bindFinished = false;
        connectState = 0;
    }


    /**
     * Watches Wi-Fi network-state broadcasts and notices when the phone has joined targetSsid.
     */
    public class WifiReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (info.getState().equals(NetworkInfo.State.CONNECTED)) {

                    String curSsid = WifiUtils.getCurrentSsid(ApConnUtil.this.context);
                    ConnectivityManager connectMgr = (ConnectivityManager) ApConnUtil.this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = connectMgr.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        int nType = networkInfo.getType();
                        if (nType == ConnectivityManager.TYPE_MOBILE) {
                            TelephonyManager tManager = (TelephonyManager) ApConnUtil.this.context.getSystemService(Context.TELEPHONY_SERVICE);
                            int networkType = tManager.getNetworkType();
                            switch (networkType) {
                                default:
                                    System.out.println("######### MOBILE" + nType);
                                    break;
                            }
                        } else if (nType == ConnectivityManager.TYPE_WIFI) {
                            System.out.println("######### WIFI" + nType);

                        }
                    }

                    Logc.i("uu======当前连接WiFi:" + curSsid + " 目标WIFI:" + targetSsid);
                    // The comparison ignores case; if either SSID is empty, nothing matches.
                    if (!TextUtils.isEmpty(targetSsid) && !TextUtils.isEmpty(curSsid) && targetSsid.equalsIgnoreCase(curSsid)) {


                        String finalSsid = targetSsid;
                        Logc.i("uu== ======成功连接热点 " + targetSsid);
                        // Clearing the target means later CONNECTED broadcasts for the same
                        // network no longer match.
                        targetSsid = null;

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                            }
                        }, 3 * 1000);

                    }
                }
            }
        }
    }


    public ApTaskState bindCallback;

    /**
     * Fetches bleModule from the BindManager singleton on every call and caches it in
     * bindCallback; getBindListener sees null until this has run.
     */
    public final ApTaskState loadBindCallback() {
        bindCallback = BindManager.getInstance().getBindLogic().bleModule;
        return bindCallback;
    }

    public String lastDeviceWifi = null;

    /**
     * Returns true when the phone is already on ssid, when an open network was looked up from the
     * scan, or when a secured network was added and enabled; returns false when a saved open
     * network was re-enabled or a secured one could not be added.
     */
    public static boolean connectToWifi(ApConnUtil util, String ssid, String psw) {
        //连接设备热点WIFI
        String cSsid = WifiUtils.getCurrentSsid(AppDelegate.getAppContext());

        Logc.d("uu== ====connectWiFi 当前WIFI信息:" + cSsid + " 目标热点:" + ssid + " PASS:"
                + (TextUtils.isEmpty(psw) ? "" : "******"));
        boolean bSuccess = true;


        // The comparison ignores case, and a null SSID on either side skips this shortcut.
        if (ssid != null && cSsid != null && cSsid.equalsIgnoreCase(ssid)) {
            //WIFI已连接
            return bSuccess;
        }


        // An empty or null password takes the open-network path, and the current network is
        // dropped first.
        if (TextUtils.isEmpty(psw)) {

            //无密码
            util.wifiHelper.disconnect();

            //查找WIFI是否已配置
            int wifiItemId = util.wifiHelper.getNetworkId("\"" + ssid + "\"");

            Logc.i("uu== ====connectWiFi wifiItemId:" + wifiItemId);
            // The SSID is wrapped in double quotes, the form Android uses for stored SSIDs; -1
            // means no saved configuration, so the network is searched for in the latest
            // scanResults instead.
            if (wifiItemId == -1) {
                Logc.h("uu== ====connNoPassAp:" + ssid);
                WifiNetworkManager networkManager = util.wifiHelper.networkManager;
                int networkId = networkManager.findNetwork(util.scanResults, ssid, "");
                Logc.h("uu== ====connNoPass:" + networkId);
                // Only a network found in the scan is connected to, after every other network is
                // disconnected.
                if (networkId != -1) {
                    networkManager.disconnectAll();
                    networkManager.connectNetwork(networkId);
                }


                //已经是WIFI连接
                Logc.i("uu=====connectWiFi 经判断,已经连接WIFI:" + ssid);
                // True is returned whether or not findNetwork succeeded.
                bSuccess = true;
                return bSuccess;
            }


            //把WIFI加入队列
            util.wifiHelper.addOpenNetwork(ssid, psw);
            // Enables the saved id found earlier, not an id from addOpenNetwork, and this path
            // returns false whichever way enableNetwork goes.
            boolean bRet = util.wifiHelper.enableNetwork(wifiItemId);
            if (bRet) {
                Logc.i("uu=====connectWiFi 正在连接指定WIFI:" + ssid + " wifiItemId:" + wifiItemId);
            } else {
                Logc.i("uu=====connectWiFi 正在连接指定WIFI失败...:" + ssid + " wifiItemId:" + wifiItemId);
            }
            bSuccess = false;


        } else {

            if (TextUtils.isEmpty(psw)) {
                //WIFI设备密码为空
                Logc.i("uu====connectWiFi WIFI密码不能为空:" + ssid + " " + psw);
                bSuccess = true;
                return bSuccess;

            } else {

                // Builds a configuration from the matching scan result and password; -1 means it
                // could not be added.
                int networkId = util.wifiHelper.addNetwork(util.scanResults, ssid, psw);
                if (networkId != -1) {
                    //secure
                    util.wifiHelper.disconnect();
                    boolean bRet = util.wifiHelper.enableNetwork(networkId);
                    if (bRet) {

                        Logc.i("uu====connectWiFi正在连接有密码WIFI:" + ssid + " ******");
                    }
                    bSuccess = true;
                    return bSuccess;
                } else {
                    Logc.i("uu====connectWiFi有密码WIFI连接失败:" + ssid + " ******");
                    bSuccess = false;
                }
            }


        }
        return bSuccess;
    }

    /**
     * Switches from scanning to joining the device hotspot ssid with password; initWifi must have
     * run first.
     */
    public void connectDevice(String ssid, String password) {

        if (scanThread != null) {
            scanThread.interrupt();

            scanThread = null;
        }

        // Recorded before the empty check, so even an empty ssid replaces the previous target.
        targetSsid = ssid;
        Logc.i("uu== ======开始连接设备热点 " + ssid);

        // An empty ssid still marks the state as connecting, which blocks startScan, but no thread
        // starts.
        if (TextUtils.isEmpty(ssid)) {
            connectState = 1;
            return;
        }

        // Keeps a single connect thread: the previous one is interrupted before a new one starts.
        if (connectThread != null) {
            connectThread.interrupt();

            connectThread = null;
        }

        // 开启线程，进行wifi连接
        Logc.i("uu== ############## connect ssid " + ssid + " password "
                + (TextUtils.isEmpty(password) ? "" : "******"));

        if (context != null) {
            context.getResources().getString(R.string.bind_step_1_failed);
            ModuleManager.getInstance();
            context.getResources().getString(R.string.ap_failed_no_repy);
        }


        // ConnRetryTask receives this instance and so shares its fields, such as wifiHelper and
        // scanResults, with the calling thread.
        connectThread = new Thread(
                new ConnRetryTask(this, ssid, password));
        connectThread.setName("connectWiFi");
        connectThread.start();


        connectState = 1;
    }

    /**
     * Handles the device's bind report: it runs once per session, stops the connect retries,
     * records the device MAC and starts the ConnMonitor thread.
     */
    public void onBindSuccess(UdpDeviceDataBean model) {
        // bindFinished is checked and set without a lock, so this guard only covers calls that do
        // not overlap.
        if (bindFinished) return;
        if (connectThread != null) {
            connectThread.interrupt();

            connectThread = null;
        }


        bindFinished = true;
        if (listener != null) {
            // The listener is told of success with a null payload.
            listener.onMessage(null);
        }
        // The MAC is copied only when the model carries a non-empty one and ModuleManager has a
        // target device.
        if (model != null && !TextUtils.isEmpty(model.getDeviceMac())
                && ModuleManager.getInstance().targetDevice != null) {
            //设备Mac地址
            ModuleManager.getInstance().targetDevice.setDeviceMacAddr(model.getDeviceMac());
        }


        Logc.d("uu== ======成功收到设备8200指令 ");
        logInterrupt();

        // Un-pausing the bind callback lets its flow continue now that the device has answered.
        if (loadBindCallback() != null) {
            bindCallback.paused = false;
        }

        if (notifyThread != null) {
            notifyThread.interrupt();

            notifyThread = null;
        }
        if (context != null) {
            context.getResources().getString(R.string.bind_step_2_failed);
            ModuleManager.getInstance();
            context.getResources().getString(R.string.ap_failed_no_network);
        }


        if (notifyThread == null) {
            // ConnMonitor receives this instance; it is replaced on each success, after any older
            // notify thread has been interrupted.
            notifyThread = new Thread(new ConnMonitor(this));
            notifyThread.setName("notifyReturnNetDone");
            notifyThread.start();
        }

        if (loadBindCallback() != null) {
            // bindCallback must be a BindActivity here, or the cast throws ClassCastException.
            DeviceConnectActivity activity = ((BindActivity) bindCallback).activity;
            activity.tips(activity.getResources().getString(com.calsalio.panasonicbind.R.string.bind_please_jump_mainapp));
        }
    }


    /**
     * 启动一个线程，进行wifi的扫描
     */
    public void startScan() {
        // Does nothing once connectDevice has set connectState, so a scan never restarts while
        // joining a device.
        if (connectState > 0) return;
        Logc.i("uu==== start scan...");

        if (scanThread != null) {
            scanThread.interrupt();

            scanThread = null;
        }
        if (context != null) {
            context.getResources().getString(R.string.bind_step_1_failed);
            ModuleManager.getInstance();
            context.getResources().getString(R.string.ap_failed_no_lis);
        }

        scanThread = new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    // Each round enables Wi-Fi, starts a scan, waits 3 seconds, reads the results
                    // and disconnects, and it repeats until running is cleared or the thread is
                    // interrupted.
                    while (running) {
                        // 开启wifi
                        wifiHelper.enable();
                        // 开始扫描
                        wifiHelper.wifiManager.startScan();
                        // 休眠一段时间
                        Thread.sleep(1000 * 3);
                        // 获得扫描结果
                        scanResults = wifiHelper.getScanResults();
                        wifiHelper.disconnect();
                        if (scanResults != null) {
                            // Results are walked from last to first, so they are reported in
                            // reverse list order.
                            for (int i = scanResults.size() - 1; i >= 0; i--) {
                                ScanResult scanResult = scanResults.get(i);
                                if (scanResult == null || TextUtils.isEmpty(scanResult.SSID)) {
                                    continue;
                                }
                                String ssid = scanResult.SSID;
                                //判读是否过滤SSID
                                if (ssidFilter == null || ssid.toUpperCase().startsWith(ssidFilter.toUpperCase())) {
                                    // Without a listener or template there is nowhere to report,
                                    // so the result is skipped.
                                    if (listener == null || deviceProduct == null) {
                                        continue;
                                    }

                                    // Type and subtype are zeroed on the clone so that only values
                                    // parsed from this SSID can match below.
                                    DeviceProductBean product = deviceProduct.clone();
                                    product.setScanResult(scanResult);
                                    product.setDeviceTypeId(0);
                                    product.setDeviceSubtypeId(0);

										product.setApSsid(scanResult.SSID);
										// The MAC is the BSSID with colons removed, for example
										// aa:bb:cc:dd:ee:ff becomes aabbccddeeff, and it is reused
										// as the product code.
										product.setDeviceMacAddr(scanResult.BSSID.replaceAll(":", ""));
										product.setProductName(scanResult.SSID);
										product.setProductCode(product.getDeviceMacAddr());
                                    // SSIDs whose type code cannot be parsed are dropped here.
                                    if (parseDeviceTypeFromSsid(ApConnUtil.this, product, scanResult.SSID)) {
                                        Logc.i("uu====扫描到设备 filter:" + ssidFilter + " scanResult.SSID:" + scanResult.SSID);
                                        if (deviceProduct.getObject() != null
                                                && deviceProduct.getObject() instanceof List) {
                                            // The list is searched for the entry whose type and
                                            // subtype equal those parsed from the SSID. The clone, not that
                                            // entry, is what is reported.
                                            List<DeviceProductBean> products = (List<DeviceProductBean>) deviceProduct.getObject();
                                            DeviceProductBean object = null;
                                            if (products != null && deviceProduct != null) {
                                                for (DeviceProductBean d : products) {
                                                    if (d != null
                                                            && d.getDeviceTypeId() == product
                                                            .getDeviceTypeId() && d.getDeviceSubtypeId() == product
                                                            .getDeviceSubtypeId()) {
                                                        object = d;
                                                        break;
                                                    }
                                                }

                                            }
                                            // If no list entry matches, nothing is reported for
                                            // this result.
                                            if (object != null) {
                                                object.setApSsid(scanResult.SSID);
                                                object.setDeviceMacAddr(scanResult.BSSID.replaceAll(":", ""));
                                                object.setProductName(scanResult.SSID);
                                                object.setProductCode(product.getDeviceMacAddr());
                                                listener.onResult(product);
                                            }

                                        } else {
                                            // 单个设备
                                            if (deviceProduct != null
                                                    && deviceProduct
                                                    .getDeviceTypeId() == product
                                                    .getDeviceTypeId()
                                                    && deviceProduct
                                                    .getDeviceSubtypeId() == product
                                                    .getDeviceSubtypeId()) {
                                                // With a single template, the result is reported
                                                // only when the parsed type and subtype equal the
                                                // template's own.
                                                listener.onResult(product);
                                            }

                                        }
                                    }

                                }


                            }
                        }

                    }
                } catch (InterruptedException e) {
                    // An interrupt during sleep lands here; one that arrives elsewhere makes the
                    // next sleep throw at once, so the loop ends within a round.
                    e.printStackTrace();
                    Logc.i("uu==== 扫描线程停止");
                }

            }
        });
        // The generated suffix gives each scan thread a distinct name.
        scanThread.setName("scanThread-" + ByteUtils.nextId());
        scanThread.start();
    }

    // 判断是否为目标ssid
    public static boolean isTargetSsid(ApConnUtil util, String ssid) {
        // True only when both targetSsid and ssid are non-empty and equal, ignoring case.
        boolean result = false;
        if (!TextUtils.isEmpty(util.targetSsid)) {
            if (!TextUtils.isEmpty(ssid) && util.targetSsid.equalsIgnoreCase(ssid)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Reads the device type and subtype from the hex digits after the first underscore; for
     * example AP_0A1B2C gives 0x0A1B = 2587 and 0x2C = 44. Later segments and any digits after the
     * sixth are ignored.
     */
    public static boolean parseDeviceTypeFromSsid(ApConnUtil util, DeviceProductBean product,
                                                  String apSsid) {
        boolean result = false;
        if (!TextUtils.isEmpty(apSsid)) {
            String[] split = apSsid.split("_");
            if (split != null && split.length > 1) {
                String identifier = split[1];
                // Both values are parsed before either is set, so if the text is not hex neither
                // field changes and false is returned.
                if (identifier.length() >= 6) {
                    String typeValue = identifier.substring(0, 4);
                    String subtypeValue = identifier.substring(4, 6);
                    try {
                        int type = Integer.parseInt(typeValue, 16);
                        int subtype = Integer.parseInt(subtypeValue, 16);
                        product.setDeviceTypeId(type);
                        product.setDeviceSubtypeId(subtype);
                        result = true;
                    } catch (Exception e) {
                        Logc.i("uu==== parseDeviceType:" + apSsid + " exception:" + e.getMessage());
                    }
                }
            }
        }
        return result;
    }

    /**
     * 连接到指定的WIFI,并提供所需的两个参数
     */
    public static boolean connectWifiAuto(ApConnUtil util, String ssid, String password) {
        // A non-empty password selects WPA; otherwise the network is treated as open.
        WifiAutoConnectManager.WifiCipherType type = WifiAutoConnectManager.WifiCipherType.WIFICIPHER_NOPASS;
        if (!TextUtils.isEmpty(password)) {
            type = WifiAutoConnectManager.WifiCipherType.WIFICIPHER_WPA;
        }
        try {
            util.wifiAutoConnectManager.connectWifi(ssid, password, type);
        } catch (Exception e) {
            // 连接失败时忽略
        }
        // False is returned in every case, and connect errors are swallowed, so the result says
        // nothing about the outcome.
        return false;
    }


    /**
     * Derives the /24 range from the phone's Wi-Fi IP, so a.b.c.d gives {a.b.c.1, a.b.c.255}; it
     * returns null when there is no IP or the first three octets are 0.0.0.
     */
    public static String[] getIpRange(ApConnUtil util) {
        String[] result = null;

        String subnet = CommonUtil.getWifiIpAddress(AppDelegate.getAppContext());
        if (!TextUtils.isEmpty(subnet)) {
            String[] array = subnet.split("[.]");
            String left = array[0] + "." + array[1] + "." + array[2] + ".1";
            String right = array[0] + "." + array[1] + "." + array[2] + ".255";
            if (!left.equalsIgnoreCase("0.0.0.1")) {
                result = new String[]{left, right};
            }
        }
        return result;

    }


    public static BaseBindModule getBindHelper(ApConnUtil util) {
        return null;
    }

    /** Page fetched to tell the phone is back online; runs and tests point it at this machine. */
    public static String internetCheckUrl = "https://www.baidu.com";

    /**
     * Returns true only when a GET on internetCheckUrl answers 200 within the one-second connect
     * and read timeouts; any exception yields false.
     */
    public static boolean isInternetReachable(ApConnUtil util) {
        boolean result = false;

        HttpURLConnection con = null;

        int timeoutConnection = 1000;
        int timeoutSocket = 1000;

        try {
            // 取消重定向
            URL url = new URL(internetCheckUrl);
            con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("GET");
            // With redirects off, a 3xx answer is not followed and, not being 200, counts as
            // unreachable.
            con.setInstanceFollowRedirects(false);
            con.setConnectTimeout(timeoutConnection);
            con.setReadTimeout(timeoutSocket);
            con.setUseCaches(false);
            con.connect();
            if (con.getResponseCode() == 200) {
                result = true;
            }
        } catch (Exception exception) {
            // 网络不可达时返回false
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
        return result;
    }

    /**
     * 获取手机绑定监听
     */
    public static ApTaskState getBindListener(ApConnUtil util) {
        // This is the value cached by loadBindCallback, so it is null until that has run.
        return util.bindCallback;
    }

    public static Context getContext(ApConnUtil util) {
        return util.context;
    }
}
