/*
 * Reports a user lock check to AccountViewModel. Any response posts true to loading whatever its
 * body, and a failure posts an errors entry keyed checkUsrHasLock.
 */
package app.home.viewmodel;

import app.data.api.ResponseCallback;

import com.zennolor.healthyhousingsystem.repository.model.accountmodel.CheckUsrHasLockResModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class LockCheckCallback implements ResponseCallback<CheckUsrHasLockResModel> {

	private final AccountViewModel viewModel;

	public LockCheckCallback(AccountViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onResponse(Response<CheckUsrHasLockResModel> response) {
		viewModel.loading.postValue(true);
	}

	@Override
	public void onFailure(Throwable e) {
		Map<String, String> messages = new HashMap<>(1);
		messages.put("checkUsrHasLock", e.getMessage());
		viewModel.errors.postValue(messages);
	}

}
