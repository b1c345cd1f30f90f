/*
 * Validates a study-progress response. check(id) needs results, Result.check needs a
 * studyStatusInfo, and StudyStatusInfo.check needs studyStatus, studyProgress and studyType all
 * non-null. chkUniqId runs only when every level passes. Values are only checked for presence,
 * with no ranges.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

public class ResGetStudyProgressDto extends ResBaseDto {

    public Result results;


    @Override
    public boolean check(int id) {
        boolean ret = true;

        if (this.results == null) {
            ret = false;
        } else if ((this.results.check()) == false) {
            ret = false;
        }

        if (ret) {
            ret = chkUniqId(id, this.id);
        }

        return ret;
    }

    public class Result {
        public StudyStatusInfo studyStatusInfo;


        public boolean check() {
            if (this.studyStatusInfo == null) {
                return false;
            } else {
                return this.studyStatusInfo.check();
            }
        }
    }

    public class StudyStatusInfo {
        public Integer studyStatus;
        public Integer studyProgress;
        public Integer studyType;


        public boolean check() {
            // Checks stop at the first null field, which returns false directly.
            if (this.studyStatus == null) {
                return false;
            } else if (this.studyProgress == null) {
                return false;
            } else if (this.studyType == null) {
                return false;
            } else {
                return true;

            }

        }
    }
}
