/*
 * Forwards the QR-code home-id check into a LiveData supplied by the caller. On success it posts
 * the response body; on failure it posts a new CheckHomeIdQrCodeResModel whose result code is
 * parsed from the throwable's message. The view model argument is not stored.
 */
package app.home.viewmodel2;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.builderidmodel.CheckHomeIdQrCodeResModel;

import app.data.api.ResponseCallback;
import retrofit2.Response;

import androidx.lifecycle.MutableLiveData;

public class CheckHomeIdQrCodeCallback implements ResponseCallback<CheckHomeIdQrCodeResModel> {

    public final MutableLiveData liveData;

    public CheckHomeIdQrCodeCallback(AddFamilyMemberViewModel viewModel, MutableLiveData resultLiveData) {
        this.liveData = resultLiveData;
    }

    @Override
    public void onResponse(Response<CheckHomeIdQrCodeResModel> response) {
        // A null body is posted as null.
        liveData.postValue(response.body());
    }

    @Override
    public void onFailure(Throwable e) {
        BaseResModel resModel = new CheckHomeIdQrCodeResModel();
        resModel.setResCode(Integer.parseInt(e.getMessage()));
        liveData.postValue(resModel);
    }
}
