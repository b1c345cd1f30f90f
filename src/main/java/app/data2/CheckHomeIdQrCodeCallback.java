/*
 * Turns a home-ID QR code check response DTO into a CheckHomeIdQrCodeResModel and delivers it to
 * the wrapped callback as a successful response. On failure, the error message goes to
 * RequestTimeouts.handleErrorCode first, and then the throwable is forwarded unchanged.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResCheckHomeIdQrCodeDto;
import com.zennolor.healthyhousingsystem.repository.model.builderidmodel.CheckHomeIdQrCodeResModel;

import app.data.api.ResponseCallback;
import retrofit2.Response;

public class CheckHomeIdQrCodeCallback implements ResponseCallback<ResCheckHomeIdQrCodeDto> {

    /**
     * Caller's callback that receives the converted model or the original failure.
     */
    public final ResponseCallback callback;

    public CheckHomeIdQrCodeCallback(RepositoryHelperBase helperBase, ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<ResCheckHomeIdQrCodeDto> response) {
        CheckHomeIdQrCodeResModel resModel = new CheckHomeIdQrCodeResModel();
        // Only the body is used and the HTTP status is not checked here.
        resModel.initWithResCheckHomeIdQrCodeDto(response.body());
        callback.onResponse(Response.success(resModel));
    }

    @Override
    public void onFailure(Throwable t) {
        t.getMessage();
        // Error-code handling runs before the caller's onFailure.
        RequestTimeouts.handleErrorCode(t.getMessage());
        callback.onFailure(t);
    }
}
