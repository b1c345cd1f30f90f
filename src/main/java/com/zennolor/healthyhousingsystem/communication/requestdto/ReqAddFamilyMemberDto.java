/*
 * Request body for adding a user to a home: the constructor creates Params at once, and Params
 * carries the home id, the requesting user id and the id of the user to add.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqAddFamilyMemberDto extends ReqBaseDto{
    public class Params{
        //添加用户homeId
        public String homeId;
        //添加用户usrId
        public String usrId;
        //添加用户addUsrId
        public String addUsrId;
    }
    //params
    public ReqAddFamilyMemberDto.Params params;
    //构造函数
    public ReqAddFamilyMemberDto() {
        params = new Params();
    }
}
