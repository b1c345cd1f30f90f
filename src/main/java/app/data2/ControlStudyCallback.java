/*
 * After a control-study request succeeds, it resets the pleasant sleep list request time and maps
 * the request's operation type to a study status. It writes that status onto the stored pleasant
 * sleep entry and reports an empty ControlStudyResModel. Failures pass straight through.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.model.smartstudymodel.ControlStudyReqModel;
import com.zennolor.healthyhousingsystem.repository.model.smartstudymodel.ControlStudyResModel;
import app.data.api.ResponseCallback;
import app.data.model.DeviceEntry;

/**
 * Callback for control study
 */
public class ControlStudyCallback implements ResponseCallback<ResCommonDto> {
    public final EmptyRequestHandler smartStudyHub;
    public final ControlStudyReqModel controlStudyModel;
    public final ResponseCallback callback;

    public ControlStudyCallback(final EmptyRequestHandler smartStudyHub, final ControlStudyReqModel controlStudyModel, final ResponseCallback callback) {
        this.smartStudyHub = smartStudyHub;
        this.controlStudyModel = controlStudyModel;
        this.callback = callback;
    }

    @Override
    public void onResponse(retrofit2.Response<ResCommonDto> response) {
        // Resets the recorded request time for getPleasantSleepList under an empty key, since the
        // study change affects that list.
        smartStudyHub.resetRequestTime(RepositoryInterfaceType.getPleasantSleepList, "");
        // Mapping: operType 1 or 3 gives 2, operType 2 gives 1, and any other value leaves 0. For
        // example, operType 2 stores studyStatus 1.
        int isLearningNow = 0;
        if (controlStudyModel.operType == 1) {
            isLearningNow = 2;
        } else if (controlStudyModel.operType == 2) {
            isLearningNow = 1;
        } else if (controlStudyModel.operType == 3) {
            isLearningNow = 2;
        }
        // Store the new study status on the pleasant sleep entry
        DataManager dataManager = DataManager.instance;
        // Precondition: an entry with pleasantSleepId must exist, because the result is
        // dereferenced without a null check.
        DeviceEntry entry = dataManager.getHomeDao().findById(controlStudyModel.pleasantSleepId);
        entry.studyStatus = isLearningNow;
        dataManager.getHomeDao().update(entry);
        // The server reply is not read; the caller gets an empty result model.
        ControlStudyResModel responseModel = new ControlStudyResModel();
        callback.onResponse(retrofit2.Response.success(responseModel));
    }

    @Override
    public void onFailure(Throwable throwable) {
        callback.onFailure(throwable);
    }
}
