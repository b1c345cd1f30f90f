/*
 * Validates a study-data response. Results.check requires a non-empty studyDataList whose entries
 * each have all five Integer fields present. check(id) calls chkUniqId only after that passes. No
 * field value is range-checked.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import java.util.ArrayList;

public class ResGetStudyDataDto extends ResBaseDto {
    public Results results;

    @Override
    public boolean check(int id) {
        boolean ret = true;
        if (this.results == null) {
            ret = false;
        } else if (this.results.check() == false) {
            ret = false;
        }

        if (ret) {
            ret = chkUniqId(id, this.id);
        }
        return ret;
    }

    public class Results {
        public ArrayList<SmartStudyInfo> studyDataList = new ArrayList<SmartStudyInfo>();
        public boolean check() {
            boolean ret = true;
            // A null list skips this block and leaves ret true, so it passes even though an empty
            // one fails.
            if (this.studyDataList != null) {
                // an empty list is not valid
                ret = false;
                // The preset false is overwritten by the first entry's result. The loop stops at
                // the first failing entry, so the outcome is true only if every entry passes.
                for (int i = 0; i < this.studyDataList.size(); i++) {
                    ret = this.studyDataList.get(i).check();
                    if (ret == false) {
                        break;
                    }
                }
            }
            return ret;
        }
    }

    public class SmartStudyInfo {

        public Integer pleasantSleepId;
        public Integer studyStatus;
        public Integer isCurrentUser;
        public Integer hasFeedBack;
        public Integer studyProgress;

        public boolean check() {
            boolean ret = true;

            if (this.pleasantSleepId == null) {
                ret = false;
            } else if (this.studyStatus == null) {
                ret = false;
            } else if (this.isCurrentUser == null) {
                ret = false;
            } else if (this.hasFeedBack == null) {
                ret = false;
            } else if (this.studyProgress == null) {
                ret = false;
            }
            return ret;
        }
    }
}
