/*
 * Request keyed by home and user ids, both null until assigned.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqUptBindHomeDevStatusDto extends ReqBaseDto {

    public class Params {
        public String homeId;
        public String usrId;
    }

    public Params params = new Params();
}
