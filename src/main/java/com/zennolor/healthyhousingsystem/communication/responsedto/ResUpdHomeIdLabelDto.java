/*
 * Validates an update response whose result has no fields to check. Only a null results object
 * fails here; after that, chkUniqId with the sequence number and response id decides.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

public class ResUpdHomeIdLabelDto extends ResBaseDto {
    public class Result {
        public boolean check() {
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
