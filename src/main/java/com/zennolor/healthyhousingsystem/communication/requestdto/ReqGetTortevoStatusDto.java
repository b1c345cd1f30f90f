/*
 * Holds the device, home and user ids for a tortevo status request; every field starts null.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqGetTortevoStatusDto extends ReqBaseDto {

    public class Params {
        public String deviceId;
        public String homeId;
        public String usrId;
    }

    public Params params = new Params();
}
