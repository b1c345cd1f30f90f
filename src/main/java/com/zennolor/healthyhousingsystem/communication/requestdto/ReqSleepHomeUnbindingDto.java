/*
 * Unbinds a sleep device from a home; takes the device, home and user ids but no name.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqSleepHomeUnbindingDto extends ReqBaseDto {

    public class Params {
        public String deviceId;
        public String homeId;
        public String usrId;
    }

    public Params params = new Params();
}
