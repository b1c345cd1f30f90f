/*
 * Holds the device, home and user ids plus the new name for a device rename request.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqSetDeviceNameDto extends ReqBaseDto {

    public class Params {
        public String deviceId;
        public String deviceName;
        public String homeId;
        public String usrId;
    }

    public Params params = new Params();
}
