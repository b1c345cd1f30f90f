/*
 * Holds the device, home and user ids for unbinding a home electronics device; unlike binding, no
 * name is sent.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqHomeElectronicsUnbindingDto extends ReqBaseDto {

    public class Params {
        public String deviceId;
        public String homeId;
        public String usrId;
    }

    public Params params = new Params();
}
