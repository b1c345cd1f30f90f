/*
 * Request for the notice list of a user in a home; Params, created by the constructor, carries the
 * user and home ids.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

/**
 * 获得通知列表数据Dto类
 */
public class ReqGetNotifyListDataDto extends ReqBaseDto {
    public class Params{
        //reqUserId
        public String usrId;
        //reqHomeId
        public String homeId;
    }
    //params
    public ReqGetNotifyListDataDto.Params params;
    //构造函数
    public ReqGetNotifyListDataDto() {
        params = new ReqGetNotifyListDataDto.Params();
    }
}
