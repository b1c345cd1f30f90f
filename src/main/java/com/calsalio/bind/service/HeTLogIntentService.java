/*
 * Collects a plain-text report of the app and device once in onCreate, then writes it to Logger2
 * followed by a full logcat dump for each handled intent. The report covers package, version, APK
 * timestamp, MAC address, SSID, local and public IP, storage, screen, carrier and build fields.
 * The IntentService lifecycle runs onCreate before any intent is delivered, so deviceInfo is
 * filled before onHandleIntent reads it. Most probes sit in their own try block or fallback, so
 * one failure drops or replaces a line rather than the whole report.
 */
package com.calsalio.bind.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;

import app.log.Logger2;
import app.util.CommonUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;

public class HeTLogIntentService extends IntentService {

    public HeTLogIntentService() {
        super("HeTLogIntentService");
    }


    /**
     * Built once per service instance in onCreate and reused unchanged for every intent that
     * instance handles.
     */
    public String deviceInfo;


    @Override
    public void onCreate() {
        super.onCreate();

        StringBuilder stringBuilder = new StringBuilder();

        // Every entry is a label followed by a value and CRLF; the MAC and WiFi IP lines end with
        // a bare LF instead.
        stringBuilder.append("App名称：" + getPackageName() + "\r\n");

        int versionCode = 0;
        // If the package lookup fails the code stays 0, and a failed lookup below likewise leaves
        // the version name as Unknown.
        try {
            versionCode = this.getPackageManager().getPackageInfo(getPackageName(), 0)
                    .versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        stringBuilder.append("App版本号：" + versionCode + "\r\n");

        String appVersionName = "Unknown";
        try {
            appVersionName = this.getPackageManager().getPackageInfo
                    (getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        stringBuilder.append("App版本名：" + appVersionName + "\r\n");

        String appCompileDate = "Unknown";
        try {
            // The APK file's last-modified time is reported as the build date, formatted as
            // year-month-day hour:minute:second in Locale.US; any failure leaves Unknown.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), 0);
            File af = new File(ai.sourceDir);
            long t1 = af.lastModified();
            Date t = new Date(t1);
            String time = format.format(t);
            System.out.println(time);
            appCompileDate = time;
        } catch (Exception e) {

        }

        stringBuilder.append("编译日期：" + appCompileDate + "\r\n");

        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);

        String mStr = "";

        if (wifiManager != null) {
            if (wifiManager.getConnectionInfo() != null && wifiManager.getConnectionInfo().getMacAddress() != null) {
                mStr = wifiManager.getConnectionInfo().getMacAddress();
            }
        }
        System.out.println(" #### " + mStr);
        // 02:00:00:00:00:00 is the fixed value Android reports when the real WiFi MAC is withheld,
        // so it is treated like an empty result and the interfaces are read directly.
        if (TextUtils.isEmpty(mStr) || mStr.equals("02:00:00:00:00:00")) {
            mStr = null;
            try {
                // wlan0 and eth0 are both checked in the same pass; if both have addresses,
                // whichever comes later in the enumeration wins.
                for (NetworkInterface nif : Collections.list(NetworkInterface
                        .getNetworkInterfaces())) {

                    if (nif.getName().equalsIgnoreCase("wlan0")) {
                        byte[] macBytes = nif.getHardwareAddress();

                        if (macBytes != null) {

                            StringBuilder res1 = new StringBuilder();
                            for (byte b : macBytes) {

                                // Each byte becomes two uppercase hex digits plus a colon, e.g.
                                // bytes 0x0A and 0xFF give 0A:FF:, then the trailing colon is
                                // dropped and the remaining colons stripped, leaving 0AFF.
                                res1.append(String.format("%02X:", b));

                            }

                            if (res1.length() > 0) {
                                res1.deleteCharAt(res1.length() - 1);
                            }
                            mStr = res1.toString();
                            mStr = mStr.replace(":", "").trim();
                        }
                    }

                    if (nif.getName().equalsIgnoreCase("eth0")) {
                        byte[] macBytes = nif.getHardwareAddress();

                        if (macBytes != null) {

                            StringBuilder res1 = new StringBuilder();
                            for (byte b : macBytes) {

                                res1.append(String.format("%02X:", b));

                            }

                            if (res1.length() > 0) {
                                res1.deleteCharAt(res1.length() - 1);
                            }
                            mStr = res1.toString();
                            mStr = mStr.replace(":", "").trim();
                        }
                    }
                }

                // An empty result and an exception while listing interfaces both end with mStr
                // null.
                if (TextUtils.isEmpty(mStr)) {
                    mStr = null;
                }
            } catch (Exception ex) {
                if (TextUtils.isEmpty(mStr)) {
                    mStr = null;
                }
            }


            System.out.println(" #### getDeviceMacAddress" + mStr);
        }
        // Colons are stripped here too, so the WifiManager form with colons matches the interface
        // form; an empty or null value prints as null.
        stringBuilder.append("MAC地址：" + (TextUtils.isEmpty(mStr) ? null : mStr.replaceAll(":", "")) + "\n");

        /*WiFi名称*/

        try {

            // Any exception in this block drops the WiFi name line entirely; no connection info
            // leaves the name empty.
            String WifiName = "";

            WifiManager wifi_service = (WifiManager) getSystemService(Context.WIFI_SERVICE);

            if (wifi_service != null) {

                WifiInfo wifiInfo = wifi_service.getConnectionInfo();
                if (wifiInfo != null && wifiInfo.getSSID() != null) {
                    WifiName = wifiInfo.getSSID();

                    // The length check keeps a lone quote character from counting as both the
                    // opening and the closing quote.
                    if (WifiName.length() >= 2 && WifiName.startsWith("\"") && WifiName.endsWith("\"")) {

                        // Strips the surrounding quotes Android adds to the SSID.
                        WifiName = WifiName.substring(1, WifiName.length() - 1);

                    }
                }

            }

            stringBuilder.append("当前WiFi：" + WifiName + "\r\n");
        } catch (Exception e) {

        }

        /*WIFI IP*/

        String wifiIP = "";
        WifiManager wifiService = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiService.getDhcpInfo();
        // DhcpInfo.ipAddress holds the IPv4 address with its first octet in the lowest byte, so
        // octets are read low to high: 0x0101A8C0 gives 192.168.1.1.
        int ip = dhcpInfo.ipAddress;


        StringBuffer sbuff = new StringBuffer();

        sbuff.append(String.valueOf(ip & 0xff)).append('.');
        sbuff.append(String.valueOf(ip >> 8 & 0xff)).append('.');
        sbuff.append(String.valueOf(ip >> 16 & 0xff)).append('.');
        sbuff.append(String.valueOf(ip >> 24 & 0xff));
        wifiIP = sbuff.toString();

        String gangedIP = null;
        if (!TextUtils.isEmpty(wifiIP) && !wifiIP.equalsIgnoreCase("0.0.0.0")) {
            wifiIP = sbuff.toString();
            gangedIP = wifiIP;
        } else {
            try {
                for (Enumeration<NetworkInterface> en = NetworkInterface
                        .getNetworkInterfaces(); en.hasMoreElements(); ) {
                    NetworkInterface intf = en.nextElement();
                    for (Enumeration<InetAddress> enumIpAddr = intf
                            .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        // Only non-loopback IPv4 addresses qualify; the break leaves just the
                        // inner loop, so an address on a later interface replaces an earlier one.
                        if (!(inetAddress instanceof Inet6Address)) {
                            if (!"127.0.0.1".equals(inetAddress.getHostAddress())) {
                                gangedIP = inetAddress.getHostAddress();

                                break;
                            }
                        }
                    }
                }
            } catch (SocketException ex) {
                ex.printStackTrace();
            }
            if (TextUtils.isEmpty(gangedIP)) {
                gangedIP = sbuff.toString();
            }

        }
        stringBuilder.append("WiFi IP：" + gangedIP + "\n");

        try {
            // Any exception from the public IP lookup drops this line.
            String externalIp = CommonUtil.getNetIp();
            stringBuilder.append("外网IP：" + externalIp + "\r\n");
        } catch (Exception e) {
        }

        /*存储空间*/

        try {

            // Storage figures are written only while external storage is mounted, yet they
            // describe the internal data directory.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                File path = Environment.getDataDirectory();

                StatFs stat = new StatFs(path.getPath());

                long blockSize = stat.getBlockSizeLong();

                long totalBlocks = stat.getBlockCountLong();

                long availableBlocks = stat.getAvailableBlocksLong();

                // Sizes are block count times block size in bytes, e.g. 1,000,000 blocks of 4096
                // bytes is 4,096,000,000 bytes, which the platform Formatter then turns into a
                // readable unit.
                String totalSize = Formatter.formatFileSize(this, totalBlocks * blockSize);

                String availableSize = Formatter.formatFileSize(this, availableBlocks * blockSize);

                stringBuilder.append("总空间：" + totalSize + "\r\n");

                stringBuilder.append("可用空间：" + availableSize + "\r\n");

            }

        } catch (Exception ex) {
        }
        /*分辨率*/

        stringBuilder.append("分辨率：");

        DisplayMetrics dm = new DisplayMetrics();

        dm = getResources().getDisplayMetrics();

        float density = dm.density;


        // Written as width*height in pixels, e.g. 1080*2340.
        stringBuilder.append(dm.widthPixels + "*" + dm.heightPixels + "\r\n");

        /*屏幕密度*/

        stringBuilder.append("屏幕密度：" + getResources().getDisplayMetrics().density + "\r\n");

        /*屏幕密度Dpi*/

        stringBuilder.append("屏幕密度Dpi：" + getResources().getDisplayMetrics().densityDpi + "\r\n");
        /*手机*/

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        /*手机号码*/
        try {
            // Each telephony read has its own try, so a missing permission or a null
            // TelephonyManager loses only that line.
            stringBuilder.append("手机号码：" + telephonyManager.getLine1Number() + "\r\n");
        } catch (Exception ex) {

        }
        /*运营商名称*/
        try {
            stringBuilder.append("运营商名称：" + telephonyManager.getNetworkOperatorName() + "\r\n");
        } catch (Exception ex) {

        }
        /*数据状态*/
        try {
            // getDataState is appended as its raw integer constant.
            stringBuilder.append("数据状态：" + telephonyManager.getDataState() + "\r\n");
        } catch (Exception ex) {

        }

        /*SIM运营商名称*/
        try {
            stringBuilder.append("SIM运营商名称：" + telephonyManager.getSimOperatorName() + "\r\n");
        } catch (Exception ex) {

        }
        // Static Build fields need no permission or try block; CPU_ABI and CPU_ABI2 share the same
        // label.
        stringBuilder.append("处理器：")
                .append(android.os.Build.BOARD + "\r\n")
                .append("手机设备版本：")
                .append(android.os.Build.MODEL + "\r\n")
                .append("设备名称：")
                .append(android.os.Build.PRODUCT + "\r\n")
                .append("设备主机地址：")
                .append(android.os.Build.HOST + "\r\n")
                .append("设备唯一码：")
                .append(android.os.Build.ID + "\r\n")
                .append("手机平台版本：")
                .append(android.os.Build.DISPLAY + "\r\n")
                .append("设备序列号：")
                .append(android.os.Build.SERIAL + "\r\n")
                .append("设备品牌：")
                .append(android.os.Build.BRAND + "\r\n")
                .append("cpu版本：")
                .append(android.os.Build.CPU_ABI + "\r\n")
                .append("cpu版本：")
                .append(android.os.Build.CPU_ABI2 + "\r\n")
                .append("系统版本号：")
                .append(android.os.Build.VERSION.SDK_INT + "\r\n");

        stringBuilder.append("系统版本名：")
                .append(android.os.Build.VERSION.RELEASE + "\r\n").append("手机语言：").append(Locale.getDefault().getLanguage()).append("\r\n");
        // onHandleIntent reads this finished text on the worker thread for each queued intent.
        deviceInfo = stringBuilder.toString();

    }


    @Override
    public void onHandleIntent(Intent intent) {
        // Runs on the IntentService worker thread; a null intent writes nothing at all.
        if (intent != null) {
            StringBuffer strBuf = new StringBuffer();
            // The device report goes first, and the extra CRLF after its own trailing CRLF leaves
            // a blank line before the log.
            if (!TextUtils.isEmpty(deviceInfo)) {
                strBuf.append(deviceInfo + "\r\n");
            }
            // 进行记录日志的操作
            Process process = null;
            BufferedReader bufferedReader = null;
            try {
                // The -d option makes logcat dump the current buffer and exit, so the read loop
                // ends at end of stream; time prefixes each line with its timestamp.
                process = Runtime.getRuntime().exec("logcat -d time");
                bufferedReader = new BufferedReader(new InputStreamReader(
                        process.getInputStream()));
                String str;
                while ((str = bufferedReader.readLine()) != null) {
                    strBuf.append(str + "\r\n");
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The reader is closed and the process destroyed even after an IOException, and
                // the text is logged in either case, so the device report is written even if
                // logcat fails.
                try {
                    if (bufferedReader != null)
                        bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (process != null) {
                    process.destroy();
                }
                Logger2.log(strBuf.toString());
            }
        }

    }
}
