/*
 * Turns a pleasant sleep entry on; it has the same fields as the off request.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqSleepOnDto extends ReqBaseDto {
    public class Params {
        public String homeId;
        /**
         * An int, so it is 0 when unset.
         */
        public int pleasantSleepId;
        public String usrId;
    }

    public Params params = new Params();
}
