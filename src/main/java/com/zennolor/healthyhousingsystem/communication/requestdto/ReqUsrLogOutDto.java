/*
 * Logout request carrying only the user id, which is null until set.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqUsrLogOutDto extends ReqBaseDto {

    public class Params {
        public String usrId;
    }

    public Params params = new Params();
}
