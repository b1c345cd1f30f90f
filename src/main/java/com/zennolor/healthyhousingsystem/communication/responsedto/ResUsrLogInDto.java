/*
 * Validates a user login response. Results must carry a non-empty usrId and xtoken and a non-null
 * loginIdType, then chkUniqId decides from the sequence number and response id.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import android.text.TextUtils;

public class ResUsrLogInDto extends ResBaseDto {
    public class Results {
        public String usrId;
        public String xtoken;
        public Integer loginIdType;
        /**
         * TextUtils.isEmpty rejects null and zero-length strings alike, but a whitespace-only
         * token passes. loginIdType's value is not range-checked.
         */
        public boolean check() {
            if (TextUtils.isEmpty(usrId)) {
                return false;
            }
            if (TextUtils.isEmpty(xtoken)) {
                return false;
            }
            if (loginIdType == null) {
                return false;
            }
            return true;
        }
    }
    public Results results;
    @Override
    public boolean check(final int _seqNo) {

        if (results == null) {
            return false;
        }
        if (results.check() == false) {
            return false;
        }

        return chkUniqId(_seqNo, this.id);
    }
}
