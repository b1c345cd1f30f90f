/*
 * Validates a health graph history reply whose required fields depend on the device type and graph
 * type the caller passes in. check(locId, devType, graphType) hands both types to Result, which
 * applies them to every HistoryGraphDataList entry, and then matches the reply id against locId.
 * The single-argument check(locId) returns true without examining anything, so callers wanting
 * validation use the three-argument form. Each entry's check switches on devType 0 to 3; graphType
 * 2 additionally demands the Num fields, while for devType 0 any other graphType demands the Exe
 * fields instead.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import app.api.callbacks.ValueComparator;

import java.util.List;

public class ResGetHealthGraphHistoryInfoDto extends ResBaseDto {

    public class Result {
        public List<HistoryGraphDataList> historyGraphDataList;

        /**
         * Fails on a null list and on the first entry that fails; an empty list passes. Both types
         * are forwarded unchanged to every entry.
         */
        public boolean check(int devType, int graphType) {
            if (historyGraphDataList == null) return false;

            for (int i = 0; i < historyGraphDataList.size(); i++) {
                if (!historyGraphDataList.get(i).check(devType, graphType)) return false;
            }
            return true;
        }
    }

    public class HistoryGraphDataList {
        /**
         * Read only when devType is 1; oxygenSpoNum is required only when graphType is 2 as well.
         */
        public Integer oxygenSpo;
        public Integer oxygenSpoNum;

        /**
         * Read only when devType is 2; heartRateNum is required only when graphType is 2 as well.
         */
        public Integer heartRate;
        public Integer heartRateNum;

        /**
         * BFR and sex are read only when devType is 3; BFRNum only when graphType is 2 as well.
         */
        public Float BFR;
        public Integer BFRNum;
        public Integer sex;

        /**
         * The fields from here to CaCreatinineNum are read only when devType is 0: every value
         * field must be present, and each Num partner only when graphType is 2.
         */
        public Integer URProtein;
        public Integer URProteinNum;
        public Integer BLO;
        public Integer BLONum;
        public Float ALB;
        public Float ALBNum;
        public Float ACR;
        public Float ACRNum;
        public Float PH;
        public Float PHNum;
        public Float SG;
        public Float SGNum;
        public Float creatinine;
        public Float creatinineNum;
        public Float Ca;
        public Float CaNum;
        public Integer URO;
        public Integer URONum;
        public Integer KET;
        public Integer KETNum;
        public Integer NIT;
        public Integer NITNum;
        public Integer LEU;
        public Integer LEUNum;
        public Integer GUL;
        public Integer GULNum;
        public Float VC;
        public Integer VCNum;
        public Integer BIL;
        public Integer BILNum;
        public Float CaCreatinine;
        public Float CaCreatinineNum;

        /**
         * The Exe fields are required only for devType 0 with a graphType other than 2, and each
         * must lie within -1..1.
         */
        public Integer ExeURProtein;

        public Integer ExeBLO;
        public Integer ExeALB;
        public Integer ExeACR;
        public Integer ExePH;
        public Integer ExeSG;
        public Integer ExeCreatinine;
        public Integer ExeCa;
        public Integer ExeURO;
        public Integer ExeKET;
        public Integer ExeNIT;
        public Integer ExeLEU;
        public Integer ExeGUL;
        public Integer ExeBIL;
        public Integer ExeCaCreatinine;
        public Integer ExeVC;

        /**
         * A devType outside 0..3 matches no case and passes with no field checked. Within a case
         * the checks run in order and the first failure returns false.
         */
        public boolean check(int devType, int graphType) {
            switch (devType) {
                case 0:
                    // All 16 value fields must be present before any range is tested, which also
                    // keeps the later VC.intValue() call from meeting null.
                    if (URProtein == null) return false;
                    if (BLO == null) return false;
                    if (ALB == null) return false;
                    if (ACR == null) return false;
                    if (PH == null) return false;
                    if (SG == null) return false;
                    if (creatinine == null) return false;
                    if (Ca == null) return false;
                    if (URO == null) return false;
                    if (KET == null) return false;
                    if (NIT == null) return false;
                    if (LEU == null) return false;
                    if (GUL == null) return false;
                    if (VC == null) return false;
                    if (BIL == null) return false;
                    if (CaCreatinine == null) return false;

                    // Only some fields get ranges: URProtein, LEU and GUL in -1..5, BLO, URO and
                    // KET in -1..4, NIT in -1..1, VC in -1..6 and BIL in -1..3; ALB, ACR, PH, SG,
                    // creatinine, Ca and CaCreatinine are only null-checked.
                    if (!ValueComparator.isInRange(URProtein, -1, 5)) {
                        URProtein.intValue();
                        return false;
                    }

                    if (!ValueComparator.isInRange(BLO, -1, 4)) {
                        BLO.intValue();
                        return false;
                    }

                    if (!ValueComparator.isInRange(URO, -1, 4)) {
                        URO.intValue();
                        return false;
                    }

                    if (!ValueComparator.isInRange(KET, -1, 4)) {
                        KET.intValue();
                        return false;
                    }

                    if (!ValueComparator.isInRange(NIT, -1, 1)) {
                        NIT.intValue();
                        return false;
                    }

                    if (!ValueComparator.isInRange(LEU, -1, 5)) {
                        LEU.intValue();
                        return false;
                    }

                    if (!ValueComparator.isInRange(GUL, -1, 5)) {
                        GUL.intValue();
                        return false;
                    }

                    // VC is a Float, so its range is checked on the integer part
                    if (!((VC == null) || ((-1 <= VC.intValue()) && (VC.intValue() <= 6)))) {
                        // Reached when the truncated value leaves -1..6: intValue drops the
                        // fraction toward zero, so 6.9 gives 6 and passes, -1.9 gives -1 and
                        // passes, while 7.0 fails.
                        VC.floatValue();
                        return false;
                    }

                    if (!ValueComparator.isInRange(BIL, -1, 3)) {
                        BIL.intValue();
                        return false;
                    }

                    // graphType 2 needs the 16 Num counterparts; the Exe fields are then not read
                    // at all.
                    if (graphType == 2) {
                        if (URProteinNum == null) return false;
                        if (BLONum == null) return false;
                        if (ALBNum == null) return false;
                        if (ACRNum == null) return false;
                        if (PHNum == null) return false;
                        if (SGNum == null) return false;
                        if (creatinineNum == null) return false;
                        if (CaNum == null) return false;
                        if (URONum == null) return false;
                        if (KETNum == null) return false;
                        if (NITNum == null) return false;
                        if (LEUNum == null) return false;
                        if (GULNum == null) return false;
                        if (VCNum == null) return false;
                        if (BILNum == null) return false;
                        if (CaCreatinineNum == null) return false;
                    } else {
                        // Any graphType other than 2 needs all 16 Exe fields, null-checked first
                        // and then each limited to -1..1; the Num fields are not read.
                        if (ExeURProtein == null) return false;
                        if (ExeBLO == null) return false;
                        if (ExeALB == null) return false;
                        if (ExeACR == null) return false;
                        if (ExePH == null) return false;
                        if (ExeSG == null) return false;
                        if (ExeCreatinine == null) return false;
                        if (ExeCa == null) return false;
                        if (ExeURO == null) return false;
                        if (ExeKET == null) return false;
                        if (ExeNIT == null) return false;
                        if (ExeLEU == null) return false;
                        if (ExeGUL == null) return false;
                        if (ExeVC == null) return false;
                        if (ExeBIL == null) return false;
                        if (ExeCaCreatinine == null) return false;

                        if (!ValueComparator.isInRange(ExeURProtein, -1, 1)) {
                            ExeURProtein.intValue();
                            return false;
                        }

                        if (!ValueComparator.isInRange(ExeBLO, -1, 1)) {
                            ExeBLO.intValue();
                            return false;
                        }

                        if (!ValueComparator.isInRange(ExeALB, -1, 1)) {
                            ExeALB.intValue();
                            return false;
                        }

                        if (!ValueComparator.isInRange(ExeACR, -1, 1)) {
                            ExeACR.intValue();
                            return false;
                        }

                        if (!ValueComparator.isInRange(ExePH, -1, 1)) {
                            ExePH.intValue();
                            return false;
                        }

                        if (!ValueComparator.isInRange(ExeSG, -1, 1)) {
                            ExeSG.intValue();
                            return false;
                        }

                        if (!ValueComparator.isInRange(ExeCreatinine, -1, 1)) {
                            ExeCreatinine.intValue();
                            return false;
                        }

                        if (!ValueComparator.isInRange(ExeCa, -1, 1)) {
                            ExeCa.intValue();
                            return false;
                        }

                        if (!ValueComparator.isInRange(ExeURO, -1, 1)) {
                            ExeURO.intValue();
                            return false;
                        }

                        if (!ValueComparator.isInRange(ExeKET, -1, 1)) {
                            ExeKET.intValue();
                            return false;
                        }

                        if (!ValueComparator.isInRange(ExeNIT, -1, 1)) {
                            ExeNIT.intValue();
                            return false;
                        }

                        if (!ValueComparator.isInRange(ExeLEU, -1, 1)) {
                            ExeLEU.intValue();
                            return false;
                        }

                        if (!ValueComparator.isInRange(ExeGUL, -1, 1)) {
                            ExeGUL.intValue();
                            return false;
                        }

                        if (!ValueComparator.isInRange(ExeBIL, -1, 1)) {
                            ExeBIL.intValue();
                            return false;
                        }

                        if (!ValueComparator.isInRange(ExeCaCreatinine, -1, 1)) {
                            ExeCaCreatinine.intValue();
                            return false;
                        }

                        if (!ValueComparator.isInRange(ExeVC, -1, 1)) {
                            ExeVC.intValue();
                            return false;
                        }
                    }

                    break;

                case 1:
                    // devType 1 needs only oxygenSpo, plus oxygenSpoNum when graphType is 2;
                    // neither value is range-checked.
                    if (oxygenSpo == null) return false;

                    if (graphType == 2) {
                        if (oxygenSpoNum == null) return false;
                    }

                    break;

                case 2:
                    // devType 2 follows the same pattern with heartRate and heartRateNum.
                    if (heartRate == null) return false;

                    if (graphType == 2) {
                        if (heartRateNum == null) return false;
                    }
                    break;

                case 3:
                    // BFR is not range-checked; sex is null-checked first because the test below
                    // unboxes it.
                    if (BFR == null) return false;
                    if (sex == null) return false;

                    // -1 is accepted besides the range 1..2
                    if (!ValueComparator.isInRange(sex, 1, 2) && (sex != -1)) {
                        // Reached for values such as 0 or 3; sex 1, 2 or -1 skips this branch.
                        sex.intValue();
                        return false;
                    }

                    if (graphType == 2) {
                        if (BFRNum == null) return false;
                    }
                    break;
            }

            return true;
        }
    }

    @Override
    public boolean check(int locId) {
        // Returns true without reading results or id; the validation that needs devType and
        // graphType is the overload below.
        return true;
    }

    /**
     * The body is checked first, so a null or failing results returns false before the id is
     * compared; e.g. devType 1, graphType 2 and an entry lacking oxygenSpoNum fails here.
     */
    public boolean check(int locId, int devType, int graphType) {
        if ((results == null) || !results.check(devType, graphType)) return false;
        if (!chkUniqId(locId, id)) return false;
        return true;
    }

    public Result results;
}
