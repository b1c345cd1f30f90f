/*
 * Validates an SMS login response. Results must hold a non-empty usrId and xtoken and a non-null
 * loginIdType before chkUniqId decides from the sequence number and response id.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import android.text.TextUtils;

public class ResSmsLoginDto extends ResBaseDto {
    public class Results {
        public String usrId;
        public String xtoken;
        public Integer loginIdType;
        public boolean check() {
            // Each string fails when it is null or zero-length, but whitespace such as " " still
            // passes. loginIdType's value is not range-checked.
            if (usrId == null || usrId.equals("") || TextUtils.isEmpty(usrId)) {
                return false;
            }
            if (xtoken == null || xtoken.equals("") || TextUtils.isEmpty(xtoken)) {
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
