/*
 * Sends three air-quality device requests: fetch names, fetch status and set status. Each builds a
 * DTO from its request model, serializes it with Gson into a UTF-8 JSON body and enqueues it on
 * the shared ApiClient with the current session id. Each wraps the caller's callback in an inner
 * DTO callback. On success it turns the DTO into a result model, persisting names and status; on
 * failure it passes the message to RequestTimeouts.handleErrorCode before forwarding the
 * throwable. The set call reports a "400" failure without any request when its DTO cannot be
 * built.
 */
package app.data2;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetInnovationNameDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetInnovationStatusDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSetInnovationStatusDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetInnovationNameDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetInnovationStatusDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationNameReqModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationNameResModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationStatusReqModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationStatusResModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.InnovationNameResModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.SetInnovationStatusReqModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.SetInnovationStatusResModel;
import app.api.callbacks.ApiClient;
import app.api.callbacks.GetInnovationNameCallback;
import app.api.callbacks.GetInnovationStatusCallback;
import app.api.callbacks.SetInnovationStatusCallback;
import app.util.MathUtil;
import app.data.api.AirQualityRepository;
import app.data.api.ApiTagB;
import app.data.api.ResponseCallback;

/**
 * InnovationApi
 */
public class InnovationApi extends RequestTimeouts implements AirQualityRepository, ApiTagB {

    /**
     * innovation機器名の取得
     * @param getReqModel : GetInnovationNameReqModel
     * @param responseCallback : CallBack
     */
    public void getInnovationName(final GetInnovationNameReqModel getReqModel,
                                  final ResponseCallback<GetInnovationNameResModel> responseCallback) {

        // The DTO is serialized for the body and also handed to the enqueue callback wrapper.
        final ReqGetInnovationNameDto requestDto = getReqModel.buildReqGetInnovationNameDto();

        // Collects the parsed names and is saved. The caller receives a different model read back
        // from the database.
        final GetInnovationNameResModel getResModel = new GetInnovationNameResModel();

        ApiClient apiClient = ApiClient.getInstance();
        // The session id is read at call time; after logout it is empty.
        String sessionId = Repository.getInstance().accountInfo.sessionId;
        ResponseCallback<ResGetInnovationNameDto> dtoCallback = new ResponseCallback<ResGetInnovationNameDto>() {
            @Override
            public void onResponse(retrofit2.Response<ResGetInnovationNameDto> response) {
                String deviceId = getReqModel.deviceId;
                ResGetInnovationNameDto responseDto = response.body();
                // Only a reply with no error field is handled. When error is set, the caller's
                // callback gets no call from this handler.
                if (responseDto.error == null) {
                    // Each airConditioningNameList entry becomes one InnovationNameResModel, so
                    // results must be non-null on this path.
                    for (ResGetInnovationNameDto.AirConditioningNameList dtoNameList
                            : responseDto.results.airConditioningNameList) {
                        InnovationNameResModel setName = new InnovationNameResModel();
                        setName.initWithDto(dtoNameList);
                        getResModel.innovationNameResModelList.add(setName);
                    }
                    // The device id is set before saving, as it is on the fresh model before
                    // initWithDataBase.
                    getResModel.setDeviceId(getReqModel.deviceId);
                    getResModel.saveToDataBase();
                    GetInnovationNameResModel responseModel = new GetInnovationNameResModel();
                    responseModel.setDeviceId(getReqModel.deviceId);

                    // The caller gets the names as read from the database, not the in-memory list
                    // built above.
                    responseModel.initWithDataBase();
                    responseCallback.onResponse(retrofit2.Response.success(responseModel));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                String deviceId = getReqModel.deviceId;
                // The error message is reported before the caller's callback runs, the same order
                // all three requests use.
                RequestTimeouts.handleErrorCode(throwable.getMessage());
                responseCallback.onFailure(throwable);
            }
        };
        String json = new Gson().toJson(requestDto);
        // The JSON is sent as the request body with an explicit UTF-8 content type.
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), json);
        // enqueue runs the call asynchronously, so this method returns before any callback fires.
        apiClient.apiService.getInnovationName(sessionId, body).enqueue(new GetInnovationNameCallback(apiClient, dtoCallback, requestDto));
    }

    /**
     * innovationステータスの取得
     * @param getInnovationStatusReqModel : GetInnovationStatusReqModel
     * @param getInnovationStatusResModelResponseCallback : CallBack
     */
    public void getInnovationStatus(final GetInnovationStatusReqModel getInnovationStatusReqModel,
                                    final ResponseCallback<GetInnovationStatusResModel> getInnovationStatusResModelResponseCallback) {
        final ReqGetInnovationStatusDto requestDto = getInnovationStatusReqModel.buildReqGetInnovationStatusDto();

        ApiClient apiClient = ApiClient.getInstance();
        String sessionId = Repository.getInstance().accountInfo.sessionId;
        ResponseCallback<ResGetInnovationStatusDto> dtoCallback = new ResponseCallback<ResGetInnovationStatusDto>() {
            @Override
            public void onResponse(retrofit2.Response<ResGetInnovationStatusDto> response) {
                String deviceId = getInnovationStatusReqModel.deviceId;
                // A fresh result model is created per reply and carries the device id even when no
                // results arrive.
                GetInnovationStatusResModel getInnovationStatusResModel = new GetInnovationStatusResModel();
                getInnovationStatusResModel.innovationStatus.deviceId = getInnovationStatusReqModel.deviceId;
                ResGetInnovationStatusDto responseDto = response.body();

                if (responseDto.error == null) {
                    // With null results, the caller still gets a success whose model holds only
                    // the device id, and nothing is saved.
                    if (responseDto.results != null) {
                        // The status is filled in two passes: first from the status info with
                        // device id and current home id, then from the whole DTO, before saving.
                        getInnovationStatusResModel.innovationStatus.initWithDto(responseDto.getInnovationStatusInfo(),
                                getInnovationStatusReqModel.deviceId, Repository.getInstance().accountInfo.currentHomeId);

                        getInnovationStatusResModel.innovationStatus.initWithDto(responseDto);
                        getInnovationStatusResModel.saveToDataBase();
                    }

                    // A success is sent whenever error is null, with or without results.
                    getInnovationStatusResModelResponseCallback.onResponse(retrofit2.Response.success(getInnovationStatusResModel));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                String deviceId = getInnovationStatusReqModel.deviceId;
                RequestTimeouts.handleErrorCode(throwable.getMessage());
                getInnovationStatusResModelResponseCallback.onFailure(throwable);
            }
        };
        String json = new Gson().toJson(requestDto);
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), json);
        apiClient.apiService.getInnovationStatus(sessionId, body).enqueue(new GetInnovationStatusCallback(apiClient, dtoCallback, requestDto));
    }

    /**
     * innovation操作
     * @param setInnovationStatusReqModel : SetInnovationStatusReqModel
     * @param setInnovationStatusResModelResponseCallback : CallBack
     */
    public void setInnovationStatus(final SetInnovationStatusReqModel setInnovationStatusReqModel,
                                    final ResponseCallback<SetInnovationStatusResModel> setInnovationStatusResModelResponseCallback) {
        ReqSetInnovationStatusDto requestDto = setInnovationStatusReqModel.buildReqSetInnovationStatusDto();
        // A null DTO means the request could not be built. The caller gets a "400" failure at once
        // and nothing is sent.
        if (requestDto == null) {
            MathUtil.notifyFailure("400", setInnovationStatusResModelResponseCallback);
            return;
        }

        ApiClient apiClient = ApiClient.getInstance();
        String sessionId = Repository.getInstance().accountInfo.sessionId;
        ResponseCallback<ResCommonDto> dtoCallback = new ResponseCallback<ResCommonDto>() {
            @Override
            public void onResponse(retrofit2.Response<ResCommonDto> response) {
                String deviceId = setInnovationStatusReqModel.deviceId;
                SetInnovationStatusResModel setInnovationStatusResModel = new SetInnovationStatusResModel();
                // The reply body is not read; the caller gets an empty
                // SetInnovationStatusResModel.
                setInnovationStatusResModelResponseCallback.onResponse(retrofit2.Response.success(setInnovationStatusResModel));
            }

            @Override
            public void onFailure(Throwable throwable) {
                String deviceId = setInnovationStatusReqModel.deviceId;
                RequestTimeouts.handleErrorCode(throwable.getMessage());
                setInnovationStatusResModelResponseCallback.onFailure(throwable);
            }
        };
        String json = new Gson().toJson(requestDto);
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), json);
        // Same body construction as the other two calls, enqueued through
        // SetInnovationStatusCallback.
        apiClient.apiService.setInnovationStatus(sessionId, body).enqueue(new SetInnovationStatusCallback(apiClient, dtoCallback, requestDto));
    }
}
