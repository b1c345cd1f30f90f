/*
 * Signals the end of an SMS-code request on HomeViewModel. A response with any content posts a
 * one-entry map holding an empty "getSmsCode" list to homeListLiveData, so observers of that
 * stream must tell this key apart from the home-list keys. A failure posts its message under
 * "getSmsCodeControls" to errorLiveData.
 */
package app.home.viewmodel2;

import com.zennolor.healthyhousingsystem.repository.model.apputilsmodel.GetSmsCodeResModel;
import com.zennolor.healthyhousingsystem.repository.model.roomsettingmodel.HomeIdInfoModel;

import app.data.api.ResponseCallback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GetSmsCodeCallback implements ResponseCallback<GetSmsCodeResModel> {

    public final HomeViewModel viewModel;

    public GetSmsCodeCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<GetSmsCodeResModel> response) {
        Map<String, ArrayList<HomeIdInfoModel>> resultMap = new HashMap<>(1);
        resultMap.put("getSmsCode", new ArrayList<>());
        viewModel.homeListLiveData.postValue(resultMap);
    }

    @Override
    public void onFailure(Throwable e) {
        Map<String, String> map = new HashMap<>(1);
        map.put("getSmsCodeControls", e.getMessage());
        viewModel.errorLiveData.postValue(map);
    }
}
