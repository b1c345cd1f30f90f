/*
 * Validates the reply to a home id QR code check: it passes when results holds a homeInfo with
 * communityName and buildingName set and the reply id equals locId. homeIdLabel is never required.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

public class ResCheckHomeIdQrCodeDto extends ResBaseDto {

    public class HomeInfo {
        public String communityName;
        public String homeIdLabel;
        public String buildingName;

        public boolean check() {
            // Only null is rejected; the text of either name is not inspected.
            if (communityName == null) return false;
            if (buildingName == null) return false;
            return true;
        }
    } /* HomeInfo */

    public class Results {
        public HomeInfo homeInfo;

        public boolean check() {
            if (homeInfo != null) return homeInfo.check();
            return false;
        }
    }

    private boolean testCheck() {
        if (results.homeInfo != null) return results.homeInfo.check();
        return false;
    }

    @Override
    public boolean check(int locId) {
        // testCheck reads results.homeInfo, so it relies on the || having already rejected a null
        // results before it runs.
        if ((results == null) || (!testCheck() && !results.check()))    return false;
        if (!chkUniqId(locId, id))  return false;
        return true;
    }

    public Results results;
}
