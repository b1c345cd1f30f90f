/*
 * Holds the reply to a lighting-system link-status request; check(uniqId) accepts it only when
 * results is present, communicateStatus is 0 or 1, and ResBaseDto.chkUniqId accepts the id.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import app.api.callbacks.ValueComparator;

/**
 * 照明システム-連携状態取得/返信情報>
 */
public class ResGetLightCommunicationStatusDto extends ResBaseDto {

    /*
     * 返信情報
     */
    public Result results;

    /*
     * 返信情報
     */
    public class Result {

        public Integer communicateStatus;

        /**
         * A null communicateStatus is rejected before the range test.
         */
        public boolean check() {
            if (communicateStatus == null) return false;
            if (!ValueComparator.isInRange(communicateStatus, 0, 1)) {
                int x = communicateStatus;
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean check(int uniqId) {
        if (results == null) return false;
        if (!results.check()) return false;
        if (!ResBaseDto.chkUniqId(uniqId, id)) return false;
        return true;
    }
}
