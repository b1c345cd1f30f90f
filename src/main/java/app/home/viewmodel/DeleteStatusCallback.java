/*
 * Delivers an account deletion status query to AccountViewModel. A non-null body posts its
 * deleteStatus value, and a failure posts an errors entry keyed getPscAccountDeleteStatus.
 */
package app.home.viewmodel;

import app.data.api.ResponseCallback;

import com.zennolor.healthyhousingsystem.repository.model.accountmodel.GetPscAccountDeleteStatusResModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class DeleteStatusCallback implements ResponseCallback<GetPscAccountDeleteStatusResModel> {

	private final AccountViewModel viewModel;

	public DeleteStatusCallback(AccountViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onResponse(Response<GetPscAccountDeleteStatusResModel> response) {
		GetPscAccountDeleteStatusResModel resModel = response.body();
		// A null body posts nothing, so deleteStatus keeps its previous value and errors is not
		// set.
		if (resModel != null) {
			viewModel.deleteStatus.postValue(resModel.deleteStatus);
		}
	}

	@Override
	public void onFailure(Throwable e) {
		Map<String, String> messages = new HashMap<>(1);
		messages.put("getPscAccountDeleteStatus", e.getMessage());
		viewModel.errors.postValue(messages);
	}

}
