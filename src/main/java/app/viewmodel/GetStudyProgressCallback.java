/*
 * Delivers a study progress result to the view model. A response with a body is posted to
 * studyProgress. A null response, a null body or a failure is instead posted to errorMessages as a
 * one-entry map under "getStudyProgress". Observers tell the request apart from others by that
 * key.
 */
package app.viewmodel;

import com.zennolor.healthyhousingsystem.repository.model.smartstudymodel.GetStudyProgressResModel;

import app.data.api.ResponseCallback;

import java.util.HashMap;

import retrofit2.Response;

public class GetStudyProgressCallback implements ResponseCallback<GetStudyProgressResModel> {
    public final NoticeViewModel viewModel;

    public GetStudyProgressCallback(NoticeViewModel noticeViewModel) {
        viewModel = noticeViewModel;
    }

    @Override
    public void onResponse(Response<GetStudyProgressResModel> response) {
        // A null response and a null body take the same path and report the same fixed message.
        if (response != null) {
            if (response.body() != null) {
                viewModel.studyProgress.postValue(response.body());
                return;
            }
        }
        // Report error
        HashMap<String, String> errorMaps = new HashMap<>(1);
        errorMaps.put("getStudyProgress", "gson init error");
        viewModel.errorMessages.postValue(errorMaps);
    }

    @Override
    public void onFailure(Throwable error) {
        // Report error
        HashMap<String, String> errMaps = new HashMap<>(1);
        // getMessage may be null, and HashMap accepts a null value, so observers can receive a
        // null message.
        errMaps.put("getStudyProgress", error.getMessage());
        viewModel.errorMessages.postValue(errMaps);
    }
}
