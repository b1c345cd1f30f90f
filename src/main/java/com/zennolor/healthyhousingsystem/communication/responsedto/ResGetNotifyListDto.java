/*
 * Validates a notification-list response. check(id) walks the notice list and requires every
 * entry, and its nested addData, to have all fields non-null. Only then does it ask chkUniqId to
 * match the caller's id against the response id. A null or empty list is accepted, so a response
 * with no notices passes.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import java.util.ArrayList;
import java.util.List;

public class ResGetNotifyListDto extends ResBaseDto {

    public Results results = new Results();

    public class Results {
        public List<NotifyListInfo> noticeList = new ArrayList<>();
        public boolean check() {
            boolean ret = true;
            // A null noticeList skips the loop and falls through with ret still true, the same
            // outcome as an empty list.
            if (this.noticeList != null) {
                if (this.noticeList.size() == 0) {
                    return ret;
                }
                // Stops at the first entry whose check fails, so the result is false if any entry
                // is incomplete and true only if all of them pass.
                for (int i = 0; i < this.noticeList.size(); i++) {
                    ret = this.noticeList.get(i).check();
                    if (ret == false) {
                        break;
                    }
                }
            }

            return ret;
        }
    }
    public static class NotifyListInfo {
        public Integer noticeId;
        public Integer noticeType;
        public Long noticeTime;
        public Integer noticeAlreadyReadStatus;
        public String noticeMessage;
        public NotifyListInfoAddDate addData;
        public boolean check() {

            if (this.noticeId == null) {
                return false;
            }
            if (this.noticeType == null) {
                return false;
            }
            if (this.noticeTime == null) {
                return false;
            }
            if (this.noticeAlreadyReadStatus == null) {
                return false;
            }
            if (this.noticeMessage == null) {
                return false;
            }
            // addData is required on every notice, and its own check needs both pleasantSleepId
            // and pleasantSleepName to be non-null.
            if (this.addData == null || this.addData.check() == false) {
                return false;
            }
            return true;
        }
    }
    public static class NotifyListInfoAddDate {
        public Integer pleasantSleepId;
        public String pleasantSleepName;

        /**
         * The only constructor takes both values without checking them; validation is left to
         * check().
         */
        public NotifyListInfoAddDate(Integer pleasantSleepId, String pleasantSleepName) {
            this.pleasantSleepId = pleasantSleepId;
            this.pleasantSleepName = pleasantSleepName;
        }

        public boolean check() {
            if (this.pleasantSleepId == null) {
                return false;
            }
            if (this.pleasantSleepName == null) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean check(int id) {
        boolean ret = true ;
        if (this.results == null) {
            ret = false;
        } else if (this.results.check() == false) {
            ret = false;
        }

        if (ret){
            ret = chkUniqId(id, this.id);
        }
        return ret;
    }


}
