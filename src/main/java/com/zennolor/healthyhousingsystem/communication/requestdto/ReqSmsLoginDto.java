/*
 * Logs in with a phone number and an SMS code; both start null until set.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqSmsLoginDto extends ReqBaseDto {

    public class Params {
        public String phoneNum;
        public String smsCode;
    }

    public Params params = new Params();
}
