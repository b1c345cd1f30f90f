/*
 * Turns a pleasant sleep entry off for a home and user.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqSleepOffDto extends ReqBaseDto {

    public class Params {
        public String homeId;
        /**
         * Reads 0 when unset, since it is an int.
         */
        public int pleasantSleepId;
        public String usrId;
    }

    public Params params = new Params();
}
