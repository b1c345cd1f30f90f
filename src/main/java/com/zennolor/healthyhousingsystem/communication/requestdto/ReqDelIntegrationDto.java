/*
 * Request to delete one integration scene of a home, identified by integrationId. That id is an
 * int, so it reads 0 until it is set.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqDelIntegrationDto extends ReqBaseDto{
    public class Params{
        //用户id
        public String usrId;
        //家庭id
        public String homeId;
        //智能场景id
        public int integrationId;
    }
    //params
    public ReqDelIntegrationDto.Params params;
    //构造函数
    public ReqDelIntegrationDto() {
        params = new ReqDelIntegrationDto.Params();
    }
}
