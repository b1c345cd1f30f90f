package app.config;

import c.o.r_2;

/**
 * Single shared Boolean holder, created when BooleanHolder is first used.
 */
public class BooleanLiveData extends r_2<Boolean> {

    public static class BooleanHolder {
        public static final BooleanLiveData INSTANCE = new BooleanLiveData();
    }
}
