/*
 * Binds a sleep device directly to a user, with no home id.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqSleepUsrBindingDto extends ReqBaseDto {

    public class Params {
        public String deviceId;
        public String usrId;
    }

    public Params params = new Params();
}
