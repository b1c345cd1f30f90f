/*
 * Request for setting a linkage scene from pleasant-sleep entries on a light-gateway device.
 * Params starts with control set to 2 and an empty pleasantSleepList; each entry added to that
 * list carries only a pleasantSleepId, which is 0 unless changed.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

import java.util.ArrayList;
import java.util.List;

public class ReqAddSwitchBySleepDto extends ReqBaseDto {
    /**
     * linkageSceneId is a primitive int, so it is sent as 0 if the caller forgets it. control
     * already holds 2, which the field comment gives as setting only the linkage scene.
     */
    public class Params{
        //用户id
        public String usrId;
        //家庭id
        public String homeId;
        //WGS LightGWデバイスID(家庭機器リストから連携シーンが作動可能の電機から対象の電機を選択）
        public String lightGWDeviceId;
        //連携シーンID
        public int linkageSceneId;
        /**
         * 1:屋内一体化の連動連携シーンのみを設定する場合（自動再生しない）
         * 2:連携シーンのみを設定する場合（自動再生しない）
         */
        public int control = 2;
        //新連携シーンに対応するデバイス情報
        public PleasantSleepSettingInfo pleasantSleepSettingInfo;
        //コンストラクタ
        public Params(){
            pleasantSleepSettingInfo = new PleasantSleepSettingInfo();
        }
    }
    //params
    public Params params;
    //コンストラクタ
    public ReqAddSwitchBySleepDto() {
        params = new Params();
    }
    public static class PleasantSleepSettingInfo{
        //プレッザントスリープリスト
        public List<PleasantSleepList> pleasantSleepList;
        //コンストラクタ
        public PleasantSleepSettingInfo(){
            // Starts empty; the request holds exactly as many PleasantSleepList entries as the
            // caller adds.
            pleasantSleepList = new ArrayList<>();
        }
    }
    public static class PleasantSleepList{
        //プレッザントスリープID，모두 0을 입력
        public int pleasantSleepId = 0;
    }
}
