/*
 * Unbinds a sleep device from a user; only the device and user ids are sent.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqSleepUsrUnbindingDto extends ReqBaseDto {

    public class Params {
        public String deviceId;
        public String usrId;
    }

    public Params params = new Params();
}
