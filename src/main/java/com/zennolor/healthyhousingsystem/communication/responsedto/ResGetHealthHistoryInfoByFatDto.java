/*
 * Holds a body-fat history response and decides whether it can be used. check(int) first requires
 * results, then Result.check walks every HealthHistoryList entry, and only then does the inherited
 * id go to ResBaseDto.chkUniqId. A null history list fails, while an empty one passes because the
 * loop never runs. One incomplete entry rejects the whole response.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import app.api.callbacks.ValueComparator;

import java.util.List;

public class ResGetHealthHistoryInfoByFatDto extends ResBaseDto {
    public Result results;

    public static class Result {
        public List<HealthHistoryList> historyDataList;

        /**
         * Returns false at the first entry whose check fails. For example, in three entries where
         * the second lacks BMR, the third is never examined.
         */
        public boolean check() {
            if (historyDataList == null) {
                return false;
            }
            for (int i = 0; i < historyDataList.size(); i++) {
                if (!historyDataList.get(i).check()) {
                    return false;
                }
            }
            return true;
        }
    }

    public static class HealthHistoryList {
        public Float BFR;
        public Float BMI;
        public Float BMR;
        public Integer age;
        public Float boneMass;
        public Integer curUser;
        public Float gutFatLevel;
        public Integer height;
        public Float highestBFR;
        public Long highestBFRTime;
        public Integer hisId;
        public Float lowestBFR;
        public Long lowestBFRTime;
        public Long measureTime;
        public Float muscleLevel;
        public String name;
        public Integer sex;
        public Integer userType;
        public Float weight;

        /**
         * Every measurement is required, as are the lowest and highest BFR values and their times.
         * name, curUser and userType are not inspected.
         */
        public boolean check() {
            if (hisId == null) {
                return false;
            }
            if (measureTime == null) {
                return false;
            }
            if (sex == null) {
                return false;
            }
            if (height == null) {
                return false;
            }
            if (age == null) {
                return false;
            }
            if (BMI == null) {
                return false;
            }
            if (weight == null) {
                return false;
            }
            if (BFR == null) {
                return false;
            }
            if (gutFatLevel == null) {
                return false;
            }
            if (boneMass == null) {
                return false;
            }
            if (muscleLevel == null) {
                return false;
            }
            if (BMR == null) {
                return false;
            }
            if (lowestBFR == null) {
                return false;
            }
            if (lowestBFRTime == null) {
                return false;
            }
            if (highestBFR == null) {
                return false;
            }
            if (highestBFRTime == null) {
                return false;
            }
            // sex is range-tested last, after its null check above has guaranteed it is set. The 1
            // to 2 limit here is narrower than the 0 to 2 that BodyFatInfo in the current-health
            // response allows.
            return ValueComparator.isInRange(sex, 1, 2);
        }
    }

    @Override // com.zennolor.healthyhousingsystem.communication.responsedto.ResBaseDto
    public boolean check(int i) {
        Result result = this.results;
        // Short-circuit order matters: results is tested for null before result.check()
        // dereferences it, and the id is compared only once the payload has validated.
        return result != null && result.check() && ResBaseDto.chkUniqId(i, this.id);
    }
}
