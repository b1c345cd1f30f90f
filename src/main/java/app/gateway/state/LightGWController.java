/*
 * Gateway operations shared by registration states, all aimed at one device model. They cover
 * cloud unbinding, a scene-info lookup that falls back through the device's connection state, and
 * a delete flow. The delete flow scans for the gateway, unbinds it through the matched gateway's
 * own state, then deletes it. Results reach the caller only through the supplied ResponseCallback,
 * and the delete flow restarts lighting polling on its scan-failure, not-found and delete paths.
 */
package app.gateway.state;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.DeleteLightGWResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.LightingGWDeleteLightGWReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.CloudLightGWUnbindingReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.CloudLightGWUnbindingResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLanvaTecInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.ScanAndBindLightGWResModel;

import app.data.api.ResponseCallback;
import app.data2.DeviceSettingRepository;
import app.data2.LightGatewayManager;
import app.data2.LightingGwController;

import retrofit2.Response;

import app.util.MathUtil;

public class LightGWController {
    /**
     * The device model that every operation targets; S10State reaches it through this field.
     */
    public final GWModuleInfoModel device;

    public LightGWController(GWModuleInfoModel device) {
        this.device = device;
    }

    /**
     * Asks the cloud API to unbind the gateway by hashedDeviceId. On success it reports an empty
     * DeleteLightGWResModel rather than the cloud reply.
     */
    public void unbindCloud(ResponseCallback<DeleteLightGWResModel> callback) {
        DeviceSettingRepository cloudApi = Repository.getInstance().cloudApi;
        CloudLightGWUnbindingReqModel req = new CloudLightGWUnbindingReqModel(device.hashedDeviceId);

        ResponseCallback<CloudLightGWUnbindingResModel> resultCallback = new ResponseCallback<CloudLightGWUnbindingResModel>() {
            @Override
            public void onResponse(Response<CloudLightGWUnbindingResModel> cloudLightGWUnbindingResModelResponse) {
                // The device is marked cloud-unregistered only after the cloud call succeeds; a
                // failure just forwards the error.
                device.machineCloudUnregister();
                callback.onResponse(Response.success(new DeleteLightGWResModel()));
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        };
        cloudApi.unbindLightGateway(req, resultCallback);
    }

    /**
     * First asks the lighting presenter for scene info; only a presenter failure starts the
     * connection-state fallback.
     */
    public void fetchSceneInfo(GetLanvaTecInfoReqModel request, ResponseCallback<GetLanvaTecInfoResModel> callback) {
        request.getHashedDeviceId();

        LightGatewayManager repo = Repository.getInstance().lightingPresenter;

        ResponseCallback<GetLanvaTecInfoResModel> r = new ResponseCallback<GetLanvaTecInfoResModel>() {
            @Override
            public void onResponse(Response<GetLanvaTecInfoResModel> getLanvaTecInfoResModelResponse) {
                callback.onResponse(getLanvaTecInfoResModelResponse);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Retry through the connection state; if that fails too, the first error is reported
                device.gwConnectionState.getSceneInfo(request, new ResponseCallback<GetLanvaTecInfoResModel>() {
                    @Override
                    public void onResponse(Response<GetLanvaTecInfoResModel> getLanvaTecInfoResModelResponse) {
                        callback.onResponse(getLanvaTecInfoResModelResponse);
                    }

                    @Override
                    public void onFailure(Throwable retryError) {
                        callback.onFailure(throwable);
                    }
                });
            }
        };
        ((LightGatewayManager) repo).loadLanvaTecInfo(request, r);
    }

    /**
     * Starts a scan with the arguments shown and, once it returns, looks for this device among the
     * scanned gateways.
     */
    public void scanAndDelete(ResponseCallback<DeleteLightGWResModel> callback) {
        LightGatewayManager repo = Repository.getInstance().lightingPresenter;

        ResponseCallback<ScanAndBindLightGWResModel> r = new ResponseCallback<ScanAndBindLightGWResModel>() {
            @Override
            public void onResponse(Response<ScanAndBindLightGWResModel> scanAndBindLightGWResModelResponse) {
                // Expects the scan response to carry a body. Gateways without a hashedDeviceId are
                // skipped, and only the first gateway matching this device is handled.
                for(GWModuleInfoModel gw : scanAndBindLightGWResModelResponse.body().mGwModuleInfoModels) {
                    if (gw.hashedDeviceId != null && gw.hashedDeviceId.equals(device.hashedDeviceId)) {
                        // The matched gateway's own current state does the unbind; in S10State
                        // that is a cloud unbind through unbindCloud.
                        gw.currentState.unbind(new ResponseCallback<DeleteLightGWResModel>() {
                            @Override
                            public void onResponse(Response<DeleteLightGWResModel> deleteLightGWResModelResponse) {
                                LightGWController controller = LightGWController.this;
                                ResponseCallback<DeleteLightGWResModel> deleteCallback = new ResponseCallback<DeleteLightGWResModel>() {
                                    @Override
                                    public void onResponse(Response<DeleteLightGWResModel> deleteLightGWResModelResponse) {
                                        callback.onResponse(deleteLightGWResModelResponse);
                                    }

                                    @Override
                                    public void onFailure(Throwable throwable) {
                                        // A failed delete is reported as code "-1" through
                                        // MathUtil.notifyFailure instead of passing the original
                                        // throwable on.
                                        MathUtil.notifyFailure("-1", callback);
                                    }
                                };
                                LightingGwController lightingGwApi = Repository.getInstance().lightingGwApi;
                                // The delete request is built from this controller's device, not
                                // from the scanned gateway object.
                                LightingGWDeleteLightGWReqModel deleteRequest = new LightingGWDeleteLightGWReqModel(controller.device);
                                // DeleteCallback deletes the device model and restarts polling
                                // before handing the result to deleteCallback above.
                                DeleteCallback deleteResult = new DeleteCallback(controller, deleteCallback);
                                ((LightingGwController) lightingGwApi).deleteLightGw(deleteRequest, deleteResult);
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                callback.onFailure(throwable);
                            }
                        });
                        // Returning here stops the loop and skips the not-found handling below.
                        return;
                    }
                }
                ((LightGatewayManager) Repository.getInstance().lightingPresenter).startPolling(true);
                // Reached only when no scanned gateway matches; polling is restarted and code "-2"
                // is reported.
                MathUtil.notifyFailure("-2", callback);
            }

            @Override
            public void onFailure(Throwable throwable) {
                ((LightGatewayManager) Repository.getInstance().lightingPresenter).startPolling(true);
                callback.onFailure(throwable);
            }
        };
        ((LightGatewayManager) repo).startScan(1, 5000L,r);
    }

}
