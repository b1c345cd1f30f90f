package app.config;

import c.o.r_2;

/**
 * Single shared String holder, created when StringHolder is first used.
 */
public class StringLiveData extends r_2<String> {

    public static class StringHolder {
        public static final StringLiveData INSTANCE = new StringLiveData();
    }
}
