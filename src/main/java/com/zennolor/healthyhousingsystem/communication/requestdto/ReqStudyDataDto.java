/*
 * Study data request keyed only by home and user ids, both null at first.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqStudyDataDto extends ReqBaseDto {
    public class Params {
        public String homeId;
        public String usrId;
    }

    public Params params = new Params();
}
