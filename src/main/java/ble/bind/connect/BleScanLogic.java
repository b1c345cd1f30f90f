/*
 * Finds BLE devices for a bind flow and turns them into DeviceProductBean results. tryPrepare must
 * run first: it checks Bluetooth support and state, initializes BleConnection, and stores the
 * callback, the product template and a RuleModel parsed from the product's radio-cast name.
 * startConfig then installs a BleScanner whose onDeviceFound filters each advertisement into a
 * DeviceCache. When the scan times out, the cached devices are parsed again, merged into
 * discoveredDevices keyed by upper-case MAC, and reported through the callback. stopConfig turns
 * the scanner off and stops the connection.
 */
package ble.bind.connect;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.ble.rule.RuleModel;
import app.bind.module.callback.ScanModule;
import app.bind.module.listener.BindCallback;
import app.bind.module.listener.BindTarget;
import app.util.CommonUtil;
import app.wifi.network.WifiUtils;
import ble.BleConnection;
import ble.devices.DeviceCache;
import ble.scan.BleScanner;

import com.calsalio.basic.AppDelegate;
import com.calsalio.bind.logic.api.bind.modules.ble.BleModuleManager;
import com.calsalio.bind.logic.api.bind.modules.ble.model.BelDetailBean;
import com.calsalio.bind.logic.bean.device.DeviceProductBean;
import com.calsalio.bind.logic.bean.device.DeviceTypeIdBean;
import com.calsalio.bind.logic.constant.BindMode;
import com.calsalio.bind.logic.utils.ShadowBleActivity;
import com.calsalio.bluetoothbase.model.BluetoothLeDevice;
import com.calsalio.log.Logc;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class BleScanLogic implements ScanModule<DeviceProductBean> {

    /**
     * Filter rule from tryPrepare; null when the product has no radio-cast name or it has fewer
     * than four slash-separated parts, and then the ID match or BLE bind mode decides.
     */
    public RuleModel rule;
    public BleScanner periodScanCallback; // 轮询扫描

    public BindTarget<DeviceProductBean> callback;
    public DeviceProductBean productBean;
    /**
     * Results keyed by upper-case MAC, so a MAC seen twice keeps only the last product built for
     * it; this class never clears it between scans.
     */
    public Hashtable<String, DeviceProductBean> discoveredDevices = new Hashtable<String, DeviceProductBean>();

    @Override
    public void startScan(BindCallback<DeviceProductBean> callback, DeviceProductBean productBean) {
        // No scanning happens here: the given product is reported straight back as the result.
        callback.onSuccess(productBean);
    }

    @Override
    public void startConfig() {
        // The cache is local to this call, so each startConfig begins with an empty device list
        // that both scanner callbacks share.
        final DeviceCache cache = new DeviceCache();
        BleConnection.getInstance().timeout = 10000;
        periodScanCallback = new BleScanner() {
            @Override
            public void onDeviceFound(BluetoothLeDevice device) {
                if (null != cache) {
                    boolean isSaved = false;
                    byte[] scanRecord = null;
                    // The raw scan record is passed to the parser only for BLE bind types whose
                    // module ID is neither 1 nor 26; for all others the device is parsed without
                    // it.
                    if (productBean != null && BleModuleManager.getInstance().isBleMode(productBean.getBindType())) {
                        if (!(productBean.getModuleId() == 1 || productBean.getModuleId() == 26) == true) {
                            scanRecord = device.getScanRecord();
                        }
                    }
                    BelDetailBean bleDevice = new BelDetailBean().parse(device.getDevice(), device.getRssi(), scanRecord);
                    if (null != bleDevice) {
                        // 过滤数据校验
                        if (null != rule) {
                            // Version 0 keeps a device only when its parsed type and subtype IDs
                            // equal the product's IDs, compared as strings ignoring case; a rule
                            // version other than 0 or 1 keeps nothing.
                            if (rule.version == 0) {
                                if (productBean != null && String.valueOf(productBean.getDeviceTypeId()).equalsIgnoreCase(bleDevice.getDevTypeId()) && String.valueOf(productBean.getDeviceSubtypeId()).equalsIgnoreCase(bleDevice.getDevSubTypeId())) {
                                    isSaved = true;
                                }
                            } else if (rule.version == 1) {
                                String broadPattern = rule.broadcastPattern;
                                String productName = bleDevice.getName();

                                // Version 1 matches on the advertised name instead: for example,
                                // pattern "ab" keeps a device named "AB-123". An empty or null
                                // name or pattern keeps nothing.
                                if (productName != null && !productName.equalsIgnoreCase("") && broadPattern != null && !broadPattern.equalsIgnoreCase("")) {
                                    if (productName.toLowerCase().startsWith(broadPattern.toLowerCase())) {
                                        isSaved = true;
                                    }
                                }

                            }
                        } else {
                            // With no rule, a device is kept when both IDs match, or for any
                            // parsed device when the product's bind mode is BLE; a null
                            // productBean keeps nothing.
                            if (productBean != null && (String.valueOf(productBean.getDeviceTypeId()).equalsIgnoreCase(bleDevice.getDevTypeId()) &&
                                    String.valueOf(productBean.getDeviceSubtypeId()).equalsIgnoreCase(bleDevice.getDevSubTypeId())
                                    || (productBean.getBindMode() == BindMode.BLE))) {
                                isSaved = true;
                            }
                        }
                    }
                    if (isSaved) {
                        // Only devices that pass the filter are cached, and they are not parsed
                        // into products until the scan times out.
                        cache.addDevice(device);
                    }
                    Logc.h("#### BleDevice.onDeviceFound:" + device.getName() + " " + device.getAddress() + " filter:" + isSaved + " list:" + cache.getDevices().size());
                }
            }

            @Override
            public void onScanTimeout() {
                // Runs once the scan period ends; an empty cache reports a scan failure with no
                // onScanFinish.
                List<BluetoothLeDevice> deviceList = cache.getDevices();

                if (deviceList.size() != 0) {
                    ArrayList<BelDetailBean> checkDevices = new ArrayList<BelDetailBean>();
                    for (int i = 0, length = deviceList.size(); i < length; i++) {
                        BluetoothLeDevice leDevice = deviceList.get(i);
                        if (leDevice != null && leDevice.getDevice() != null) {
                            byte[] scanRecord = null;
                            // At this stage the scan record is kept only for module ID 16, so the
                            // details parsed here can differ from the ones used for filtering.
                            if (productBean != null && productBean.getModuleId() == 16) {
                                scanRecord = leDevice.getScanRecord();
                            }

                            BelDetailBean bleDevice = new BelDetailBean().parse(leDevice.getDevice(), leDevice.getRssi(), scanRecord);
                            checkDevices.add(bleDevice);
                        }
                    }
                    Logc.h("#### scanTimeout" + checkDevices);

                    for (BelDetailBean bleItem : checkDevices) {
                        if (bleItem == null) {
                            continue;
                        }
                        // With noMac equal to 0, every device gets the same all-F MAC, so they
                        // share one discoveredDevices key and only the last product stored
                        // remains.
                        if (rule != null && rule.noMac == 0) {
                            bleItem.setMac("FFFFFFFFFFFF");
                        }
                        // Each result starts as a clone of the product template, so the per-device
                        // MAC, signal and IDs do not change the shared productBean.
                        DeviceProductBean newProduct = productBean == null ? new DeviceProductBean() : productBean.clone();
                        bleItem.isHetDevice();
                        String devName = bleItem.getName();
                        String mac = bleItem.getMac();
                        String typeId = bleItem.getDevTypeId();
                        String subTypeId = bleItem.getDevSubTypeId();
                        String brandId = bleItem.getBrandId();
                        bleItem.getDeviceCode();
                        int rssi = bleItem.getSignal();
                        newProduct.setDeviceMacAddr(mac);
                        // 蓝牙参数实例
                        newProduct.setBleBean(bleItem);
                        // 信号强度
                        newProduct.setSignal(rssi);

                        // In BLE bind mode the device type, subtype, product code and brand come
                        // from the advertisement rather than the template.
                        if (productBean.getBindMode() == BindMode.BLE) {
                            if (!TextUtils.isEmpty(typeId)) {
                                try {
                                    // A type ID that is not a number becomes -1, which is then
                                    // looked up in deviceTypeIds below.
                                    newProduct.setDeviceTypeId(Integer.valueOf(typeId));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    newProduct.setDeviceTypeId(-1);
                                }
                            }
                            if (!TextUtils.isEmpty(subTypeId)) {
                                try {
                                    // An unparseable subtype ID leaves the cloned template's
                                    // subtype unchanged.
                                    newProduct.setDeviceSubtypeId(Integer.valueOf(subTypeId));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                            newProduct.setProductCode(devName);
                            newProduct.setBindType(2);
                            // A missing, zero or non-numeric brand ID becomes 1; for example, "0"
                            // gives 1 and "7" gives 7.
                            if (TextUtils.isEmpty(brandId)) {
                                newProduct.setBrandId(1);
                            } else {
                                try {
                                    int brand = Integer.valueOf(brandId);
                                    brand = brand == 0 ? 1 : brand;
                                    newProduct.setBrandId(brand);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    newProduct.setBrandId(1);
                                }
                            }

                        }

                        if (newProduct.getBindMode() == BindMode.BLE) {
                            // A BLE-mode product is kept only if its type ID is known to
                            // BleModuleManager, which also supplies the display name and icon; an
                            // unknown type drops the device.
                            DeviceTypeIdBean deviceTypeId = BleModuleManager.getInstance().deviceTypeIds.get(newProduct.getDeviceTypeId());
                            if (deviceTypeId != null) {
                                newProduct.setProductName(deviceTypeId.getDeviceTypeName());
                                newProduct.setProductIcon(deviceTypeId.getDeviceIcon());
                            } else {
                                newProduct = null;
                            }
                        }

                        if (newProduct == null) {
                            continue;
                        }

                        discoveredDevices.put(newProduct.getDeviceMacAddr().toUpperCase(), newProduct);
                        // Rule type 0 stops after the first device that is stored, so at most one
                        // new entry is added per timeout.
                        if (rule != null && rule.type == 0) {
                            break;
                        }
                    }

                    Logc.h("#### result:" + checkDevices.toString());
                    if (null != discoveredDevices && discoveredDevices.size() > 0) {
                        // The table's values are copied into an array sized to the table, and the
                        // whole set is reported in one onDevicesFound call.
                        DeviceProductBean[] devices = new DeviceProductBean[discoveredDevices.size()];
                        discoveredDevices.values().toArray(devices);
                        if (null != devices && devices.length > 0 && null != callback) {
                            Logc.h("#### BleDevice.scanSucess:" + discoveredDevices.toString());
                            callback.onDevicesFound(devices);
                        } else {
                            Logc.h("#### ble devices.length <= 0 or onDiscovercallback is null" + discoveredDevices.toString());
                            if (null != callback) {
                                Exception exception = new Exception("ble devices.length <= 0 or onDiscovercallback is null");
                                callback.onScanFailed(exception);
                            }
                        }
                        // onScanFinish follows both the found and the failed outcome whenever the
                        // table is non-empty.
                        callback.onScanFinish();
                    } else {
                        Logc.h("#### notifyDevice.discoverHashtable is empty " + discoveredDevices.toString());
                        if (null != callback) {
                            Exception exception = new Exception("discoverHashtable is empty");
                            callback.onScanFailed(exception);
                        }
                    }
                } else {
                    if (null != callback) {
                        Exception exception = new Exception("ble deviceList null");
                        callback.onScanFailed(exception);
                    }

                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        };
        // Handing the scanner to BleConnection is what connects these callbacks to the scan; the
        // timeout of 10000 is set just before.
        BleConnection.getInstance().setScanner(periodScanCallback);
    }

    @Override
    public boolean tryPrepare(DeviceProductBean datum, BindTarget<DeviceProductBean> callback, Context context) throws Exception {
        // The cast is a no-op, and this local productBean shadows the field until it is stored a
        // few lines later.
        DeviceProductBean productBean = (DeviceProductBean) datum;
        this.callback = callback;
        if (CommonUtil.isBleSupported(AppDelegate.getAppContext())) {
            if (CommonUtil.isBluetoothEnabled(AppDelegate.getAppContext())) {

                //初始化
                BleConnection.getInstance().init(AppDelegate.getAppContext());
                this.productBean = productBean;

                RuleModel ruleObj = null;
                if (productBean != null) {
                    String radioStr = productBean.getRadioCastName();
                    if (radioStr != null && !radioStr.equalsIgnoreCase("")) {
                        // Limit 4 keeps any further slashes in the pattern: "1/0/1/a/b" gives
                        // version 1, type 0, noMac 1 and pattern "a/b". Non-numeric fields become
                        // 0.
                        String[] radioArr = radioStr.split("/", 4);

                        if (radioArr.length > 3) {
                            ruleObj = new RuleModel();
                            String version = radioArr[0];
                            String type = radioArr[1];
                            String noMac = radioArr[2];
                            String pattern = radioArr[3];
                            ruleObj.version = WifiUtils.isNumeric(version) ? Integer.valueOf(version) : 0;
                            ruleObj.type = WifiUtils.isNumeric(type) ? Integer.valueOf(type) : 0;
                            ruleObj.noMac = WifiUtils.isNumeric(noMac) ? Integer.valueOf(noMac) : 0;
                            ruleObj.broadcastPattern = pattern;
                            Logc.h(ruleObj.toString());
                        }

                    }
                }
                // The rule is replaced on every successful prepare, including with null, so an
                // earlier product's rule never carries over.
                this.rule = ruleObj;
                return true;
            } else {
                // With Bluetooth off, an activity is started for the user and false is returned,
                // so the caller must not go on to startConfig.
                Intent calIntent = new Intent(context, ShadowBleActivity.class);
                context.startActivity(calIntent);
            }
        } else {
            // Missing Bluetooth support is reported by throwing rather than by returning false.
            throw new Exception("本机没有找到蓝牙硬件或驱动");
        }
        return false;
    }

    @Override
    public void stopConfig() {
        if (null != periodScanCallback) {
            BleConnection bleConnection = BleConnection.getInstance();
            BleScanner scanner = this.periodScanCallback;
            if (scanner == null) {
                throw new IllegalArgumentException("this PeriodScanCallback is Null!");
            }
            // The scanner is bound to the shared connection and its pending handler messages are
            // dropped before startScan runs with scanning disabled.
            scanner.connection = bleConnection;
            scanner.scanEnable = false;
            scanner.handler.removeCallbacksAndMessages(null);
            scanner.startScan();
        }
        // The connection is stopped even when no scanner was installed.
        BleConnection.getInstance().stop();
    }


}
