package app.config;

import c.o.r_2;

import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.GetSleepSettingInfoResModel;

/**
 * The private constructor makes SleepSettingHolder.INSTANCE the only instance of this class.
 */
public class SleepSettingLiveData extends r_2<GetSleepSettingInfoResModel> {
    private SleepSettingLiveData() {
    }

    public static class SleepSettingHolder {
        public static final SleepSettingLiveData INSTANCE = new SleepSettingLiveData();
    }
}
