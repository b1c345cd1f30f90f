/*
 * Validates a response that returns an open ID. results starts null here, so a response lacking it
 * fails. check(id) also fails when openId is null or empty per TextUtils.isEmpty, and otherwise
 * returns chkUniqId for the caller's id and the response id.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import android.text.TextUtils;

public class ResGetOpenIDDto extends ResBaseDto {
    public Result results;


    @Override
    public boolean check(int id) {
        boolean ret = true;

        if (results == null) {
            ret = false;
        } else if ((results.check()) == false) {
            ret = false;
        }

        if (ret) {
            ret = chkUniqId(id, this.id);
        }

        return ret;
    }

    public class Result {
        public String openId;
        public boolean check() {
            return !TextUtils.isEmpty(openId);
        }
    }
}
