/*
 * Supplies the open id and the sleep sensor list for the sleeping-sensor flow. getOpenId answers
 * from the locally stored open id when there is one, and otherwise posts a JSON request and stores
 * the returned id before answering. getSleepSensorList registers its callback under a cache key
 * through MathUtil.isRequestPending and returns early when that reports a pending request.
 * Otherwise it fetches from the server when forced or when the inherited staleness check says so,
 * or it reloads the saved list from the database. Those results are delivered through the model's
 * success or failed calls with that key, not by calling the callback directly.
 */
package app.data2;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetOpenIDDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetSleepSensorListDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetOpenIDDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSleepSensorListDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.GetOpenIdResModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.GetSleepSensorListReqModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.GetSleepSensorListResModel;

import app.api.callbacks.ApiClient;
import app.api.callbacks.GetOpenIDCallback;
import app.data.api.ApiTagP;
import app.data.api.ResponseCallback;
import app.data.model.OpenIdInfoEntity;
import app.util.MathUtil;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Response;

public class SleepSensorService extends RequestTimeouts implements ApiTagP {

    /**
     * Resolved once when the class initializes, so Repository.getInstance().context must already
     * be set the first time this class is used.
     */
    public static final String SLEEP_SENSOR_TAG = Repository.getInstance().context.getString(R.string.data_string_0f9);

    public void getOpenId(final ResponseCallback<GetOpenIdResModel> callback) {
        ReqGetOpenIDDto reqGetOpenIDDto = new ReqGetOpenIDDto();
        final GetOpenIdResModel getOpenIdResModel = new GetOpenIdResModel();
        reqGetOpenIDDto.params.usrId = Repository.getInstance().accountInfo.userId;
        // The lookup uses the user id just placed in the request, so the cache hit and the network
        // request refer to the same user.
        String getOpenId = DataManager.instance.getEnergyDao().queryOpenId(reqGetOpenIDDto.params.usrId);
        if (!TextUtils.isEmpty(getOpenId)) {
            getOpenIdResModel.openId = getOpenId;
            callback.onResponse(Response.success(getOpenIdResModel));

        } else {
            ApiClient apiClient = ApiClient.getInstance();
            String sessionId = Repository.getInstance().accountInfo.sessionId;
            ResponseCallback<ResGetOpenIDDto> openIdCallback = new ResponseCallback<ResGetOpenIDDto>() {
                public void onResponse(Response<ResGetOpenIDDto> response) {
                    // The fetched id is saved with the current user's id, so later calls here and
                    // in OpenIdWifiCallback find it locally and skip the network.
                    getOpenIdResModel.openId = response.body().results.openId;
                    OpenIdInfoEntity openIdInfoEntity = new OpenIdInfoEntity();
                    openIdInfoEntity.userId = Repository.getInstance().accountInfo.userId;
                    openIdInfoEntity.openId = getOpenIdResModel.openId;
                    DataManager.instance.getEnergyDao().insert(openIdInfoEntity);
                    callback.onResponse(Response.success(getOpenIdResModel));
                }

                public void onFailure(Throwable t) {
                    callback.onFailure(t);
                }
            };
            String json = new Gson().toJson(reqGetOpenIDDto);
            // The DTO travels as a JSON body while the session id goes separately;
            // GetOpenIDCallback receives the client, the wrapped callback and the request DTO.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            apiClient.apiService.getOpenId(sessionId, requestBody).enqueue(new GetOpenIDCallback(apiClient, openIdCallback, reqGetOpenIDDto));
        }
    }

    public void getSleepSensorList(final GetSleepSensorListReqModel getSleepSensorListReqModel, final ResponseCallback<GetSleepSensorListResModel> responseCallback, int requestType) {
        StringBuilder builder = new StringBuilder();
        RepositoryInterfaceType repositoryInterfaceTypeGetSleepingSensorList = RepositoryInterfaceType.getSleepingSensorList;
        // The key combines the interface type with an empty suffix, so every sleep-sensor list
        // request shares one key.
        final String cacheKey = MathUtil.buildKey(builder, repositoryInterfaceTypeGetSleepingSensorList, "");
        if (!MathUtil.isRequestPending(cacheKey, responseCallback)) {
            final GetSleepSensorListResModel getSleepSensorListResModel = new GetSleepSensorListResModel();
            // Precedence groups this as (requestType == 0 && stale) || requestType == 1: 0 fetches
            // only when stale, 1 always fetches, and any other value, or 0 with fresh data, reads
            // the database.
            if (requestType == 0 && this.isRequestStale(repositoryInterfaceTypeGetSleepingSensorList, "") || requestType == 1) {
                ReqGetSleepSensorListDto reqGetSleepSensorListDto = getSleepSensorListReqModel.buildReqGetSleepSensorListDto();
                // The request time is marked before the call and reset on both failure paths
                // below, so a failed fetch does not leave a fresh mark behind.
                this.markRequestTime(repositoryInterfaceTypeGetSleepingSensorList, "");
                ApiClient apiClient = ApiClient.getInstance();
                apiClient.getSleepSensorList(Repository.getInstance().accountInfo.sessionId, reqGetSleepSensorListDto, new ResponseCallback<ResGetSleepSensorListDto>() {
                    public void onResponse(Response<ResGetSleepSensorListDto> response) {
                        if (response.body().error == null) {
                            getSleepSensorListResModel.initWithDto(response.body());
                            // A reply with more than one sensor fails with 9001 and is not saved;
                            // zero or one sensor is saved and delivered.
                            if (getSleepSensorListResModel.sleepSensorList.size() > 1) {
                                MathUtil.notifyFailure("9001", responseCallback);
                            } else {
                                // Saving before success lets a later cached read through
                                // initWithDataBase return this list.
                                getSleepSensorListResModel.saveToDataBase();
                                getSleepSensorListResModel.success(cacheKey);
                            }
                        } else {
                            // A server error resets the request time just as a transport failure
                            // does, then fails the request for this key with the error text.
                            SleepSensorService.this.resetRequestTime(RepositoryInterfaceType.getSleepingSensorList, "");
                            getSleepSensorListResModel.failed(cacheKey, new Exception(String.valueOf(response.body().error)));
                        }
                    }

                    public void onFailure(Throwable t) {
                        SleepSensorService.this.resetRequestTime(RepositoryInterfaceType.getSleepingSensorList, "");
                        RequestTimeouts.handleErrorCode(t.getMessage());
                        getSleepSensorListResModel.failed(cacheKey, t);
                    }
                });
            } else {
                // Cached path: the list last written by saveToDataBase is reloaded and reported as
                // success without a server call.
                getSleepSensorListResModel.initWithDataBase();
                getSleepSensorListResModel.success(cacheKey);
            }
        }
    }
}
