/*
 * Starts or stops a pleasant sleep program when its toggle is tapped. A model that is currently
 * running gets a sleep-off request, and any other model gets sleep-on; the adapter's busy flag
 * holds the choice. Before sending, the holder switches to its loading layout and the adapter's
 * timerRunning flag is set, which makes every later tap on any row return early. Each request is
 * serialized to JSON with Gson and enqueued with the session id. Its result passes through a
 * SleepStartCallback or SleepStopCallback chain built around this adapter, holder and model.
 */
package app.control.adapter;

import android.view.View;

import app.api.callbacks.ApiClient;
import app.api.callbacks.SleepOffCallback;
import app.api.callbacks.SleepOnCallback;
import app.cache.ClickThrottle;
import app.data2.EmptyRequestHandler;
import app.viewmodel.SleepViewModel;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSleepOffDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSleepOnDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceAutoControlType;
import com.zennolor.healthyhousingsystem.repository.enums.PleasantSleepOperationStatusType;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.PleasantSleepSettingInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.SleepStartReqModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.SleepStopReqModel;
import com.zennolor.healthyhousingsystem.ui.activity.smartstudy.SmartStudyIdleActivity;
import com.zennolor.healthyhousingsystem.ui.adapter.smart.SleepingAdapter;
import com.zennolor.healthyhousingsystem.ui.fragment.smart.SleepFragment;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SleepToggleClickListener implements View.OnClickListener {

    public final SleepingAdapter adapter;
    public final PleasantSleepSettingInfoModel model;
    public final SleepingAdapter.SleepViewHolder holder;

    public SleepToggleClickListener(SleepingAdapter adapter, PleasantSleepSettingInfoModel model, SleepingAdapter.SleepViewHolder holder) {
        this.adapter = adapter;
        this.model = model;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        // timerRunning is shared by all rows of the adapter, and this listener never clears it, so
        // only other code can re-enable toggling.
        if (adapter.timerRunning) {
            return;
        }

        // For example, a model whose action status is Running sets busy to false and takes the
        // sleep-off branch; any other status sets it to true and starts sleep.
        if (model.pleasantSleepActionStatus == PleasantSleepOperationStatusType.PleasantSleepOperationStatusTypeRunning) {
            adapter.busy = false;
        } else {
            adapter.busy = true;
        }
        // The adapter's listener is cast to the SleepFragment, which receives this holder as its
        // adapterListener before any request.
        SleepingAdapter.AdapterCallback listener = adapter.listener;
        holder.getAdapterPosition();
        ((SleepFragment) listener).adapterListener = holder;

        // without auto control the toggle only runs when studyStatus is 3; status 0 opens the idle study screen
        if (!DeviceAutoControlType.None.equals(model.lightAuto)) {
        } else {
            // A null studyStatus, or a value such as 1, returns with no visible effect. Any
            // lightAuto other than None, including null, skips these checks entirely.
            if (model.studyStatus != null && model.studyStatus == 3) {
            } else {
                if (model.studyStatus != null && model.studyStatus == 0) {
                    SmartStudyIdleActivity.launch(adapter.context, model.pleasantSleepId, model.sleepSensorDeviceName, model.airConditioningName, model.pleasantSleepName);
                }
                return;
            }
        }

        // hien thi hoat anh loading
        holder.loadingImage.setAnimation(adapter.loadingAnimation);
        // The action button is swapped for the loading layout here, and this listener does not
        // restore it.
        holder.actionButton.setVisibility(View.GONE);
        holder.loadingLayout.setVisibility(View.VISIBLE);
        // Set before enqueueing, so a second tap during the request is ignored by the check at the
        // top.
        adapter.timerRunning = true;
        if (adapter.busy) { // ngu
            SleepStartReqModel requestModel = new SleepStartReqModel();
            requestModel.pleasantSleepId = model.pleasantSleepId;

            SleepViewModel sleepController = adapter.sleepController;
            SleepStartCallback resultCallback = new SleepStartCallback(adapter, holder, model);
            app.viewmodel.SleepStartCallback startCallback = new app.viewmodel.SleepStartCallback(sleepController, resultCallback);
            EmptyRequestHandler sceneManager = Repository.getInstance().sceneManager;
            // The stored request time for the pleasant sleep list is reset through sceneManager
            // before the call is sent.
            sceneManager.resetRequestTime(RepositoryInterfaceType.getPleasantSleepList, "");
            ApiClient apiClient = ApiClient.getInstance();
            String sessionId = Repository.getInstance().accountInfo.sessionId;
            ReqSleepOnDto dto = requestModel.buildReqSleepOnDto();
            app.data2.SleepStartCallback callback = new app.data2.SleepStartCallback(sceneManager, startCallback);
            String json = new Gson().toJson(dto);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            // enqueue runs asynchronously, and SleepOnCallback receives the client, the data-layer
            // callback and the dto.
            apiClient.service.sleepOn(sessionId, body).enqueue(new SleepOnCallback(apiClient, callback, dto));

        } else { // thuc day
            SleepStopReqModel requestModel = new SleepStopReqModel();
            requestModel.pleasantSleepId = model.pleasantSleepId;

            SleepViewModel sleepController = adapter.sleepController;
            SleepStopCallback resultCallback = new SleepStopCallback(adapter, holder, model);
            app.viewmodel.SleepStopCallback stopCallback = new app.viewmodel.SleepStopCallback(sleepController, resultCallback);
            EmptyRequestHandler sceneManager = Repository.getInstance().sceneManager;
            // Makes the same reset as the start branch, so both directions clear it before
            // sending.
            sceneManager.resetRequestTime(RepositoryInterfaceType.getPleasantSleepList, "");
            ApiClient apiClient = ApiClient.getInstance();
            String sessionId = Repository.getInstance().accountInfo.sessionId;
            ReqSleepOffDto dto = requestModel.buildReqSleepOffDto();
            app.data2.SleepStopCallback callback = new app.data2.SleepStopCallback(sceneManager, stopCallback);
            String json = new Gson().toJson(dto);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            // Mirrors the start branch, using the sleep-off DTO and the stop callbacks.
            apiClient.service.sleepOff(sessionId, body).enqueue(new SleepOffCallback(apiClient, callback, dto));
        }
    }

}
