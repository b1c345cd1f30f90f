/*
 * Handles the notice on/off status response. The status model is filled from the DTO, saved,
 * marked successful under noticeKey and then delivered to the outer callback. On failure, the
 * outer callback is told first. Then the stored request time for getNoticeOnOffStatus is reset,
 * and the model is marked failed under noticeKey.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetNoticeOnOffStatusDto;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.model.smartstudymodel.GetNoticeOnOffStatusResModel;

import app.data.api.ResponseCallback;
import retrofit2.Response;

public class NoticeOnOffStatusCallback implements ResponseCallback<ResGetNoticeOnOffStatusDto> {

    public final ResponseCallback callback;
    public final GetNoticeOnOffStatusResModel statusModel;
    /**
     * Handler whose request-time record is reset on failure.
     */
    public final EmptyRequestHandler noticeRepo;
    /**
     * Key under which the model reports success or failure.
     */
    public final String noticeKey;

    public NoticeOnOffStatusCallback(EmptyRequestHandler NoticeRepo, GetNoticeOnOffStatusResModel model, String noticeKey, ResponseCallback callback, String messageId) {
        noticeRepo = NoticeRepo;
        statusModel = model;
        this.noticeKey = noticeKey;
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<ResGetNoticeOnOffStatusDto> response) {
        // Fill, save and success run in that order before the outer callback receives the same
        // model instance.
        statusModel.initWithResGetNotifyListDto(response.body());
        statusModel.saveToDataBase();
        statusModel.success(noticeKey);
        callback.onResponse(Response.success(statusModel));
    }

    @Override
    public void onFailure(Throwable t) {
        // The caller is notified before the request time is reset and before the model is marked
        // failed.
        callback.onFailure(t);
        // The reset uses an empty key, not noticeKey.
        noticeRepo.resetRequestTime(RepositoryInterfaceType.getNoticeOnOffStatus, "");
        statusModel.failed(noticeKey, t);
    }
}
