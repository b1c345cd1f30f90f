/*
 * Shared LiveData holding a list of sleep meter models, with one static instance kept in the
 * nested holder class.
 */
package app.config;

import androidx.lifecycle.MutableLiveData;

import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.SleepMeterModel;

import java.util.ArrayList;

public class SleepMeterLiveData extends MutableLiveData<ArrayList<SleepMeterModel>> {

    public static class SleepMeterHolder {
        public static final SleepMeterLiveData INSTANCE = new SleepMeterLiveData();
    }
}
