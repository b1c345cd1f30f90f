/*
 * Holds sleep feedback for a device, home and user: a point array and a temFeedBack code.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqSleepFeedbackDto extends ReqBaseDto {
    public class Params {
        public String deviceId;
        public String homeId;
        /**
         * Null until assigned, and no length is fixed here.
         */
        public int[] point;
        public int temFeedBack;
        public String usrId;
    }

    public Params params = new Params();
}
