/*
 * Builds a text report about the app, network, storage, screen and phone, then on each handled
 * intent appends a dump of the device log and passes the whole text to LogFacade.log. onCreate
 * gathers the report once per service instance into deviceInfo, which onHandleIntent reads on the
 * IntentService worker thread. Each helper returns its own text fragment, except getPhoneInfo,
 * which appends into the builder it is given. Failures in most individual lookups are swallowed,
 * so one missing value does not stop the rest of the report.
 */
package com.calsalio.bind.logic.v4;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;

import app.log2.LogFacade;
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
import java.util.List;
import java.util.Locale;

/**
 * Start intents are queued and handled one at a time on a single worker thread, and the service
 * stops itself when the queue empties.
 */
public class LogIntentService extends IntentService {

    /**
     * Written once in onCreate and only read afterwards; when empty or null, no report header is
     * put before the log lines.
     */
    public String deviceInfo;  //设备信息

    public LogIntentService() {
        // The name given to the superclass names the worker thread.
        super("LogIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 生成手机信息及相关信息
        StringBuilder sb = new StringBuilder();
        // Each entry is a label and its value; most lines end in CRLF, like the log lines appended
        // later.
        sb.append("App名称："+getPackageName() +"\r\n");
        sb.append("App版本号："+GetAppVersion()+ "\r\n");
        sb.append("App版本名："+ GetAppVersionName() +"\r\n");
        sb.append("编译日期：" + GetBildDate() + "\r\n");
        sb.append("MAC地址："+GetMacAddress()+"\n");
        // The SSID and external IP lookups are wrapped so that a failure in them does not abort
        // onCreate; on failure their line is left out entirely.
        try {
            sb.append("当前WiFi："+GetWIFIPoint()+"\r\n");
        } catch (Exception e) {
        }
        sb.append("WiFi IP："+GetWifiIpAdd()+"\n");
        try {
            sb.append("外网IP："+ CommonUtil.getNetIp()+"\r\n");
        } catch (Exception e) {
        }
        sb.append(getMemoryInfo());
        sb.append(getScreenInfo());
        // Writes straight into sb instead of returning a string.
        getPhoneInfo(sb, this);
        deviceInfo = sb.toString();
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // A null intent produces no log at all.
        if (intent == null)
            return;
        StringBuffer builder = new StringBuffer();
        if (!TextUtils.isEmpty(deviceInfo)) {
            builder.append(deviceInfo + "\r\n");
        }
        Process process = null;
        BufferedReader bufferedReader = null;
        try {
            // "-d" makes logcat dump its current buffer and exit rather than keep streaming, so
            // the read loop below ends; "time" adds timestamps to each line.
            process = Runtime.getRuntime().exec("logcat -d time");
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line + "\r\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The reader is closed and the process destroyed before logging. Because LogFacade.log
            // sits in finally, the header is still logged when exec or reading fails, with partial
            // or no log lines.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null)
                process.destroy();
            LogFacade.log(builder.toString());
        }
    }


    /**
     * 获取屏幕信息
     */
    private String getScreenInfo() {
        StringBuilder sb = new StringBuilder();
        DisplayMetrics dm = new DisplayMetrics();
        // The new DisplayMetrics is replaced at once by the resources' own metrics; the pixel
        // sizes follow the current orientation.
        dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        float density = dm.density;

        sb.append("分辨率：" + screenWidth + "*" + screenHeight + "\r\n");
        sb.append("屏幕密度：" + density + "\r\n");
        sb.append("屏幕密度Dpi：" + getResources().getDisplayMetrics().densityDpi + "\r\n");
        return sb.toString();
    }


    /**
     * 获取手机运营商及基本硬件信息
     */
    private void getPhoneInfo(StringBuilder sb, Context context) {
        // Each telephony getter is wrapped on its own, so a missing permission or an unavailable
        // value drops only that one line.
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            sb.append("手机号码：" + telManager.getLine1Number() + "\r\n");
        } catch (Exception e) {
        }
        try {
            sb.append("运营商名称：" + telManager.getNetworkOperatorName() + "\r\n");
        } catch (Exception e) {
        }
        try {
            sb.append("数据状态：" + telManager.getDataState() + "\r\n");
        } catch (Exception e) {
        }
        try {
            sb.append("SIM运营商名称：" + telManager.getSimOperatorName() + "\r\n");
        } catch (Exception e) {
        }

        sb.append("处理器：" + Build.BOARD + "\r\n");
        sb.append("手机设备版本：" + Build.MODEL + "\r\n");
        sb.append("设备名称：" + Build.PRODUCT + "\r\n");
        sb.append("设备主机地址：" + Build.HOST + "\r\n");
        sb.append("设备唯一码：" + Build.ID + "\r\n");
        sb.append("手机平台版本：" + Build.DISPLAY + "\r\n");
        sb.append("设备序列号：" + Build.SERIAL + "\r\n");
        sb.append("设备品牌：" + Build.BRAND + "\r\n");
        sb.append("cpu版本：" + Build.CPU_ABI + "\r\n");
        sb.append("cpu版本：" + Build.CPU_ABI2 + "\r\n");
        sb.append("系统版本号：" + Build.VERSION.SDK_INT + "\r\n");
        sb.append("系统版本名：" + Build.VERSION.RELEASE + "\r\n");

        sb.append("手机语言：" + Locale.getDefault().getLanguage() + "\r\n");
    }

    /**
     * 获取手机内部存储空间
     */
    private String getMemoryInfo() {
        StringBuilder sb = new StringBuilder();
        // Storage is reported only when external storage is mounted, yet the figures come from the
        // data directory's file system.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED); //判断sd卡是否存在
        if (sdCardExist) {
            File sdDir = Environment.getDataDirectory();
            try {
                StatFs sf = new StatFs(sdDir.getPath());
                long blockSize = sf.getBlockSizeLong();
                long blockCount = sf.getBlockCountLong(); //获取所有的Block
                long availableBlocks = sf.getAvailableBlocksLong();
                // Total and free space are block counts times block size; for example, 1,000,000
                // blocks of 4096 bytes gives 4,096,000,000 bytes, which Formatter renders as a
                // readable size.
                String TotalStorage = Formatter.formatFileSize(this, blockCount * blockSize);
                String usable_space = Formatter.formatFileSize(this, availableBlocks * blockSize);
                sb.append("总空间：" + TotalStorage + "\r\n");
                sb.append("可用空间：" + usable_space + "\r\n");
            } catch (Exception e) {
            }
        }
        return sb.toString();
    }

    //获取当前WiFi名称
    private String GetWIFIPoint() {
        // Stays empty when the Wi-Fi service or its connection info is missing.
        String wifiPoint = "";
        WifiManager wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        if (wifi != null) {
            WifiInfo info = wifi.getConnectionInfo();
            if (info != null && info.getSSID() != null) {
                wifiPoint = info.getSSID();
                if (wifiPoint.length() >= 2 && wifiPoint.startsWith("\"") && wifiPoint.endsWith("\"")) {
                    // Drops the quotes around the SSID, e.g. "\"office\"" becomes office.
                    wifiPoint = wifiPoint.substring(1, wifiPoint.length() - 1);
                }
            }
        }
        return wifiPoint;
    }

    /**
     * 获取wifi的ip地址
     */
    private String GetWifiIpAdd() {
        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        // ipAddress keeps the first octet in its lowest byte, so the octets are read from low to
        // high: 0x6401A8C0 becomes 192.168.1.100. Masking with 0xff after each shift keeps the
        // octets right even when a negative int is sign-extended into the long.
        long wifi_ip = dhcpInfo.ipAddress;
        StringBuffer sb = new StringBuffer();
        appendIpPart((int) (wifi_ip & 0xff), sb, '.');
        appendIpPart((int) (wifi_ip >> 8 & 0xff), sb, '.');
        appendIpPart((int) (wifi_ip >> 16 & 0xff), sb, '.');
        sb.append(String.valueOf((int) (wifi_ip >> 24 & 0xff)));
        String voiceAddress = sb.toString();
        // An all-zero address is treated as missing, and the code falls back to the addresses of
        // the network interfaces.
        if (TextUtils.isEmpty(voiceAddress) || voiceAddress.equalsIgnoreCase("0.0.0.0")) {
            voiceAddress = null;
            try {
                // The break leaves only the inner loop, so a later interface with a non-IPv6,
                // non-loopback address overwrites an earlier one; the last such address found
                // wins.
                for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                    NetworkInterface intf = en.nextElement();
                    for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        if (!(inetAddress instanceof Inet6Address)) {
                            if (!"127.0.0.1".equals(inetAddress.getHostAddress())) {
                                voiceAddress = inetAddress.getHostAddress();
                                break;
                            }
                        }
                    }
                }
            } catch (SocketException ex) {
                ex.printStackTrace();
            }
            if (TextUtils.isEmpty(voiceAddress)) {
                voiceAddress = sb.toString();
            }
        } else {
            voiceAddress = sb.toString();
        }
        return voiceAddress;
    }

    /**
     * StringBuffer append format ip address
     */
    private StringBuffer appendIpPart(int ipPart, StringBuffer sb, char separator) {
        // Every branch appends the unpadded decimal value and then the separator, so 5 becomes
        // "5.".
        if (ipPart < 10) {
            sb.append(String.valueOf(ipPart));
        } else if (ipPart < 100) {
            sb.append(String.valueOf(ipPart));
        } else {
            sb.append(String.valueOf(ipPart));
        }

        sb.append(separator);
        return sb;
    }

    /**
     * 获取Mac地址
     */
    private String GetMacAddress() {
        String strMacAddr = null;
        WifiManager wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        if (wifi != null && wifi.getConnectionInfo() != null
                && wifi.getConnectionInfo().getMacAddress() != null) {
            strMacAddr = wifi.getConnectionInfo().getMacAddress();
        } else {
            strMacAddr = "";
        }
        System.out.println(" #### " + strMacAddr);
        // An empty result or the fixed value 02:00:00:00:00:00 starts a search of the network
        // interfaces for wlan0 or eth0.
        if (TextUtils.isEmpty(strMacAddr) || strMacAddr.equals("02:00:00:00:00:00")) {
            strMacAddr = null;
            try {
                List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
                for (NetworkInterface netWork : interfaces) {
                    if (netWork.getName().equalsIgnoreCase("wlan0")) {
                        byte[] addr = netWork.getHardwareAddress();
                        if (addr != null) {
                            StringBuilder buf = new StringBuilder();
                            for (byte b : addr) {
                                // %02X writes each byte as two uppercase hex digits, treating
                                // negative bytes as unsigned: bytes 0x00, 0x1A, 0xFF give
                                // "00:1A:FF:", and then the trailing colon and all other colons
                                // are removed, leaving "001AFF".
                                buf.append(String.format("%02X:", b));
                            }
                            if (buf.length() > 0) {
                                buf.deleteCharAt(buf.length() - 1);
                            }
                            strMacAddr = buf.toString();
                            strMacAddr = strMacAddr.replace(":", "").trim();
                        }
                    }
                    // Both names are checked in the same pass, so when wlan0 and eth0 both have a
                    // hardware address, whichever comes later in the list decides the result.
                    if (netWork.getName().equalsIgnoreCase("eth0")) {
                        byte[] addr = netWork.getHardwareAddress();
                        if (addr != null) {
                            StringBuilder buf = new StringBuilder();
                            for (byte b : addr) {
                                buf.append(String.format("%02X:", b));
                            }
                            if (buf.length() > 0) {
                                buf.deleteCharAt(buf.length() - 1);
                            }
                            strMacAddr = buf.toString();
                            strMacAddr = strMacAddr.replace(":", "").trim();
                        }
                    }

                }
                if (TextUtils.isEmpty(strMacAddr)) {
                    strMacAddr = null;
                }
            } catch (Exception e) {
                // An exception ends the scan, but an address found before it is kept.
                if (TextUtils.isEmpty(strMacAddr)) {
                    strMacAddr = null;
                }
            }

            System.out.println(" #### getDeviceMacAddress" + strMacAddr);
        }
        // Null rather than empty marks "not found", and colons are stripped here too, so a Wi-Fi
        // address such as AA:BB:CC:00:11:22 comes back as AABBCC001122.
        if (TextUtils.isEmpty(strMacAddr))
            strMacAddr = null;
        else
            strMacAddr = strMacAddr.replaceAll(":", "");
        return strMacAddr;
    }

    // Get Bild Date
    private String GetBildDate() {
        String appCode = "Unknown";
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            ApplicationInfo appInfo;
            appInfo = this.getPackageManager().getApplicationInfo(getPackageName(), 0);
            // Uses the last-modified time of the installed package file as the build date,
            // formatted in the default time zone; "Unknown" is returned if the lookup fails.
            long time = new File(appInfo.sourceDir).lastModified();
            appCode = df.format(new Date(time));
            System.out.println(appCode);
        } catch (Exception e) {
        }
        return appCode;
    }

    // Get App Version code
    private int GetAppVersion() {
        PackageManager manager = this.getPackageManager();
        // Stays 0 when the package cannot be found.
        int versionCode = 0;
        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    // Get App Version Name
    private String GetAppVersionName() {
        PackageManager manager = this.getPackageManager();
        String versionName = "Unknown";
        try {
            // versionName may itself be null, and it would then print as "null".
            versionName = manager.getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        return versionName;
    }

}
