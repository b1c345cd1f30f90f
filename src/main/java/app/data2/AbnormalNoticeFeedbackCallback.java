/*
 * Adapts a common-response callback for the abnormal notice feedback request. Whatever the server
 * returns, the wrapped callback gets a fresh ExecutAbnormalNoticeFeedbackResModel as a success,
 * and failures reach it unchanged.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.repository.model.smartstudymodel.ExecutAbnormalNoticeFeedbackResModel;
import app.data.api.ResponseCallback;

/**
 * Callback for request abnormal notice feedback
 */
public class AbnormalNoticeFeedbackCallback implements ResponseCallback<ResCommonDto> {
    public final ResponseCallback callback;

    public AbnormalNoticeFeedbackCallback(final EmptyRequestHandler smartStudyHub, final ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(retrofit2.Response<ResCommonDto> response) {
        // The response body is never read, so the caller gets the same empty model for every
        // reply.
        ExecutAbnormalNoticeFeedbackResModel responseModel = new ExecutAbnormalNoticeFeedbackResModel();
        callback.onResponse(retrofit2.Response.success(responseModel));
    }

    @Override
    public void onFailure(Throwable throwable) {
        callback.onFailure(throwable);
    }
}
