/*
 * Validates a single night's sleep-data response. check(id) accepts a null results outright and
 * returns true without calling chkUniqId. Otherwise Result.check needs a valid reportTime, then
 * mData.check validates dates and times and walks the optional analysis and type lists, and
 * chkUniqId runs last. A missing data block and null lists are accepted.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import android.text.TextUtils;

import app.api.callbacks.ValueComparator;

import java.util.List;

public class ResGetSleepDataDto extends ResBaseDto {

    public ResGetSleepDataDto.Result results;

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

    public class Result {
        public String openId;
        public String reportTime;
        public mData data;

        public boolean check() {
            boolean ret = true;

            // reportTime goes through ValueComparator.isValidDate before data is looked at, and a
            // failure returns at once.
            if (ValueComparator.isValidDate(reportTime) == false) {
                return false;
            }
            // A null data block passes, leaving the response valid with only a report date.
            if (this.data == null) {
                return ret;
            } else if (this.data.check() == false) {
                ret = false;
            }

            return ret;
        }

    }

    public class mData {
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

            // dataTime uses the date check, while goToBedTime and getUpTime use the time check.
            // The first failure skips both list walks. The numeric fields and sleepQuality are not
            // checked.
            if (ValueComparator.isValidDate(dataTime) == false) {
                ret = false;
            } else if (ValueComparator.isValidTime(goToBedTime) == false) {
                ret = false;
            } else if (ValueComparator.isValidTime(getUpTime) == false) {
                ret = false;
            }

            if (ret) {
                if (sleepAnalysisList != null) {
                    for (int i = 0; i < sleepAnalysisList.size(); i++) {
                        ret = sleepAnalysisList.get(i).check();
                        if (ret == false) {
                            break;
                        }
                    }
                }

                // The type list is walked only if every analysis entry passed, and each loop stops
                // at its first failing entry.
                if (ret && sleepTypeList != null) {
                    for (int i = 0; i < sleepTypeList.size(); i++) {
                        ret = sleepTypeList.get(i).check();
                        if (ret == false) {
                            break;
                        }
                    }
                }
            }
            return ret;
        }
    }

    public class SleepAnalysisList {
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
            // referRange must be non-empty. sleepAnalysisName and suggest only need to be
            // non-null, so an empty name or suggestion passes.
            if (parameter == null) {
                ret = false;
            } else if (TextUtils.isEmpty(dataTime)) {
                ret = false;
            } else if (TextUtils.isEmpty(sleepAnalysisValue)) {
                ret = false;
            } else if (sleepAnalysisName == null) {
                ret = false;
            } else if (rangeFlag == null) {
                ret = false;
            } else if (TextUtils.isEmpty(referRange)) {
                ret = false;
            } else if (suggest == null) {
                ret = false;
            }

            if (ret) {
                // rangeFlag uses bounds 1 and 2; for example, 0 or 3 fails.
                if (ValueComparator.isInRange(this.rangeFlag, 1, 2) == false) {
                    ret = false;
                    this.rangeFlag.intValue();
                }
            }
            return ret;
        }
    }

    public class SleepTypeList {
        public Integer sleepTypeId;
        public String sleepTypeName;
        public Integer sequence;
        public String sleepTypeTips;
        public String dataTime;
        public String rules;

        public boolean check() {
            boolean ret = true;

            // Only the id, name, sequence and tips are required, and only as non-null. dataTime
            // and rules may be absent, and no value is range-checked.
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
}
