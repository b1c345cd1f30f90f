/*
 * Validates the last body-meter status reply: check(locId) requires Results to hold a
 * LastStatusData whose identity fields are present, then matches the reply id against locId. Only
 * virtualId, virtualName and type are required; the measurement fields may all be null and are
 * never range-checked.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

public class ResGetBodyMeterLastStatusDataDto extends ResBaseDto {

    public static class LastStatusData {
        public Integer virtualId;
        public String virtualName;
        public Integer type;
        public Long recordTime;
        public Integer flag;
        public String weight;
        public String usrWeight;
        public String usrBMI;
        public String usrBFA;
        public Integer usrVfat;
        public String usrSKBFA;
        public String usrBMR;
        public Integer usrBodyage;
        public String usrProtein;
        public String height;
        public Integer age;
        public Integer sex;
        public Long beforeTime;
        public String beforeWeight;
        public String usrTBW;
        public String usrBone;
        public String usrSMM;
        public String usrXy;
        public String tWeight;

        /**
         * A reply whose weight, height and other readings are all null still passes, so code
         * reading them must handle null.
         */
        public boolean check() {
            if (virtualId == null) return false;
            if (virtualName == null) return false;
            if (type == null) return false;

            return true;
        }
    }

    public static class Results {
        public LastStatusData lastStatusData;

        public boolean check() {
            // A missing lastStatusData fails the reply rather than being treated as no data.
            if (lastStatusData == null) return false;
            return lastStatusData.check();
        }
    }

    @Override
    public boolean check(int locId) {
        if ((results == null) || !results.check()) return false;
        if (!chkUniqId(locId, id)) return false;

        return true;
    }

    public Results results;
}
