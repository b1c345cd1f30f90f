/*
 * Validates a sleep user-profile response. Result.check requires sex and temHobby to be non-null
 * and birthday and area to be non-empty, then bounds the two numbers. check(id) calls chkUniqId
 * only after that. birthday and area are checked only for emptiness, not format.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import android.text.TextUtils;

import app.api.callbacks.ValueComparator;

public class ResGetSleepUsrInfoDto extends ResBaseDto {

    public ResGetSleepUsrInfoDto.Result results;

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
        public Integer sex;
        public String birthday;
        public String area;
        public Integer temHobby;

        public boolean check() {
            boolean ret = true;
            if (this.sex == null) {
                ret = false;
            } else if (TextUtils.isEmpty(this.birthday)) {
                ret = false;
            } else if (TextUtils.isEmpty(this.area)) {
                ret = false;
            } else if (this.temHobby == null) {
                ret = false;
            }

            if (ret == true) {
                // sex uses bounds 1 and 2 and temHobby bounds 1 and 3, so a sex of 0 or a temHobby
                // of 4 fails. temHobby is checked only if sex passed.
                if (ValueComparator.isInRange(this.sex, 1, 2) == false) {
                    ret = false;
                    this.sex.intValue();
                }
            }

            if (ret == true) {
                if (ValueComparator.isInRange(this.temHobby, 1, 3) == false) {
                    ret = false;
                    this.temHobby.intValue();
                }
            }

            return ret;
        }
    }
}
