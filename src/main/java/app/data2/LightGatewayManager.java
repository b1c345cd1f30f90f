/*
 * Keeps the in-memory list of lighting gateway modules and drives scanning and polling for them
 * through the LightingGwController held by the shared Repository. Modules enter the list through
 * addModuleIfAbsent or bindGateway and are looked up by device id or hashed id. Listeners are held
 * weakly and are told about found modules or about absent data. startScan first stops polling,
 * then runs a one-off counted scan on its own Timer, while startPolling repeats a check-and-scan
 * task every minute until stopPolling. Both timers run their tasks on the Timer's background
 * thread, so callbacks and listener calls arrive off the caller's thread.
 */
package app.data2;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetLightSysNameDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetLightSysNameReqModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetLightSysNameResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.ScanListener;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.ScanStartReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.ScanAndBindLightGWResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.ScanStartModel;

import app.api.callbacks.ApiClient;
import app.api.callbacks.GetLightSysNameCallback;
import app.data.api.ApiTagN;
import app.data.api.ModuleInfoCallback;
import app.data.api.ResponseCallback;
import app.gateway.state.LightSysNameCallback;
import app.util.CommonUtil;
import app.util.MathUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class LightGatewayManager extends DeviceRepositoryBase implements ApiTagN {

    public final ArrayList<GWModuleInfoModel> modules = new ArrayList<>();
    /**
     * Weak references let listeners be collected without unregistering. Cleared entries are
     * skipped when notifying but stay in the list.
     */
    public final ArrayList<WeakReference<ModuleInfoCallback>> listeners = new ArrayList<>();
    public Timer scanTimer = null;
    public Timer pollTimer = null;
    /**
     * Remaining scan ticks for the current startScan; a new startScan overwrites it.
     */
    public int scanRetries = 0;

    /**
     * 根据灯光网关注册状态更新DeviceInfoModel的注册状态，默认为正常
     */
    public static DeviceInfoModel applyRegisterStatus(DeviceInfoModel deviceInfoModel) {
        // The method is static, so it looks the device up in the Repository's gateway manager
        // instance, which need not be this one.
        GWModuleInfoModel model = ((LightGatewayManager) Repository.getInstance().lightGatewayManager)
                .findModule(deviceInfoModel.hashedDeviceId);
        if (model == null) {
            deviceInfoModel.registerStatus = DeviceRegisterStatus.Normal;
            return deviceInfoModel;
        }
        DeviceRegisterStatus status = model.getDeviceRegisterStatus();
        deviceInfoModel.registerStatus = status;
        return deviceInfoModel;
    }

    /**
     * Deduplicates through findModule, so the model is skipped when any existing entry has its
     * hashed id as either a device id or a hashed id.
     */
    public void addModuleIfAbsent(GWModuleInfoModel model) {
        if (findModule(model.hashedDeviceId) != null) {
            return;
        }
        modules.add(model);
    }

    /**
     * A linear scan that returns the first module whose device id or hashed id equals deviceId. A
     * null argument matches nothing, because equals is called on the stored values.
     */
    public GWModuleInfoModel findModule(String deviceId) {
        for (GWModuleInfoModel model : modules) {
            String gatewayId = model.getDeviceId();
            if (gatewayId != null && gatewayId.equals(deviceId)) {
                return model;
            }
            if (model.hashedDeviceId != null && model.hashedDeviceId.equals(deviceId)) {
                return model;
            }
        }
        return null;
    }

    /**
     * Compares by identity, so only the exact registered reference is found, and a cleared
     * reference never matches a non-null listener.
     */
    public final WeakReference<ModuleInfoCallback> findListenerReference(ModuleInfoCallback listener) {
        for (int i = DEFAULT_VALUE; i < listeners.size(); i++) {
            WeakReference<ModuleInfoCallback> ref = listeners.get(i);
            if (ref.get() == listener) {
                return ref;
            }
        }
        return null;
    }

    public static final int DEFAULT_VALUE = 0;

    /**
     * Falls back to the default gateway name when no module matches.
     */
    public String getGatewayName(String deviceIdOrHash) {
        GWModuleInfoModel model = findModule(deviceIdOrHash);
        if (model != null) {
            return model.getGWName();
        }
        return GWModuleInfoModel.getGWDefaultName();
    }

    /**
     * Fetches from the server only when isRequestStale reports so for this interface type and
     * device, and otherwise reads from the database. Either way the result is delivered through
     * callBackKey rather than directly to callback.
     */
    public void loadLanvaTecInfo(GetLanvaTecInfoReqModel model,
                                   ResponseCallback<GetLanvaTecInfoResModel> callback) {
        String hashedDeviceId = model.getHashedDeviceId();
        String callBackKey = MathUtil.buildKey(new StringBuilder(),
                RepositoryInterfaceType.getLightSysName, hashedDeviceId);
        if (MathUtil.isRequestPending(callBackKey, callback)) {
            return; // 请求已等待
        }

        final GetLanvaTecInfoResModel result = new GetLanvaTecInfoResModel(model.gwModuleInfoModel);
        if (isRequestStale(RepositoryInterfaceType.getLightSysName, hashedDeviceId)) {
            GetLightSysNameReqModel reqModel = model.buildGetLightSysNameReqModel();
            ResponseCallback<GetLightSysNameResModel> lightSysNameCallback = new ResponseCallback<GetLightSysNameResModel>() {
                @Override
                public void onResponse(retrofit2.Response<GetLightSysNameResModel> response) {
                    result.initWithDto(response.body());
                    result.prepareSceneName();
                    result.success(callBackKey);
                }

                @Override
                public void onFailure(Throwable t) {
                    resetRequestTime(RepositoryInterfaceType.getLightSysName, hashedDeviceId);
                    result.failed(callBackKey, t);
                }
            };

            ReqGetLightSysNameDto reqGetLightSysNameDto = reqModel.buildReqGetLightSysNameDto();
            ApiClient apiClient = ApiClient.getInstance();
            String sessionId = Repository.getInstance().accountInfo.sessionId;
            LightSysNameCallback resultCallback = new LightSysNameCallback(reqModel, lightSysNameCallback);
            String json = new Gson().toJson(reqGetLightSysNameDto);
            okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), json);
            // The request DTO is serialized with Gson into a JSON body and sent with the current
            // session id. GetLightSysNameCallback wraps LightSysNameCallback, which in turn wraps
            // lightSysNameCallback.
            apiClient.apiService.getLightSysName(sessionId, body)
                    .enqueue(new GetLightSysNameCallback(apiClient, resultCallback, reqGetLightSysNameDto));
        } else {
            result.initWithDataBase();
            result.prepareSceneName();
            result.success(callBackKey);
        }
    }

    /**
     * Returns a new sorted list of the modules accepted by AuthorizedGWModuleCollector and leaves
     * the modules list itself untouched.
     */
    public ArrayList<GWModuleInfoModel> getModulesCopy() {
        modules.size();
        ArrayList<GWModuleInfoModel> ret = new ArrayList<>();
        modules.forEach(new AuthorizedGWModuleCollector(ret));
        ret.size();
        return CommonUtil.sortGwModules(ret);
    }


    /**
     * Each module performs its own login, in the order of the modules list.
     */
    public void loginAllModules() {
        for (GWModuleInfoModel module : modules) {
            module.machineAppLogin();
        }
    }

    public void logoutAllModules() {
        for (GWModuleInfoModel module : modules) {
            module.machineAppLogout();
        }
    }


    /**
     * Calls onNoData on every live listener and skips cleared references.
     */
    public void notifyListeners() {
        for (int i = DEFAULT_VALUE; i < listeners.size(); i++) {
            WeakReference<ModuleInfoCallback> ref = listeners.get(i);
            ModuleInfoCallback listener = ref.get();
            if (listener != null) {
                listener.onNoData();
            }
        }
    }


    /**
     * 开始扫描
     */
    public void startScan(int retries, long periodMs, ResponseCallback<ScanAndBindLightGWResModel> callback) {
        // Timer.schedule throws IllegalArgumentException for a period of zero or less, so the
        // period is clamped to at least 1 ms.
        long safePeriodMs = periodMs < 1 ? 1 : periodMs;
        // A retry count of zero or less is reported with the same no-network failure as a missing
        // Wi-Fi connection.
        if (!Repository.getInstance().wifiConnected
                || retries <= DEFAULT_VALUE) {
            MathUtil.notifyFailure("no network", callback);
            return;
        }
        // Polling is stopped and any previous scan timer is cancelled first, so only this scan
        // drives the controller. stopPolling also notifies listeners if polling was running.
        stopPolling();
        scanRetries = retries;
        stopScanTimer(false);
        scanTimer = new Timer();
        ScanAndBindLightGWResModel result = new ScanAndBindLightGWResModel();
        ScanStartModel scanStartModel = new ScanStartModel();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // The post-decrement makes retries equal the number of scans. With retries 3 and a
                // period of 5000 ms, scans start at 1 s, 6 s and 11 s, and the tick at 16 s stops
                // the scan and reports the result.
                if (scanRetries-- > 0) {
                    ((LightingGwController) Repository.getInstance().sceneDao)
                            .startScan(new ScanStartReqModel(),
                                    new ScanResultCallback(LightGatewayManager.this, scanStartModel, callback));
                } else {
                    ((LightingGwController) Repository.getInstance().sceneDao).stopScan(false);
                    scanTimer.cancel();
                    // Reports everything ScanResultCallback collected into scanStartModel. Each
                    // known module is passed to OfflineMarker with those scan results before the
                    // callback runs.
                    result.mGwModuleInfoModels.addAll(scanStartModel.mGwModuleInfoModels);
                    modules.forEach(new OfflineMarker(scanStartModel));
                    callback.onResponse(retrofit2.Response.success(result));
                }
            }
        };
        scanTimer.schedule(timerTask, 1000L, safePeriodMs);
    }

    /**
     * 启动轮询并预扫描
     *
     * @param scan 是否在启动轮询时补一次扫描
     */
    public void startPolling(final boolean scan) {
        // Only one poll timer runs at a time, so a second call while polling does nothing,
        // whatever scan is.
        if (pollTimer != null) {
            return;
        }
        if (!isRepositoryReady()) {
            return;
        }
        pollTimer = new Timer();
        // The array slot lets the task clear the flag after its first run.
        final boolean[] scanFlag = {scan};
        TimerTask pollTask = new TimerTask() {
            public static final int INITIAL_VALUE = 0;

            @Override
            public void run() {
                ((LightingGwController) Repository.getInstance().sceneDao)
                        .stopScan(false);

                // This check is skipped on the immediate first run when polling starts with a
                // scan. On later runs, listeners get onNoData when GWModuleOnlineCollector accepts
                // at least one module.
                if (!scanFlag[INITIAL_VALUE]) {
                    modules.size();
                    ArrayList<GWModuleInfoModel> activeModules = new ArrayList<>();
                    modules.forEach(new GWModuleOnlineCollector(activeModules));
                    activeModules.size();
                    if (!activeModules.isEmpty()) {
                        notifyListeners();
                    }
                }
                scanFlag[INITIAL_VALUE] = false;
                // Each module is passed to GWModuleFindFailureMarker before the list is filtered
                // again, and when no module is accepted this run starts no scan.
                modules.forEach(GWModuleFindFailureMarker.INSTANCE);
                modules.size();
                ArrayList<GWModuleInfoModel> pollingModules = new ArrayList<>();
                modules.forEach(new GWModuleOnlineCollector(pollingModules));
                pollingModules.size();
                if (pollingModules.isEmpty()) {
                    return;
                }
                // Wait one second before starting the scan
                try {
                    // Blocks the timer thread for one second after the previous scan is stopped.
                    // An interrupt is only printed, and the scan still starts.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                ((LightingGwController) Repository.getInstance().sceneDao)
                        .startScan(new ScanStartReqModel(), new ScanListener() {
                            // Every module the scan finds is forwarded to each live listener. Scan
                            // failures are ignored, and the next timer run scans again.
                            @Override
                            public void onScanSuccess(GWModuleInfoModel model) {
                                for (int i = DEFAULT_VALUE; i < listeners.size(); i++) {
                                    WeakReference<ModuleInfoCallback> ref = listeners.get(i);
                                    ModuleInfoCallback listener = ref.get();
                                    if (listener != null) {
                                        listener.onModuleInfo(model);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Throwable t) {
                            }
                        });
            }
        };
        // With scan true the first run is immediate, otherwise it comes after one minute. Runs
        // then repeat every 60 s until stopPolling.
        if (scan) {
            pollTimer.schedule(pollTask, 0, 60000L);
        } else {
            pollTimer.schedule(pollTask, 60000L, 60000L);
        }
    }

    /**
     * 停止轮询
     */
    public void stopPolling() {
        // Clearing pollTimer lets startPolling start again. Modules are passed to
        // GWModuleFindCountResetter, and listeners get onNoData, only when polling was actually
        // running.
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
            modules.forEach(GWModuleFindCountResetter.INSTANCE);
            notifyListeners();
        }
    }

    /**
     * The controller scan is stopped, with resetFlag passed through, even when no scan timer
     * exists.
     */
    public final void stopScanTimer(boolean resetFlag) {
        if (scanTimer != null) {
            scanTimer.cancel();
        }
        ((LightingGwController) Repository.getInstance().sceneDao)
                .stopScan(resetFlag);
    }

    /**
     * 绑定网关
     */
    public void bindGateway(final GWModuleInfoModel curModule,
                            final ScanAndBindLightGWResModel res,
                            final ResponseCallback<ScanAndBindLightGWResModel> callback) {

        // Asks the controller for the module's info. GWModuleBindCallback receives this manager,
        // the module and res, and reports through callback1.
        String hashedDeviceId = curModule.hashedDeviceId;
        final ResponseCallback<ScanAndBindLightGWResModel> callback1 = new ResponseCallback<ScanAndBindLightGWResModel>() {
            @Override
            public void onResponse(retrofit2.Response<ScanAndBindLightGWResModel> w) {
                String hashedDeviceId = curModule.hashedDeviceId;
                curModule.saveToDatabase();
                // The module is saved to the database first. Any entry with the same id is then
                // removed, so the newly bound instance replaces it instead of being skipped by
                // addModuleIfAbsent.
                GWModuleInfoModel oldModule = findModule(curModule.hashedDeviceId);
                if (oldModule != null) {
                    modules.remove(oldModule);
                }
                addModuleIfAbsent(curModule);
                callback.onResponse(w);
            }

            @Override
            public void onFailure(Throwable t) {
                String hashedDeviceId = curModule.hashedDeviceId;
                callback.onFailure(t);
            }
        };
        ((LightingGwController) Repository.getInstance().sceneDao)
                .getLanvaTecInfo(curModule.buildGetLanvaTecInfoReqModel(),
                        new GWModuleBindCallback(LightGatewayManager.this, curModule, res, callback1));
    }
}
