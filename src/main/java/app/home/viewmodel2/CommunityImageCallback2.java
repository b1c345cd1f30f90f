/*
 * Finishes HomeListCallback2's path when the stored current home is in the list. After the
 * community image request it adds an empty "hasHome" list to the map it was given and posts that
 * map to homeListLiveData. A fatal error, as judged by RequestTimeouts, posts a
 * "getCommunityImage" entry to errorLiveData instead.
 */
package app.home.viewmodel2;

import com.zennolor.healthyhousingsystem.repository.model.community.GetCommunityImageResModel;

import app.data2.RequestTimeouts;
import app.data.api.ResponseCallback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CommunityImageCallback2 implements ResponseCallback<GetCommunityImageResModel> {
    public final HomeViewModel viewModel;
    public final Map resultMap;

    public CommunityImageCallback2(HomeViewModel viewModel, Map resultMap) {
        this.viewModel = viewModel;
        this.resultMap = resultMap;
    }

    @Override
    public void onResponse(Response<GetCommunityImageResModel> response) {
        // The map is the one HomeListCallback2 created, and put adds to it in place before it is
        // posted.
        resultMap.put("hasHome", new ArrayList<>());
        viewModel.homeListLiveData.postValue(resultMap);
    }

    @Override
    public void onFailure(Throwable e) {
        if(RequestTimeouts.isFatalError(e)){
            Map<String, String> map = new HashMap<>(1);
            map.put("getCommunityImage", e.getMessage());
            viewModel.errorLiveData.postValue(map);
        }else{
            resultMap.put("hasHome", new ArrayList<>());
            viewModel.homeListLiveData.postValue(resultMap);
        }
    }
}
