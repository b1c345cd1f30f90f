/*
 * Delivers a family member list request to FamilyViewModel, posting the body's memberInfo on a
 * response and an errors entry keyed getMemberList on failure.
 */
package app.home.viewmodel;

import app.data.api.ResponseCallback;

import com.zennolor.healthyhousingsystem.repository.model.familymodel.GetFamilyMemberResModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class MemberListCallback implements ResponseCallback<GetFamilyMemberResModel> {

	private final FamilyViewModel viewModel;

	public MemberListCallback(FamilyViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onResponse(Response<GetFamilyMemberResModel> response) {
		GetFamilyMemberResModel resModel = response.body();
		if (resModel != null) {
			viewModel.memberList.postValue(resModel.memberInfo);
		} else {
			viewModel.memberList.postValue(null);
		}
	}

	@Override
	public void onFailure(Throwable t) {
		Map<String, String> messages = new HashMap<>(1);
		messages.put("getMemberList", t.getMessage());
		viewModel.errors.postValue(messages);
	}

}
