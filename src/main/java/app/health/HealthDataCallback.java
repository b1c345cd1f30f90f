package app.health;

import c.o.r_2;

import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.BaseHealthDataInfoModel;

import app.data.api.ResponseCallback;

import s.w;

/**
 * On success passes b on. On failure it parses the message as a result code, sets it on healthData
 * and passes healthData instead.
 */
public class HealthDataCallback implements ResponseCallback<BaseHealthDataInfoModel> {
    public final r_2 liveData;
    public final BaseHealthDataInfoModel healthData;
    public HealthDataCallback(HealthDataViewModel healthDataViewModel, r_2 liveData, BaseHealthDataInfoModel healthData) {
        this.liveData = liveData;
        this.healthData = healthData;
    }

    @Override
    public void onResponse(w<BaseHealthDataInfoModel> response) {
        liveData.l(response.b);
    }

    @Override
    public void onFailure(Throwable th) {
        healthData.setResCode(Integer.parseInt(th.getMessage()));
        liveData.l(healthData);
    }
}
