/*
 * Turns the result of a community image request into HomeIdViewModel state; a response posts true
 * to homeUpdated and ignores the body.
 */
package app.home.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.data2.RequestTimeouts;
import app.data.api.ResponseCallback;

import com.zennolor.healthyhousingsystem.repository.model.community.GetCommunityImageResModel;

import retrofit2.Response;

public class CommunityImageCallback implements ResponseCallback<GetCommunityImageResModel> {

	private final HomeIdViewModel viewModel;
	/**
	 * Raw LiveData that receives the failure message as a String.
	 */
	private final MutableLiveData errorMessage;

	public CommunityImageCallback(HomeIdViewModel viewModel, MutableLiveData errorMessage) {
		this.viewModel = viewModel;
		this.errorMessage = errorMessage;
	}

	@Override
	public void onResponse(Response<GetCommunityImageResModel> response) {
		viewModel.homeUpdated.postValue(true);
	}

	@Override
	public void onFailure(Throwable t) {
		// Only failures that RequestTimeouts.isFatalError reports as fatal reach errorMessage; any
		// other failure is handled like a response and still posts homeUpdated.
		if (RequestTimeouts.isFatalError(t)) {
			errorMessage.postValue(t.getMessage());
		} else {
			viewModel.homeUpdated.postValue(true);
		}
	}

}
