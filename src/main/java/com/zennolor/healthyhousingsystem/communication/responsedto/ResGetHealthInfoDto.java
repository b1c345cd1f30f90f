/*
 * Models a current-health response with four measurement categories: urine (UranInfo), blood
 * oxygen (BloodAcid), ECG (EcgInfo) and body fat (BodyFatInfo). It validates them from the top
 * down: check(int) requires results, Result.check visits each HealthInfo in healthList with its
 * list position, and HealthInfo.check(int) uses that position to choose which category list to
 * validate. Each record's check first accepts a record whose curUser or history id is 0. It then
 * requires its fields to be present, and finally applies limits through ValueComparator.isInRange;
 * the allowed curUser range depends on userType.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import app.api.callbacks.ValueComparator;

import java.util.ArrayList;
import java.util.List;

public class ResGetHealthInfoDto extends ResBaseDto {
    public Result results;

    /**
     * Current urine reading. Each reading has an Exe-prefixed Integer partner; check tests the
     * readings against their own limits and the partners against -1 to 1.
     */
    public class UranInfo {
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
        public String expretadvice;
        public Integer healthPoint;
        public Float highestHealthPoint;
        public Long highestHealthPointTime;
        public Float lowestHealthPoint;
        public Long lowestHealthPointTime;
        public String name;
        public String reminderAdvice;
        public Integer userType;

        public UranInfo() {
        }

        /**
         * Order matters: curUser is null-checked before it is unboxed for the zero test. A zero
         * returns true before any other field is read, so a placeholder record with curUser 0 and
         * every other field null is accepted.
         */
        public boolean check() {
            Integer num = this.curUser;
            if (num == null) {
                return false;
            }
            if (num.intValue() == 0) {
                return true;
            }
            // URANHisId does the job the history id does in the other record types. A zero here
            // also accepts the record before any reading is looked at.
            Integer num2 = this.URANHisId;
            if (num2 == null) {
                return false;
            }
            if (num2.intValue() == 0) {
                return true;
            }
            // Ca, VC, CaCreatinine and ExeCaCreatinine are never inspected. URO, KET, NIT, LEU,
            // GUL and BIL must be present before the range checks below.
            if (this.URO == null || this.KET == null || this.NIT == null || this.LEU == null || this.GUL == null || this.BIL == null) {
                return false;
            }
            // From here on each field is required. Every later intValue() call and range test
            // depends on these null checks having passed, since unboxing a null would throw.
            if (this.userType == null) {
                return false;
            }
            if (this.name == null) {
                return false;
            }
            if (this.healthPoint == null) {
                return false;
            }
            if (this.URProtein == null) {
                return false;
            }
            if (this.BLO == null) {
                return false;
            }
            if (this.ALB == null) {
                return false;
            }
            if (this.ACR == null) {
                return false;
            }
            if (this.PH == null) {
                return false;
            }
            if (this.SG == null) {
                return false;
            }
            if (this.creatinine == null) {
                return false;
            }
            if (this.ExeURProtein == null) {
                return false;
            }
            if (this.ExeBLO == null) {
                return false;
            }
            if (this.ExeALB == null) {
                return false;
            }
            if (this.ExeACR == null) {
                return false;
            }
            if (this.ExePH == null) {
                return false;
            }
            if (this.ExeSG == null) {
                return false;
            }
            if (this.ExeCreatinine == null) {
                return false;
            }
            if (this.ExeCa == null) {
                return false;
            }
            if (this.ExeURO == null) {
                return false;
            }
            if (this.ExeKET == null) {
                return false;
            }
            if (this.ExeNIT == null) {
                return false;
            }
            if (this.ExeLEU == null) {
                return false;
            }
            if (this.ExeGUL == null) {
                return false;
            }
            if (this.ExeVC == null) {
                return false;
            }
            if (this.ExeBIL == null) {
                return false;
            }
            // The advice texts are only tested for null here, so an empty expretadvice or
            // reminderAdvice passes. The urine history response instead rejects empty text through
            // TextUtils.isEmpty.
            if (this.expretadvice == null) {
                return false;
            }
            if (this.data_id == null) {
                return false;
            }
            if (this.reminderAdvice == null) {
                return false;
            }
            if (this.lowestHealthPoint == null) {
                return false;
            }
            if (this.lowestHealthPointTime == null) {
                return false;
            }
            if (this.highestHealthPoint == null) {
                return false;
            }
            if (this.highestHealthPointTime == null) {
                return false;
            }
            // userType must lie within 0 to 2 before it is unboxed below to choose the curUser
            // limit.
            if (!ValueComparator.isInRange(this.userType, 0, 2)) {
                this.userType.intValue();
                return false;
            }
            // userType 1 narrows curUser to 0 to 4, while any other accepted userType allows 0 to
            // 15. For example, userType 1 with curUser 7 fails, but userType 2 with curUser 7
            // passes.
            if (this.userType.intValue() == 1) {
                if (!ValueComparator.isInRange(this.curUser, 0, 4)) {
                    this.curUser.intValue();
                    return false;
                }
            } else if (!ValueComparator.isInRange(this.curUser, 0, 15)) {
                this.curUser.intValue();
                return false;
            }
            // Readings are range-checked one after another, and the first out-of-range field ends
            // the method. For instance, URProtein 6 fails even if every other value is valid. NIT
            // has the narrowest limit, 0 to 1.
            if (!ValueComparator.isInRange(this.URProtein, 0, 5)) {
                this.URProtein.intValue();
                return false;
            } else if (!ValueComparator.isInRange(this.BLO, 0, 4)) {
                this.BLO.intValue();
                return false;
            } else if (!ValueComparator.isInRange(this.URO, 0, 4)) {
                this.URO.intValue();
                return false;
            } else if (!ValueComparator.isInRange(this.KET, 0, 4)) {
                this.KET.intValue();
                return false;
            } else if (!ValueComparator.isInRange(this.NIT, 0, 1)) {
                this.NIT.intValue();
                return false;
            } else if (!ValueComparator.isInRange(this.LEU, 0, 5)) {
                this.LEU.intValue();
                return false;
            } else if (!ValueComparator.isInRange(this.GUL, 0, 5)) {
                this.GUL.intValue();
                return false;
            } else if (!ValueComparator.isInRange(this.BIL, 0, 3)) {
                this.BIL.intValue();
                return false;
            } else if (!ValueComparator.isInRange(this.ExeURProtein, -1, 1)) {
                this.ExeURProtein.intValue();
                return false;
            } else if (!ValueComparator.isInRange(this.ExeBLO, -1, 1)) {
                this.ExeBLO.intValue();
                return false;
            } else if (!ValueComparator.isInRange(this.ExeALB, -1, 1)) {
                this.ExeALB.intValue();
                return false;
            } else if (!ValueComparator.isInRange(this.ExeACR, -1, 1)) {
                this.ExeACR.intValue();
                return false;
            } else if (!ValueComparator.isInRange(this.ExePH, -1, 1)) {
                this.ExePH.intValue();
                return false;
            } else if (!ValueComparator.isInRange(this.ExeSG, -1, 1)) {
                this.ExeSG.intValue();
                return false;
            } else if (!ValueComparator.isInRange(this.ExeCreatinine, -1, 1)) {
                this.ExeCreatinine.intValue();
                return false;
            } else if (!ValueComparator.isInRange(this.ExeCa, -1, 1)) {
                this.ExeCa.intValue();
                return false;
            } else if (!ValueComparator.isInRange(this.ExeURO, -1, 1)) {
                this.ExeURO.intValue();
                return false;
            } else if (!ValueComparator.isInRange(this.ExeKET, -1, 1)) {
                this.ExeKET.intValue();
                return false;
            } else if (!ValueComparator.isInRange(this.ExeNIT, -1, 1)) {
                this.ExeNIT.intValue();
                return false;
            } else if (!ValueComparator.isInRange(this.ExeLEU, -1, 1)) {
                this.ExeLEU.intValue();
                return false;
            } else if (!ValueComparator.isInRange(this.ExeGUL, -1, 1)) {
                this.ExeGUL.intValue();
                return false;
            } else if (!ValueComparator.isInRange(this.ExeVC, -1, 1)) {
                this.ExeVC.intValue();
                return false;
            } else if (!ValueComparator.isInRange(this.ExeBIL, -1, 1)) {
                this.ExeBIL.intValue();
                return false;
            } else {
                // Reached only when every required field is set and within its limit.
                return true;
            }
        }
    }

    /**
     * Blood-oxygen record. Its check follows the UranInfo pattern: early acceptance on a zero
     * curUser or bfrhisId, then presence checks, then the curUser range that depends on userType.
     */
    public class BloodAcid {
        public Integer bfrhisId;
        public Integer curUser;
        public Integer highestOxygenSpo;
        public Long highestOxygenSpoTime;
        public Integer lowestOxygenSpo;
        public Long lowestOxygenSpoTime;
        public String name;
        public Integer oxygenSpo;
        public Integer userType;

        public BloodAcid() {
        }

        /**
         * oxygenSpo itself is never tested, neither for null nor for range. Only the lowest and
         * highest readings and their times are required, and none of those values is
         * range-checked.
         */
        public boolean check() {
            Integer num = this.curUser;
            if (num == null) {
                return false;
            }
            if (num.intValue() == 0) {
                return true;
            }
            Integer num2 = this.bfrhisId;
            if (num2 == null) {
                return false;
            }
            if (num2.intValue() == 0) {
                return true;
            }
            if (this.userType == null) {
                return false;
            }
            if (this.name == null) {
                return false;
            }
            if (this.lowestOxygenSpo == null) {
                return false;
            }
            if (this.lowestOxygenSpoTime == null) {
                return false;
            }
            if (this.highestOxygenSpo == null) {
                return false;
            }
            if (this.highestOxygenSpoTime == null) {
                return false;
            }
            if (!ValueComparator.isInRange(this.userType, 0, 2)) {
                this.userType.intValue();
                return false;
            }
            // userType 1 limits curUser to 0 to 4; userType 0 or 2 allows 0 to 15. No oxygen
            // reading is range-checked.
            if (this.userType.intValue() == 1) {
                if (!ValueComparator.isInRange(this.curUser, 0, 4)) {
                    this.curUser.intValue();
                    return false;
                }
            } else if (!ValueComparator.isInRange(this.curUser, 0, 15)) {
                this.curUser.intValue();
                return false;
            }
            return true;
        }
    }

    /**
     * ECG record. Like BloodAcid, its early-accept rule uses bfrhisId.
     */
    public class EcgInfo {
        public Integer analyse1;
        public Integer analyse2;
        public Integer bfrhisId;
        public Integer curUser;
        public Integer heartRate;
        public Integer[] heartlist;
        public Integer highestEcgheartrate;
        public Long highestEcgheartrateTime;
        public Integer lowestEcgheartrate;
        public Long lowestEcgheartrateTime;
        public String name;
        public Integer userType;

        public EcgInfo() {
        }

        /**
         * heartlist only has to be a non-null array; its elements are not inspected, so an empty
         * array passes. analyse1 and analyse2 are never looked at, and heartRate and the lowest
         * and highest rates are only required, not range-checked.
         */
        public boolean check() {
            Integer num = this.curUser;
            if (num == null) {
                return false;
            }
            if (num.intValue() == 0) {
                return true;
            }
            Integer num2 = this.bfrhisId;
            if (num2 == null) {
                return false;
            }
            if (num2.intValue() == 0) {
                return true;
            }
            if (this.userType == null) {
                return false;
            }
            if (this.name == null) {
                return false;
            }
            if (this.heartRate == null) {
                return false;
            }
            if (this.heartlist == null) {
                return false;
            }
            if (this.lowestEcgheartrate == null) {
                return false;
            }
            if (this.lowestEcgheartrateTime == null) {
                return false;
            }
            if (this.highestEcgheartrate == null) {
                return false;
            }
            if (this.highestEcgheartrateTime == null) {
                return false;
            }
            if (!ValueComparator.isInRange(this.userType, 0, 2)) {
                this.userType.intValue();
                return false;
            }
            // The same userType-dependent curUser limits as the other records: userType 1 allows 0
            // to 4, otherwise 0 to 15.
            if (this.userType.intValue() == 1) {
                if (!ValueComparator.isInRange(this.curUser, 0, 4)) {
                    this.curUser.intValue();
                    return false;
                }
            } else if (!ValueComparator.isInRange(this.curUser, 0, 15)) {
                this.curUser.intValue();
                return false;
            }
            return true;
        }
    }

    /**
     * Current body-fat record. It has the same measurements as the body-fat history response, plus
     * a BFRHisId used for the early-accept test.
     */
    public class BodyFatInfo {
        public Float BFR;
        public Integer BFRHisId;
        public Float BMI;
        public Float BMR;
        public Integer age;
        public Float boneMass;
        public Integer curUser;
        public Float gutFatLevel;
        public Integer height;
        public Float highestBFR;
        public Long highestBFRTime;
        public Float lowestBFR;
        public Long lowestBFRTime;
        public Float muscleLevel;
        public String name;
        public Integer sex;
        public Integer userType;
        public Float weight;

        public BodyFatInfo() {
        }

        /**
         * A zero curUser or BFRHisId accepts the record early, as in the other records. After
         * that, all body measurements and the lowest and highest BFR values with their times are
         * required.
         */
        public boolean check() {
            Integer num = this.curUser;
            if (num == null) {
                return false;
            }
            if (num.intValue() == 0) {
                return true;
            }
            Integer num2 = this.BFRHisId;
            if (num2 == null) {
                return false;
            }
            if (num2.intValue() == 0) {
                return true;
            }
            if (this.userType == null) {
                return false;
            }
            if (this.name == null) {
                return false;
            }
            if (this.sex == null) {
                return false;
            }
            if (this.height == null) {
                return false;
            }
            if (this.age == null) {
                return false;
            }
            if (this.BMI == null) {
                return false;
            }
            if (this.weight == null) {
                return false;
            }
            if (this.BFR == null) {
                return false;
            }
            if (this.gutFatLevel == null) {
                return false;
            }
            if (this.boneMass == null) {
                return false;
            }
            if (this.muscleLevel == null) {
                return false;
            }
            if (this.BMR == null) {
                return false;
            }
            if (this.lowestBFR == null) {
                return false;
            }
            if (this.lowestBFRTime == null) {
                return false;
            }
            if (this.highestBFR == null) {
                return false;
            }
            if (this.highestBFRTime == null) {
                return false;
            }
            if (!ValueComparator.isInRange(this.userType, 0, 2)) {
                this.userType.intValue();
                return false;
            }
            if (this.userType.intValue() == 1) {
                if (!ValueComparator.isInRange(this.curUser, 0, 4)) {
                    this.curUser.intValue();
                    return false;
                }
            } else if (!ValueComparator.isInRange(this.curUser, 0, 15)) {
                this.curUser.intValue();
                return false;
            }
            // sex is allowed 0 to 2 here, a wider range than the 1 to 2 the body-fat history
            // response accepts.
            if (!ValueComparator.isInRange(this.sex, 0, 2)) {
                this.sex.intValue();
                return false;
            }
            return true;
        }
    }

    public class Result {
        public ArrayList<HealthInfo> healthList;

        public Result() {
        }

        /**
         * A null healthList is accepted, but an empty one returns false because z starts false and
         * the loop never assigns it. Each HealthInfo is checked with its own list index, so
         * element 0 is validated as urine, 1 as oxygen, 2 as ECG and 3 as body fat, and elements
         * from index 4 on pass without any category check. For example, with two entries only the
         * first one's URANInfo and the second one's OxygenInfo are examined.
         */
        public boolean check() {
            if (this.healthList == null) {
                return true;
            }
            boolean z = false;
            for (int i = 0; i < this.healthList.size(); i++) {
                z = this.healthList.get(i).check(i);
                if (!z) {
                    return z;
                }
            }
            return z;
        }
    }

    /**
     * Holds one list per category. Only the list selected by the index given to check(int) is
     * examined, so the other three may be null without failing.
     */
    public class HealthInfo {
        public List<BodyFatInfo> BodyFatInfo;
        public List<EcgInfo> ECGInfo;
        public List<BloodAcid> OxygenInfo;
        public List<UranInfo> URANInfo;

        public HealthInfo() {
        }

        // The index selects the category: 0 urine, 1 oxygen, 2 ECG, 3 body fat
        public boolean check(int i) {
            // For the selected category, a null list fails while an empty list passes. An index
            // outside 0 to 3 reaches the final return true without any test.
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i == 3) {
                            if (this.BodyFatInfo == null) {
                                return false;
                            }
                            for (BodyFatInfo bodyFatInfo : this.BodyFatInfo) {
                                if (!bodyFatInfo.check()) {
                                    return false;
                                }
                            }
                        }
                    } else if (this.ECGInfo == null) {
                        return false;
                    } else {
                        for (EcgInfo ecgInfo : this.ECGInfo) {
                            if (!ecgInfo.check()) {
                                return false;
                            }
                        }
                    }
                } else if (this.OxygenInfo == null) {
                    return false;
                } else {
                    for (BloodAcid bloodAcid : this.OxygenInfo) {
                        if (!bloodAcid.check()) {
                            return false;
                        }
                    }
                }
            } else if (this.URANInfo == null) {
                return false;
            } else {
                for (UranInfo uranInfo : this.URANInfo) {
                    if (!uranInfo.check()) {
                        return false;
                    }
                }
            }
            return true;
        }
    }

    @Override // com.zennolor.healthyhousingsystem.communication.responsedto.ResBaseDto
    public boolean check(int i) {
        Result result = this.results;
        // results is checked for null before Result.check runs, and chkUniqId is reached only
        // after the payload has validated.
        return result != null && result.check() && ResBaseDto.chkUniqId(i, this.id);
    }
}
