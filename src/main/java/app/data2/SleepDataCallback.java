/*
 * Handles the sleep-report response. No outer callback is used here: the result is reported
 * through the model's success or failed under callbackKey. The model is stamped with the request
 * date, filled from the DTO and saved per device, and its two sleep times are converted from UTC
 * to local time. A report with missing or empty fields resets the getSleepData request time under
 * noticeKey. Failures also reset that time and pass the error message to handleErrorCode.
 */
package app.data2;

import android.text.TextUtils;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSleepDataDto;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.helpers.DateHelper;
import com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel.GetSleepDataReqModel;
import com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel.GetSleepDataResModel;

import app.data.api.ResponseCallback;
import retrofit2.Response;

public class SleepDataCallback implements ResponseCallback<ResGetSleepDataDto> {

    public final SleepDataListFetcher sleepRepo;
    public final GetSleepDataResModel sleepModel;
    public final GetSleepDataReqModel sleepReqModel;
    /**
     * Key used when resetting the request time for getSleepData.
     */
    public final String noticeKey;
    /**
     * Key under which the model signals success or failure.
     */
    public final String callbackKey;

    public SleepDataCallback(
            SleepDataListFetcher sleepRepo,
            GetSleepDataResModel sleepModel,
            GetSleepDataReqModel sleepReqModel,
            String noticeKey,
            String callbackKey
    ) {
        this.sleepRepo = sleepRepo;
        this.sleepModel = sleepModel;
        this.sleepReqModel = sleepReqModel;
        this.noticeKey = noticeKey;
        this.callbackKey = callbackKey;
    }

    @Override
    public void onResponse(Response<ResGetSleepDataDto> response) {
        // reportTime is taken from the request's createDate, not from the response.
        sleepModel.reportTime = sleepReqModel.createDate;
        sleepModel.initWithDto(response.body());
        sleepModel.saveToDataBase(sleepReqModel.deviceId);
        // The conversion only runs when a quality block exists, and it happens after the save
        // call, in place on the model that success then reports.
        if (sleepModel.sleepQuality != null) {
            sleepModel.sleepQuality.goToBedTime1 =
                    DateHelper.convertUtcToLocalString(sleepModel.sleepQuality.goToBedTime1,
                            "yyyy-MM-dd HH:mm:ss");
            sleepModel.sleepQuality.getUpTime1 =
                    DateHelper.convertUtcToLocalString(sleepModel.sleepQuality.getUpTime1,
                            "yyyy-MM-dd HH:mm:ss");
        }
        // Any one of the three conditions marks the report as abnormal; e.g. a quality block with
        // dataTime 0 resets the request time, yet success is still signalled below.
        if (sleepModel.sleepQuality == null ||
                TextUtils.isEmpty(sleepModel.openId) ||
                sleepModel.sleepQuality.dataTime == 0) {    // 睡眠报告数据异常
            sleepRepo.resetRequestTime(RepositoryInterfaceType.getSleepData, noticeKey);
        }
        // Success is signalled in every response case, including abnormal data.
        sleepModel.success(callbackKey);
    }

    @Override
    public void onFailure(Throwable t) {
        t.getMessage();
        // The request time is reset and error-code handling runs before the model reports failure.
        sleepRepo.resetRequestTime(RepositoryInterfaceType.getSleepData, noticeKey);
        RequestTimeouts.handleErrorCode(t.getMessage());
        sleepModel.failed(callbackKey, t);
    }
}
