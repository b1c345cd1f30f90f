/*
 * Completes CommunityImageViewModel.loadCommunityImage. On a response, or on an error that
 * RequestTimeouts does not judge fatal, it posts the prepared result map to
 * communityImageLiveData. A fatal error posts only its message, to the separate LiveData that
 * loadCommunityImage returned.
 */
package app.home.viewmodel2;

import com.zennolor.healthyhousingsystem.repository.model.community.GetCommunityImageResModel;

import app.data2.RequestTimeouts;
import app.data.api.ResponseCallback;
import retrofit2.Response;

import java.util.Map;

import androidx.lifecycle.MutableLiveData;

public class CommunityImageLoadCallback implements ResponseCallback<GetCommunityImageResModel> {

    public final CommunityImageViewModel viewModel;
    public final Map resultMap;
    public final MutableLiveData errorLiveData;

    public CommunityImageLoadCallback(CommunityImageViewModel viewModel, Map resultMap, MutableLiveData errorLiveData) {
        this.viewModel = viewModel;
        this.resultMap = resultMap;
        this.errorLiveData = errorLiveData;
    }

    @Override
    public void onResponse(Response<GetCommunityImageResModel> response) {
        // The map holds the "getCommunityImage" entry with an empty list, put in before the
        // request; the response body is not read.
        viewModel.communityImageLiveData.postValue(resultMap);
    }

    @Override
    public void onFailure(Throwable e) {
        if(RequestTimeouts.isFatalError(e)){
            errorLiveData.postValue(e.getMessage());
        }else{
            viewModel.communityImageLiveData.postValue(resultMap);
        }
    }
}
