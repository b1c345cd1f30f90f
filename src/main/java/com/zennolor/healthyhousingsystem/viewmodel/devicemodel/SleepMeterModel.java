/*
 * Sleep meter device model that adds a flag, read by isMy() and set by setMy(), to the inherited
 * id and name.
 */
package com.zennolor.healthyhousingsystem.viewmodel.devicemodel;

import java.io.Serializable;

public class SleepMeterModel extends Model implements Serializable{
    private boolean isMy;

    public SleepMeterModel() {
    }

    public boolean isMy() {
        return isMy;
    }

    public void setMy(boolean my) {
        isMy = my;
    }
}
