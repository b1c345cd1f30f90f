/*
 * Handles the change-user reply. On success it makes the returned homeId current in the
 * repository's account info, saves a FamilyHome record through the sensor DAO and posts the body.
 * On failure it posts a new ChangeUserResModel that carries a numeric result code.
 */
package app.home.viewmodel2;

import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.builderidmodel.ChangeUserResModel;

import app.data.api.ResponseCallback;
import app.data.model.FamilyHome;
import retrofit2.Response;

import androidx.lifecycle.MutableLiveData;

public class ChangeUserCallback implements ResponseCallback<ChangeUserResModel> {

    public final String homeId;
    public final MutableLiveData liveData;

    public ChangeUserCallback(AddFamilyMemberViewModel viewModel, String homeId, MutableLiveData resultLiveData) {
        this.homeId = homeId;
        this.liveData = resultLiveData;
    }

    @Override
    public void onResponse(Response<ChangeUserResModel> response) {
        Repository.getInstance().accountInfo.currentHomeId = response.body().homeId;
        FamilyHome homeDto = new FamilyHome();
        homeDto.homeId = response.body().homeId;
        // The name field gets the homeId string passed to the constructor, while homeId takes the
        // id from the response body.
        homeDto.name = this.homeId;
        homeDto.userId = Repository.getInstance().accountInfo.userId;
        DataManager.instance.getSensorDao().insert(homeDto);
        liveData.postValue(response.body());
    }

    @Override
    public void onFailure(Throwable e) {
        BaseResModel resModel = new ChangeUserResModel();
        // The failure message has to parse as a decimal integer; otherwise parseInt throws
        // NumberFormatException and nothing is posted.
        resModel.setResCode(Integer.parseInt(e.getMessage()));
        liveData.postValue(resModel);
    }
}
