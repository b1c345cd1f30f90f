/*
 * Static Wi-Fi helpers read the connected SSID and BSSID, find a network's capability string in
 * the latest scan and map it to a security code. They also pack the magic key, header byte, SSID
 * and password into a configuration payload. buildConfigPayload either chooses an extended layout
 * that also carries APPID and APP_SECRET or falls back to buildRawPayload. Both use
 * getSecurityType and buildHeaderByte, whose high bits come from BindManager's host type.
 */
package app.wifi.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.calsalio.basic.AppDelegate;
import com.calsalio.basic.constact.AppConstant;
import com.calsalio.bind.logic.bean.device.DeviceProductBean;
import com.calsalio.log.Logc;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.bind.BindManager;

public class WifiUtils {
    /**
     * 获取指定ssid的wifi的加密方式
     */
    public static String getCapabilitiesForSsid(Context context, String ssid){
        WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> scanResults = wifiMgr.getScanResults();
        // Returns the capabilities of the first scan result whose SSID equals ssid exactly;
        // entries with an empty SSID are skipped, and no match gives null.
        for (int i = 0; i < scanResults.size(); i++) {
            if (!TextUtils.isEmpty(scanResults.get(i).SSID) && scanResults.get(i).SSID.equals(ssid)) {
                return scanResults.get(i).capabilities;
            }
        }
        return null;
    }

    public static String generateRandomString() {
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        // Each of the 8 characters is drawn uniformly from 26 lowercase letters and 10 digits.
        for (int i = 0; i < 8; i++) {
            int number = random.nextInt(36);// 0~35
            sb.append("abcdefghijklmnopqrstuvwxyz0123456789".charAt(number));
        }
        return sb.toString();
    }

    public static String getCurrentSsid(Context context) {

        String ssid = "";
        WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Each missing piece (manager, connection info or SSID) yields an empty string rather than
        // null.
        if (wifiMgr == null) {
            return ssid;
        }
        WifiInfo mWifiInfo = wifiMgr.getConnectionInfo();
        if (mWifiInfo == null) {
            return ssid;
        }
        if (mWifiInfo.getSSID() == null) {
            return ssid;
        }
        ssid = mWifiInfo.getSSID();

        // 去掉 SSID 首尾的引号
        if (WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            // Only a quoted value is stripped: "Home" (6 characters) becomes Home.
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    public static String getCurrentBssid(Context context) {
        String bssid = "";
        WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiMgr != null) {
            WifiInfo mWifiInfo = wifiMgr.getConnectionInfo();
            if (mWifiInfo != null) {
                if (!TextUtils.isEmpty(mWifiInfo.getBSSID())) {
                    bssid = mWifiInfo.getBSSID();
                } else {
                    bssid = mWifiInfo.getMacAddress();
                }
            }
        }
        return bssid;
    }

    /**
     * 0-无密码，1-WEP，2-WPA，3-WPA2，4-WPA/WPA2混合加密
     */
    public static int getSecurityType(String capabilities) {
        int authType = 0;
        if (capabilities != null) {
            // Matching ignores case and tests WEP before WPA: "[WEP]" gives 1, "[WPA-PSK-TKIP]"
            // gives 2, "[WPA-PSK][WPA2-PSK]" gives 4, and null or "[ESS]" gives 0.
            if (capabilities.toUpperCase().contains("WEP")) {
                authType = 1;
            } else if (capabilities.toUpperCase().contains("WPA")) {
                if (capabilities.toUpperCase().contains("WPA2")) {
                    authType = 4;
                } else {
                    authType = 2;
                }
                // authType默认是0， 所以只要判断 WPA | WPA2
            } else if (capabilities.toUpperCase().contains("WPA2")) {
                authType = 3;
            }
        }
        return authType;
    }

    /**
     * 构建配置信息数据
     */
    public static byte[] buildConfigPayload(String magicKey, String ssid, String pwd, DeviceProductBean currentConfigDeviceProductBean) {
        String encryption = WifiUtils.getCapabilitiesForSsid(AppDelegate.getAppContext(), ssid);
        // The extended layout is used only for a product with module 70, device type 80 and
        // subtype 5 when both APPID and APP_SECRET are set; anything else, including a null bean,
        // gets the raw layout.
        if (currentConfigDeviceProductBean != null &&
            currentConfigDeviceProductBean.getModuleId() == 70 &&
            currentConfigDeviceProductBean.getDeviceTypeId() == 80 &&
            currentConfigDeviceProductBean.getDeviceSubtypeId() == 5 &&
            AppConstant.APPID != null && AppConstant.APP_SECRET != null) {

            int authType = getSecurityType(encryption);
            int ssidlen = ssid.getBytes().length;
            int pwdLen = 0;
            if (pwd != null) {
                pwdLen = pwd.getBytes().length;
            }
            byte[] mySsidBsb = ssid.getBytes();
            byte[] mypwdBsb = null;
            if (pwd != null) {
                mypwdBsb = pwd.getBytes();
            }

            byte[] googleBsb = AppConstant.APPID.getBytes();
            int googlelen = AppConstant.APPID.length();
            byte[] googleAppSercetBsb = AppConstant.APP_SECRET.getBytes();
            int googleAppSercetLen = AppConstant.APP_SECRET.length();

            // Layout in order: 8-byte magic key, header byte, SSID length, password length, SSID,
            // password, APPID length, secret length, APPID, secret.
            int totlen = 8 + 1 + 1 + 1 + ssidlen + pwdLen + 1+1+googlelen+googleAppSercetLen;
            ByteBuffer buffer = ByteBuffer.allocate(totlen);
            buffer.put(magicKey.getBytes());
            buffer.put(buildHeaderByte(authType));
            buffer.put((byte) ssidlen);
            buffer.put((byte) pwdLen);
            buffer.put(mySsidBsb);
            if (mypwdBsb != null) {
                buffer.put(mypwdBsb);
            }
            buffer.put((byte) googlelen);
            buffer.put((byte) googleAppSercetLen);
            buffer.put(googleBsb);
            buffer.put(googleAppSercetBsb);
            buffer.flip();

            return buffer.array();
        } else {
            return buildRawPayload(magicKey, ssid, pwd, encryption);
        }
    }

    /**
     * 是否包含中文
     */
    public static boolean containsChinese(String checkStr) {
        boolean flag = false;
        // find looks for one character from U+4E00 to U+9FA5 anywhere, so "Wi-Fi 家" returns true
        // and "Home" returns false.
        Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");// 汉字范围
        Matcher matcher = pattern.matcher(checkStr);
        if (matcher.find()) {
            flag = true;// 是否包含中文
        }
        return flag;
    }

    public static boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            // An optional sign comes first, then digits with an optional fraction, or a bare
            // fraction: "12.5", "-3" and ".5" pass, while "1." and "1e3" fail; null or empty is
            // false.
            return str.matches("^[-+]?(([0-9]+)([.]([0-9]+))?|([.]([0-9]+))?)$");
        }
    }

    /**
     * 判断当前是否为wifi模式
     */
    public static boolean isWifiConnected(Context context) {
        boolean flag = false;
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetworkInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Reports only the connected state of the TYPE_WIFI network from getNetworkInfo.
        if (wifiNetworkInfo.isConnected()) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * 构建信息数据
     */
    public static byte[] buildRawPayload(String magicKey, String ssid, String pwd, String encryption) {
        int authType = getSecurityType(encryption);
        int ssidlen = ssid.getBytes().length;
        int pwdLen = 0;
        if (pwd != null) {
            pwdLen = pwd.getBytes().length;
        }
        byte[] mySsidBsb = ssid.getBytes();
        byte[] mypwdBsb = null;
        if (pwd != null) {
            mypwdBsb = pwd.getBytes();
        }
        // Example: an 8-byte key, SSID "Home" (4 bytes) and password "12345678" (8 bytes) give 23
        // bytes, with the SSID at offsets 11 to 14 and the password at 15 to 22; a null password
        // adds nothing.
        int totlen = 8 + 1 + 1 + 1 + ssidlen + pwdLen;
        byte[] buffer = new byte[totlen];
        // Copies exactly the first 8 bytes of the magic key, so the key must encode to at least 8
        // bytes.
        System.arraycopy(magicKey.getBytes(), 0, buffer, 0, 8);
        buffer[8] = buildHeaderByte(authType);
        buffer[9] = (byte) ssidlen;
        buffer[10] = (byte) pwdLen;
        System.arraycopy(mySsidBsb, 0, buffer, 11, ssidlen);

        if (mypwdBsb != null) {
            System.arraycopy(mypwdBsb, 0, buffer, 11 + ssidlen, pwdLen);
        }
        return buffer;
    }

    /**
     * 高4位:环境类型，低4位:加密类型
     * 0-无密码，1-WEP，2-WPA，3-WPA2，4-WPA/WPA2混合加密
     */
    public static byte buildHeaderByte(int value) {
        // The host type chooses only the debug label here (0 production, 1 pre-release, anything
        // else test); it also becomes the high nibble below.
        int hostType = BindManager.getInstance().hostType;
        String hostTypeStr = "";
        if (hostType == 0) {
            hostTypeStr = "正式环境";
        } else if (hostType == 1) {
            hostTypeStr = "预发布";
        } else {
            hostTypeStr = "测试环境";
        }
        Logc.debug("uu== "+hostTypeStr);

        // The host type goes to the high four bits and the security code to the low four: host 1
        // with code 4 gives 0x14, that is 20.
        int newValue = hostType << 4;

        newValue |= value;
        System.out.println("uu=== ########### byte:" +  newValue+ " hostType:"+BindManager.getInstance().hostType+ " cap:"+value);
        return (byte) newValue;
    }
}
