/*
 * Runs an integration scene when its row is tapped. It marks the row and the adapter busy, then
 * sends one lighting scene request per light setting and one status request per innovation
 * setting. All requests count down a shared one-element array. Settings whose device is not valid,
 * or that have nothing to send, are counted off at once without a request, and success is reported
 * when their count-down reaches zero. SceneExecuteCounter and SetInnovationStatusCallback receive
 * the same count, the err flag and the IntegrationExecuteCallback.
 */
package app.control.adapter;

import retrofit2.Response;

import android.view.View;

import app.cache.ClickThrottle;
import app.cache.CustomToast;
import app.data.api.ApiTagB;
import app.data.api.ApiTagN;
import app.data.api.ResponseCallback;
import app.data2.InnovationApi;
import app.gateway.state.GWStateBase;
import app.integration.SceneExecuteCounter;
import app.integration.SetInnovationStatusCallback;
import app.util.CommonUtil;
import app.viewmodel.IntegrationExecuteCallback;
import app.viewmodel.SleepViewModel;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceStatusType;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.SetInnovationStatusReqModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.InnovationSettingInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.IntegrationExecuteReqModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.IntegrationExecuteResModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.LanvaTecInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.LightSettingInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.SceneExecuteReqModel;
import com.zennolor.healthyhousingsystem.ui.fragment.smart.IntegratedFragment;

import java.util.Objects;
import java.util.Timer;

public class IntegrationExecuteClickListener implements View.OnClickListener {

    public final IntegratedSceneAdapter adapter;

    public final IntegratedSceneAdapter.SceneViewHolder holder;

    public IntegrationExecuteClickListener(IntegratedSceneAdapter integratedSceneAdapter, IntegratedSceneAdapter.SceneViewHolder sceneViewHolder) {
        this.adapter = integratedSceneAdapter;
        this.holder = sceneViewHolder;
    }

    @Override
    public void onClick(View view) {
        // ClickThrottle filters rapid repeats. The adapter-wide running flag stops a second scene
        // from starting while any scene is in progress.
        if (ClickThrottle.isClickAllowed() && !this.adapter.running) {
            // The host is cast to IntegratedFragment below, so it must be that fragment by the
            // time a row is tapped. Any other type throws ClassCastException.
            IntegratedSceneAdapter.IntegratedSceneHost integratedSceneHost = this.adapter.host;
            IntegratedSceneAdapter.SceneViewHolder sceneViewHolder = this.holder;
            sceneViewHolder.getAdapterPosition();
            ((IntegratedFragment) integratedSceneHost).pendingSelection = sceneViewHolder;
            IntegratedSceneAdapter integratedSceneAdapter = this.adapter;
            // The row and then the whole list are locked before any request is sent.
            this.holder.itemContainer.setClickable(false);
            integratedSceneAdapter.listener.onStateChanged(false);
            this.holder.animatedIcon.setAnimation(this.adapter.animation);
            this.holder.animatedIcon.setVisibility(View.VISIBLE);
            this.holder.itemContainer.setSelected(true);
            this.adapter.running = true;
            IntegrationExecuteReqModel integrationExecuteReqModel = new IntegrationExecuteReqModel();
            // The scene is looked up by the holder's adapter position at tap time.
            integrationExecuteReqModel.integration = this.adapter.scenes.get(this.holder.getAdapterPosition());
            SleepViewModel sleepViewModel = this.adapter.requestHandler;
            ResponseCallback<IntegrationExecuteResModel> callback = new ResponseCallback<IntegrationExecuteResModel>() {
                @Override
                public void onResponse(retrofit2.Response<IntegrationExecuteResModel> response) {
                    IntegrationExecuteClickListener listener = IntegrationExecuteClickListener.this;
                    // Cleanup runs only if the adapter is attached and this row's spinner is still
                    // visible. If resetItem has already hidden it, the row is left alone and no
                    // toast appears.
                    if (listener.adapter.attached && listener.holder.animatedIcon.getVisibility() == View.VISIBLE) {
                        IntegrationExecuteClickListener current = IntegrationExecuteClickListener.this;
                        IntegratedSceneAdapter integratedSceneAdapter = current.adapter;
                        IntegratedSceneAdapter.SceneViewHolder sceneViewHolder = current.holder;

                        // This repeats resetItem's view cleanup but leaves running and resetTimer
                        // alone; re-enabling the container is again delayed three seconds.
                        integratedSceneAdapter.scheduleReset(sceneViewHolder.itemContainer);
                        sceneViewHolder.animatedIcon.clearAnimation();
                        sceneViewHolder.animatedIcon.setVisibility(View.GONE);
                        sceneViewHolder.itemContainer.setSelected(false);
                        CustomToast.showMessage(integratedSceneAdapter.context, integratedSceneAdapter.context.getString(R.string.CS107), true, 48);
                    }
                    IntegratedSceneAdapter integratedSceneAdapter2 = IntegrationExecuteClickListener.this.adapter;
                    // running is cleared three seconds later by ResetFlagTask2, not at once, so a
                    // new scene cannot start in that window. The timer is stored so that resetItem
                    // can cancel it.
                    integratedSceneAdapter2.resetTimer = new Timer();

                    ResetFlagTask2 resetTask = new ResetFlagTask2(integratedSceneAdapter2);
                    integratedSceneAdapter2.resetTimer.schedule(resetTask, 3000);
                }

                @Override
                public void onFailure(Throwable th) {
                    IntegrationExecuteClickListener listener = IntegrationExecuteClickListener.this;
                    if (listener.adapter.attached && listener.holder.animatedIcon.getVisibility() == View.VISIBLE) {
                        IntegrationExecuteClickListener current = IntegrationExecuteClickListener.this;
                        IntegratedSceneAdapter integratedSceneAdapter = current.adapter;
                        IntegratedSceneAdapter.SceneViewHolder sceneViewHolder = current.holder;

                        integratedSceneAdapter.scheduleReset(sceneViewHolder.itemContainer);
                        sceneViewHolder.animatedIcon.clearAnimation();
                        sceneViewHolder.animatedIcon.setVisibility(View.GONE);
                        sceneViewHolder.itemContainer.setSelected(false);
                        // Any toast on screen is cancelled first. A new error toast is shown only
                        // when the failure carries a message, which goes to handleErrorCodeToast
                        // with an empty third argument.
                        CustomToast.cancelCurrent();
                        if (th.getMessage() != null) {
                            CommonUtil.handleErrorCodeToast(th.getMessage(), IntegrationExecuteClickListener.this.adapter.context, "");
                        }
                    }
                    IntegratedSceneAdapter integratedSceneAdapter2 = IntegrationExecuteClickListener.this.adapter;
                    integratedSceneAdapter2.resetTimer = new Timer();
                    ResetFlagTask2 resetTask = new ResetFlagTask2(integratedSceneAdapter2);
                    integratedSceneAdapter2.resetTimer.schedule(resetTask, 3000);
                }
            };
            // The wrapper holds callback in its callback field, and the count-down code below
            // reaches the result through integrationExecuteCallback.callback.
            IntegrationExecuteCallback integrationExecuteCallback = new IntegrationExecuteCallback(sleepViewModel, callback);
            // err is a one-element array so that helper callbacks can set a flag this method
            // reads; the innovation loop runs only while it is still false.
            final boolean[] err = {false};
            // Requests still outstanding; the result is reported once this reaches zero.
            final int[] count = {integrationExecuteReqModel.integration.innovationSettingInfoModelList.size() + integrationExecuteReqModel.integration.lightSettingInfoModelList.size()};
            // With no settings of either kind there is nothing to count down, so success is
            // reported at once. With two light settings and one innovation setting, count would
            // start at 3.
            if (count[0] <= 0) {
                callback.onResponse(Response.success(new IntegrationExecuteResModel()));
            }
            // Each light setting becomes one SceneExecuteReqModel for its device, holding only the
            // scenes whose sceneStatus is valid.
            for (LightSettingInfoModel lightSettingInfoModel : integrationExecuteReqModel.integration.lightSettingInfoModelList) {
                SceneExecuteReqModel sceneExecuteReqModel = new SceneExecuteReqModel(lightSettingInfoModel.deviceId);
                for (LanvaTecInfoModel lanvaTecInfoModel : lightSettingInfoModel.lanvaTecList) {
                    if (lanvaTecInfoModel.sceneStatus == DeviceStatusType.DeviceStatusTypeValid) {
                        sceneExecuteReqModel.sceneIds.add(lanvaTecInfoModel.sceneId);
                    }
                }
                // The setting is skipped but still counted off when its device is not valid or
                // none of its scenes are valid. From a count of 3, skipping this setting and one
                // innovation setting leaves 1 until the remaining request answers.
                if (lightSettingInfoModel.deviceStatus != DeviceStatusType.DeviceStatusTypeValid || sceneExecuteReqModel.sceneIds.size() == 0) {
                    int[] remaining = count;
                    remaining[0] = remaining[0] - 1;
                    if (remaining[0] <= 0) {
                        integrationExecuteCallback.callback.onResponse(Response.success(new IntegrationExecuteResModel()));
                    }
                } else {
                    ApiTagN lightingPresenter = Repository.getInstance().lightingPresenter;
                    SceneExecuteCounter sceneExecuteCounter = new SceneExecuteCounter(count, integrationExecuteCallback, err);
                    Objects.requireNonNull(lightingPresenter);
                    GWModuleInfoModel gwModuleInfoModel = sceneExecuteReqModel.gwModuleInfoModel;
                    // The route depends on the request's gateway module: if one is set,
                    // sceneExecute is called on it; otherwise the static GWStateBase.runScene
                    // sends the request.
                    if (gwModuleInfoModel != null) {
                        gwModuleInfoModel.sceneExecute(sceneExecuteReqModel, sceneExecuteCounter);
                    } else {
                        new GWModuleInfoModel(true);
                        GWStateBase.runScene(sceneExecuteReqModel, sceneExecuteCounter);
                    }
                }
            }
            // Innovation requests are sent only if err is still false at this point.
            if (!err[0]) {
                for (InnovationSettingInfoModel innovationSettingInfoModel : integrationExecuteReqModel.integration.innovationSettingInfoModelList) {
                    SetInnovationStatusReqModel buildSetInnovationStatusReqModel = innovationSettingInfoModel.buildSetInnovationStatusReqModel();
                    // Counted off without a request when the device is not valid, or when the
                    // built request has no air-conditioning entries and both hcActionStatus and
                    // nwActionStatus are null.
                    if (innovationSettingInfoModel.deviceStatus != DeviceStatusType.DeviceStatusTypeValid || (buildSetInnovationStatusReqModel.airConditioningList.size() == 0 && buildSetInnovationStatusReqModel.hcActionStatus == null && buildSetInnovationStatusReqModel.nwActionStatus == null)) {
                        int[] remaining = count;
                        remaining[0] = remaining[0] - 1;
                        if (remaining[0] <= 0) {
                            integrationExecuteCallback.callback.onResponse(Response.success(new IntegrationExecuteResModel()));
                        }
                    } else {
                        // Each sent request gets its own SetInnovationStatusCallback, sharing err,
                        // count and integrationExecuteCallback with the light requests.
                        InnovationApi innovationApi = Repository.getInstance().userDao;
                        ((InnovationApi) innovationApi).setInnovationStatus(buildSetInnovationStatusReqModel, new SetInnovationStatusCallback(err, count, integrationExecuteCallback));
                    }
                }
            }
        }
    }
}
