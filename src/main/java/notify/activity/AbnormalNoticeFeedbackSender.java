/*
 * Sends the user's feedback on an abnormal notice from the notify screen. sendFeedback shows a
 * loading animation and builds a request model from the int, the boolean flag and the text. It
 * serializes the model's DTO to JSON and posts it with the current session id through ApiClient.
 * The response passes through a chain of callbacks: the API callback, then
 * app.data2.AbnormalNoticeFeedbackCallback holding the scene manager, then
 * ExecutAbnormalFeedbackCallback holding the view model and activity.
 */
package notify.activity;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqExecutAbnormalNoticeFeedbackDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.smartstudymodel.ExecutAbnormalNoticeFeedbackReqModel;
import com.zennolor.healthyhousingsystem.ui.activity.NotifyActivity;
import com.zennolor.healthyhousingsystem.ui.manager.NotifyManager;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import app.api.callbacks.ApiClient;
import app.data2.EmptyRequestHandler;
import app.viewmodel.ExecutAbnormalFeedbackCallback;
import app.viewmodel.NoticeViewModel;

import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class AbnormalNoticeFeedbackSender implements NotifyManager.NotifyCallBack {
  public final NotifyActivity notifyActivity;

  public AbnormalNoticeFeedbackSender(NotifyActivity paramNotifyActivity) {
    this.notifyActivity = paramNotifyActivity;
  }
  
  public void sendFeedback(int paramInt, boolean paramBoolean, String paramString) {
    NotifyActivity notifyActivity = this.notifyActivity;
    NoticeViewModel noticeViewModel = notifyActivity.viewModel;
    // A null view model throws before any loading animation appears.
    Objects.requireNonNull(noticeViewModel);
    AlertDialogUtil.getInstance().showLoadingAnimation(notifyActivity);
    // The boolean is encoded as 1 for true and 0 for false in the request.
    ExecutAbnormalNoticeFeedbackReqModel executAbnormalNoticeFeedbackReqModel = new ExecutAbnormalNoticeFeedbackReqModel(paramInt, paramBoolean ? 1 : 0, paramString);
    EmptyRequestHandler smartStudySource = Repository.getInstance().sceneManager;
    ExecutAbnormalFeedbackCallback executAbnormalFeedbackCallback = new ExecutAbnormalFeedbackCallback(noticeViewModel, notifyActivity);
    EmptyRequestHandler smartStudyRepository = smartStudySource;
    ApiClient apiClient = ApiClient.getInstance();
    String sessionId = Repository.getInstance().loginInfo.sessionId;
    ReqExecutAbnormalNoticeFeedbackDto reqDto = executAbnormalNoticeFeedbackReqModel.buildExecutAbnormalNoticeFeedbackkDto();
    app.data2.AbnormalNoticeFeedbackCallback emptyRequestHandler = new app.data2.AbnormalNoticeFeedbackCallback(smartStudyRepository, executAbnormalFeedbackCallback);
    String json = new Gson().toJson(reqDto);
    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    // The call is enqueued, so this method returns before any response arrives.
    apiClient.apiService.executAbnormalNoticeFeedback(sessionId, requestBody).enqueue(new app.api.callbacks.AbnormalNoticeFeedbackCallback(apiClient, emptyRequestHandler, reqDto));
  }
}
