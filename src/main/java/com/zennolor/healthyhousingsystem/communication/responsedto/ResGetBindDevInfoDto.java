/*
 * Validates the list of devices bound to the caller: check(locId) requires a device list whose
 * every entry passes DeviceList.check, then matches the reply id against locId. Each device's
 * devType selects what devSubType must hold and whether subSysRegisterStatus is required.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import android.text.TextUtils;

import app.api.callbacks.ValueComparator;

import java.util.List;

public class ResGetBindDevInfoDto extends ResBaseDto {

    public class DeviceList {
        public String deviceId;
        public String deviceName;
        public String hashedDeviceId;
        public Integer devType;
        public Integer subSysRegisterStatus;
        public String devSubType;

        public boolean check()
        {
            // TextUtils.isEmpty rejects both null and zero-length ids and names.
            if (TextUtils.isEmpty(deviceId)) return false;
            if (TextUtils.isEmpty(deviceName)) return false;
            // devType is null-checked first because every later comparison unboxes it.
            if (devType == null) return false;
            // Type 1 also needs hashedDeviceId; this runs before the range test, but a missing
            // value fails either way.
            if ((devType == 1) && TextUtils.isEmpty(hashedDeviceId)) return false;

            if (!ValueComparator.isInRange(devType, 1, 5)) {
                devType.intValue();
                return false;
            }

            // Types 1 and 4 must carry no devSubType, while types 2, 3 and 5 must carry one of
            // their listed names; e.g. type 2 accepts only 12TC1C or 26TC1C.
            if ((devType == 1) || (devType == 4)) {
                if (!TextUtils.isEmpty(devSubType)) return false;
            }
            else if (devType == 2) {
                if (TextUtils.isEmpty(devSubType)) return false;

                if (!"12TC1C".equals(devSubType) && !"26TC1C".equals(devSubType)) return false;
            }
            else if (devType == 3) {
                if (TextUtils.isEmpty(devSubType)) return false;

                if (!"CH2483".equals(devSubType)) return false;
            }
            else if (devType == 5) {
                if (TextUtils.isEmpty(devSubType)) return false;

                if (!"EW-FA28".equals(devSubType)) return false;
            }

            // Every type except 4 needs subSysRegisterStatus present and within 0..1; a type 4
            // device passes with it null.
            if ((devType == 1) || (devType == 2) || (devType == 3) || (devType == 5)) {
                if (subSysRegisterStatus == null) return false;
                if (!ValueComparator.isInRange(subSysRegisterStatus, 0, 1)) {
                    subSysRegisterStatus.intValue();
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    public boolean check(int locId) {
        if ((results == null) || !results.check()) return false;
        if (!chkUniqId(locId, id)) return false;
        return true;
    }

    public class Result {
        public List<DeviceList> deviceList;

        public boolean check()
        {
            // A missing list fails; an empty list passes, and the first failing device fails the
            // whole reply.
            if (deviceList == null) return false;

            for (int i = 0; i < deviceList.size(); i++) if (!deviceList.get(i).check()) return false;
            return true;
        }
    }

    public Result results;
}
