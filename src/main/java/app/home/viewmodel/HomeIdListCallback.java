/*
 * Delivers a home id list request to HomeIdViewModel. A non-null body posts its homeList, and a
 * failure posts an errors entry keyed getHomeIdList.
 */
package app.home.viewmodel;

import app.data.api.ResponseCallback;

import com.zennolor.healthyhousingsystem.repository.model.roomsettingmodel.GetHomeIdListResModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class HomeIdListCallback implements ResponseCallback<GetHomeIdListResModel> {

	private final HomeIdViewModel viewModel;

	public HomeIdListCallback(HomeIdViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onResponse(Response<GetHomeIdListResModel> response) {
		GetHomeIdListResModel resModel = response.body();
		// Unlike MemberListCallback, a null body posts nothing, so homeIdList keeps its previous
		// value.
		if (resModel != null) {
			viewModel.homeIdList.postValue(resModel.homeList);
		}
	}

	@Override
	public void onFailure(Throwable e) {
		Map<String, String> messages = new HashMap<>(1);
		messages.put("getHomeIdList", e.getMessage());
		viewModel.errors.postValue(messages);
	}

}
