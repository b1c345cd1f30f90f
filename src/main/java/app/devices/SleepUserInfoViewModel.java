/*
 * State for a sleep meter user-info screen: a success flag, the user info model and error maps
 * keyed by request name, plus its own tag string.
 */
package app.devices;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.SleepUserInfoModel;

import java.util.Map;

public class SleepUserInfoViewModel extends ViewModel {

    public String tag = "sleepMeterUserInfo";
    public MutableLiveData<Boolean> successState = new MutableLiveData<>();
    public MutableLiveData<SleepUserInfoModel> userInfo = new MutableLiveData<>();
    public MutableLiveData<Map<String, String>> errorMessages = new MutableLiveData<>();

    public SleepUserInfoViewModel() {
        // 未使用のインスタンス
        new MutableLiveData<>();
    }
}
