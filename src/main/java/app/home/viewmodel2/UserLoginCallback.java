/*
 * After a login response, starts loading the home list through HomeViewModel; a failure is
 * reported under the key userLogin.
 */
package app.home.viewmodel2;

import app.data.api.ResponseCallback;

import com.zennolor.healthyhousingsystem.repository.model.accountmodel.UserLoginResModel;

import java.util.HashMap;

import retrofit2.Response;

public class UserLoginCallback implements ResponseCallback<UserLoginResModel> {
    public final HomeViewModel viewModel;

    public UserLoginCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<UserLoginResModel> response) {
        // The login body is not read; any response moves straight on to loading the home list.
        HomeViewModel.loadHomeList(viewModel);
    }

    @Override
    public void onFailure(Throwable t) {
        HashMap<String, String> errorMap = new HashMap<>(1);
        errorMap.put("userLogin", t.getMessage());
        viewModel.errorLiveData.postValue(errorMap);
    }
}
