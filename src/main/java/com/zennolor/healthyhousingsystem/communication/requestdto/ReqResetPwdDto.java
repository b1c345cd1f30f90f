/*
 * Holds a new password together with the phone number and SMS code; no user id is included.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqResetPwdDto extends ReqBaseDto {

    public class Params {
        public String newPwd;
        public String phoneNum;
        public String smsCode;
    }

    public Params params = new Params();
}
