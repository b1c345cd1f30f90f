/*
 * Completes a network fetch of sleep-user info. On a reply it fills the shared result model from
 * the DTO, stamps it with the requested device id, saves it, and then reports it both to the
 * direct callback and through the cache key. On failure it resets the recorded request time for
 * this user-info fetch, under the given pool string, before reporting failure on the key. The
 * service is kept only for that reset.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSleepUsrInfoDto;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.GetSleepUsrInfoReqModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.GetSleepUsrInfoResModel;

import app.data.api.ResponseCallback;
import retrofit2.Response;

public class SleepUsrInfoCallback implements ResponseCallback<ResGetSleepUsrInfoDto> {
    public final SleepSensorService service;
    public final GetSleepUsrInfoResModel responseModel;
    public final GetSleepUsrInfoReqModel request;
    public final ResponseCallback callback;
    public final String cacheKey;
    public final String timeRepositoryPoolCacheString;

    public SleepUsrInfoCallback(SleepSensorService service, GetSleepUsrInfoResModel responseModel,
                                GetSleepUsrInfoReqModel request, ResponseCallback callback, String cacheKey, String timeRepositoryPoolCacheString) {
        this.service = service;
        this.responseModel = responseModel;
        this.request = request;
        this.callback = callback;
        this.cacheKey = cacheKey;
        this.timeRepositoryPoolCacheString = timeRepositoryPoolCacheString;
    }

    @Override
    public void onResponse(Response<ResGetSleepUsrInfoDto> response) {
        // fill dto to Model
        responseModel.initWithDto(response.body());

        // The device id is taken from the request after the DTO fill, so the saved record carries
        // the id that was asked for.
        responseModel.userInfo.deviceId = request.deviceId;

        responseModel.saveToDataBase();

        // The direct callback is answered before success is called on cacheKey.
        callback.onResponse(Response.success(responseModel));
        responseModel.success(cacheKey);
     }

    @Override
    public void onFailure(Throwable t) {
        // The request time is reset under the same pool string the fetch used, before the error
        // code is handled and failed is reported on the key.
        service.resetRequestTime(RepositoryInterfaceType.getSleepUsrInfo, timeRepositoryPoolCacheString);
        DeviceRepositoryBase.handleErrorCode(t.getMessage());
        responseModel.failed(cacheKey, t);
    }
}
