/*
 * Validates the reply to an add-integration request: check(locId) passes only when results carries
 * a non-null integrationId and the reply id equals locId.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

public class ResAddIntegrationDto extends ResBaseDto {

    public class Result {
        public Integer integrationId;

        public boolean check() {
            if (integrationId == null) return false;
            return true;
        }
    }

    @Override
    public boolean check(int locId) {
        // The body is tested before the id, so a missing results fails without comparing ids.
        if ((results == null) || !results.check()) return false;
        if (!chkUniqId(locId, id)) return false;
        return true;
    }

    public Result results;
}
