/*
 * Discovers BLE devices that match the current product and hands the chosen one to a connection.
 * verify runs first: it checks the Bluetooth hardware and stores the target, and it also stores
 * the product when Bluetooth is on. startConfig then scans for ten seconds and caches
 * advertisements whose vendor number and type ids fit the product. On timeout each cached device
 * is matched by name, turned into a copy of the product and reported through the target. onResult
 * takes the device the caller picked and connects to it over the shared BleConnection singleton,
 * and BleConnectCallback carries on from there.
 */
package app.ble.bind;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.bind.module.listener.BindCallback;
import app.bind.module.listener.BindTarget;
import app.util.CommonUtil;
import app.wifi.network.WifiUtils;
import ble.BleConnection;
import ble.callback.GattCallback;
import ble.devices.DeviceCache;
import ble.scan.BleScanner;
import com.calsalio.basic.AppDelegate;
import com.calsalio.bind.logic.api.bind.modules.ble.model.BelDetailBean;
import com.calsalio.bind.logic.bean.SSidInfoBean;
import com.calsalio.bind.logic.bean.device.DeviceProductBean;
import com.calsalio.bind.logic.utils.ShadowBleActivity;
import com.calsalio.bluetoothbase.model.BluetoothLeDevice;
import com.calsalio.log.Logc;
import util.bytes.ByteUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.UUID;

public class BleBindLogic implements BindModule {

    /**
     * Bind target set by verify; it receives found devices, scan failures and the scan-finished
     * signal.
     */
    public BindTarget<DeviceProductBean> callback;
    public DeviceProductBean product;
    public SSidInfoBean ssidInfo;
    /**
     * Random code regenerated by each onResult before the connection attempt starts.
     */
    public String bindCode = null;
    /**
     * Devices found by scans, keyed by upper-cased MAC, so a device seen twice keeps one entry,
     * the later one.
     */
    public Hashtable<String, DeviceProductBean> devices = new Hashtable<>();

    public GattCallback connectListener = null;

    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The argument is not used; the call closes the shared connection singleton.
     */
    public static void closeConnection(BleBindLogic logic) {
        BleConnection.getInstance().close();
    }

    @Override
    public void onResult(BindCallback callback, Object data) {
        // data must be a DeviceProductBean, such as one passed to onDevicesFound; any other type
        // throws ClassCastException.
        DeviceProductBean device = (DeviceProductBean) data;
        product.setBleBean(device.getBleBean());
        if (product != null && product.getBleBean() != null) {
            BelDetailBean bean = product.getBleBean();

            product.setDeviceMacAddr(bean.getMac());
            // The brand id is copied only when the string is numeric, so a non-numeric value
            // leaves the product's earlier brand.
            if(WifiUtils.isNumeric(bean.getBrandId())) {
                product.setBrandId( Integer.valueOf(bean.getBrandId()));
            }

            bindCode = WifiUtils.generateRandomString();
            Logc.b("uu===BleWiFiModulesImpl生成绑定随机码");

            Logc.h("uu############### 准备连接蓝牙" + bean.getDev().getName());
            // 连接
            BleConnection connection = BleConnection.getInstance();
            // Connection attempts on the singleton time out after 20000 ms.
            connection.connectTimeout = 20000;
            // The callback receives this logic, the bind callback, the connection and the chosen
            // device bean, and the same instance is kept in connectListener.
            connectListener = new BleConnectCallback(this,callback,connection,bean);
            BleConnection.getInstance().connect(bean.getDev(), false, connectListener);
        }
    }

    @Override
    public boolean verify(Object model, BindTarget target, Context act, SSidInfoBean ssidInfo) throws Exception {
        // The callback and Wi-Fi info are stored before any check, so they are set even when this
        // method throws or returns false.
        DeviceProductBean info = (DeviceProductBean) model;
        this.callback = target;
        this.ssidInfo = ssidInfo;
        // Missing BLE support is reported by throwing, not by returning false.
        if (!CommonUtil.isBleSupported(AppDelegate.getAppContext())) {
            throw new Exception("本机没有找到蓝牙硬件或驱动");
        }
        // Only when Bluetooth is already on does it initialise the connection, store the product
        // and return true.
        if (CommonUtil.isBluetoothEnabled(AppDelegate.getAppContext())) {
            BleConnection.getInstance().init(AppDelegate.getAppContext());
            this.product = info;
            return true;
        } else {
            // With Bluetooth off it opens ShadowBleActivity from the given context and returns
            // false, leaving product unchanged.
            Intent intent = new Intent(act, ShadowBleActivity.class);
            act.startActivity(intent);
            return false;
        }

    }

    @Override
    public void startConfig() {

        UUID.fromString("0000D001-0000-1000-8000-00805F9B34FB");
        final DeviceCache cache = new DeviceCache();
        BleConnection connection = BleConnection.getInstance();
        // The scan window is 10000 ms, and results are only evaluated in onScanTimeout, not as
        // devices arrive.
        connection.scanTimeout = 10000;
        connection.scan(new BleScanner() {
            @Override
            public void onScanTimeout() {
                List<BluetoothLeDevice> bleDevices = cache.getDevices();
                if (bleDevices.size() == 0) {
                    if (callback != null) {
                        Exception ble_deviceList_null = new Exception("ble deviceList null");
                        callback.onScanFailed(ble_deviceList_null);
                    }
                } else {
                    ArrayList<BelDetailBean> discovers = new ArrayList<>();
                    for (int i = 0; i < bleDevices.size(); i++) {
                        BluetoothLeDevice device = bleDevices.get(i);
                        if(device == null || device.getDevice() == null){
                            continue;
                        }
                        byte[] record = null;
                        // The raw scan record is parsed only for products with module id 64; for
                        // others parse gets null.
                        if (product != null && product.getModuleId() == 64) {
                            record = device.getScanRecord();
                        }
                        // 过滤 设备
                        BelDetailBean detailBean = new BelDetailBean().parse(device.getDevice(), device.getRssi(), record);
                        // Name matching runs again here and writes the parsed type ids into the
                        // bean that clone reads.
                        if ( matchDevice(detailBean,detailBean.getName())) {
                            discovers.add(detailBean);
                            DeviceProductBean deviceBean = BleBindLogic.this.clone(detailBean);
                            // 添加设备
                            if (deviceBean != null) {
                                devices.put(deviceBean.getDeviceMacAddr().toUpperCase(), deviceBean);
                            }
                        }
                    }
                    // The whole table is reported, not just this scan's discovers list, and an
                    // empty table ends in onScanFailed.
                    if (devices != null && devices.size() > 0) {
                        DeviceProductBean[] discoverArray = new DeviceProductBean[devices.size()];
                        devices.values().toArray(discoverArray);
                        if (discoverArray.length > 0 && callback != null) {
                            Logc.h("uu#### BleDevice.scanSucess:" + devices.toString());
                            callback.onDevicesFound(discoverArray);
                        } else {
                            Logc.h("uu#### ble devices.length <= 0 or onDiscovercallback is null");
                            if (callback != null) {
                                Exception ble_devices_length = new Exception("ble devices.length <= 0 or onDiscovercallback is null");
                                callback.onScanFailed(ble_devices_length);
                            }
                        }

                        callback.onScanFinish();
                    } else {
                        Logc.h("uu#### notifyDevice.discoverHashtable is empty");
                        if (callback != null) {
                            Exception discoverHashtable_is_empty = new Exception("discoverHashtable is empty");
                            callback.onScanFailed(discoverHashtable_is_empty);
                        }
                    }
                    Logc.h("uu #### scanTimeout" + discovers);
                }
            }

            @Override
            public void onError(String error) {
                Logc.h(error);
            }

            @Override
            public void onDeviceFound(BluetoothLeDevice device) {
                if (cache != null) {
                    byte[] record = null;
                    if (product != null && product.getModuleId() == 64) {
                        record = device.getScanRecord();
                        Logc.h("uu onDeviceFound ScanRecord:" + ByteUtils.toHexString(record));
                    }
                    BelDetailBean detailBean = new BelDetailBean().parse(device.getDevice(), device.getRssi(), record);
                    // A device is cached only when every condition in the check below holds.
                    boolean filter = false;
                    if (detailBean != null) {
                        // The return value is ignored; the call sets type and subtype ids on
                        // detailBean from the name, and the check below compares those ids.
                        matchDevice(detailBean,detailBean.getName());
                        // 厂商号为 65535 且类型、子类型与当前产品一致时才加入列表
                        if (!TextUtils.isEmpty(detailBean.getVendorNumber())
                                && detailBean.getVendorNumber().equalsIgnoreCase(String.valueOf(65535)) && product != null
                                && detailBean.getDevTypeId().equalsIgnoreCase(String.valueOf(product.getDeviceTypeId()))
                                && detailBean.getDevSubTypeId().equalsIgnoreCase(String.valueOf(product.getDeviceSubtypeId()))) {
                            filter = true;
                        }
                    }
                    // Devices that fail the filter are logged but never cached, so onScanTimeout
                    // never sees them.
                    if (filter) cache.addDevice(device);
                    Logc.h("uu#### BleDevice.onDeviceFound:" + device.getName() + " "
                            + device.getAddress() + " filter:" + filter+ " list:"+cache.getDevices().size());
                }
            }
        });
    }

    /**
     * Reads hex type ids from the second underscore-separated part of the name and stores them in
     * decimal on the bean. It returns true only when both ids equal the product's.
     */
    private boolean matchDevice(BelDetailBean detailBean,String name){
        if(TextUtils.isEmpty(name)){
            return false;
        }
        String[] devices = name.split("_");
        if(devices == null || devices.length <= 1){
            return false;
        }
        String deviceCode = devices[1];
        if(deviceCode.length() < 6){
            return false;
        }
        // The type is the first four characters and the subtype the sixth, both parsed as hex, so
        // the fifth is skipped. For example, name X_00A1Z3 gives type 00A1 = 161 and subtype 3.
        String deviceType = deviceCode.substring(0,4);
        String deviceSubType = deviceCode.substring(5,6);

        try {
            // A non-hex character throws here and the catch returns false; the ids are written
            // only after both parse.
            int deviceTypeInt = Integer.parseInt(deviceType, 16);
            int deviceSubTypeInt = Integer.parseInt(deviceSubType, 16);
            detailBean.setDevTypeId(deviceTypeInt+"");
            detailBean.setDevSubTypeId(deviceSubTypeInt+"");
            return product.getDeviceTypeId() == deviceTypeInt && product.getDeviceSubtypeId() == deviceSubTypeInt;
        } catch (Exception e) {
            Logc.i("uu==== parseDeviceType:"+name+" exception:"+e.getMessage());
            return false;
        }
    }

    /**
     * Builds the reported device: a copy of the product, or a blank bean when none is set,
     * overlaid with the scan details.
     */
    private DeviceProductBean clone(BelDetailBean detail){
        if (detail == null) {
            return null;
        }
        DeviceProductBean deviceProductBean = product == null ? new DeviceProductBean() : product.clone();
        String name= detail.getName();
        String mac = detail.getMac();
        String devTypeId= detail.getDevTypeId();
        String devSubTypeId= detail.getDevSubTypeId();
        String brandId= detail.getBrandId();
        String deviceCode= detail.getDeviceCode();
        int signal= detail.getSignal();

        deviceProductBean.setDeviceMacAddr(mac);
        deviceProductBean.setBleBean(detail);
        deviceProductBean.setSignal(signal);
        if(!TextUtils.isEmpty(devTypeId)){
            // These are decimal strings because matchDevice stored them with +"".
            deviceProductBean.setDeviceTypeId(Integer.valueOf(devTypeId));
        }
        if(!TextUtils.isEmpty(devSubTypeId)){
            deviceProductBean.setDeviceSubtypeId(Integer.valueOf( devSubTypeId));
        }
        deviceProductBean.setProductCode(name);
        deviceProductBean.setBindType(2);
        // The brand id becomes 1 when it is empty or 0, so "0" gives 1 and "7" gives 7; a
        // non-numeric value throws NumberFormatException.
        if(TextUtils.isEmpty(brandId)){
            deviceProductBean.setBrandId(1);
        }else {
            int i = Integer.valueOf(brandId);
            if(i == 0){
                i = 1;
            }
            deviceProductBean.setBrandId(i);
        }

        return deviceProductBean;
    }

    @Override
    public void stopConfig() {
        // Disconnects the shared connection and leaves the devices table as it is.
        BleConnection.getInstance().disconnect();
    }

}
