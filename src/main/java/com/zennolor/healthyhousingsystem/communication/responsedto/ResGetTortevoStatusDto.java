/*
 * Validates a status response: results must exist with a non-null alarmCode and a non-null
 * communicationStatus within 0..1. chkUniqId then decides, using the sequence number and response
 * id.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import app.api.callbacks.ValueComparator;

public class ResGetTortevoStatusDto extends ResBaseDto {
    public class Result {
        public Integer communicationStatus;
        public String alarmCode;
        /**
         * alarmCode only needs to be non-null, so an empty string passes. The TextUtils checks
         * used on strings in the other DTOs would reject it.
         */
        public boolean check() {
            if (communicationStatus == null) {
                return false;
            }
            if (alarmCode == null) {
                return false;
            }
            if (ValueComparator.isInRange(communicationStatus, 0, 1) == false) {
                communicationStatus.intValue();
                return false;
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
