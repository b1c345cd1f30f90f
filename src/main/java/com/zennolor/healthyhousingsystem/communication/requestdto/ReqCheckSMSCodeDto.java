/*
 * Request to verify an SMS code: Params, built in the constructor, pairs the phone number with the
 * code the user typed.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

/**
 * 核查短信验证码
 */
public class ReqCheckSMSCodeDto extends ReqBaseDto {
    public class Params{
        //请求用户手机号
        public String phoneNum;
        //验证码
        public String smsCode;
    }
    //params
    public ReqCheckSMSCodeDto.Params params;
    //构造函数
    public ReqCheckSMSCodeDto() {
        params = new ReqCheckSMSCodeDto.Params();
    }
}
