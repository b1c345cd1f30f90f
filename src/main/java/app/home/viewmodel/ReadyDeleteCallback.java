/*
 * Reports the preparation step of account deletion to AccountViewModel. A non-null body posts true
 * to readyDelete, and a failure posts an errors entry keyed readyPscAccountDelete.
 */
package app.home.viewmodel;

import app.data.api.ResponseCallback;

import com.zennolor.healthyhousingsystem.repository.model.accountmodel.ReadyPscAccountDeleteResModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class ReadyDeleteCallback implements ResponseCallback<ReadyPscAccountDeleteResModel> {

	private final AccountViewModel viewModel;

	public ReadyDeleteCallback(AccountViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onResponse(Response<ReadyPscAccountDeleteResModel> response) {
		ReadyPscAccountDeleteResModel resModel = response.body();
		// A null body posts nothing, so readyDelete keeps its previous value.
		if (resModel != null) {
			viewModel.readyDelete.postValue(true);
		}
	}

	@Override
	public void onFailure(Throwable e) {
		Map<String, String> messages = new HashMap<>(1);
		messages.put("readyPscAccountDelete", e.getMessage());
		viewModel.errors.postValue(messages);
	}

}
