/*
 * Sends two SMS verification calls: one requests a code for a phone number and the other checks a
 * submitted code. Each method fills a request DTO, serializes it with Gson as a UTF-8 JSON body
 * and enqueues it through ApiClient with a wrapper callback, without a session token. The inner
 * callback maps the reply to a result model and reports success only when the body has no error.
 * Failures are logged and forwarded.
 */
package app.data2;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqCheckSMSCodeDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetSMSCodeDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCheckSMSCodeDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.repository.model.apputilsmodel.GetSMSCodeReqModel;
import com.zennolor.healthyhousingsystem.repository.model.apputilsmodel.GetSmsCodeResModel;
import com.zennolor.healthyhousingsystem.repository.model.apputilsmodel.SendSMSCodeReqModel;
import com.zennolor.healthyhousingsystem.repository.model.apputilsmodel.SendSmsCodeResModel;

import app.api.callbacks.ApiClient;
import app.api.callbacks.CheckSmsCodeCallback;
import app.api.callbacks.GetSmsCodeCallback;
import app.data.api.ResponseCallback;
import app.data2.api.SmsContract;
import app.crypto.aes.AesCipher;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Response;

public class SmsRequestHandler extends DeviceRepositoryBase implements SmsContract {

    public SmsRequestHandler() {
    }

    public void checkSmsCode(SendSMSCodeReqModel model, ResponseCallback<SendSmsCodeResModel> callback) {

        ReqCheckSMSCodeDto reqCheckSMSCodeDto = new ReqCheckSMSCodeDto();
        // params is used without a null check, so it must already be non-null once the DTO is
        // constructed.
        ReqCheckSMSCodeDto.Params params = reqCheckSMSCodeDto.params;
        params.smsCode = model.smsCode;
        // The phone number is sent as given here, whereas requestSmsCode encrypts it with
        // AesCipher first.
        params.phoneNum = model.phoneNum;

        ApiClient apiClient = ApiClient.getInstance();
        ResponseCallback<ResCheckSMSCodeDto> responseCallback = new ResponseCallback<ResCheckSMSCodeDto>() {
            @Override
            public void onResponse(Response<ResCheckSMSCodeDto> response) {
                SendSmsCodeResModel smsCodeResModel = new SendSmsCodeResModel();
                // checkResult is copied before the error check, so results must be non-null even
                // on an error reply.
                smsCodeResModel.checkResult = response.body().results.checkResult;
                if (response.body().error == null) {
                    callback.onResponse(Response.success(smsCodeResModel));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                logError(error.getMessage());
                callback.onFailure(error);
            }
        };

        String json = new Gson().toJson(reqCheckSMSCodeDto);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // CheckSmsCodeCallback receives the client, the inner callback and the request DTO.
        apiClient.apiService.checkSmsCode(body).enqueue(new CheckSmsCodeCallback(apiClient, responseCallback, reqCheckSMSCodeDto));
    }

    public void requestSmsCode(GetSMSCodeReqModel model, ResponseCallback<GetSmsCodeResModel> callback) {

        ReqGetSMSCodeDto reqGetSMSCodeDto = new ReqGetSMSCodeDto();
        // Only the phone number is set, and AesCipher.encrypt encrypts it before serialization.
        reqGetSMSCodeDto.params.phoneNum = AesCipher.encrypt(model.phoneNum);

        ApiClient apiClient = ApiClient.getInstance();
        ResponseCallback<ResCommonDto> responseCallback = new ResponseCallback<ResCommonDto>() {
            @Override
            public void onResponse(Response<ResCommonDto> response) {
                GetSmsCodeResModel smsCodeResModel = new GetSmsCodeResModel();
                // The result model carries no fields from the reply; only a null error leads to
                // success.
                if (response.body().error == null) {
                    callback.onResponse(Response.success(smsCodeResModel));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                logError(error.getMessage());
                // Follows the same failure path as checkSmsCode: log the message, then forward the
                // Throwable.
                callback.onFailure(error);
            }
        };

        String json = new Gson().toJson(reqGetSMSCodeDto);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        apiClient.apiService.getSmsCode(body).enqueue(new GetSmsCodeCallback(apiClient, responseCallback, reqGetSMSCodeDto));
    }

}
