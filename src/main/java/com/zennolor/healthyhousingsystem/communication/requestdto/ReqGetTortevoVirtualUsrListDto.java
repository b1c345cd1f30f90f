package com.zennolor.healthyhousingsystem.communication.requestdto;

/**
 * Same id fields as the tortevo status request; all start null.
 */
public class ReqGetTortevoVirtualUsrListDto extends ReqBaseDto {

    public class Params {
        public String deviceId;
        public String homeId;
        public String usrId;
    }

    public Params params = new Params();
}
