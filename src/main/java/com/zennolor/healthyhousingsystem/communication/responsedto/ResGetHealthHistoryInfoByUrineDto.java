/*
 * Carries a urine-test history response and validates it all or nothing. check(int) needs a
 * non-null results, every HealthHistoryList entry passing its own check, and finally the
 * ResBaseDto.chkUniqId test on the inherited id. Validation here only checks that values are
 * present; unlike UranInfo in the current-health response, no reading is range-checked. A null
 * historyDataList fails, while an empty one passes because the loop never runs.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import android.text.TextUtils;

import java.util.List;

public class ResGetHealthHistoryInfoByUrineDto extends ResBaseDto {
    public Result results;

    public class Result {
        public List<HealthHistoryList> historyDataList;

        public Result() {
        }

        /**
         * Walks the entries in order and stops at the first failing one. For example, in a list of
         * three where the second lacks measureTime, it returns false without looking at the third.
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

    /**
     * One history record in which each reading (ACR, ALB, PH and so on) has an Exe-prefixed
     * Integer partner. check requires both members of every pair, while name, curUser and userType
     * are never inspected.
     */
    public class HealthHistoryList {
        public Float ACR;
        public Float ALB;
        public Integer BIL;
        public Integer BLO;
        public Float Ca;
        public Float CaCreatinine;
        public Integer ExeACR;
        public Integer ExeALB;
        public Integer ExeBIL;
        public Integer ExeBLO;
        public Integer ExeCa;
        public Integer ExeCaCreatinine;
        public Integer ExeCreatinine;
        public Integer ExeGUL;
        public Integer ExeKET;
        public Integer ExeLEU;
        public Integer ExeNIT;
        public Integer ExePH;
        public Integer ExeSG;
        public Integer ExeURO;
        public Integer ExeURProtein;
        public Integer ExeVC;
        public Integer GUL;
        public Integer KET;
        public Integer LEU;
        public Integer NIT;
        public Float PH;
        public Float SG;
        public Integer URANHisId;
        public Integer URO;
        public Integer URProtein;
        public Float VC;
        public Float creatinine;
        public Integer curUser;
        public String data_id;
        public String doctortalk;
        public String expretadvice;
        public Integer healthPoint;
        public Float highestHealthPoint;
        public Long highestHealthPointTime;
        public Integer hisId;
        public Float lowestHealthPoint;
        public Long lowestHealthPointTime;
        public Long measureTime;
        public String name;
        public String reminderAdvice;
        public Integer userType;

        /**
         * The first missing field decides the result. The order of the tests only changes how far
         * the method gets before returning false, never the outcome.
         */
        public boolean check() {
            if (hisId == null) {
                return false;
            }
            if (measureTime == null) {
                return false;
            }
            if (URANHisId == null) {
                return false;
            }
            if (healthPoint == null) {
                return false;
            }
            if (URProtein == null) {
                return false;
            }
            if (BLO == null) {
                return false;
            }
            if (ALB == null) {
                return false;
            }
            if (ACR == null) {
                return false;
            }
            if (PH == null) {
                return false;
            }
            if (SG == null) {
                return false;
            }
            if (creatinine == null) {
                return false;
            }
            if (Ca == null) {
                return false;
            }
            if (URO == null) {
                return false;
            }
            if (KET == null) {
                return false;
            }
            if (NIT == null) {
                return false;
            }
            if (LEU == null) {
                return false;
            }
            if (GUL == null) {
                return false;
            }
            if (VC == null) {
                return false;
            }
            if (BIL == null) {
                return false;
            }
            if (CaCreatinine == null) {
                return false;
            }
            if (ExeURProtein == null) {
                return false;
            }
            if (ExeBLO == null) {
                return false;
            }
            if (ExeALB == null) {
                return false;
            }
            if (ExeACR == null) {
                return false;
            }
            if (ExePH == null) {
                return false;
            }
            if (ExeSG == null) {
                return false;
            }
            if (ExeCreatinine == null) {
                return false;
            }
            if (ExeCa == null) {
                return false;
            }
            if (ExeURO == null) {
                return false;
            }
            if (ExeKET == null) {
                return false;
            }
            if (ExeNIT == null) {
                return false;
            }
            if (ExeLEU == null) {
                return false;
            }
            if (ExeGUL == null) {
                return false;
            }
            if (ExeVC == null) {
                return false;
            }
            if (ExeBIL == null) {
                return false;
            }
            if (ExeCaCreatinine == null) {
                return false;
            }
            // The three advice texts go through TextUtils.isEmpty, so an empty string fails as
            // well as null. data_id below only has to be non-null and may be empty.
            if (TextUtils.isEmpty(doctortalk)) {
                return false;
            }
            if (TextUtils.isEmpty(expretadvice)) {
                return false;
            }
            if (data_id == null) {
                return false;
            }
            if (TextUtils.isEmpty(reminderAdvice)) {
                return false;
            }
            if (lowestHealthPoint == null) {
                return false;
            }
            if (lowestHealthPointTime == null) {
                return false;
            }
            if (highestHealthPoint == null) {
                return false;
            }
            // The last required field. Returning its null test directly means a record with
            // everything else set still fails if this time is absent.
            return highestHealthPointTime != null;
        }
    }

    @Override // com.zennolor.healthyhousingsystem.communication.responsedto.ResBaseDto
    public boolean check(int i) {
        Result result = results;
        // results is tested first so that result.check() never runs on null, and the id comparison
        // is reached only for a complete payload.
        return result != null && result.check() && ResBaseDto.chkUniqId(i, id);
    }
}
