/*
 * Validates a home-list response: check(int) needs results, Result.check runs each HomeList check,
 * and the inherited id then goes to ResBaseDto.chkUniqId. Both a null homeList and an empty one
 * are accepted.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import android.text.TextUtils;

import java.util.List;

public class ResGetHomeIdListDto extends ResBaseDto {
    public Result results;

    public class Result {
        public List<HomeList> homeList;

        public Result() {
        }

        public boolean check() {
            if (this.homeList == null) {
                return true;
            }
            for (int i = 0; i < this.homeList.size(); i++) {
                if (!this.homeList.get(i).check()) {
                    return false;
                }
            }
            return true;
        }
    }

    public class HomeList {
        public String buildingName;
        public String communityName;
        public String homeId;
        public String homeIdLabel;
        public Boolean ownerAuth;
        public Integer userType;

        public HomeList() {
        }

        /**
         * homeId must be non-empty, and userType and ownerAuth must be set. buildingName and
         * communityName are not inspected, and userType is not range-checked.
         */
        public boolean check() {
            if (TextUtils.isEmpty(this.homeId)) {
                return false;
            }
            if (this.userType == null) {
                return false;
            }
            if (this.ownerAuth == null) {
                return false;
            }
            // homeIdLabel is optional: null or empty passes, otherwise it may be at most 32
            // characters, so a 33-character label fails.
            if (TextUtils.isEmpty(this.homeIdLabel) || this.homeIdLabel.length() <= 32) {
                return true;
            }
            this.homeIdLabel.length();
            return false;
        }
    }

    @Override // com.zennolor.healthyhousingsystem.communication.responsedto.ResBaseDto
    public boolean check(int i) {
        Result result = this.results;
        return result != null && result.check() && ResBaseDto.chkUniqId(i, this.id);
    }
}
