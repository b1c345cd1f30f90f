/*
 * Validates the reply to a change-user request: check(locId) passes only when results carries a
 * non-null homeId and the reply id equals locId.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

public class ResChangeUserDto extends ResBaseDto {

    public class Results {
        public String homeId;

        public boolean check() {
            if (homeId == null) return false;
            return true;
        }
    }

    @Override
    public boolean check(int locId) {
        if ((results == null) || !results.check())  return false;
        if (!chkUniqId(locId, id))  return false;

        return true;
    }

    public Results results;
}
