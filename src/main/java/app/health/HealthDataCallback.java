/*
 * Forwards a health data response to the given LiveData. A failure is reported by storing the
 * failure message, parsed as an integer, as the result code on the supplied fallback model and
 * posting that model instead.
 */
package app.health;

import androidx.lifecycle.MutableLiveData;

import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.BaseHealthDataInfoModel;

import app.data.api.ResponseCallback;

import retrofit2.Response;

public class HealthDataCallback implements ResponseCallback<BaseHealthDataInfoModel> {
    public final MutableLiveData liveData;
    public final BaseHealthDataInfoModel healthData;
    public HealthDataCallback(HealthDataViewModel healthDataViewModel, MutableLiveData liveData, BaseHealthDataInfoModel healthData) {
        this.liveData = liveData;
        this.healthData = healthData;
    }

    @Override
    public void onResponse(Response<BaseHealthDataInfoModel> response) {
        // The body is posted as is, so observers receive null when the response has no body.
        liveData.postValue(response.body());
    }

    @Override
    public void onFailure(Throwable th) {
        // The throwable's message must be a decimal integer string. For example, "500" becomes
        // result code 500; any other text makes parseInt throw and nothing is posted.
        healthData.setResCode(Integer.parseInt(th.getMessage()));
        liveData.postValue(healthData);
    }
}
