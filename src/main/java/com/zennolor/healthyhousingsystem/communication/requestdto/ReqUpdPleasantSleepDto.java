/*
 * Updates a pleasant sleep entry: its name, end time and auto flags, plus the sleep sensor,
 * innovation and light settings it uses. The three nested holders are created along with Params,
 * so they are never null on a new request.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqUpdPleasantSleepDto extends ReqBaseDto {
    public static class SleepSensorInfo {
        public String sleepSensorDeviceId;
    }

    public static class InnovationInfo {
        /**
         * An int, unlike the String deviceId beside it, and it defaults to 0.
         */
        public int airConditioningDeviceId;
        public String deviceId;
        public int deviceType;
    }

    public static class LightSettingInfo {
        public String deviceId;
        public int lightPleasantSleepId;
    }

    public class Params {
        /**
         * airConditioningAuto, lightAuto and pleasantSleepId are ints and read 0 when unset.
         */
        public int airConditioningAuto;
        public String homeId;
        public int lightAuto;
        public int pleasantSleepId;
        public String pleasantSleepName;
        public String sleepEndTime;
        public String usrId;
        public SleepSensorInfo sleepSensorInfo = new SleepSensorInfo();
        public InnovationInfo innovationInfo = new InnovationInfo();
        public LightSettingInfo lightSettingInfo = new LightSettingInfo();
    }

    public Params params = new Params();
}
