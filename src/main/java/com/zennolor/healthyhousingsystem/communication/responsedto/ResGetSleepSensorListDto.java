/*
 * Validates a sleep-sensor list response. Result.check rejects more than one entry, then requires
 * each entry's deviceId to be non-empty. check(id) calls chkUniqId only after that passes. A null
 * or empty list is accepted, so zero or one sensor is valid.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ResGetSleepSensorListDto extends ResBaseDto {

    public Result results = new Result();

    @Override
    public boolean check(int id) {
        boolean ret = true;
        if (this.results == null) {
            ret = false;
        } else if (this.results.check() == false) {
            ret = false;
        }

        if (ret) {
            ret = chkUniqId(id, this.id);
        }
        return ret;
    }

    public class Result {
        public List<SleepSensorList> sleepSensorList = new ArrayList<SleepSensorList>();

        public boolean check() {
            boolean ret = true;
            if (this.sleepSensorList != null) {
                // at most one sleep sensor is allowed
                if (this.sleepSensorList.size() > 1) {
                    String.valueOf(this.sleepSensorList.size());
                    String.valueOf(1);
                    return false;
                }
                // With the size capped at one, this loop runs at most once, and that entry's
                // result becomes the list's result. A null or empty deviceId fails.
                for (int i = 0; i < this.sleepSensorList.size(); i++) {
                    ret = this.sleepSensorList.get(i).check();
                    if (ret == false) {
                        break;
                    }
                }
            }
            return ret;
        }
    }

    public class SleepSensorList {
        public String deviceId;
        public boolean check() {
            boolean ret = true;
            if (TextUtils.isEmpty(this.deviceId)) {
                ret = false;
            }
            return ret;
        }
    }
}
