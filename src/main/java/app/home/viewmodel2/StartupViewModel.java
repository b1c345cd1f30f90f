/*
 * State shared by the startup callbacks. versionInfo and homeList receive the result and default
 * maps, and messages receives error maps keyed by the failing call.
 */
package app.home.viewmodel2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zennolor.healthyhousingsystem.repository.model.appmodel.GetVersionInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.roomsettingmodel.HomeIdInfoModel;

import java.util.ArrayList;
import java.util.Map;

public class StartupViewModel extends ViewModel {
    /**
     * Depending on which callback posts, this may receive either the result map or the default
     * map.
     */
    public MutableLiveData<Map<String, GetVersionInfoResModel>> versionInfo = new MutableLiveData<>();
    public MutableLiveData<Map<String, String>> messages = new MutableLiveData<>();
    public MutableLiveData<Map<String, ArrayList<HomeIdInfoModel>>> homeList = new MutableLiveData<>();
}
