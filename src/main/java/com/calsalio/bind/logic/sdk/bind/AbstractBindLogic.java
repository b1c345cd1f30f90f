/*
 * Drives a device-binding flow through the steps SCAN, BIND and WAIT. startScan fills in the
 * shared ModuleManager singleton, registers a scan module and subscribes to a BindOnSubscribe
 * observable. Scan success, onConfigStarted or a bind reply starts a background core thread that
 * loops under countDownLock and ticks the scan or bind timeout once per wait. Found devices go to
 * BindDevicesTask on the main-thread handler, and bindDevice asks the server to bind and then
 * either switches to BIND or pushes server settings. stopThreads and abortBind interrupt both
 * worker threads and wake both monitors so the waits end, and subclasses decide what onBindError
 * does.
 */
package com.calsalio.bind.logic.sdk.bind;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.calsalio.basic.AppDelegate;
import com.calsalio.basic.base.helper.RxSchedulers;
import com.calsalio.basic.data.api.token.HetParamsMerge;
import com.calsalio.bind.logic.R;
import com.calsalio.bind.logic.api.bind.bean.ModuleType;
import com.calsalio.bind.logic.api.bind.modules.ble.BleModuleManager;
import com.calsalio.bind.logic.api.bind.modules.ble.BleModuleTwoRomImpl;
import com.calsalio.bind.logic.bean.BindSucessBean;
import com.calsalio.bind.logic.bean.SSidInfoBean;
import com.calsalio.bind.logic.bean.ServerInfoBean;
import com.calsalio.bind.logic.bean.device.DeviceProductBean;
import com.calsalio.log.Logc;
import com.calsalio.panasonicbind.activity.DeviceConnectActivity;

import app.bind.api.BindApi;
import app.bind.api.BindRepository;
import app.bind.flow.BindOnSubscribe;
import app.bind.flow.ModuleManager;
import app.ap.event.ApTaskState;
import app.ble.bind.BindModule;
import ble.bind.connect.BleScanLogic;
import app.bind.module.listener.BindTarget;
import app.bind.module.callback.ReleasableModule;
import smartlink.ap.SmartLinkModule;
import app.bind.config.url.BindUrls;
import bind.task.BasicBindErrorAction;
import bind.task.BindCheckTask;
import bind.task.BindDevicesTask;
import bind.task.ProgressAddTask;
import bind.task.ProgressUpdateTask;
import bind.task.RetryBindTask;
import bind.task.VersionCheckAction;
import app.wifi.api.WifiFlag;
import app.wifi.api.WifiMarker;
import module.core.BleModuleFactory;
import module.base.ModuleMarker;
import util.bytes.ByteUtils;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public abstract class AbstractBindLogic {

    /**
     * abortBind casts this to DeviceConnectActivity.ActivityCallback, so any non-null value must
     * implement that interface.
     */
    public WifiFlag callback;
    public WifiMarker uiView;
    /**
     * Every Rx subscription made by startScan, bindDevice and requestDeviceVersion is appended
     * here.
     */
    public List<Subscription> subscriptions = new ArrayList<Subscription>();

    /**
     * SCAN counts ticks against the manager's timeout, BIND counts one-second ticks against
     * pollInterval, and WAIT blocks until setStep or stopThreads notifies countDownLock.
     */
    public enum Step {SCAN, BIND, WAIT}


    public abstract void onBindError(String msg);

    /**
     * Loop condition of the core thread: startCoreThread sets it and stopThreads clears it.
     */
    public boolean running = true;
    /**
     * Zero-length array used only as a monitor: the core thread waits on it, and setStep and
     * stopThreads notify it to cut a wait short.
     */
    public byte[] countDownLock = new byte[0];
    public Step step = Step.SCAN;
    /**
     * Null means no loop is running; startCoreThread creates a thread only while this is null, so
     * repeated calls from different callbacks share one loop.
     */
    public Thread coreThread = null;

    /**
     * One SCAN tick per scanInterval ms: with 1000 ms and a timeout of 30, the scan runs out after
     * about 31 seconds.
     */
    public int scanTimes = 0;
    public int bindTimes = 0;

    public Handler handler = new android.os.Handler(Looper.getMainLooper());

    public ApTaskState bleModule;
    public ServerInfoBean defaultServerInfo;
    /**
     * Server address, port and user key that configureServer pushes to the module; while null,
     * configureServer does nothing.
     */
    public ServerInfoBean serverInfo;
    /**
     * Set from a successful bind reply; once non-empty, each BIND tick configures the server and
     * the check thread is started.
     */
    public String deviceId = null;
    public DeviceProductBean deviceProduct;

    public Thread checkThread = null;
    /**
     * Monitor that stopThreads notifies to wake whatever waits on it.
     */
    public byte[] checkLock = new byte[0];

    public int scanInterval = 1000;
    /**
     * Set once a scan reports at least one device; while true, a scan timeout no longer aborts.
     */
    public boolean deviceFound = false;

    public long startTime = System.currentTimeMillis();
    public long lastTime = System.currentTimeMillis();

    public boolean started = false;

    public AbstractBindLogic() {

    }

    /**
     * Clears what an earlier run left (threads, server info), before a new product is bound.
     */
    public void reset() {
        stopThreads();
        serverInfo = null;
        deviceId = null;
    }

    /**
     * Posted with a bind step (1 to 4) and its text.
     */
    public class StatusNotifyTask implements Runnable {
        public final int status;
        public final String msg;

        public StatusNotifyTask(int status, String msg) {
            this.status = status;
            this.msg = msg;
        }

        @Override
        public void run() {
            // notifyStatus posts to the main handler itself, so this task may run on any thread.
            notifyStatus(status, msg);
        }
    }

    /**
     * A bind to try again (see RetryBindTask).
     */
    public static class BindDeviceAction {
        public final AbstractBindLogic logic;
        public final DeviceProductBean bean;

        public BindDeviceAction(AbstractBindLogic logic, DeviceProductBean bean) {
            this.logic = logic;
            this.bean = bean;
        }
    }

    public void release() {
        // Unlike abortBind, this also hands the application context to ModuleManager.release2
        // after the threads are stopped.
        stopThreads();
        ModuleManager.getInstance().release2(AppDelegate.getAppContext());
    }

    /**
     * The counters restart so the new step is timed from zero. notifyAll needs countDownLock,
     * which the core thread holds except while waiting, so a helper thread blocks on it instead of
     * the caller. Example: switching SCAN to BIND during a 1000 ms wait wakes the loop at once,
     * and checkBind runs without the rest of that wait.
     */
    public void setStep(Step step) {
        this.step = step;
        scanTimes = 0;
        bindTimes = 0;
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (countDownLock) {
                    countDownLock.notifyAll();
                }
            }
        }, "switchStep").start();

    }

    public void switchToBind() {
        this.setStep(Step.BIND);
        // Module configuration is stopped after the step change; the loop may already be running
        // checkBind.
        ModuleManager.getInstance().stopConfig2();
    }

    /**
     * ssidInfo may be null, as in the retry from onBleEnabled. The activity, listener and target
     * are stored on the shared manager, and its module map is cleared first, so only the module
     * chosen below stays registered.
     */
    public void startScan(Activity activity, DeviceProductBean device, SSidInfoBean ssidInfo) {
        ModuleManager manager = ModuleManager.getInstance();
        BindTarget<DeviceProductBean> listener = this.scanCallback;
        manager.activity = activity;
        manager.bindCallback = listener;
        manager.targetDevice = device;
        boolean useBleScan = false;
        // Example: a BLE bind type with module ID 16 uses BleScanLogic; a BLE type with module ID
        // 5, or any non-BLE type, goes through the factory lookup instead.
        if (BleModuleManager.isBleMode(device.getBindType())) {
            int moduleId = device.getModuleId();
            if (moduleId == 1 || moduleId == 16 || moduleId == 26) {
                useBleScan = true;
            }
        }
        manager.modules.clear();
        if (useBleScan) {
            manager.registerModule(1, new BleScanLogic());
        } else if ((manager.currentModule = BleModuleFactory.getInstance().getModule(device.getModuleId())) == null) {
            manager.registerModule(1, new BleModuleTwoRomImpl());
        }
        // Emitting true starts the core loop and emitting false does nothing; an error aborts the
        // whole bind with its message.
        this.subscriptions.add(Observable.create(new BindOnSubscribe(manager, device, ssidInfo, listener))
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            startCoreThread();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        abortBind(throwable.getMessage());
                    }
                }));
    }

    /**
     * Listener handed both to the manager and to BindOnSubscribe, so module events arrive here.
     */
    public BindTarget<DeviceProductBean> scanCallback = new BindTarget<DeviceProductBean>() {

        @Override
        public void onModuleSelected(ModuleType type) {
            // Only selecting the AP module reports step 2; without an app context the step is
            // still reported, with a null message.
            if (type == ModuleType.AP) {
                String message = null;
                if (AppDelegate.getAppContext() != null) {
                    message = AppDelegate.getAppContext().getResources().getString(R.string.bind_step_2);
                }
                notifyStatus(2, message);
            }
        }

        @Override
        public void onDevicesFound(Object[] devices) {
            // The array passed in must really be a DeviceProductBean[], or this cast throws
            // ClassCastException.
            DeviceProductBean[] dps = (DeviceProductBean[]) devices;
            // An empty array is ignored, so deviceFound stays false and the scan timeout still
            // applies.
            if (dps.length > 0) {
                for (DeviceProductBean s : dps) {
                    if (null != s) {
                        Logc.h("发现设备 Mac[" + s.getDeviceMacAddr() + "] mode[" + s.getBindMode() + "] 模组ID[" + s.getModuleId() + "] 大类[" + s.getDeviceTypeId() + "] 小类[" + s.getDeviceSubtypeId() + "] " + s.getRadioCastName());
                    }
                }
                // The flag is set before the post so that a core-loop tick past the timeout no
                // longer aborts once devices have been seen.
                deviceFound = true;
                handler.post(new BindDevicesTask(AbstractBindLogic.this, dps));
            }
        }

        @Override
        public void onScanFailed(Throwable error) {
            Logc.d("=======================** no device found" + error.getMessage());
            abortBind(error.getMessage());
        }

        @Override
        public void onConfigStarted() {
            startCoreThread();
        }

        @Override
        public void onScanFinish() {
        }

        @Override
        public void onBleEnabled() {
            // The scan module gave up while Bluetooth was off; run the scan again now it is on.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The scan is repeated with the activity kept from the previous startScan;
                    // with no remembered product nothing happens.
                    if (deviceProduct != null) {
                        startScan(ModuleManager.getInstance().activity, deviceProduct, null);
                    }
                }
            });
        }
    };

    public void abortBind(String reason) {
        // Threads and module configuration stop on the calling thread; only closing the screen is
        // posted to the main handler, where exitAfterDelay closes the callback's activity.
        stopThreads();
        ModuleManager.getInstance().stopConfig2();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    DeviceConnectActivity.exitAfterDelay(((DeviceConnectActivity.ActivityCallback) callback).getActivity());
                }
            }
        });
    }

    /**
     * Interrupting ends any wait in the core loop with InterruptedException, and clearing running
     * stops the loop otherwise. The references are then nulled, so the next startCoreThread or
     * checkBind creates fresh threads.
     */
    public final void stopThreads() {
        deviceFound = false;
        if (coreThread != null) {
            coreThread.interrupt();
        }
        if (checkThread != null) {
            checkThread.interrupt();
        }

        // With deviceId cleared, a restarted BIND loop does not begin checking until a new bind
        // reply arrives.
        deviceId = null;
        running = false;
        bindChecking = false;
        scanTimes = 0;
        bindTimes = 0;

        coreThread = null;
        checkThread = null;

        // Notifying needs the monitor, which a waiting thread releases; helper threads take it so
        // the caller never blocks here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (checkLock) {
                    checkLock.notifyAll();
                }
            }
        }, "closeCheckBindThread").start();

        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (countDownLock) {
                    countDownLock.notifyAll();
                }
            }
        }, "closeCountDownThread").start();
    }

    public void startCoreThread() {
        if (coreThread == null) {
            scanTimes = 0;
            bindTimes = 0;
            running = true;
            coreThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The lock is held for the whole loop; wait() releases it between steps.
                        synchronized (countDownLock) {
                            // running is read only between waits, so a stop without interrupt or
                            // notify takes effect after the current wait at most.
                            while (running) {
                                switch (step) {
                                    case SCAN:
                                        checkScanTimeout(AbstractBindLogic.this);
                                        countDownLock.wait(scanInterval);
                                        break;
                                    case BIND:
                                        checkBind(AbstractBindLogic.this);
                                        countDownLock.wait(1000);
                                        break;
                                    case WAIT:
                                        // Waits without timeout; only a notify from setStep or
                                        // stopThreads, or an interrupt, moves the loop on.
                                        countDownLock.wait();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        scanTimes = 0;
                        bindTimes = 0;
                    }
                }
            }, "BindCoreStepPresenter-" + ByteUtils.getUniqueId());
            coreThread.start();
        }
    }

    /**
     * Example with a timeout of 30: ticks 1 to 30 post ProgressUpdateTask; from tick 31, if no
     * device was found and the product is neither BLE-bound nor a special module, the bind is
     * aborted; otherwise ticks past the timeout do nothing and the loop continues.
     */
    public static void checkScanTimeout(AbstractBindLogic androidStep) {
        androidStep.scanTimes++;
        if (androidStep.scanTimes > ModuleManager.getInstance().timeout) {
            if (!androidStep.deviceFound) {
                boolean skipBindChecking = false;
                DeviceProductBean deviceProduct = androidStep.deviceProduct;
                if (deviceProduct != null) {
                    boolean bleMode = BleModuleManager.isBleMode(deviceProduct.getBindType());
                    // Example: a product whose bind type isBleMode accepts is never aborted by the
                    // scan timeout, even with no device found.
                    boolean specialMode = BleModuleManager.isSpecialMode(androidStep.deviceProduct.getModuleId());
                    if (bleMode || specialMode) {
                        skipBindChecking = true;
                    }
                }

                if (!skipBindChecking) {
                    androidStep.abortBind("scan time out");
                }
            }

        } else {
            androidStep.handler.post(new ProgressUpdateTask(androidStep));
        }
    }

    /**
     * Example with a pollInterval of 60: ticks 1 to 60 each post ProgressAddTask; once deviceId is
     * non-empty, each of those ticks pushes server settings again, and the check thread is started
     * on the first such tick; from tick 61 onBindError is called.
     */
    public static void checkBind(AbstractBindLogic androidStep) {
        androidStep.bindTimes++;
        if (androidStep.bindTimes > ModuleManager.getInstance().pollInterval) {
            androidStep.onBindError("bind time out");
        } else {
            androidStep.handler.post(new ProgressAddTask(androidStep));
            if (!TextUtils.isEmpty(androidStep.deviceId)) {
                androidStep.configureServer();
                // Creating the thread only while the field is null keeps a single BindCheckTask
                // per bind.
                if (androidStep.checkThread == null) {
                    androidStep.bindChecking = true;
                    androidStep.checkThread = new Thread(new BindCheckTask(androidStep));
                    androidStep.checkThread.setName("checkBindThread");
                    androidStep.checkThread.start();
                }
            }
        }
    }

    /**
     * Both deviceProduct and serverInfo are required; if either is null, nothing is configured.
     */
    public final void configureServer() {
        if (deviceProduct != null) {
            if (serverInfo != null) {
                ModuleManager manager = ModuleManager.getInstance();
                String serverIp = serverInfo.getServerIp();
                // The port is cast to short: 8080 stays 8080, but values above 32767 turn
                // negative.
                short serverPort = (short) serverInfo.getServerPort();
                String userKey = serverInfo.getUserKey();
                String deviceIp = deviceProduct.getIp();
                boolean isV11 = deviceProduct.getProtocolVersion() == 11;
                int devicePort = deviceProduct.getPort();
                // With no current module the shared server config is filled directly; a module of
                // one of the three types below gets the same call.
                if (manager.currentModule == null) {
                    manager.serverConfig.configure(serverIp, serverPort, userKey, deviceIp, isV11, devicePort);
                }
                // These modules take the server settings as well.
                ModuleMarker module = manager.currentModule;
                if (module instanceof SmartLinkModule || module instanceof ReleasableModule
                        || module instanceof BindModule) {
                    manager.serverConfig.configure(serverIp, serverPort, userKey, deviceIp, isV11, devicePort);
                }
            }

        }
    }

    public void notifyStatus(int status, final String msg) {
        if (uiView != null) {
            // The runnable reads uiView when it runs on the main thread, not when it is posted.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    WifiMarker target = AbstractBindLogic.this.uiView;
                }
            });
        }
    }

    /**
     * Starts true; checkBind sets it when it starts the check thread, and stopThreads clears it.
     */
    public boolean bindChecking = true;

    public void bindDevice(final DeviceProductBean device) {
        // A null device is ignored: no request and no subscription are made.
        if (device == null) return;

        this.subscriptions.add(BindRepository.getInstance().bindDevice(device).subscribe(new Action1<BindSucessBean>() {
            @Override
            public void call(BindSucessBean bindResult) {
                Logc.i("uu ############### 调用http的bind接口成功 " + bindResult.toString());
                // Does nothing if the loop already runs, so the loop also covers binds that reach
                // this point without a scan.
                startCoreThread();
                if (TextUtils.isEmpty(bindResult.getDeviceId())) {
                    Logc.d("uu ############### 调用http成功，但是device为null");

                    if (null != AppDelegate.getAppContext()) {
                        AppDelegate.getAppContext().getResources().getString(R.string.bind_step_3_failed);
                        ModuleManager.getInstance();
                        AppDelegate.getAppContext().getResources().getString(R.string.bind_failed_deviceId_null);
                    }

                    // An empty deviceId in the reply counts as a failed bind, not a success.
                    AbstractBindLogic.this.onBindError("uu call bind error for deviceId");

                } else {
                    deviceId = bindResult.getDeviceId();
                    // The BLE test reads the field deviceProduct, not the argument, so the field
                    // must already be set when the reply arrives.
                    if (BleModuleManager.isBleMode(deviceProduct.getBindType())) {
                        switchToBind();
                    } else {
                        if (serverInfo != null) {
                            serverInfo.setUserKey(bindResult.getUserKey());
                        }
                        // The product is replaced before configureServer so its IP, port and
                        // protocol version are the ones pushed.
                        deviceProduct = device;
                        configureServer();
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
                ModuleManager manager = ModuleManager.getInstance();
                int moduleId = device.getModuleId();
                // Module ID 70 and modules the manager reports as hybrid are retried instead of
                // failing.
                boolean isHybridOrHetAp = manager.isHybrid(moduleId) || moduleId == 70;

                Logc.b("uu=======bind.isHibird or hetap:" + isHybridOrHetAp + " " + throwable.getMessage());

                if (isHybridOrHetAp) {
                    // The retry runs on the main handler 500 ms later and receives this logic and
                    // the same device through BindDeviceAction.
                    handler.postDelayed(new RetryBindTask(new BindDeviceAction(AbstractBindLogic.this, device)), 500L);
                } else {
                    if (throwable instanceof UnknownHostException) {
                        if (AppDelegate.getAppContext() != null) {
                            AppDelegate.getAppContext().getResources().getString(R.string.bind_step_3_failed);
                            ModuleManager.getInstance();
                            AppDelegate.getAppContext().getResources().getString(R.string.bind_error_mobile_network_exception);
                        }
                    } else if (AppDelegate.getAppContext() != null) {
                        AppDelegate.getAppContext().getResources().getString(R.string.bind_step_3_failed);
                        ModuleManager.getInstance();
                        AppDelegate.getAppContext().getResources().getString(R.string.bind_failed_http_bind);
                    }
                    // Every other failure, a DNS failure included, ends in onBindError with the
                    // message prefixed "basicBind:".
                    AbstractBindLogic.this.onBindError("basicBind:" + throwable.getMessage());
                }
            }
        }));
    }

    /**
     * Sends the version type's ordinal with the device's own ID and brand, over HTTPS with access
     * token and timestamp but unsigned. The network call runs on the IO scheduler and results
     * arrive on the main thread: VersionCheckAction takes the reply and BasicBindErrorAction takes
     * errors.
     */
    public static void requestDeviceVersion(final AbstractBindLogic androidStep, final DeviceProductBean device, String extVersion, final BleModuleTwoRomImpl.VersionType versionType) {
        BindRepository repository = BindRepository.getInstance();
        int versionTypeValue = versionType.ordinal();
        String path = BindUrls.bleVersionPath;
        BindApi api = repository.api;
        HetParamsMerge params = new HetParamsMerge().add("deviceId", device.getDeviceId()).add("extVersion", extVersion);
        // Main version: first six characters without dots and "V"; 0 if that is not a number.
        int mainVersion = 0;
        try {
            mainVersion = Integer.parseInt((extVersion.length() > 6 ? extVersion.substring(0, 6) : extVersion)
                    .replaceAll("\\.", "").replace("V", ""));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            mainVersion = 0;
        }
        Subscription subscription = api.getRawResult(path,
                params.add("mainVersion", String.valueOf(mainVersion)).add("versionType", String.valueOf(versionTypeValue))
                        .add("deviceBrandId", String.valueOf(device.getBrandId())).setPath(path).isHttps(true).sign(false)
                        .accessToken(true).timeStamp(true).getParams()).compose(RxSchedulers.io_main())
                .subscribe(new VersionCheckAction(androidStep, versionType, device), new BasicBindErrorAction(androidStep));
        androidStep.subscriptions.add(subscription);
    }

}
