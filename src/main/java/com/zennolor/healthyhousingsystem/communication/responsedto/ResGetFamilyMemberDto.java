/*
 * Validates a decoded getFamilyMember reply in one pass. check(id) runs Result.check, which runs
 * FlamilyMemberList.check on each entry. Only when the whole payload passes does it hand the
 * request id and the reply's id to chkUniqId from ResBaseDto.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import android.text.TextUtils;

import java.util.List;

/**
 * getFamilyMember's reply: the members of one home.
 */
public class ResGetFamilyMemberDto extends ResBaseDto {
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

    /**
     * An empty list passes, so a home with no members is a valid reply.
     */
    public class Result {
        public List<FamilyMemberList> familyMemberList;

        /**
         * A missing list fails (callers iterate it), and an entry that fails rejects the whole response.
         */
        public boolean check() {
            if (this.familyMemberList == null) {
                return false;
            }
            for (FamilyMemberList member : this.familyMemberList) {
                if (!member.check()) {
                    return false;
                }
            }
            return true;
        }
    }

    public class FamilyMemberList {
        public String usrId;
        public String phoneNum;
        /**
         * Integer, not int, so an absent value stays null and check can reject it. phoneNum is
         * never checked and may be null.
         */
        public Integer masterAuthority;

        /**
         * usrId must be non-empty and masterAuthority present.
         */
        public boolean check() {
            return !TextUtils.isEmpty(this.usrId) && this.masterAuthority != null;
        }
    }
}
