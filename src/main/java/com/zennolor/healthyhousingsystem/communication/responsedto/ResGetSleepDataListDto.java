/*
 * Validates a sleep-data list response holding one report per entry, shaped like the single
 * sleep-data response but built from static nested types. check(id) accepts a null results and
 * returns true without calling chkUniqId. Otherwise Result.check walks sleepDataList, each
 * SleepDataList needs a valid reportTime and a data block, and mData, SleepAnalysisList and
 * SleepTypeList apply the field rules. sleepDataCount is never checked and nothing ties it to the
 * list size.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import android.text.TextUtils;

import app.api.callbacks.ValueComparator;

import java.util.List;

public class ResGetSleepDataListDto extends ResBaseDto {
    public Result results;

    public static class Result {
        public List<SleepDataList> sleepDataList;
        public Integer sleepDataCount;
        public boolean check() {
            boolean ret = true;
            if (this.sleepDataList != null) {
                for (int i = 0; i < this.sleepDataList.size(); i++) {
                    // A null entry returns false directly instead of being dereferenced; a null or
                    // empty list passes.
                    if(this.sleepDataList.get(i) == null) {return false;}
                    ret = this.sleepDataList.get(i).check();
                    if (ret == false) {
                        break;
                    }
                }
            }
            return ret;
        }
    }
    public static class SleepDataList {
        public String openId;
        public String reportTime;
        public mData data;
        public boolean check() {
            boolean ret = true;

            if (ValueComparator.isValidDate(this.reportTime) == false) {
                ret = false;
            }

            if (ret == true) {
                // Reached only if the report date passed. Here data is mandatory, so a null block
                // makes the entry, and with it the whole list, fail.
                if (this.data != null) {
                    ret = this.data.check();
                } else {
                    ret = false;
                }
            }
            return ret;
        }
    }

    public static class mData {
        public String dataTime;
        public String sleepQuality;
        public Integer sleepDuration;
        public Integer turnOverTimes;
        public String goToBedTime;
        public String getUpTime;
        public Integer lightSleepDuration;
        public Integer deepSleepDuration;
        public Integer wakeDuration;
        public Integer heartRate;
        public Integer breathRate;
        public Float beatPercent;
        public List<SleepAnalysisList> sleepAnalysisList;
        public List<SleepTypeList> sleepTypeList;

        public boolean check() {
            boolean ret = true;

            // dataTime must pass isValidDate, and both the bed and wake times must pass
            // isValidTime; a failure skips the lists. The numeric fields, sleepQuality and
            // beatPercent are not checked.
            if (ValueComparator.isValidDate(this.dataTime) == false) {
                ret = false;
            } else if (ValueComparator.isValidTime(this.goToBedTime) == false) {
                ret = false;
            } else if (ValueComparator.isValidTime(this.getUpTime) == false) {
                ret = false;
            }

            if (ret) {
                if (this.sleepAnalysisList != null) {
                    for (int i = 0; i < this.sleepAnalysisList.size(); i++) {
                        ret = this.sleepAnalysisList.get(i).check();
                        if (ret == false) {
                            break;
                        }
                    }
                }

                // Type entries are walked only if all analysis entries passed, and each loop ends
                // at its first failure.
                if (ret && this.sleepTypeList != null) {
                    for (int i = 0; i < this.sleepTypeList.size(); i++) {
                        ret = this.sleepTypeList.get(i).check();
                        if (ret == false) {
                            break;
                        }
                    }
                }
            }
            return ret;
        }
    }

    public static class SleepAnalysisList {
        public Integer parameter;
        public String sleepAnalysisName;
        public String sleepAnalysisValue;
        public String dataTime;
        public String referRange;
        public Integer rangeFlag;
        public String suggest;

        public boolean check() {
            boolean ret = true;
            // parameter and rangeFlag must be non-null, and dataTime, sleepAnalysisValue and
            // referRange must be non-empty. sleepAnalysisName and suggest may be empty strings as
            // long as they are not null.
            if (this.parameter == null) {
                ret = false;
            } else if (TextUtils.isEmpty(this.dataTime)) {
                ret = false;
            } else if (TextUtils.isEmpty(this.sleepAnalysisValue)) {
                ret = false;
            } else if (this.sleepAnalysisName == null) {
                ret = false;
            } else if (this.rangeFlag == null) {
                ret = false;
            } else if (TextUtils.isEmpty(this.referRange)) {
                ret = false;
            } else if (this.suggest == null) {
                ret = false;
            }
            if (ret) {
                // rangeFlag uses bounds 1 and 2, so 0 or 3 fails.
                if (ValueComparator.isInRange(this.rangeFlag, 1, 2) == false) {
                    ret = false;
                    this.rangeFlag.intValue();
                }
            }
            return ret;
        }
    }

    public static class SleepTypeList {
        public Integer sleepTypeId;
        public String sleepTypeName;
        public Integer sequence;
        public String sleepTypeTips;
        public String dataTime;
        public String rules;

        public boolean check() {
            boolean ret = true;

            // Requires a non-null id, name, sequence and tips only; dataTime and rules are
            // optional and nothing is range-checked.
            if (this.sleepTypeId == null) {
                ret = false;
            } else if (this.sleepTypeName == null) {
                ret = false;
            } else if (this.sequence == null) {
                ret = false;
            } else if (this.sleepTypeTips == null) {
                ret = false;
            }
            return ret;
        }
    }

    @Override
    public boolean check(int id) {
        boolean ret = true;
        if (this.results == null) {
            return true;
        } else if (this.results.check() == false) {
            ret = false;
        }

        if (ret) {
            ret = chkUniqId(id, this.id);
        }

        return ret;
    }


}
