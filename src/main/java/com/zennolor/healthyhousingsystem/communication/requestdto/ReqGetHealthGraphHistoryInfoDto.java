package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqGetHealthGraphHistoryInfoDto extends ReqBaseDto{

    public class Params {
        //用户ID
        public String usrId;

        //设备ID
        public String deviceId;

        //家庭ID
        public String homeId;

        //時間範囲
        public String[] range;

        //データタイプ
        public int dataType;
        //グラフ範囲
        public int graphQL;


        //虚拟用户类型
        public int virtualUsrType;

        //虚拟用户序号
        public int virtualUsrNo;
    }//end Params

    //Params
    public Params params;

    //构造函数
    public ReqGetHealthGraphHistoryInfoDto(){
        // range stays null until set. dataType, graphQL and the virtual user fields are ints that
        // default to 0.
        params = new Params();
    }
}//end ReqGetHealthGraphHistoryInfoDto
