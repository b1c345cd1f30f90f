/*
 * Delivers a version info request to VersionViewModel, posting the response body even when it is
 * null.
 */
package app.home.viewmodel;

import app.data.api.ResponseCallback;

import com.zennolor.healthyhousingsystem.repository.model.appmodel.GetVersionInfoResModel;

import retrofit2.Response;

public class VersionCallback implements ResponseCallback<GetVersionInfoResModel> {

	private final VersionViewModel viewModel;

	public VersionCallback(VersionViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onResponse(Response<GetVersionInfoResModel> response) {
		GetVersionInfoResModel resModel = response.body();
		viewModel.versionInfo.postValue(resModel);
	}

	@Override
	public void onFailure(Throwable t) {
		GetVersionInfoResModel resModel = new GetVersionInfoResModel();
		// The failure message must be an integer result code, which is stored on a fresh model; a
		// null or non-numeric message makes parseInt throw NumberFormatException.
		resModel.setResCode(Integer.parseInt(t.getMessage()));
		viewModel.versionInfo.postValue(resModel);
	}

}
