package app.config;

import c.o.r_2;

import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.SleepMeterModel;

import java.util.ArrayList;

/**
 * Single shared sleep meter list, created when SleepMeterHolder is first used.
 */
public class SleepMeterLiveData extends r_2<ArrayList<SleepMeterModel>> {

    public static class SleepMeterHolder {
        public static final SleepMeterLiveData INSTANCE = new SleepMeterLiveData();
    }
}
