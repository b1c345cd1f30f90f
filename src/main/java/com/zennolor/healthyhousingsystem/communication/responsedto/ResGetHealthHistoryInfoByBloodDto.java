/*
 * Validates a history reply of oxygenSpo readings: check(locId) requires historyDataList to exist
 * with every entry passing HealthHistoryList.check, then matches the reply id against locId.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import java.util.List;

public class ResGetHealthHistoryInfoByBloodDto extends ResBaseDto {

    public static class HealthHistoryList {
        public Integer hisId;
        public Long measureTime;
        public Integer oxygenSpo;
        public Integer lowestOxygenSpo;
        public Long lowestOxygenSpoTime;
        public Integer highestOxygenSpo;
        public Long highestOxygenSpoTime;
        public String name;
        public Integer userType;
        public Integer curUser;

        public boolean check()
        {
            // hisId, measureTime, oxygenSpo and the lowest and highest readings with their times
            // must all be present; name, userType and curUser may be null, and lowest and highest
            // are not compared with each other.
            if (hisId == null) return false;
            if (measureTime == null) return false;
            if (oxygenSpo == null) return false;
            if (lowestOxygenSpo == null) return false;
            if (lowestOxygenSpoTime == null) return false;
            if (highestOxygenSpo == null) return false;
            if (highestOxygenSpoTime == null) return false;
            return true;
        }
    }

    public static class Result {
        public List<HealthHistoryList> historyDataList;

        public boolean check()
        {
            // A missing list fails; an empty list passes, and the first incomplete entry fails the
            // reply.
            if (historyDataList == null) return false;

            for (int i = 0; i < historyDataList.size(); i++) if (!historyDataList.get(i).check()) return false;
            return true;
        }
    }

    @Override
    public boolean check(int locId) {
        if ((results == null) || !results.check()) return false;
        if (!chkUniqId(locId, id)) return false;

        return true;
    }

    public Result results;
}
