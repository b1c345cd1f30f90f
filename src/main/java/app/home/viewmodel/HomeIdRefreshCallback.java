/*
 * Answers a home id list request for the family screen. Any response posts true to
 * FamilyViewModel.homeRefreshed whatever its body, and a failure posts an errors entry under
 * getHomeIdList, the key HomeIdListCallback also uses.
 */
package app.home.viewmodel;

import app.data.api.ResponseCallback;

import com.zennolor.healthyhousingsystem.repository.model.roomsettingmodel.GetHomeIdListResModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class HomeIdRefreshCallback implements ResponseCallback<GetHomeIdListResModel> {

	private final FamilyViewModel viewModel;

	public HomeIdRefreshCallback(FamilyViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onResponse(Response<GetHomeIdListResModel> response) {
		viewModel.homeRefreshed.postValue(true);
	}

	@Override
	public void onFailure(Throwable t) {
		Map<String, String> messages = new HashMap<>(1);
		messages.put("getHomeIdList", t.getMessage());
		viewModel.errors.postValue(messages);
	}

}
