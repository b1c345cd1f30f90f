/*
 * Request for the members of a home, sending the requesting user id and home id in a Params
 * created by the constructor.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqGetFamilyMemberDto extends ReqBaseDto{

    public class Params {
        //reqUserId
        public String usrId;
        //reqHomeId
        public String homeId;
    }

    //params
    public ReqGetFamilyMemberDto.Params params;

    //构造函数
    public ReqGetFamilyMemberDto() {
        params = new ReqGetFamilyMemberDto.Params();
    }
}
