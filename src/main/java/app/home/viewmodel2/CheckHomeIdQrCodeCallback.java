package app.home.viewmodel2;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.builderidmodel.CheckHomeIdQrCodeResModel;

import app.home.core.data.api.ResponseCallback;
import s.w;

import c.o.r_2;

/**
 * Posts the check result to the caller's holder. On failure, the exception message is parsed as
 * the result code, so it must be an integer string.
 */
public class CheckHomeIdQrCodeCallback implements ResponseCallback<CheckHomeIdQrCodeResModel> {

    public final r_2 liveData;

    public CheckHomeIdQrCodeCallback(AddFamilyMemberViewModel viewModel, r_2 resultLiveData) {
        this.liveData = resultLiveData;
    }

    @Override
    public void onResponse(w<CheckHomeIdQrCodeResModel> response) {
        liveData.l(response.b);
    }

    @Override
    public void onFailure(Throwable e) {
        BaseResModel resModel = new CheckHomeIdQrCodeResModel();
        resModel.setResCode(Integer.parseInt(e.getMessage()));
        liveData.l(resModel);
    }
}
