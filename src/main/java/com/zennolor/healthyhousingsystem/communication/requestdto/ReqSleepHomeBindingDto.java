/*
 * Binds a sleep device to a home under a name, using the device, home and user ids.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqSleepHomeBindingDto extends ReqBaseDto {

    public class Params {
        public String deviceId;
        public String deviceName;
        public String homeId;
        public String usrId;
    }

    public Params params = new Params();
}
