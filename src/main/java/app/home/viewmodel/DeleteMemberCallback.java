/*
 * Reports a delete-family-member request to FamilyViewModel. Any response posts true to deleteDone
 * whatever its body, and a failure posts a one-entry errors map keyed delFamilyMember with the
 * throwable's message.
 */
package app.home.viewmodel;

import app.data.api.ResponseCallback;

import com.zennolor.healthyhousingsystem.repository.model.familymodel.DelFamilyMemberResModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class DeleteMemberCallback implements ResponseCallback<DelFamilyMemberResModel> {

	private final FamilyViewModel viewModel;

	public DeleteMemberCallback(FamilyViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onResponse(Response<DelFamilyMemberResModel> response) {
		viewModel.deleteDone.postValue(true);
	}

	@Override
	public void onFailure(Throwable t) {
		Map<String, String> messages = new HashMap<>(1);
		messages.put("delFamilyMember", t.getMessage());
		viewModel.errors.postValue(messages);
	}

}
