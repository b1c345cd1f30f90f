/*
 * Responds to a tap on a sleep item's study entry and works through the adapter's listener as a
 * SleepFragment. An item whose studyStatus is not 3 triggers a study-progress request for its
 * sleep sensor. The request model, the view-model callback and the service are chained into
 * callbacks whose final link is built around the fragment's studyViewModel. An item with
 * studyStatus 3 skips the request and opens the study screen directly.
 */
package app.control.adapter;

import android.view.View;

import app.api.callbacks.ApiClient;
import app.api.callbacks.GetStudyProgressCallback;
import app.cache.ClickThrottle;
import app.data2.EmptyRequestHandler;
import app.data2.StudyProgressCallback;
import app.viewmodel.NoticeViewModel;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetStudyProgressDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.PleasantSleepSettingInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.smartstudymodel.GetStudyProgressReqModel;
import com.zennolor.healthyhousingsystem.ui.activity.smartstudy.SmartStudyActivity;
import com.zennolor.healthyhousingsystem.ui.adapter.smart.SleepingAdapter;
import com.zennolor.healthyhousingsystem.ui.fragment.smart.SleepFragment;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SleepStudyClickListener implements View.OnClickListener {

    public final SleepingAdapter adapter;
    public final int position;

    public SleepStudyClickListener(SleepingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickThrottle rejects are dropped with no effect.
        if (ClickThrottle.isClickAllowed()) {
            SleepingAdapter.AdapterCallback listener = adapter.listener;
            int index = position;
            SleepFragment fragment = (SleepFragment) listener;
            AlertDialogUtil.getInstance().showLoadingAnimation(fragment.requireActivity());
            // The position is stored on the fragment before any request, and the status-3 branch
            // below reads it back to pick the model.
            fragment.selectedPosition = index;
            // studyStatus is unboxed here, so it must be non-null for the tapped item.
            if (fragment.sleepItemList.get(index).studyStatus.intValue() != 3) {
                NoticeViewModel viewModel = fragment.studyViewModel;
                String sleepSensorDeviceId = fragment.sleepItemList.get(index).sleepSensorDeviceId;
                Integer pleasantSleepId = fragment.sleepItemList.get(index).pleasantSleepId;
                GetStudyProgressReqModel requestModel = new GetStudyProgressReqModel(sleepSensorDeviceId);
                                app.viewmodel.GetStudyProgressCallback resultCallback = new app.viewmodel.GetStudyProgressCallback(viewModel);
                EmptyRequestHandler serviceImpl = Repository.getInstance().smartStudyService;
                ApiClient apiClient = ApiClient.getInstance();
                String sessionId = Repository.getInstance().accountInfo.sessionId;
                ReqGetStudyProgressDto dto = requestModel.buildReqGetStudyProgressDto();
                StudyProgressCallback callback = new StudyProgressCallback(serviceImpl, requestModel, pleasantSleepId, resultCallback);
                // The DTO is serialized with Gson and sent as a UTF-8 JSON body together with the
                // account's session id.
                String json = new Gson().toJson(dto);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                // enqueue runs the request asynchronously, and this branch does not dismiss the
                // loading animation itself.
                apiClient.service.getStudyProgress(sessionId, body).enqueue(new GetStudyProgressCallback(apiClient, callback, dto));
            } else {
                // Dismissed at once because no request is made on this branch.
                AlertDialogUtil.getInstance().dismissLoadingDialog();
                PleasantSleepSettingInfoModel model = fragment.sleepItemList.get(fragment.selectedPosition);
                // Opens the study screen with the model's own studyStatus, the fixed values 100
                // and 3, and the item's ids and names.
                SmartStudyActivity.launch(fragment.requireContext(), model.studyStatus, 100, 3, model.pleasantSleepId,
                        model.sleepSensorDeviceName, model.airConditioningName, model.pleasantSleepName,
                        model.sleepSensorDeviceId);
            }
        }
    }

}
