/*
 * Sorts the home list response into resultMap under exactly one key. The key is noHomeList for an
 * empty list, hasHome when the session's current home id appears in the list, and
 * ChooseDefaultFamilyList, holding the full list, otherwise. The callback then counts down the
 * shared counter, and at zero it posts resultMap as the home list and defaultMap as the version
 * info. A failure only posts an error map under getHomeList and leaves the counter unchanged.
 */
package app.home.viewmodel2;

import app.data.api.ResponseCallback;
import app.data2.AccountSession;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.roomsettingmodel.GetHomeIdListResModel;
import com.zennolor.healthyhousingsystem.repository.model.roomsettingmodel.HomeIdInfoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class HomeListCallback implements ResponseCallback<GetHomeIdListResModel> {
    public final StartupViewModel viewModel;
    public final Map resultMap;
    public final int[] remaining;
    public final Map defaultMap;

    public HomeListCallback(StartupViewModel viewModel, Map resultMap, int[] remaining, Map defaultMap) {
        this.viewModel = viewModel;
        this.resultMap = resultMap;
        this.remaining = remaining;
        this.defaultMap = defaultMap;
    }

    @Override
    public void onResponse(Response<GetHomeIdListResModel> response) {
        // 更新家庭列表
        if (response.body() != null && response.body().homeList.size() == 0) {
            // A missing body skips this branch, and the null check in the else branch then adds no
            // key at all.
            resultMap.put("noHomeList", new ArrayList<>());
        } else {
            String currentHomeId = ((AccountSession) Repository.getInstance().sessionDao).getCurrentHomeId();
            if (response.body() != null) {
                boolean bContainHomeId = false;
                for (HomeIdInfoModel homeIdInfoModel : response.body().homeList) {
                    // equals is called on the session value, so a null current home id throws here
                    // whenever the list is not empty.
                    if (currentHomeId.equals(homeIdInfoModel.homeId)) {
                        //CurrentHomeId is in HomeIdList.
                        bContainHomeId = true;
                        break;
                    }
                }
                if (bContainHomeId) {
                    resultMap.put("hasHome", new ArrayList<>());
                } else {
                    // For example, with current home "h1" and a list holding "h2" and "h3", both
                    // entries are stored under this key.
                    resultMap.put("ChooseDefaultFamilyList", response.body().homeList);
                }
            }
        }
        (resultMap.keySet()).toString();
        // Only the callback that brings the counter to zero posts, and it posts the maps
        // crosswise: resultMap goes to homeList and defaultMap goes to versionInfo.
        if (--remaining[0] == 0) {
            viewModel.homeList.postValue(resultMap);
            viewModel.versionInfo.postValue(defaultMap);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        HashMap<String, String> errorMap = new HashMap<>(1);
        errorMap.put("getHomeList", t.getMessage());
        viewModel.messages.postValue(errorMap);
    }
}
