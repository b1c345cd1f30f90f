/*
 * Validates a body-meter virtual user list reply: check(locId) requires usrList to be present with
 * every entry carrying type, virtualId and virtualName, then matches the reply id against locId.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import java.util.List;

public class ResGetBodyMeterVirtualUsrListDto extends ResBaseDto {

    public static class UsrList {
        public Integer type;
        public Integer virtualId;
        public String virtualName;

        public boolean check() {
            if (type == null) return false;
            if (virtualId == null) return false;
            if (virtualName == null) return false;
            return true;
        }
    }

    public static class Results {
        public List<UsrList> usrList;

        public boolean check()
        {
            // A missing list fails; an empty list passes, and one incomplete entry fails the whole
            // reply.
            if (usrList == null) return false;

            for (int i = 0; i < usrList.size(); i++) if (!usrList.get(i).check()) return false;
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
