package app.config;

import c.o.r_2;

/**
 * Single shared Boolean switch holder, created when SwitchHolder is first used.
 */
public class SwitchLiveData extends r_2<Boolean> {

    public static class SwitchHolder {
        public static final SwitchLiveData INSTANCE = new SwitchLiveData();
    }
}
