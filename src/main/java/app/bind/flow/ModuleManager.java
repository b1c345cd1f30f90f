/*
 * Keeps one process-wide registry of pairing modules keyed by numeric module id, and routes UDP
 * device replies to the bind that is running. The constructor puts config modules into
 * BleModuleFactory.modules through registerModule and puts per-id helper objects into modules.
 * registerUdp starts UdpService and adds udpClient to PacketDispatcher.listeners. udpClient's
 * listener matches each reply against targetDevice by type and subtype: for AP ids or ready
 * smartlink modules it passes a copy to bindHandler once per matching MAC, and for other modules
 * it reports the copy through bindCallback. reset should run before a new bind so that
 * processedMacs and targetDevice from the last run do not filter replies, and stopConfig2 and
 * release2 end both currentModule and the module held by ModuleConfigHolder.
 */
package app.bind.flow;

import android.app.Activity;
import android.content.Context;

import com.calsalio.basic.AppDelegate;
import com.calsalio.bind.logic.api.bind.bean.ModuleType;
import com.calsalio.bind.logic.bean.device.DeviceProductBean;
import com.calsalio.log.Logc;
import com.calsalio.udp.wifi.model.UdpDeviceDataBean;

import app.bind.module.base.BaseBindTask;
import app.bind.module.ap.ApBindModule;
import app.bind.module.ap.ApDeviceHolder;
import app.bind.module.ap.ApWifiModule;
import app.bind.module.ap.ModuleTypeChecker;
import app.ble.bind.BleBindLogic;
import app.ble.bind.DeviceProductCache;
import ble.bind.connect.BleScanLogic;
import smartlink.broadcast.BroadcastDeviceLinker;
import smartlink.broadcast.HfV3SmartLinker;
import app.bind.device.product.DeviceProductAdapter;
import app.bind.device.product.SmartConfigController;
import app.bind.device.multicast.DeviceProductAdapterCompat;
import gateway.bind.GatewayBindLogic;
import smartlink.ap.ApSmartLinkImpl;
import smartlink.ap.SmartLinkModule;
import app.bind.module.listener.BindHandler;
import app.bind.module.listener.BindTarget;
import app.bind.module.listener.ConfigModule;
import app.bind.module.callback.ReleasableModule;
import app.bind.module.callback.SsidCallback;
import app.log2.ModuleConfigHolder;
import module.core.BleModuleFactory;
import module.base.ModuleMarker;
import com.calsalio.udp.core.UdpService;
import udp.listener.PacketDispatcher;
import udp.handler.UdpDeviceHandler;
import udp.handler.UdpDataListener;

import app.bind.api.flow.combo.hybrid.HybridModuleFactory;
import app.module.ModuleRegistry;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class ModuleManager {
    /**
     * Shared manager, created on the first getInstance call.
     */
    public static ModuleManager instance;
    /**
     * Helper objects keyed by the same ids as the config modules; this map is separate from
     * BleModuleFactory.modules, which holds the config modules themselves.
     */
    public Map<Integer, BaseBindTask> modules = new HashMap<>();
    public Activity activity;
    /**
     * Module of the running bind; stopConfig2 and release2 choose what to stop by its runtime
     * type, and release2 stops udpClient when it is null.
     */
    public ModuleMarker currentModule;
    /**
     * Receives devices found by UDP for modules that are not on the AP path; udpClient calls it
     * without a null check, so it must be set before replies arrive.
     */
    public BindTarget<DeviceProductBean> bindCallback;
    /**
     * Receives the device once the AP path reaches the bind step; reset does not clear it, so it
     * carries over between runs.
     */
    public BindHandler<DeviceProductBean> bindHandler;
    public int timeout = 100;
    public int pollInterval = 100;
    /**
     * Upper-case MACs already passed to bindHandler in this run; cleared by reset so the same
     * device can be bound again later.
     */
    public HashSet<String> processedMacs = new HashSet<>();

    /**
     * Device the user chose; while it is null, every UDP reply is ignored.
     */
    public DeviceProductBean targetDevice;
    public ServerConfig serverConfig = new ServerConfig();

    /**
     * The cloud server a bound device is to use (AbstractBindLogic.configureServer). How a device
     * is told this is not in this tree, so the values are only kept here.
     */
    public static class ServerConfig {
        public String serverIp;
        public short serverPort;
        public String userKey;
        public String deviceIp;
        public boolean isV11;
        public int devicePort;

        /**
         * Overwrites all six values together; none of them is checked.
         */
        public void configure(String serverIp, short serverPort, String userKey, String deviceIp, boolean isV11, int devicePort) {
            this.serverIp = serverIp;
            this.serverPort = serverPort;
            this.userKey = userKey;
            this.deviceIp = deviceIp;
            this.isV11 = isV11;
            this.devicePort = devicePort;
        }
    }

    /**
     * Forgets the previous run's target, callback and module before a new bind.
     */
    public void reset() {
        // bindHandler is not cleared here, so it stays set for the next run.
        processedMacs.clear();
        targetDevice = null;
        bindCallback = null;
        currentModule = null;
    }

    /**
     * Whether phase 2 of this module id is the hybrid (smartlink plus AP) config.
     */
    public boolean isHybrid(int moduleId) {
        return ModuleRegistry.getInstance().getModule(moduleId) instanceof HybridModuleFactory;
    }

    /**
     * Whether a config module is registered for this module id.
     */
    public boolean isModuleSupported(int moduleId) {
        return BleModuleFactory.getInstance().getModule(moduleId) != null;
    }
    /**
     * Listener for all UDP device replies; registerUdp adds it to PacketDispatcher, ApBindModule
     * sets itself as its bindModule, and sendData and release2 use it.
     */
    public UdpDeviceHandler udpClient = new UdpDeviceHandler(new UdpDataListener() {
        @Override
        public void onUdpData(Object data) {
            // Each payload must be a UdpDeviceDataBean, or the cast throws.
            UdpDeviceDataBean deviceBean = (UdpDeviceDataBean) data;

            if ( targetDevice != null) {
                Logc.i("过滤设备条件:" + "大类[" + targetDevice.getDeviceTypeId() + "] 小类[" + targetDevice.getDeviceSubtypeId() + "]");
                // Only type and subtype are compared here, so any device of the same product
                // counts as a match at this point.
                if (targetDevice != null && deviceBean.getDeviceType() == targetDevice.getDeviceTypeId() && deviceBean.getDeviceSubType() == targetDevice.getDeviceSubtypeId()) {
                    // Reply values are written to a copy so that targetDevice keeps the user's
                    // values for later comparisons; if the clone returns null, the reply is
                    // dropped.
                    DeviceProductBean targetDevice1 = targetDevice.clone();
                    if (targetDevice1 == null) return;
                    targetDevice1.setIp(deviceBean.getIp());
                    targetDevice1.setPort(deviceBean.getPort());
                    targetDevice1.setDeviceMacAddr(deviceBean.getDeviceMac());
                    targetDevice1.setDeviceTypeId(deviceBean.getDeviceType());
                    targetDevice1.setDeviceSubtypeId(deviceBean.getDeviceSubType());
                    targetDevice1.setBrandId(deviceBean.getCustomerId());
                    // An open-protocol reply is marked as protocol 11 and any other reply as 10.
                    targetDevice1.setProtocolVersion(deviceBean.isOpenProtocol() ? 11 : 10);
                    // Module ids 9, 28 and 70, or a smartlink module whose config is done, take
                    // the bind path; every other module only reports the device as found.
                    if (targetDevice != null && (ModuleTypeChecker.isApModule(targetDevice.getModuleId()) || isModuleReady(targetDevice.getModuleId()))) {
                        Logc.i("=============处理Ap设备绑定 processBind 当前设备:" + targetDevice1.getDeviceMacAddr() + " 目标设备:" + targetDevice.getDeviceMacAddr());
                        // The MACs must be equal ignoring case, and a null on either side skips
                        // the bind: for example "aa:bb:cc" matches a target of "AA:BB:CC".
                        if (targetDevice.getDeviceMacAddr() != null && targetDevice1.getDeviceMacAddr() != null && targetDevice1.getDeviceMacAddr().toUpperCase().equalsIgnoreCase(targetDevice.getDeviceMacAddr().toUpperCase())) {
                            // each target MAC is handed to the bind handler only once
                            if (!processedMacs.contains(targetDevice.getDeviceMacAddr().toUpperCase())) {
                                processedMacs.add(targetDevice.getDeviceMacAddr().toUpperCase());
                                Logc.i("=============准备发0200数据帧啦~~~");
                                // The copy is marked as an AP module before it goes to the bind
                                // handler.
                                targetDevice1.setModuleType(ModuleType.AP);
                                bindHandler.onBind(targetDevice1);
                            }
                        }

                    }

                    else {
                        // Each matching reply is reported again, so the same device can reach
                        // bindCallback many times.
                        bindCallback.onDevicesFound(new DeviceProductBean[]{targetDevice1});
                    }
                }
            }
        }
    });

    /**
     * Initialises UdpService with the application context, then adds the manager's udpClient once;
     * the lock on PacketDispatcher.class and the contains check keep repeated calls from adding it
     * twice.
     */
    public static void registerUdp(ModuleManager finalModuleManager) throws Exception {
        UdpDeviceHandler udpClient = finalModuleManager.udpClient;
        Context appContext = AppDelegate.getAppContext();
        UdpService.getInstance().init(appContext);
        synchronized (PacketDispatcher.class) {
            if (!PacketDispatcher.listeners.contains(udpClient)) {
                PacketDispatcher.listeners.add(udpClient);
            }
        }
    }

    /**
     * The first call runs the constructor, which registers every module and needs AppDelegate's
     * application context.
     */
    public static ModuleManager getInstance() {
        if (instance == null) {
            synchronized (ModuleManager.class) {
                if (instance == null) {
                    instance = new ModuleManager();
                }
            }
        }
        return instance;
    }

    /**
     * Ids 3 and 25 each get their own HfV3SmartLinker, and ids 11, 24 and 29 each get their own
     * SmartConfigController; a later registration for the same id replaces the earlier one.
     */
    public ModuleManager() {
        registerModule(3, new HfV3SmartLinker(AppDelegate.getAppContext()));

        registerModule(25, new HfV3SmartLinker(AppDelegate.getAppContext()));

        registerModule(11, new SmartConfigController(AppDelegate.getAppContext()));

        registerModule(24, new SmartConfigController(AppDelegate.getAppContext()));

        registerModule(29, new SmartConfigController(AppDelegate.getAppContext()));

        registerModule(70, new ApBindModule());
        AppDelegate.getAppContext();
        registerModule(9, new ApWifiModule());
        registerModule(53, new ApSmartLinkImpl(AppDelegate.getAppContext()));

        AppDelegate.getAppContext();
        registerModule(64, new BleBindLogic());

        registerModule(1, new BleScanLogic());

        registerModule(74, new GatewayBindLogic());


        // Id 10 gets a helper below but no config module here, while ids 9, 53, 1 and 74 get
        // config modules but no helper.
        modules.put(64, new DeviceProductCache());

        modules.put(3, new BroadcastDeviceLinker());
        modules.put(25, new BroadcastDeviceLinker());
        modules.put(11, new DeviceProductAdapter());
        modules.put(24, new DeviceProductAdapter());
        modules.put(29, new DeviceProductAdapter());
        modules.put(10, new DeviceProductAdapterCompat());

        modules.put(70, new ApDeviceHolder());


    }


    /**
     * Unlike the udpClient path, this passes the device on with no MAC or duplicate check;
     * ApBindModule.onComplete calls it.
     */
    public void checkApBindState(DeviceProductBean deviceBean) {
        Logc.h("uu ======forApToCheckBindState " + deviceBean.getDeviceMacAddr());
        deviceBean.setModuleType(ModuleType.AP);
        this.bindHandler.onBind(deviceBean);
    }

    /**
     * Returns true only when the module registered for this id is a SmartLinkModule that reports
     * its config as done; unknown ids and other module types give false.
     */
    public boolean isModuleReady(int moduleType) {
        ModuleMarker module = BleModuleFactory.getInstance().modules.get(moduleType);
        if (module != null && module instanceof SmartLinkModule) {
            return ((SmartLinkModule) module).isConfigDone();
        }
        return false;
    }

    /**
     * Returns the module registered for id 1 if it is a BleScanLogic, and null otherwise, so
     * callers must handle null.
     */
    public BleScanLogic getSmartConfig() {
        ModuleMarker module = BleModuleFactory.getInstance().getModule(1);
        if (module != null && module instanceof BleScanLogic) {
            return (BleScanLogic) module;
        }
        return null;
    }

    /**
     * Any exception from the factory map is printed and swallowed, so one failed registration does
     * not stop the constructor.
     */
    public void registerModule(int type, ConfigModule module) {
        BleModuleFactory factory = BleModuleFactory.getInstance();
        try {
            // a module registered earlier for this type is replaced
            if (factory.modules.containsKey(type)) {
                factory.modules.remove(Integer.valueOf(type));
            }
            factory.modules.put(type, module);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the bytes to the given IP through udpClient.
     */
    public void sendData(String ip, byte[] data) {
        if (udpClient != null) {
            udpClient.send(ip, data);
        }
    }

    public void onNotify(String param) {

    }

    /**
     * Both steps check for null first, so calling this with nothing running does nothing.
     */
    public void stopConfig2() {
        if (currentModule != null) {
            System.out.println("uu ModudleManeger.stopConfig");
            if (currentModule instanceof ConfigModule) {
                ((ConfigModule) currentModule).stopConfig();
            }
        }
        if (ModuleConfigHolder.getInstance().moduleConfig != null) ModuleConfigHolder.getInstance().moduleConfig.stopConfig();
    }

    /**
     * Stops udpClient when there is no current module, or when the module is an SsidCallback,
     * ReleasableModule or ApBindModule; for any other module type udpClient keeps running, and
     * currentModule itself is not cleared.
     */
    public void release2(Context context) {
        if (currentModule == null) {
            udpClient.stop(context);
        }
        if (currentModule instanceof SsidCallback || currentModule instanceof ReleasableModule || currentModule instanceof ApBindModule) {
            udpClient.stop(context);
            if (currentModule instanceof ReleasableModule) {
                ((ReleasableModule) currentModule).release();
            }
        }
        if (currentModule != null) {
            if (currentModule instanceof SmartLinkModule) {
                ((SmartLinkModule) currentModule).release();
            }
        }
        // The module held by ModuleConfigHolder is released last, whatever currentModule is.
        if (ModuleConfigHolder.getInstance().moduleConfig != null) ModuleConfigHolder.getInstance().moduleConfig.release();
    }
}
