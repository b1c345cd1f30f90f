/*
 * Validates a gateway binding response only through chkUniqId. The result's own check, which needs
 * a non-empty deviceId, is not called here, and a null results object passes.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import android.text.TextUtils;

public class ResLightGWBindingDto extends ResBaseDto {
    public class Result {
        public String deviceId;
        public boolean check() {
            if (TextUtils.isEmpty(deviceId)) {
                return false;
            }

            return true;
        }
    }
    public Result results;
    @Override
    public boolean check(final int _seqNo) {
        return chkUniqId(_seqNo, this.id);
    }
}
