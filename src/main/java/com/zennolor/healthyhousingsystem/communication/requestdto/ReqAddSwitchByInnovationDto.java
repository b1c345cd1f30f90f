/*
 * Request for adding or changing a linkage scene driven by an indoor device, aimed at one
 * light-gateway device. Params starts with control set to 1 and an empty InnovationSettingInfo
 * whose air-conditioner list is also empty, so a caller can fill in settings and append entries
 * directly.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

import java.util.ArrayList;
import java.util.List;

/* 【リンケージ拡張】屋内一体化追加/変更
* */
public class ReqAddSwitchByInnovationDto extends ReqBaseDto {
    /**
     * linkageSceneId is a boxed Integer and stays null until it is set, while control already
     * holds 1. The field comment gives 1 as setting only the linkage scene without auto-play.
     */
    public class Params{
        //用户id
        public String usrId;
        //家庭id
        public String homeId;
        //WGS LightGWデバイスID(家庭機器リストから連携シーンが作動可能の電機から対象の電機を選択）
        public String lightGWDeviceId;
        //連携シーンID
        public Integer linkageSceneId;
        //0:連携シーンを追加、1:屋内一体化の連動連携シーンのみを設定する場合（自動再生しない）
        public Integer control = 1;
        //新連携シーンに対応するデバイス情報
        public InnovationSettingInfo innovationSettingInfo;
        //コンストラクタ
        public Params(){
            innovationSettingInfo = new InnovationSettingInfo();
        }
    }
    //params
    public ReqAddSwitchByInnovationDto.Params params;
    //コンストラクタ
    public ReqAddSwitchByInnovationDto() {
        params = new ReqAddSwitchByInnovationDto.Params();
    }
    /**
     * Every setting is a boxed Integer, so any one can be left null. This type has no temperature
     * field; temperature is given per air conditioner in airConditioningList.
     */
    public static class InnovationSettingInfo{
        //設備種類
        public Integer deviceType ;
        //設備ID
        public String deviceId;
        //空調動作状態
        public Integer nwActionStatus;
        //空調運転モード
        public Integer nwOperationMode;
        //風量
        public Integer nwAirFlow;
        //加湿器動作状態
        public Integer hcActionStatus;
        //加湿量
        public Integer hcHumiditySetting;
        //加湿空調リスト
        public List<AirConditioningList> airConditioningList;
        //构造函数
        public InnovationSettingInfo(){
            airConditioningList = new ArrayList<>();
        }
    }
    /**
     * Boxed fields, so an air conditioner's id, status or set temperature can each be left null.
     */
    public static class AirConditioningList{
        //空調ID
        public Integer airConditioningId;
        //空調動作状態
        public Integer airConditioningActionStatus;
        //設定温度℃
        public Integer airConditioningTemperatureSetting;
    }
}
