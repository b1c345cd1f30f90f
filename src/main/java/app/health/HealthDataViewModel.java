/*
 * fetchHealthData returns a fresh LiveData straight away and fills it later from a callback, which
 * posts either the sorted result or an error model. Before starting, it cancels and clears any
 * calls still tracked in the health data repository. It then starts two parallel requests, one for
 * bound device info and one for the sleep sensor list. Each request's callback receives its own
 * one-element result array, the other request's array, the shared countdown and the same
 * HealthDeviceListCallback.
 */
package app.health;

import app.api.callbacks.ApiClient;
import app.data.api.ResponseCallback;
import app.data2.BindDevInfoCallback;
import app.data2.HealthDataRepository;
import app.data2.HealthDeviceListCallback;
import app.data2.SleepSensorListCallback;
import app.data2.SubscriptionCanceller;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetBindDevInfoDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSleepSensorListDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.GetHealthDataInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.GetHealthDeviceListReqModel;

import retrofit2.Response;

public class HealthDataViewModel extends ViewModel {

    /**
     * Each call returns a new LiveData, so an observer of an earlier call does not see the results
     * of later fetches.
     */
    public MutableLiveData<GetHealthDataInfoResModel> fetchHealthData() {
        MutableLiveData<GetHealthDataInfoResModel> liveData = new MutableLiveData<>();
        ResponseCallback<GetHealthDataInfoResModel> callback = new ResponseCallback<GetHealthDataInfoResModel>() {
            @Override
            public void onResponse(Response<GetHealthDataInfoResModel> response) {
                // sort() is called on the body directly, so a response without a body throws here
                // instead of posting.
                liveData.postValue(response.body().sort());
            }

            @Override
            public void onFailure(Throwable t) {
                GetHealthDataInfoResModel baseResModel = new GetHealthDataInfoResModel();
                // As in the other callbacks, the failure message must parse as an integer result
                // code, or parseInt throws.
                baseResModel.setResCode(Integer.parseInt(t.getMessage()));
                liveData.postValue(baseResModel);
            }
        };
        HealthDataRepository healthDataRepository = (HealthDataRepository) Repository.getInstance().zoneDao;
        // cancel the requests still running before starting new ones
        healthDataRepository.calls.forEach(SubscriptionCanceller.INSTANCE);
        // After cancelling, the list is cleared so that it holds only this fetch's two calls, and
        // the next fetch cancels only those.
        healthDataRepository.calls.clear();
        GetHealthDeviceListReqModel reqModel = new GetHealthDeviceListReqModel();
        // Wraps the outer callback and is handed to both request callbacks below.
        HealthDeviceListCallback deviceListCallback = new HealthDeviceListCallback(healthDataRepository, callback);
        // both requests count down this shared counter
        int[] remaining = {2};
        // One-element arrays act as mutable slots. Each request callback writes one slot and can
        // read the other.
        ResGetBindDevInfoDto[] bindDevInfoDtos = new ResGetBindDevInfoDto[1];
        ResGetSleepSensorListDto[] sleepSensorListDtos = new ResGetSleepSensorListDto[1];
        // The returned call is tracked in calls so that a later fetch can cancel it.
        healthDataRepository.calls.add(ApiClient.getInstance()
                .getBindDevInfo(Repository.getInstance().accountInfo.sessionId, reqModel.buildReqGetBindDevInfoDto(),
                        new BindDevInfoCallback(healthDataRepository, bindDevInfoDtos, remaining, deviceListCallback, sleepSensorListDtos)));
        // Passes its own slot and the bind-info slot in the reverse order from the callback above.
        healthDataRepository.calls.add(ApiClient.getInstance()
                .getSleepSensorList(Repository.getInstance().accountInfo.sessionId, reqModel.buildReqGetSleepSensorListDto(),
                        new SleepSensorListCallback(healthDataRepository, sleepSensorListDtos, remaining, deviceListCallback, bindDevInfoDtos)));
        // Returned before either request answers, so observers get a value only once a callback
        // posts.
        return liveData;
    }
}
