/*
 * Runs access-point style device binding. start records the device and callback, builds an SSID
 * filter from the device's name and type ids, and prepares the connection helper. setSsid and
 * setPassword store credentials on the shared ConfigHolder. startConfig launches a background
 * multicast of SSID, password and an IP header, then makes a bind code and starts scanning. Device
 * data from UDP goes to the helper, onResult stops sending and reports devices, and onComplete
 * hands the bind code on. start must run before startConfig and onComplete, since both use what it
 * sets.
 */
package smartlink.ap;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import app.ap.event.MessageCallback;
import app.bind.device.multicast.ConfigHolder;
import app.bind.device.multicast.MulticastManager;
import app.bind.device.multicast.MulticastSender;
import app.bind.device.multicast.SendLoop;
import app.bind.device.multicast.SenderHolder;
import app.bind.flow.ModuleManager;
import app.bind.module.listener.BindTarget;
import app.wifi.network.WifiUtils;

import com.calsalio.bind.logic.api.bind.modules.ap.msg.MessgeModel;
import com.calsalio.bind.logic.api.bind.modules.ap.utils.ApConnUtil;
import com.calsalio.bind.logic.bean.SSidInfoBean;
import com.calsalio.bind.logic.bean.device.DeviceProductBean;
import com.calsalio.log.Logc;
import com.calsalio.udp.wifi.model.UdpDeviceDataBean;

import udp.handler.UdpDeviceHandler;
import udp.device.listener.BindModule;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Hashtable;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApSmartLinkImpl implements SmartLinkModule, MessageCallback, BindModule {
    public ApConnUtil apConnUtil;
    /**
     * Devices reported by onResult, keyed by upper-cased MAC so one device seen twice fills one
     * entry; cleared at each startConfig.
     */
    public Hashtable<String, DeviceProductBean> devicesByMac;
    /**
     * Set true once onResult accepts a device, and back to false only in release.
     */
    public boolean configDone;
    public DeviceProductBean deviceProduct;
    public BindTarget<DeviceProductBean> callback;
    /**
     * Random code made fresh in each startConfig that passes its checks; null until then.
     */
    public String bindCode;
    public String ssid;
    public String password;
    public SSidInfoBean ssidInfo;
    /**
     * Holds the SSID, password and sender that startConfig and stopConfig share.
     */
    public ConfigHolder easyLinkManager;

    public ApSmartLinkImpl(Context context) {
        this.configDone = false;
        this.bindCode = null;
        this.devicesByMac = new Hashtable();
        this.easyLinkManager = new ConfigHolder(context);
    }

    @Override
    public boolean isConfigDone() {
        return this.configDone;
    }

    /**
     * Always returns false; the connection work begins in the helper's initWifi once the fields it
     * reads are set.
     */
    @Override
    public boolean start(Object device, BindTarget callback, Context context, Object extra) {
        DeviceProductBean bean = (DeviceProductBean) device;
        this.deviceProduct = bean;
        this.callback = callback;
        // stopConfig drops the sender's context: each bind hands it the current one.
        this.easyLinkManager.sender.context = context.getApplicationContext();
        String ssid = bean.getRadioCastName();
        this.apConnUtil = new ApConnUtil(context);
        UdpDeviceHandler registerMessageCallback = ModuleManager.getInstance().udpClient;
        if (registerMessageCallback != null) {
            // Registers this object as the UDP client's bind module; skipped when no client
            // exists.
            registerMessageCallback.bindModule = this;
        }

        ApConnUtil connUtil = this.apConnUtil;
        int typeId = bean.getDeviceTypeId();
        int subId = bean.getDeviceSubtypeId();
        // 热点名前缀 + 两位十六进制大类 + 两位十六进制小类
        StringBuilder ssidSb = new StringBuilder(ssid);
        String tmpStr = Integer.toHexString(typeId);
        // Each id is lower-case hex padded only up to two digits: prefix "ABC", type 10 and
        // subtype 3 give "ABC0a03", while an id of 300 appends all of "12c".
        if (tmpStr.length() <= 1) {
            ssidSb.append("0");
        }

        ssidSb.append(tmpStr);
        tmpStr = Integer.toHexString(subId);
        if (tmpStr.length() <= 1) {
            ssidSb.append("0");
        }

        ssidSb.append(tmpStr);
        connUtil.ssidFilter = ssidSb.toString();
        this.apConnUtil.deviceProduct = bean;
        this.apConnUtil.listener = this;
        // Only an SSidInfoBean extra is used; its pass and ssid go to the helper's gateway and
        // lastSsid fields, and other extras are ignored.
        if (extra != null && extra instanceof SSidInfoBean) {
            this.ssidInfo = ((SSidInfoBean) extra);
            this.apConnUtil.gateway = this.ssidInfo.getPass();
            this.apConnUtil.lastSsid = this.ssidInfo.getSsid();
        }

        // Called last so the helper sees the filter, device, listener and any saved network before
        // it begins.
        this.apConnUtil.initWifi();
        return false;
    }

    @Override
    public void setSsid(String ssid) {
        this.ssid = ssid;
        if (this.easyLinkManager != null) {
            this.easyLinkManager.ssid = ssid;
            Log.i("EasyLinkManageruu.", "setSsid " + ssid);
        }

    }

    @Override
    public void setPassword(String password) {
        this.password = password;
        if (this.easyLinkManager != null) {
            this.easyLinkManager.password = password;
            Log.i("EasyLinkManageruu.", "setSsid password ***");
        }

    }

    @Override
    public void startConfig() {
        // Either failed check only logs and returns: no sending, no bind code, no scan and no
        // onConfigStarted.
        if (this.easyLinkManager == null) {
            Logc.h("HeTSmartlinkImpl module init failed.");
        } else if (this.password == null) {
            Logc.h("WiFi's password is null");
        } else {
            Log.i("HeTSmartlinkImpl", "uu## HeTSmartlinkImpl.startConfig ssid=" + this.ssid);
            ConfigHolder holder = this.easyLinkManager;
            // Without a sender the multicast step is skipped, but the bind code and scan below
            // still run.
            if (holder.sender != null) {
                Log.i("EasyLinkManageruu.", "EasyLinkManager.startScan ssis:" + holder.ssid + " pass:***");
                SenderHolder sender = holder.sender;
                String targetSsid = holder.ssid;
                String targetPassword = holder.password;
                int ipAddress;
                // An empty SSID means the phone's current network, with its quotes removed and its
                // IP; "!AP" uses a fixed address; any other SSID keeps the current IP.
                if ("".equals(targetSsid)) {
                    ipAddress = ((WifiManager) sender.context.getSystemService("wifi")).getConnectionInfo().getIpAddress();
                    targetSsid = ((WifiManager) sender.context.getSystemService("wifi")).getConnectionInfo().getSSID()
                            .replaceAll("\"", "");
                    targetPassword = holder.password;
                } else if ("!AP".equals(targetSsid)) {
                    // 点分地址按小端序转为 int
                    String[] parts = "192.168.43.1".split("\\.");
                    long address = 0L;
                    // Octet i is multiplied by 256^i, so the first octet lands in the lowest byte:
                    // 192 + 168·256 + 43·65536 + 1·16777216 = 19638464.
                    for (int index = 0; index < parts.length; index++) {
                        int octet = Integer.parseInt(parts[index]);
                        address = (long) (Math.pow(256.0, index) * octet + address);
                    }
                    ipAddress = (int) address;
                } else {
                    ipAddress = ((WifiManager) sender.context.getSystemService("wifi")).getConnectionInfo().getIpAddress();
                }
                // The manager is a lazily made singleton, reached the same way by stopConfig.
                if (MulticastManager.instance == null) {
                    MulticastManager.instance = new MulticastManager();
                }
                sender.sender = MulticastManager.instance;
                try {
                    if (NetworkInterface.getByName(MulticastSender.interfaceName).getMTU() < 1500) {
                        Objects.requireNonNull(MulticastManager.stateHolder);
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                }
                // 首字节 0x23，后 4 字节为 IP
                byte[] header = new byte[5];
                header[0] = 35;
                // %08x always gives eight digits, also for negative ints, so exactly four bytes
                // are copied. For 19638464 (0x012BA8C0) the header is 0x23, 01, 2B, A8, C0, high
                // byte first.
                String hex = String.format("%08x", Integer.valueOf(ipAddress));
                byte[] ipBytes;
                if (hex != null && !hex.equals("")) {
                    String upperHex = hex.toUpperCase();
                    int length = upperHex.length() / 2;
                    char[] chars = upperHex.toCharArray();
                    ipBytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int pos = index * 2;
                        // Each digit pair becomes one byte: the first digit's table index fills
                        // the high nibble and is OR-ed with the second's.
                        int high = (byte) "0123456789ABCDEF".indexOf(chars[pos]) << 4;
                        ipBytes[index] = (byte) ((byte) "0123456789ABCDEF".indexOf(chars[pos + 1]) | high);
                    }
                } else {
                    ipBytes = null;
                }
                System.arraycopy(ipBytes, 0, header, 1, 4);
                try {
                    MulticastManager manager = sender.sender;
                    byte[] ssidBytes = targetSsid.getBytes("UTF-8");
                    byte[] passwordBytes = targetPassword.getBytes("UTF-8");
                    // The executor is kept on the manager, where stopConfig shuts it down; any
                    // failure here is only printed, and the bind code and scan still follow.
                    ExecutorService executor = manager.executor = Executors.newSingleThreadExecutor();
                    manager.running = true;
                    executor.execute(new SendLoop(manager, ssidBytes, passwordBytes, header));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The code becomes the helper's pending message and, in onComplete, the device's bind
            // code; apConnUtil is used without a null check, so start must come first.
            this.bindCode = WifiUtils.generateRandomString();
            Logc.b("===生成绑定随机码：" + this.bindCode);
            this.apConnUtil.pendingMessage = this.bindCode;
            // Results of an earlier run are dropped, so onResult reports only devices found in
            // this one.
            this.devicesByMac.clear();
            this.apConnUtil.startScan();
            if (this.callback != null) {
                this.callback.onConfigStarted();
            }
        }

    }

    /**
     * Can run more than once: sender.sender stays set, so each call repeats a shutdown that
     * changes nothing further. It also clears the sender's context, which start restores.
     */
    @Override
    public void stopConfig() {
        ConfigHolder holder = this.easyLinkManager;
        if (holder != null) {
            SenderHolder sender = holder.sender;
            if (sender != null) {
                if (sender.sender != null) {
                    if (MulticastManager.instance == null) {
                        MulticastManager.instance = new MulticastManager();
                    }
                    MulticastManager manager = MulticastManager.instance;
                    sender.sender = manager;
                    // running is cleared and the executor shut down, which accepts no new tasks
                    // but does not interrupt the one already running.
                    manager.running = false;
                    manager.executor.shutdown();
                    Objects.requireNonNull(MulticastManager.sender);
                    MulticastSender.stopped = true;
                    Objects.requireNonNull(MulticastManager.stateHolder);
                }
                if (sender.context != null) {
                    sender.context = null;
                }
            }
        }

    }

    /**
     * Passes device data to the helper and copies its MAC onto the current device; without a prior
     * start both steps are skipped.
     */
    @Override
    public void onUdpData(Object message) {
        UdpDeviceDataBean udpMessgeModel = (UdpDeviceDataBean) message;
        if (this.apConnUtil != null) {
            this.apConnUtil.onBindSuccess(udpMessgeModel);
            if (this.deviceProduct != null) {
                this.deviceProduct.setDeviceMacAddr(udpMessgeModel.getDeviceMac());
            }
        }

    }

    /**
     * A result with an empty MAC is ignored. Otherwise it is added, sending stops, and every
     * device gathered since startConfig goes to onDevicesFound; with no callback nothing is
     * reported.
     */
    @Override
    public void onResult(Object result) {
        DeviceProductBean productBean = (DeviceProductBean) result;
        if (!TextUtils.isEmpty(productBean.getDeviceMacAddr())) {
            this.devicesByMac.put(productBean.getDeviceMacAddr().toUpperCase(), productBean);
            this.stopConfig();
            this.configDone = true;
            if (this.devicesByMac != null && this.devicesByMac.size() > 0) {
                DeviceProductBean[] devices = new DeviceProductBean[this.devicesByMac.size()];
                this.devicesByMac.values().toArray(devices);
                if (devices.length > 0 && this.callback != null) {
                    System.out.println("BleDevice.scanSucess:" + this.devicesByMac.toString());
                    this.callback.onDevicesFound(devices);
                } else {
                    Exception apOnEasyLinkException = new Exception("Ap devices.length <= 0 or onDiscovercallback is null");
                    if (this.callback != null) {
                        this.callback.onScanFailed(apOnEasyLinkException);
                    }
                }
            }
        }

    }

    @Override
    public void onMessage(MessgeModel messgeModel) {
    }

    /**
     * Needs the device from start when a bind code exists; before any startConfig the device is
     * checked without a code.
     */
    @Override
    public void onComplete() {
        if (this.bindCode != null) {
            this.deviceProduct.setBindCode(this.bindCode);
        }

        Logc.b("uu ======onComplete " + this.bindCode);
        ModuleManager.getInstance().checkApBindState(this.deviceProduct);
    }

    /**
     * Stops sending, frees the helper and resets configDone; the device map keeps its entries
     * until the next startConfig.
     */
    @Override
    public void release() {
        this.stopConfig();
        System.out.println("uu BybirdModuleImpl.release");
        if (this.apConnUtil != null) {
            this.apConnUtil.releaseResources();
        }

        this.configDone = false;
    }
}
