/*
 * Unbinding a light gateway takes its plain deviceId, not the hashed id used when binding.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqLightGWUnbindingDto extends ReqBaseDto {

    public class Params {
        public String deviceId;
        public String homeId;
        public String usrId;
    }

    public Params params = new Params();
}
