/*
 * Handles the home-list step of HomeViewModel.loadHomeList. An empty list posts "noHomeList"; a
 * list holding the session's current home id chains a community image request through
 * CommunityImageCallback2; any other list posts "ChooseDefaultFamilyList" with every entry. Each
 * outcome goes to homeListLiveData, and a request failure posts its message under "getHomeList" to
 * errorLiveData.
 */
package app.home.viewmodel2;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.community.GetCommunityImageReqModel;
import com.zennolor.healthyhousingsystem.repository.model.roomsettingmodel.GetHomeIdListResModel;
import com.zennolor.healthyhousingsystem.repository.model.roomsettingmodel.HomeIdInfoModel;

import app.data2.AccountSession;
import app.data2.CommunityImageFetcher;
import app.data.api.ResponseCallback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class HomeListCallback2 implements ResponseCallback<GetHomeIdListResModel> {

    public final HomeViewModel viewModel;

    public HomeListCallback2(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<GetHomeIdListResModel> response) {
        Objects.requireNonNull(viewModel);
        if (response.body() != null && response.body().homeList.size() == 0) {
            Map<String, ArrayList<HomeIdInfoModel>> resultMap = new HashMap<>(1);
            resultMap.put("noHomeList", new ArrayList<>());
            viewModel.homeListLiveData.postValue(resultMap);
        } else {
            String homeId = ((AccountSession) Repository.getInstance().sessionDao).getCurrentHomeId();
            // With a null body neither branch posts anything, so observers get no result for that
            // reply.
            if (response.body() != null) {
                Map<String, ArrayList<HomeIdInfoModel>> resultMap = new HashMap<>(1);
                for (HomeIdInfoModel videoId : response.body().homeList) {
                    // On the first match the method hands the still-empty map to
                    // CommunityImageCallback2 and returns, so the "hasHome" result arrives only
                    // after the second request ends. For example, with entries "a" and "b" and
                    // current id "b", the loop stops at the second entry.
                    if (homeId.equals(videoId.homeId)) {
                        // has last select homeId, finish login
                        CommunityImageFetcher communityImageDao = Repository.getInstance().groupDao;
                        GetCommunityImageReqModel request = new GetCommunityImageReqModel();
                        CommunityImageCallback2 callback = new CommunityImageCallback2(viewModel, resultMap);
                        ((CommunityImageFetcher) communityImageDao).fetchCommunityImage(request, callback);
                        return;
                    }
                }
                resultMap.put("ChooseDefaultFamilyList", response.body().homeList);
                viewModel.homeListLiveData.postValue(resultMap);
            }
        }
    }

    @Override
    public void onFailure(Throwable e) {
        Map<String, String> map = new HashMap<>(1);
        map.put("getHomeList", e.getMessage());
        viewModel.errorLiveData.postValue(map);
    }

}
