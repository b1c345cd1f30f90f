/*
 * Validates an update-status response: results must exist with a non-null uptStatus inside 0..1.
 * chkUniqId, given the sequence number and response id, then decides the outcome.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import app.api.callbacks.ValueComparator;

public class ResUptBindHomeDevStatusDto extends ResBaseDto {
    public class Result {
        public Integer uptStatus;
        /**
         * A missing uptStatus fails before the range check. After that, 0 or 1 pass and 2 fails.
         */
        public boolean check() {
            if (uptStatus == null) {
                return false;
            }
            if (ValueComparator.isInRange(uptStatus, 0, 1) == false) {
                uptStatus.intValue();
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
