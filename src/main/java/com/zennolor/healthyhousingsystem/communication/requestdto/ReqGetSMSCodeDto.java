/*
 * Request for an SMS verification code sent to a phone number, the only field in Params.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

/**
 * 获得短信验证码
 */
public class ReqGetSMSCodeDto extends ReqBaseDto {
    public class Params{
        //请求用户手机号
        public String phoneNum;
    }
    //params
    public ReqGetSMSCodeDto.Params params;
    //构造函数
    public ReqGetSMSCodeDto() {
        params = new ReqGetSMSCodeDto.Params();
    }
}
