/*
 * Validates a pleasant-sleep list response, where each entry may switch on automatic air
 * conditioning and lighting that pull in nested sensor, device and light settings. check(id) runs
 * Result.check over the list, and each PleasantSleepList.check validates its own fields. Depending
 * on airConditioningAuto and lightAuto, it then delegates to SleepSensorInfo, InnovationInfo and
 * LightSettingInfo, and chkUniqId runs only after all of that succeeds. The checks also write to
 * the objects: mainAccountUserId is blanked when not needed, and sensor study fields may be reset
 * to -1. Constructors preset most numeric fields to -1; apart from lightPleasantSleepId, which is
 * only null-checked, a -1 left in place is rejected by the later range checks.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import android.text.TextUtils;

import app.api.callbacks.ValueComparator;

import java.util.List;

public class ResGetPleasantSleepListDto extends ResBaseDto {

    public ResGetPleasantSleepListDto.Result results;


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
        public List<PleasantSleepList> pleasantSleepList;

        /**
         * An absent or empty pleasantSleepList passes; otherwise the loop stops at the first entry
         * whose check fails.
         */
        public boolean check() {
            boolean ret = true;
            if (pleasantSleepList != null) {
                for (int i = 0; i < pleasantSleepList.size(); i++) {
                    ret = pleasantSleepList.get(i).check();
                    if (ret == false) {
                        break;
                    }
                }
            }
            return ret;
        }
    }

    public class PleasantSleepList {
        public Integer pleasantSleepId;
        public String pleasantSleepName;
        public Integer pleasantSleepActionStatus;
        public String mainAccountUserId;
        public Integer airConditioningAuto;
        public SleepSensorInfo sleepSensorInfo;
        public InnovationInfo innovationInfo;
        public Integer lightAuto;
        public String sleepEndTime;
        public LightSettingInfo lightSettingInfo;

        public boolean check() {
            boolean ret = true;

            // needOpenId is true only when automatic air conditioning is 1 and the sleep sensor,
            // the device and its air conditioning all report status 1. Any null along the way
            // makes it false rather than throwing. It decides whether mainAccountUserId must be
            // present and is passed on to SleepSensorInfo.check.
            boolean needOpenId = (this.airConditioningAuto != null && this.airConditioningAuto == 1
                    && this.sleepSensorInfo != null && this.sleepSensorInfo.sleepSensorStatus != null
                    && this.sleepSensorInfo.sleepSensorStatus == 1
                    && this.innovationInfo != null && this.innovationInfo.innovationStatus != null
                    && this.innovationInfo.innovationStatus == 1
                    && this.innovationInfo != null && this.innovationInfo.airConditioningStatus != null
                    && this.innovationInfo.airConditioningStatus == 1);
            if (needOpenId == true) {
                if (TextUtils.isEmpty(mainAccountUserId)) {
                    ret = false;
                }
            } else {
                // When no account id is needed, whatever the response held is replaced with an
                // empty string, so callers reading the field after check() see it cleared.
                this.mainAccountUserId = "";
            }

            if (ret) {
                // pleasantSleepId, pleasantSleepActionStatus, airConditioningAuto and lightAuto are
                // null-checked here before the comparisons below unbox them.
                if (this.pleasantSleepId == null) {
                    ret = false;
                } else if (TextUtils.isEmpty(this.pleasantSleepName)) {
                    ret = false;
                } else if (this.pleasantSleepActionStatus == null) {
                    ret = false;
                } else if (this.airConditioningAuto == null) {
                    ret = false;
                } else if (this.lightAuto == null) {
                    ret = false;
                } else if (TextUtils.isEmpty(this.sleepEndTime)) {
                    ret = false;
                }
            }


            // pleasantSleepId must be positive, which also rejects the -1 preset by the
            // constructor; for example 0 or -1 fails and 1 passes.
            if (ret == true) {
                if (this.pleasantSleepId <= 0) {
                    ret = false;
                    this.pleasantSleepId.toString();
                }
            }
            if (ret == true) {
                // pleasantSleepActionStatus, airConditioningAuto and lightAuto each go through
                // ValueComparator.isInRange with bounds 0 and 1, in that order. A preset -1 lies
                // below both bounds and fails.
                if (ValueComparator.isInRange(this.pleasantSleepActionStatus, 0, 1) == false) {
                    ret = false;
                    this.pleasantSleepActionStatus.intValue();
                }
            }
            if (ret == true) {
                if (ValueComparator.isInRange(this.airConditioningAuto, 0, 1) == false) {
                    ret = false;
                    this.airConditioningAuto.intValue();
                }
            }
            if (ret == true) {
                if (ValueComparator.isInRange(this.lightAuto, 0, 1) == false) {
                    ret = false;
                    this.lightAuto.intValue();
                }
            }

            // sleepEndTime must be "HH:mm"
            if (ret && this.sleepEndTime != null && !this.sleepEndTime.isEmpty()) {
                // Splitting "07:30" gives ["07", "30"], hour 7 and minute 30, which pass.
                // "7:30:00" yields three parts and fails. "12:" yields only ["12"] because
                // String.split drops trailing empty strings. "24:00" fails the hour bounds 0 and
                // 23.
                String[] data = this.sleepEndTime.split(":");
                if (data.length != 2) {
                    ret = false;
                } else {
                    if (!ValueComparator.isNumeric(data[0])) {
                        ret = false;
                    } else if (!ValueComparator.isNumeric(data[1])) {
                        ret = false;
                    } else {
                        // Each part is parsed only after isNumeric accepted it, and the minute is
                        // parsed only once the hour is in range.
                        int hour = Integer.parseInt(data[0]);
                        if (!ValueComparator.isInRange(hour, 0, 23)) {
                            ret = false;
                        } else {
                            int minute = Integer.parseInt(data[1]);
                            if (!ValueComparator.isInRange(minute, 0, 59)) {
                                ret = false;
                            }
                        }
                    }
                }
            }

            if (ret) {
                // With automatic air conditioning at 1, both sleepSensorInfo and innovationInfo
                // must be present and valid; with it at 0, neither is looked at. The sensor check
                // receives needOpenId, so its study fields are either required or reset.
                if (this.airConditioningAuto == 1) {
                    if (this.sleepSensorInfo != null) {
                        ret = this.sleepSensorInfo.check(needOpenId);
                    } else {
                        ret = false;
                    }
                    if (ret) {
                        if (this.innovationInfo != null) {
                            ret = this.innovationInfo.check();
                        } else {
                            ret = false;
                        }
                    }
                }

                if (ret) {
                    // Reached only if the air-conditioning branch passed. lightAuto at 1 requires
                    // a valid lightSettingInfo, while 0 leaves it unchecked.
                    if (this.lightAuto == 1) {
                        if (this.lightSettingInfo != null) {
                            ret = this.lightSettingInfo.check();
                        } else {
                            ret = false;
                        }
                    }
                }
            }
            return ret;
        }

        /**
         * Presets the id and the three flags to -1 so a value the response never sets is rejected
         * by the positive-id and 0-to-1 checks instead of slipping through as null-free.
         */
        public PleasantSleepList() {
            this.pleasantSleepId = -1;
            this.pleasantSleepActionStatus = -1;
            this.airConditioningAuto = -1;
            this.lightAuto = -1;
        }

    }


    public class SleepSensorInfo {
        public String sleepSensorDeviceId;
        public String sleepSensorDeviceName;
        public Integer sleepSensorStatus;
        public Integer studyStatus;
        public Integer studyEndPopUpFlag;

        /**
         * Required fields depend on needOpenId. When true, studyStatus and studyEndPopUpFlag must
         * be non-null; when false, both are overwritten with -1 whatever the response held. Device
         * id and name must be non-empty in either case, and sleepSensorStatus must pass isInRange
         * with bounds 0 and 1.
         */
        public boolean check(boolean needOpenId) {
            boolean ret = true;

            if(needOpenId) {
                if (this.studyStatus == null) {
                    ret = false;
                }
            } else {
                this.studyStatus = -1;
            }

            if(ret){
                if(needOpenId) {
                    if (this.studyEndPopUpFlag == null) {
                        ret = false;
                    }
                } else {
                    this.studyEndPopUpFlag = -1;
                }
            }

            if (ret) {
                if (TextUtils.isEmpty(this.sleepSensorDeviceId)) {
                    ret = false;
                }
            }

            if (ret) {
                if (TextUtils.isEmpty(this.sleepSensorDeviceName)) {
                    ret = false;
                }
            }

            if (ret) {
                if (this.sleepSensorStatus == null) {
                    ret = false;
                }
            }

            if (ret == true) {
                if (ValueComparator.isInRange(this.sleepSensorStatus, 0, 1) == false) {
                    ret = false;
                    this.sleepSensorStatus.intValue();
                }
            }
            return ret;
        }

        /**
         * Only sleepSensorStatus is preset; studyStatus and studyEndPopUpFlag start null and are
         * either required or overwritten by check().
         */
        public SleepSensorInfo() {
            this.sleepSensorStatus = -1;
        }
    }

    public class InnovationInfo {
        public Integer deviceType;
        public String innovationDeviceId;
        public Integer innovationStatus;
        public Integer airConditioningDeviceId;
        public String airConditioningName;
        public Integer airConditioningStatus;

        /**
         * All six fields must be present, with strings non-empty. The ranges are then checked in
         * order: deviceType 2 to 3, innovationStatus 0 to 1, airConditioningDeviceId 1 to 18 and
         * airConditioningStatus 0 to 1. For example, a deviceType of 1 or an
         * airConditioningDeviceId of 19 fails, and the first failure skips the rest.
         */
        public boolean check() {
            boolean ret = true;

            if (this.deviceType == null) {
                ret = false;
            }

            if (ret) {
                if (TextUtils.isEmpty(this.innovationDeviceId)) {
                    ret = false;
                }
            }

            if (ret) {
                if (this.innovationStatus == null) {
                    ret = false;
                }
            }

            if (ret) {
                if (this.airConditioningDeviceId == null) {
                    ret = false;
                }
            }

            if (ret) {
                if (TextUtils.isEmpty(this.airConditioningName)) {
                    ret = false;
                }
            }

            if (ret) {
                if (this.airConditioningStatus == null) {
                    ret = false;
                }
            }

            if (ret == true) {
                if (ValueComparator.isInRange(this.deviceType, 2, 3) == false) {
                    ret = false;
                    this.deviceType.intValue();
                }
            }
            if (ret == true) {
                if (ValueComparator.isInRange(this.innovationStatus, 0, 1) == false) {
                    ret = false;
                    this.innovationStatus.intValue();
                }
            }

            if (ret == true) {
                if (ValueComparator.isInRange(this.airConditioningDeviceId, 1, 18) == false) {
                    ret = false;
                    this.airConditioningDeviceId.intValue();
                }
            }
            if (ret == true) {
                if (ValueComparator.isInRange(this.airConditioningStatus, 0, 1) == false) {
                    ret = false;
                    this.airConditioningStatus.intValue();
                }
            }

            return ret;
        }

        /**
         * Each -1 preset lies outside the bounds checked above, so none of these fields can pass
         * unless the response sets it.
         */
        public InnovationInfo() {
            this.deviceType = -1;
            this.innovationStatus = -1;
            this.airConditioningDeviceId = -1;
            this.airConditioningStatus = -1;
        }
    }

    public class LightSettingInfo {
        public String lightGWDeviceId;
        public Integer lightPleasantSleepId ;
        public String lightPleasantSleepName;
        public Integer lightGWStatus;
        public Integer lightPleasantSleepStatus;

        /**
         * lightGWDeviceId and lightPleasantSleepName must be non-empty and the three Integer
         * fields non-null. Only lightGWStatus and lightPleasantSleepStatus are range-checked
         * against 0 and 1, so lightPleasantSleepId passes with any value, including the preset -1.
         */
        public boolean check() {
            boolean ret = true;

            if (TextUtils.isEmpty(this.lightGWDeviceId)) {
                ret = false;
            }

            if (ret) {
                if (this.lightGWStatus == null) {
                    ret = false;
                }
            }

            if (ret) {
                if (this.lightPleasantSleepId == null) {
                    ret = false;
                }
            }

            if (ret) {
                if (TextUtils.isEmpty(this.lightPleasantSleepName)) {
                    ret = false;
                }
            }

            if (ret) {
                if (this.lightPleasantSleepStatus == null) {
                    ret = false;
                }
            }

            if (ret == true) {
                if (ValueComparator.isInRange(this.lightGWStatus, 0, 1) == false) {
                    ret = false;
                    this.lightGWStatus.intValue();
                }
            }
            if (ret == true) {
                if (ValueComparator.isInRange(this.lightPleasantSleepStatus, 0, 1) == false) {
                    ret = false;
                    this.lightPleasantSleepStatus.intValue();
                }
            }

            return ret;
        }

        public LightSettingInfo() {
            this.lightGWStatus = -1;
            this.lightPleasantSleepId = -1;
            this.lightPleasantSleepStatus = -1;
        }
    }
}
