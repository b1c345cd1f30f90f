/*
 * Converts a study-progress response DTO into a GetStudyProgressResModel and saves it under the
 * request's sleep-sensor device id and the given device index. The model is then delivered as
 * success. Failures are forwarded unchanged, and nothing is saved in that case.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetStudyProgressDto;
import com.zennolor.healthyhousingsystem.repository.model.smartstudymodel.GetStudyProgressReqModel;
import com.zennolor.healthyhousingsystem.repository.model.smartstudymodel.GetStudyProgressResModel;

import app.data.api.ResponseCallback;
import retrofit2.Response;

public class StudyProgressCallback implements ResponseCallback<ResGetStudyProgressDto> {

    public final ResponseCallback callback;
    /**
     * Request model that supplies the sleep-sensor device id used as the save key.
     */
    public final GetStudyProgressReqModel progressReqModel;
    /**
     * Device index handed to saveToDataBase as is, alongside the device id.
     */
    public final Integer sleepDeviceIndex;

    public StudyProgressCallback(EmptyRequestHandler repo,
                                 GetStudyProgressReqModel model,
                                 Integer idx,
                                 ResponseCallback callback) {
        this.progressReqModel = model;
        this.sleepDeviceIndex = idx;
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<ResGetStudyProgressDto> response) {
        GetStudyProgressResModel resModel = new GetStudyProgressResModel();
        resModel.initWithResGetStudyProgressDto(response.body());
        // The model is persisted before the caller receives it.
        resModel.saveToDataBase(progressReqModel.sleepSensorDeviceId, sleepDeviceIndex);
        callback.onResponse(Response.success(resModel));
    }

    @Override
    public void onFailure(Throwable t) {
        callback.onFailure(t);
    }
}
