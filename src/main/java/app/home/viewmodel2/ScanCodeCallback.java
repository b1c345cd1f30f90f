/*
 * Turns a home-id list reply for the scan-code screen into a post on
 * ScanCodeViewModel.homeLiveData. An empty list posts "noHome" with an empty list, and a non-empty
 * one posts "hasHome" with the list itself. A failure posts its message under
 * "getScanCodeControls" to errorLiveData.
 */
package app.home.viewmodel2;

import com.zennolor.healthyhousingsystem.repository.model.roomsettingmodel.GetHomeIdListResModel;
import com.zennolor.healthyhousingsystem.repository.model.roomsettingmodel.HomeIdInfoModel;

import app.data.api.ResponseCallback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ScanCodeCallback implements ResponseCallback<GetHomeIdListResModel> {

    public final ScanCodeViewModel viewModel;

    public ScanCodeCallback(ScanCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<GetHomeIdListResModel> response) {
        // A null body posts nothing, so observers get no result for this reply.
        if (response.body() != null) {
            if (response.body().homeList.size() == 0) {
                Map<String, ArrayList<HomeIdInfoModel>> map = new HashMap<>(1);
                map.put("noHome", new ArrayList<>());
                viewModel.homeLiveData.postValue(map);
            } else {
                Map<String, ArrayList<HomeIdInfoModel>> map = new HashMap<>(1);
                // The posted value is the body's own list object, placed in the map by reference.
                map.put("hasHome", response.body().homeList);
                viewModel.homeLiveData.postValue(map);
            }
        }
    }

    @Override
    public void onFailure(Throwable e) {
        Map<String, String> map = new HashMap<>(1);
        map.put("getScanCodeControls", e.getMessage());
        viewModel.errorLiveData.postValue(map);
    }
}
