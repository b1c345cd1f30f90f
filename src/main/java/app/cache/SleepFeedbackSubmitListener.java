/*
 * Click handler that submits a sleep feedback answer. It acts only when ClickThrottle allows and
 * the shared radio-choice manager holds a valid selection. It then reads the temperature and time
 * choices and takes the view model, sleep id and context from the handler passed in as the marker.
 * It shows a loading animation and posts the choices as JSON through the API service. The network
 * callback wraps a result callback, which holds the repository's data source and a callback tied
 * to the view model.
 */
package app.cache;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSleepFeedbackDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel.SleepFeedbackReqModel;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.helper.RaidoChooseRecycleViewManager;

import app.api.callbacks.ApiClient;
import app.data2.SleepDataListFetcher;
import app.data2.source.HealthyUnitDataSource;
import app.viewmodel.NoticeViewModel;
import app.viewmodel.NoticeViewModel.SleepFeedbackHandler;
import app.viewmodel.SleepFeedbackCallback;

public class SleepFeedbackSubmitListener implements View.OnClickListener {
    public final AlertDialogUtil.DialogMarker marker;

    public SleepFeedbackSubmitListener(AlertDialogUtil alertUtil, AlertDialogUtil.DialogMarker marker2) {
        this.marker = marker2;
    }

    @Override
    public void onClick(View view) {
        // A selection is valid when a non-zero temperature is chosen and either the temperature is
        // 3 or a time is also chosen. Temperature 1 with time 0 is ignored, while temperature 3
        // with time 0 is sent.
        if (ClickThrottle.isClickAllowed() && RaidoChooseRecycleViewManager.INSTANCE.getTemperature() != 0 && (RaidoChooseRecycleViewManager.INSTANCE.getTemperature() == 3 || RaidoChooseRecycleViewManager.INSTANCE.getTime() != 0)) {
            int temperature = RaidoChooseRecycleViewManager.INSTANCE.getTemperature();
            int time = RaidoChooseRecycleViewManager.INSTANCE.getTime();
            // The marker must be a SleepFeedbackHandler, or this cast throws.
            SleepFeedbackHandler handler = (SleepFeedbackHandler) this.marker;

            NoticeViewModel noticeViewModel = handler.noticeViewModel;
            String str = handler.sleepId;
            Context context = handler.context;

            // The loading animation is shown before the request is built and queued.
            AlertDialogUtil.getInstance().showLoadingAnimation(context);

            SleepFeedbackReqModel sleepFeedbackReqModel = new SleepFeedbackReqModel(temperature, time, str);
            HealthyUnitDataSource dataSource = Repository.getInstance().cacheDao;
            SleepFeedbackCallback sleepFeedbackCallback = new SleepFeedbackCallback(noticeViewModel);
            // Repository.cacheDao must be a SleepDataListFetcher for this cast to succeed.
            SleepDataListFetcher repository = (SleepDataListFetcher) dataSource;
            ApiClient apiClient = ApiClient.getInstance();
            // The session id comes from the current login info and is sent alongside the body.
            String sessionId = Repository.getInstance().loginInfo.sessionId;
            ReqSleepFeedbackDto dto = sleepFeedbackReqModel.buildReqStudyFeedbackDto();
            app.data2.SleepFeedbackCallback resultCallback = new app.data2.SleepFeedbackCallback(repository, sleepFeedbackCallback);
            String json = new Gson().toJson(dto);
            // The body is the DTO serialised by Gson, sent with a UTF-8 JSON media type.
            okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), json);
            // The DTO is also given to the network callback along with the API client and the
            // result callback.
            apiClient.apiService.sleepFeedback(sessionId, body).enqueue(new app.api.callbacks.SleepFeedbackCallback(apiClient, resultCallback, dto));
        }
    }
}
