/*
 * Password login with a phone number and a password, both null until set.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqUsrLogInDto extends ReqBaseDto {

    public class Params {
        public String phoneNum;
        public String pwd;
    }

    public Params params = new Params();
}
