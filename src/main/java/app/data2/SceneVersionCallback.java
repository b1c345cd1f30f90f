/*
 * Holds the state that a gateway scene-info refresh shares across its asynchronous steps: the
 * controller, the request, the result model to complete and its pending key. SystemInfoCallback
 * reads these fields back. The version response is handed on, so the new version is stored only
 * once system info arrives. A failed version query resets the request timing for getGWVersion on
 * this gateway.
 */
package app.data2;

import app.api.callbacks.ApiClient;
import app.data.api.ResponseCallback;

import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetLightSysNameReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GetLightGWInfoVersionResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoResModel;

import httpapi.request.CommonDto;
import httpapi.request.DeviceInfo;

import java.util.Objects;

/**
 * Second step of getLanvaTecInfo. It compares the version the gateway reports with the stored
 * gwVersion. On a change, system info is fetched and SystemInfoCallback completes resModel.
 * Otherwise the database copy is served under the same cacheKey.
 */
public class SceneVersionCallback implements ResponseCallback<GetLightGWInfoVersionResModel> {
    public final LightingGwController controller;
    public final GetLanvaTecInfoReqModel model;
    /**
     * Created by getLanvaTecInfo. It is completed either here or by SystemInfoCallback, always
     * under cacheKey.
     */
    public final GetLanvaTecInfoResModel resModel;
    /**
     * The pending-request key from getLanvaTecInfo. Every success and failure on this path reports
     * under it.
     */
    public final String cacheKey;
    public final String hashedDeviceId;

    public SceneVersionCallback(LightingGwController controller, GetLanvaTecInfoReqModel model,
                                GetLanvaTecInfoResModel resModel, String cacheKey, String hashedDeviceId) {
        this.controller = controller;
        this.model = model;
        this.resModel = resModel;
        this.cacheKey = cacheKey;
        this.hashedDeviceId = hashedDeviceId;
    }

    @Override
    public void onResponse(retrofit2.Response<GetLightGWInfoVersionResModel> response) {
        String id = model.getHashedDeviceId();
        Integer version = response.body().version;
        // Integer.equals compares values, and a null stored gwVersion counts as changed. For
        // example, a reported 5 against a stored 4 or null triggers a refetch.
        boolean versionChanged = !version.equals(model.gwModuleInfoModel.gwVersion);
        if (versionChanged) {

            GetLightSysNameReqModel req = model.buildGetLightSysNameReqModel();
            // The version response travels with the callback, and gwVersion is not updated here.
            // If fetching system info fails, the old version stays, and the next check fetches
            // again.
            SystemInfoCallback callback = new SystemInfoCallback(this, response);


            Objects.requireNonNull(controller);
            GetLightSysNameReqModel request = req;
            DeviceInfo deviceInfoDto = request.gwModuleInfoModel.buildDeviceInfo();
            CommonDto commonDto = request.gwModuleInfoModel.buildCommonDto();
            LightingGwCallback lightingGwCallback = new LightingGwCallback(controller, request, callback);

            // LightingGwCallback parses the gateway's reply and passes the result to
            // SystemInfoCallback.
            ApiClient.getInstance().getSystemInfo(deviceInfoDto, commonDto, lightingGwCallback, 0);

        } else {
            resModel.initWithDataBase();
            resModel.prepareSceneName();
            resModel.success(cacheKey);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        String id = model.getHashedDeviceId();
        // Uses the hashedDeviceId captured at construction, which getLanvaTecInfo passed as its
        // gateway id, to reset the getGWVersion timing before failing the request.
        controller.resetRequestTime(RepositoryInterfaceType.getGWVersion, hashedDeviceId);
        resModel.failed(cacheKey, throwable);

    }
}
