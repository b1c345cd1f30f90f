/*
 * Validates the parsed response that lists light-gateway switch links. check(seqNo) requires a
 * results object and walks every SwitchList entry, together with its nested settings and source
 * lists. It then hands the final verdict to chkUniqId from the base class. Each nested check
 * returns false at the first missing or out-of-range field, so one bad entry fails the whole
 * response. Several nested checks also rewrite numeric fields while validating, so the values
 * after check differ from the raw payload, and a repeated call shifts them again.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import android.text.TextUtils;

import app.api.callbacks.ValueComparator;

import java.util.ArrayList;
import java.util.List;

public class ResGetSwitchListDto extends ResBaseDto {
    /**
     * Wrapper for the switch list. A null or empty list passes, and the loop stops at the first
     * entry whose check fails.
     */
    public class Result {
        public List<SwitchList> switchList;
        public boolean check() {
            if( switchList != null ) {
                for (int i = 0; i < switchList.size(); i++) {
                    if( switchList.get(i).check() == false)
                    {
                        return false;
                    }
                }
            }
            return true;
        }
    }
    public class SwitchList {
        public Integer linkageSceneId;
        public Integer lightGWStatus;
        public String lightGWDeviceId;
        public Integer control;
        public InnovationSettingInfo innovationSettingInfo;
        public PleasantSleepSettingInfo pleasantSleepSettingInfo;
        public List<LinkageSceneSourceList> linkageSceneSourceList;

        /**
         * linkageSceneId, lightGWStatus and control must all be present. Then control must be in
         * 0..2, the scene id must be positive and lightGWStatus must be in 0..1. lightGWDeviceId
         * is never checked.
         */
        public boolean check() {
            if (linkageSceneId == null) {
                return false;
            }
            if (lightGWStatus == null) {
                return false;
            }
            if (control == null) {
                return false;
            }
            if (ValueComparator.isInRange(control, 0, 2) == false) {
                control.intValue();
                return false;
            }

            // The id is already known to be non-null here, so only the positive test matters: 0 or
            // -3 fail, while 7 passes.
            boolean checkflg = false;

            if( linkageSceneId != null && linkageSceneId > 0 ){
                checkflg = true;
            }
            if( checkflg == false ){
                linkageSceneId.toString();
                return false;
            }
            if (ValueComparator.isInRange(lightGWStatus, 0, 1) == false) {
                lightGWStatus.intValue();
                return false;
            }

            // Only the settings object that matches control is validated, and only when it is
            // present. Control 1 checks innovationSettingInfo, control 2 checks
            // pleasantSleepSettingInfo and control 0 checks neither, so a malformed object for
            // another mode is ignored.
            if( control == 1 ) {
                if( innovationSettingInfo != null ) {
                    if (innovationSettingInfo.check() == false) {
                        return false;
                    }
                }
            }

            if( control == 2 ) {
                if( pleasantSleepSettingInfo != null ) {
                    if (pleasantSleepSettingInfo.check() == false) {
                        return false;
                    }
                }
            }

            // Source entries are optional: a null list passes, otherwise every entry must pass.
            if( linkageSceneSourceList != null ) {
                for( int i = 0; i < linkageSceneSourceList.size(); i++ ) {
                    if(linkageSceneSourceList.get(i).check() == false)
                    {
                        return false;
                    }
                }
            }

            return true;
        }
    }
    public class InnovationSettingInfo {

        public Integer deviceType;
        public String innovationDeviceId;
        public Integer innovationStatus;
        public Integer nwActionStatus;
        public Integer airConActionStatus;
        public Integer nwOperationMode;
        public Integer nwAirFlow;
        public Integer hcActionStatus;
        public Integer hcHumiditySetting;
        public List<AirConditioningList> airConditioningList;

        /**
         * Only deviceType and innovationStatus must be non-null. The other fields go to isInRange
         * as they are, and the remapping steps guard null themselves. Fields are checked and
         * rewritten in order, so an early false can leave earlier fields already rewritten.
         */
        public boolean check() {
            if (deviceType == null) {
                return false;
            }
            if (innovationStatus == null) {
                return false;
            }
            if (ValueComparator.isInRange(deviceType, 2, 3) == false) {
                deviceType.intValue();
                return false;
            }
            if (ValueComparator.isInRange(innovationStatus, 0, 1) == false) {
                innovationStatus.intValue();
                return false;
            }
            if (ValueComparator.isInRange(nwActionStatus, 1, 2) == false) {
                nwActionStatus.intValue();
                return false;
            }

            // After the 1..2 range check, the wire value 2 is stored as 0 and 1 stays 1.
            // hcActionStatus and airConditioningActionStatus use the same mapping.
            if( nwActionStatus != null && nwActionStatus == 2 ){
                nwActionStatus = 0;
            }

            if (ValueComparator.isInRange(nwOperationMode, 0, 2) == false) {
                nwOperationMode.intValue();
                return false;
            }

            // Shifts the accepted 0..2 value up by one, so a received 0 is stored as 1 and 2 as 3.
            // nwAirFlow below is shifted the same way, and a second check call would shift both
            // again.
            if( nwOperationMode != null ){
                nwOperationMode ++;
            }

            if (ValueComparator.isInRange(nwAirFlow, 0, 2) == false) {
                nwAirFlow.intValue();
                return false;
            }

            if( nwAirFlow != null ){
                nwAirFlow ++;
            }

            if (ValueComparator.isInRange(hcActionStatus, 1, 2) == false) {
                hcActionStatus.intValue();
                return false;
            }
            if( hcActionStatus != null && hcActionStatus == 2 ){
                hcActionStatus = 0;
            }
            if (ValueComparator.isInRange(airConActionStatus, 0, 1) == false) {
                airConActionStatus.intValue();
                return false;
            }
            if (ValueComparator.isInRange(hcHumiditySetting, 0, 100) == false) {
                hcHumiditySetting.intValue();
                return false;
            }
            // A null air-conditioner list passes. Otherwise the first failing entry fails the
            // whole settings object.
            if (airConditioningList != null) {
                for (int i = 0; i < airConditioningList.size(); i++) {
                    if (airConditioningList.get(i).check() == false) {
                        return false;
                    }
                }
            }
            return true;
        }
    }
    public class AirConditioningList {
        public Integer airConditioningId;
        public Integer airConditioningStatus;
        public String airConditioningName;
        public Integer airConditioningActionStatus;
        public Integer airConditioningTemperatureSetting;
        /**
         * Requires an id, a status, a non-empty name and an action status. The id must be in
         * 1..18, the status in 0..1 and the action status in 1..2, with 2 then stored as 0.
         * airConditioningTemperatureSetting is not validated.
         */
        public boolean check() {
            if (airConditioningId == null) {
                return false;
            }
            if (airConditioningStatus == null) {
                return false;
            }
            if (TextUtils.isEmpty(airConditioningName)) {
                return false;
            }
            if (airConditioningActionStatus == null) {
                return false;
            }
            if (ValueComparator.isInRange(airConditioningId, 1, 18) == false) {
                airConditioningId.intValue();
                return false;
            }
            if (ValueComparator.isInRange(airConditioningStatus, 0, 1) == false) {
                airConditioningStatus.intValue();
                return false;
            }

            if (ValueComparator.isInRange(airConditioningActionStatus, 1, 2) == false) {
                airConditioningActionStatus.intValue();
                return false;
            }
            if( airConditioningActionStatus != null && airConditioningActionStatus == 2 ){
                airConditioningActionStatus = 0;
            }

            return true;
        }
    }
    public static class PleasantSleepSettingInfo {

        /**
         * The field starts as an empty list, so check can loop without a null test, and an empty
         * list passes.
         */
        public List<PleasantSleepSettingList> pleasantSleepSettingList = new ArrayList<>();

        public boolean check() {

            for (int i = 0; i < pleasantSleepSettingList.size(); i++) {
                if (pleasantSleepSettingList.get(i).check() == false) {
                    return false;
                }
            }
            return true;
        }
    }
    public static class PleasantSleepSettingList {
        public Integer pleasantSleepId;
        public Integer pleasantSleepStatus;
        public String pleasantSleepName;
        /**
         * Requires an id, a status and a non-empty name, and limits the status to 0..1. The id's
         * value is not range-checked.
         */
        public boolean check() {
            if (pleasantSleepId == null) {
                return false;
            }
            if (pleasantSleepStatus == null) {
                return false;
            }
            if (TextUtils.isEmpty(pleasantSleepName)) {
                return false;
            }
            if (ValueComparator.isInRange(pleasantSleepStatus, 0, 1) == false) {
                pleasantSleepStatus.intValue();
                return false;
            }
            return true;
        }
    }
    public class LinkageSceneSourceList{
        public Integer sourceDeviceType;
        public Integer sourceDeviceNo;
        public String sourceDeviceName;
        public String sourceButtonId;

        /**
         * All four fields are required, and both strings must be non-empty before the type range
         * and button checks run.
         */
        public boolean check(){

            if( sourceDeviceType == null ){
                return false;
            }
            if(sourceDeviceNo == null ) {
                return false;
            }
            if(TextUtils.isEmpty(sourceDeviceName) == true ) {
                return false;
            }
            if(TextUtils.isEmpty(sourceButtonId) == true ) {
                return false;
            }
            if( ValueComparator.isInRange( sourceDeviceType, 1, 2 ) == false ) {
                sourceDeviceType.intValue();
                return false;
            }

            //押された信号ボタン種類チェック
            if( sourceDeviceType == 1 ){
                // Type 1 sources accept only the exact strings "1" to "4", so "01" or " 1" fail.
                if( !("1".equals(sourceButtonId) ||
                    "2".equals(sourceButtonId) ||
                    "3".equals(sourceButtonId) ||
                    "4".equals(sourceButtonId) ) ){
                    return false;
                }
            }else{
                // Any other type that passed the range check must use "K5" to "K8". Case matters,
                // so "k5" fails.
                if( !("K5".equals(sourceButtonId) ||
                        "K6".equals(sourceButtonId) ||
                        "K7".equals(sourceButtonId) ||
                        "K8".equals(sourceButtonId) ) ){
                    return false;
                }
            }

            return true;
        };
    }
    public Result results;
    /**
     * Validates the payload first, then returns chkUniqId's verdict for the given sequence number
     * and this response's id.
     */
    @Override
    public boolean check(final int _seqNo) {

        if (results == null) {
            return false;
        }
        if (results.check() == false) {
            return false;
        }

        return chkUniqId(_seqNo, this.id);
    }

}
