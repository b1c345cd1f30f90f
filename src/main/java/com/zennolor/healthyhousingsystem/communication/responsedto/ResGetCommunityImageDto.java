/*
 * Validates a community image reply: check(locId) passes when communityImageData is non-null and
 * the reply id equals locId; the image text itself is not inspected.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

public class ResGetCommunityImageDto extends ResBaseDto {

    public static class Results {
        public String communityImageData;

        public boolean check()
        {
            if (communityImageData == null) return false;
            return true;
        }
    }

    @Override
    public boolean check(int locId) {
        if ((results == null) || !results.check()) return false;
        if (!chkUniqId(locId, id)) return false;

        return true;
    }

    public Results results;
}
