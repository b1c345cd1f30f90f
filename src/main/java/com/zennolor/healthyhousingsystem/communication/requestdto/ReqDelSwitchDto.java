/*
 * Request to delete a linkage scene from a light-gateway device in a home; linkageSceneId is an
 * int that defaults to 0, and Params is created in the constructor.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqDelSwitchDto extends ReqBaseDto {
    public class Params {
        //usrId
        public String usrId;
        //家庭ID
        public String homeId;
        //WGS LightGWデバイスID(家庭機器リストから連携シーンが作動可能の電機から対象の電機を選択）
        public String lightGWDeviceId;
        //連携シーンID
        public int linkageSceneId;
    }
    public Params params ;
    public ReqDelSwitchDto(){
        params = new Params();
    }
}
