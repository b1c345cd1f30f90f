/*
 * Validates the reply to an SMS code check: check(locId) requires checkResult to be present and
 * within 0..1 as ValueComparator.isInRange judges it, then matches the reply id against locId.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import app.api.callbacks.ValueComparator;

public class ResCheckSMSCodeDto extends ResBaseDto {

    public class Result {
        public Integer checkResult;

        public boolean check() {
            // Null is rejected before the range test; a value such as 2 or -1 fails.
            if (checkResult == null) return false;
            if (!ValueComparator.isInRange(checkResult, 0, 1)) {
                checkResult.intValue();
                return false;
            }

            return true;
        }
    }

    @Override
    public boolean check(int locId)
    {
        if ((results == null) || !results.check()) return false;
        if (!chkUniqId(locId, id)) return false;
        return true;
    }

    public Result results;
}
