/*
 * Validates a decoded getHomeElectronicsList reply. check(id) runs Result.check over every
 * PscBindDeviceList entry and compares ids with chkUniqId from ResBaseDto only after all entries
 * pass, so a single bad device rejects the whole reply.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import android.text.TextUtils;

import java.util.List;

/**
 * getHomeElectronicsList's reply: the electronics bound to the user's homes.
 */
public class ResGetHomeElectronicsListDto extends ResBaseDto {
    public Result results;

    /**
     * A null results fails; the request ID is compared only after the payload passes.
     */
    @Override
    public boolean check(int id) {
        if (this.results == null || !this.results.check()) {
            return false;
        }
        return chkUniqId(id, this.id);
    }

    public class Result {
        /**
         * An empty list passes, so a user with no bound devices still gets a valid reply.
         */
        public List<PscBindDeviceList> pscBindDeviceList;

        /**
         * A missing list fails (callers iterate it), and an entry that fails rejects the whole response.
         */
        public boolean check() {
            if (this.pscBindDeviceList == null) {
                return false;
            }
            for (PscBindDeviceList device : this.pscBindDeviceList) {
                if (!device.check()) {
                    return false;
                }
            }
            return true;
        }
    }

    public class PscBindDeviceList {
        public String deviceId;
        public String deviceName;
        /**
         * Integer, not int, so a missing devType stays null and check fails. deviceName and
         * devSubType are never checked and may be null or empty.
         */
        public Integer devType;
        public String devSubType;

        /**
         * deviceId must be non-empty and devType present.
         */
        public boolean check() {
            return !TextUtils.isEmpty(this.deviceId) && this.devType != null;
        }
    }
}
