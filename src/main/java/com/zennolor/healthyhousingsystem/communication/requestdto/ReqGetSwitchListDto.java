/*
 * Request for a switch list, keyed by home and user ids that both start null.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqGetSwitchListDto extends ReqBaseDto {

    public class Params {
        public String homeId;
        public String usrId;
    }

    public Params params = new Params();
}
