/*
 * Request for adding a pleasant-sleep setting, with its name, end time, two linkage flags and the
 * sleep sensor, indoor device and light it ties together. The constructor builds Params, and
 * Params builds all three nested info objects, so a caller only fills in fields.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

/* 【リンケージ拡張】プレッザントスリープ追加
    */
public class ReqAddPleasantSleepDto extends ReqBaseDto {
    /**
     * lightAuto and airConditioningAuto are primitive ints, so each is sent as 0 unless the caller
     * sets it.
     */
    public class Params{
        //用户id
        public String usrId;
        //家庭id
        public String homeId;
        //プレザントスリープ名称
        public String pleasantSleepName;
        //睡眠終了時刻
        public String sleepEndTime;
        //暗転連動
        public int lightAuto;
        //空調連動
        public int airConditioningAuto;
        //睡眠センサー情報
        public SleepSensorInfo sleepSensorInfo;
        //屋内一体化デバイス情報
        public InnovationInfo innovationInfo;
        //照明デバイス情報
        public LightSettingInfo lightSettingInfo;
        //コンストラクタ
        public Params(){
            sleepSensorInfo = new SleepSensorInfo();
            innovationInfo = new InnovationInfo();
            lightSettingInfo = new LightSettingInfo();
        }
    }
    //params
    public ReqAddPleasantSleepDto.Params params;
    //構造関数
    public ReqAddPleasantSleepDto() {
        params = new ReqAddPleasantSleepDto.Params();
    }
    public static class SleepSensorInfo{
        //睡眠センサーデバイスID
        public String sleepSensorDeviceId;
    }
    /**
     * airConditioningDeviceId and deviceType are ints that default to 0, while deviceId stays null
     * until it is set.
     */
    public static class InnovationInfo{
        //屋内一体化デバイスID
        public int airConditioningDeviceId;
        //デバイスID
        public String deviceId;
        //デバイスタイプ
        public int deviceType;
    }
    /**
     * lightPleasantSleepId defaults to 0 if it is not assigned.
     */
    public static class LightSettingInfo{
        //照明ID
        public String deviceId;
        //プレザントスリープID
        public int lightPleasantSleepId;

    }

}
