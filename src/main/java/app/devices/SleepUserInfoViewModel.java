package app.devices;

import c.o.a0;
import c.o.r_2;

import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.SleepUserInfoModel;

import java.util.Map;

public class SleepUserInfoViewModel extends a0 {

    /**
     * Each field starts empty, and nothing in this class sets a value.
     */
    public String tag = "sleepMeterUserInfo";
    public r_2<Boolean> successState = new r_2<>();
    public r_2<SleepUserInfoModel> userInfo = new r_2<>();
    public r_2<Map<String, String>> errorMessages = new r_2<>();

    public SleepUserInfoViewModel() {
        // 未使用のインスタンス
        new r_2<>();
    }
}
