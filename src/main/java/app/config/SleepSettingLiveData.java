/*
 * Shared LiveData for a single sleep setting result model. The private constructor leaves the
 * holder's INSTANCE as the only instance.
 */
package app.config;

import androidx.lifecycle.MutableLiveData;

import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.GetSleepSettingInfoResModel;

public class SleepSettingLiveData extends MutableLiveData<GetSleepSettingInfoResModel> {
    private SleepSettingLiveData() {
    }

    public static class SleepSettingHolder {
        public static final SleepSettingLiveData INSTANCE = new SleepSettingLiveData();
    }
}
