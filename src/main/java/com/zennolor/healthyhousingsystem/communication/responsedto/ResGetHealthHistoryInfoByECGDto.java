/*
 * Validates a history reply of heartRate readings: check(locId) requires historyDataList to exist
 * with every entry passing HealthHistoryList.check, then matches the reply id against locId.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import java.util.List;

public class ResGetHealthHistoryInfoByECGDto extends ResBaseDto {

    public static class HealthHistoryList {
        public Integer hisId;
        public Long measureTime;
        public Integer heartRate;
        public Integer[] heartlist;
        public Integer analyse1;
        public Integer analyse2;
        public Integer lowestEcgheartrate;
        public Long lowestEcgheartrateTime;
        public Integer highestEcgheartrate;
        public Long highestEcgheartrateTime;
        public String name;
        public Integer userType;
        public Integer curUser;

        public boolean check()
        {
            // Every field except name, userType and curUser must be present; no value is
            // range-checked and lowest and highest are not compared.
            if (hisId == null) return false;
            if (measureTime == null) return false;
            if (heartRate == null) return false;
            // Only the heartlist array itself must exist; its length and elements are not checked,
            // so an empty array or one holding null elements passes.
            if (heartlist == null) return false;
            if (analyse1 == null) return false;
            if (analyse2 == null) return false;
            if (lowestEcgheartrate == null) return false;
            if (lowestEcgheartrateTime == null) return false;
            if (highestEcgheartrate == null) return false;
            if (highestEcgheartrateTime == null) return false;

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
