/*
 * Login info request carrying only a phone number.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqUsrLogInInfoDto extends ReqBaseDto {

    public class Params {
        public String phoneNum;
    }

    public Params params = new Params();
}
