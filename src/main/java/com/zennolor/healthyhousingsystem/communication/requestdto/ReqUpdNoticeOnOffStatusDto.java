/*
 * Sets the notice on/off status for a home and user.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqUpdNoticeOnOffStatusDto extends ReqBaseDto {

    public class Params {
        public String homeId;
        /**
         * An int, so it is 0 when unset.
         */
        public int noticeOnOffStatus;
        public String usrId;
    }

    public Params params = new Params();
}
