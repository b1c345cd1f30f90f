/*
 * Holds the phone number, SMS code and user id for an account deletion request; all start null.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqReadyPscAccountDeleteDto extends ReqBaseDto {

    public class Params {
        public String phoneNum;
        public String smsCode;
        public String usrId;
    }

    public Params params = new Params();
}
