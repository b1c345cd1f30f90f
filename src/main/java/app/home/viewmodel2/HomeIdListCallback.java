/*
 * Sorts a home-id list reply into one of three outcomes, each posted to
 * CommunityImageViewModel.communityImageLiveData. An empty list posts "noHomeList"; a list that
 * contains the account session's current home id posts "hasHome"; any other list posts
 * "ChooseDefaultFamilyList" with all of its entries. A failure posts its message under
 * "getHomeIdList" to errorLiveData.
 */
package app.home.viewmodel2;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.roomsettingmodel.GetHomeIdListResModel;
import com.zennolor.healthyhousingsystem.repository.model.roomsettingmodel.HomeIdInfoModel;

import app.data2.AccountSession;
import app.data.api.ResponseCallback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class HomeIdListCallback implements ResponseCallback<GetHomeIdListResModel> {

    public final CommunityImageViewModel viewModel;

    public HomeIdListCallback(CommunityImageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<GetHomeIdListResModel> response) {
        // Throws NullPointerException at once, before the body is read, if the callback was built
        // without a view model.
        Objects.requireNonNull(viewModel);
        // A null body skips this branch and then fails the second null check, so nothing is posted
        // for that reply.
        if (response.body() != null && response.body().homeList.size() == 0) {
            Map<String, ArrayList<HomeIdInfoModel>> resultMap = new HashMap<>(1);
            resultMap.put("noHomeList", new ArrayList<>());
            viewModel.communityImageLiveData.postValue(resultMap);
        } else {
            String homeId = ((AccountSession) Repository.getInstance().sessionDao).getCurrentHomeId();
            if (response.body() != null) {
                final Map<String, ArrayList<HomeIdInfoModel>> resultMap = new HashMap<>(1);
                for (HomeIdInfoModel videoId : response.body().homeList) {
                    // The first match ends the method, so "ChooseDefaultFamilyList" is posted only
                    // when no entry matches; for example, with current id "h2" and entries "h1"
                    // and "h2", the result is "hasHome".
                    if (homeId.equals(videoId.homeId)) {
                        // has last select homeId, finish login
                        resultMap.put("hasHome", new ArrayList<>());
                        viewModel.communityImageLiveData.postValue(resultMap);
                        return;
                    }
                }
                resultMap.put("ChooseDefaultFamilyList", response.body().homeList);
                viewModel.communityImageLiveData.postValue(resultMap);
            }
        }
    }

    @Override
    public void onFailure(Throwable e) {
        Map<String, String> map = new HashMap<>(1);
        map.put("getHomeIdList", e.getMessage());
        viewModel.errorLiveData.postValue(map);
    }
}
