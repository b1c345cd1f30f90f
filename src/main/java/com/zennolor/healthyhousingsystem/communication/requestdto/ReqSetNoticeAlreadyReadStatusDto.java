/*
 * Marks notices as read for a home and user.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqSetNoticeAlreadyReadStatusDto extends ReqBaseDto {
    public static final int ALL = -1;

    public class Params {
        public String homeId;
        /**
         * Defaults to 0, so the ALL value of -1 has to be assigned explicitly.
         */
        public int noticeId;
        public String usrId;
    }

    public Params params = new Params();
}
