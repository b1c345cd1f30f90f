/*
 * Validates a list of virtual users. Results must be present and every listed user must pass its
 * own check; chkUniqId then gives the final verdict. A null or empty list passes, and the first
 * bad entry fails the whole response.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import android.text.TextUtils;

import app.api.callbacks.ValueComparator;

import java.util.List;

public class ResGetTortevoVirtualUsrListDto extends ResBaseDto {
    public static class Result {
        public List<VirtualUsrList> virtualUsrList;
        public boolean check() {
            if( virtualUsrList != null ) {
                for (int i = 0; i < virtualUsrList.size(); i++) {
                    if( virtualUsrList.get(i).check() == false)
                    {
                        return false;
                    }
                }
            }
            return true;
        }
    }
    public static class VirtualUsrList {
        public Integer virtualUsrType;
        public Integer virtualUsrNo;
        public String virtualUsrName;
        /**
         * Each user needs a type, a number and a non-empty name. The type is range-checked against
         * 1..2, and the allowed number depends on the type.
         */
        public boolean check() {
            if (virtualUsrType == null) {
                return false;
            }
            if (virtualUsrNo == null) {
                return false;
            }
            if (TextUtils.isEmpty(virtualUsrName)) {
                return false;
            }
            if (ValueComparator.isInRange(virtualUsrType, 1, 2) == false) {
                virtualUsrType.intValue();
                return false;
            }
            // Type 1 numbers are limited to 1..4 and the other type's numbers to 1..15, so number
            // 9 passes for type 2 but fails for type 1.
            if (virtualUsrType == 1) {
                if (ValueComparator.isInRange(virtualUsrNo, 1, 4) == false) {
                    virtualUsrNo.intValue();
                    return false;
                }
            } else {
                if (ValueComparator.isInRange(virtualUsrNo, 1, 15) == false) {
                    virtualUsrNo.intValue();
                    return false;
                }
            }
            return true;
        }
    }
    public Result results;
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
