/*
 * Validates a version-info response. The result needs a version number, a non-empty url, msg and
 * versionName, and a level within 0..1, before chkUniqId decides with the sequence number and
 * response id.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import android.text.TextUtils;

import app.api.callbacks.ValueComparator;

public class ResGetVersionInfoDto extends ResBaseDto {
    public class Result {
        public Integer version;
        public String url;
        public String msg;
        public Integer level;
        public String versionName;
        /**
         * Presence and emptiness checks run before the level range check, so a missing string
         * fails first. The version number is only required, never range-checked.
         */
        public boolean check() {
            if (version == null) {
                return false;
            }
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            if (TextUtils.isEmpty(msg)) {
                return false;
            }
            if (level == null) {
                return false;
            }
            if (TextUtils.isEmpty(versionName)) {
                return false;
            }
            if (ValueComparator.isInRange(level, 0, 1) == false) {
                level.intValue();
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
