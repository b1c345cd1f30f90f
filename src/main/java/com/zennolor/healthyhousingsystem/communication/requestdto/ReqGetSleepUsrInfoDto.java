/*
 * Holds the device, home and user ids for a sleep user info request; all of them start null.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqGetSleepUsrInfoDto extends ReqBaseDto {

    public class Params {
        public String deviceId;
        public String homeId;
        public String usrId;
    }

    public Params params = new Params();
}
