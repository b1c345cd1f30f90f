/*
 * Sets the StatusViewModel flag to TRUE once a community image request ends, whether the request
 * succeeds or fails with an error that RequestTimeouts.isFatalError judges not fatal.
 */
package app.home.viewmodel2;

import com.zennolor.healthyhousingsystem.repository.model.community.GetCommunityImageResModel;

import app.data2.RequestTimeouts;
import app.data.api.ResponseCallback;
import retrofit2.Response;

import androidx.lifecycle.MutableLiveData;

public class CommunityFlagCallback implements ResponseCallback<GetCommunityImageResModel> {
    public final StatusViewModel viewModel;
    public final MutableLiveData liveData;

    public CommunityFlagCallback(StatusViewModel viewModel, MutableLiveData resultLiveData) {
        this.viewModel = viewModel;
        this.liveData = resultLiveData;
    }

    @Override
    public void onResponse(Response<GetCommunityImageResModel> response) {
        viewModel.flag.postValue(Boolean.TRUE);
    }

    @Override
    public void onFailure(Throwable e) {
        // A fatal error leaves the flag unset and instead posts the raw message string to the
        // caller's LiveData, so observers learn of it only from that stream.
        if (RequestTimeouts.isFatalError(e)) {
            liveData.postValue(e.getMessage());
        } else {
            viewModel.flag.postValue(Boolean.TRUE);
        }
    }
}
