/*
 * Reports the outcome of an add-family-member request to an AddFamilyMemberViewModel. Any
 * delivered response posts TRUE to its success stream, and a failure posts a one-entry map keyed
 * "addFamilyMember" that holds the throwable's message.
 */
package app.home.viewmodel2;

import com.zennolor.healthyhousingsystem.repository.model.familymodel.AddFamilyMemberResModel;

import app.data.api.ResponseCallback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

public class AddFamilyMemberCallback implements ResponseCallback<AddFamilyMemberResModel> {

    public final AddFamilyMemberViewModel viewModel;

    public AddFamilyMemberCallback(AddFamilyMemberViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<AddFamilyMemberResModel> response) {
        // Neither the body nor the status code is read, so every delivered response counts as
        // success.
        viewModel.successLiveData.postValue(Boolean.TRUE);
    }

    @Override
    public void onFailure(Throwable e) {
        Map<String, String> map = new HashMap<>(1);
        map.put("addFamilyMember", e.getMessage());
        viewModel.errorLiveData.postValue(map);
    }
}
