/*
 * Exposes a community-image result stream and an error stream, and starts the image request that
 * CommunityImageLoadCallback completes. HomeIdListCallback also posts its home-list outcomes,
 * keyed "noHomeList", "hasHome" or "ChooseDefaultFamilyList", to this same communityImageLiveData.
 */
package app.home.viewmodel2;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.community.GetCommunityImageReqModel;
import com.zennolor.healthyhousingsystem.repository.model.roomsettingmodel.HomeIdInfoModel;

import app.data2.CommunityImageFetcher;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CommunityImageViewModel extends ViewModel {
    public MutableLiveData<Map<String, ArrayList<HomeIdInfoModel>>> communityImageLiveData = new MutableLiveData<>();
    public MutableLiveData<Map<String, String>> errorLiveData = new MutableLiveData<>();

    /**
     * Each call builds a new one-entry map and a new LiveData, starts the fetch on the
     * repository's groupDao and returns that LiveData at once. The returned LiveData receives only
     * the message of a fatal error; normal results land on communityImageLiveData.
     */
    public MutableLiveData loadCommunityImage() {
        Map map = new HashMap<>(1);
        map.put("getCommunityImage", new ArrayList<>());
        // This local shadows the errorLiveData field, so fatal errors from this call never reach
        // the field.
        MutableLiveData errorLiveData = new MutableLiveData<>();
        CommunityImageFetcher communityImageDao = Repository.getInstance().groupDao;
        GetCommunityImageReqModel request = new GetCommunityImageReqModel();
        CommunityImageLoadCallback callback = new CommunityImageLoadCallback(this, map,errorLiveData);
        ((CommunityImageFetcher) communityImageDao).fetchCommunityImage(request, callback);
        return errorLiveData;
    }

}
