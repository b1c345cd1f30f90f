/*
 * Request to remove a member from a home: Params, created in the constructor, holds the requesting
 * user, the home and the user to delete.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqDelFamilyMemberDto extends ReqBaseDto{
    public class Params{
        //用户id
        public String usrId;
        //家庭id
        public String homeId;
        //删除用户id
        public String delUsrId;

    }
    //params
    public ReqDelFamilyMemberDto.Params params;
    //构造函数
    public ReqDelFamilyMemberDto() {
        params = new ReqDelFamilyMemberDto.Params();
    }
}
