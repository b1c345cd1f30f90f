/*
 * Validates a login-info response: results must exist and carry an approveCode, then chkUniqId
 * decides from the sequence number and response id.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import app.api.callbacks.ValueComparator;

public class ResLogInInfoDto extends ResBaseDto {
    public class Results {
        public Integer approveCode;
        public boolean check() {
            if (approveCode == null) {
                return false;
            }
            // The code is range-checked against 100000..999999, so 123456 fits while 99999 and
            // 1000000 lie outside and fail.
            if (ValueComparator.isInRange(approveCode, 100000, 999999) == false) {
                // false:認証コードの形式が規約と適合しない
                approveCode.intValue();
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
