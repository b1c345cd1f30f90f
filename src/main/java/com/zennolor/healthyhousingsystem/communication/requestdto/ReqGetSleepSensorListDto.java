/*
 * Request holder with a single usrId argument, which is null until the caller sets it.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqGetSleepSensorListDto extends ReqBaseDto {
    public class Params {
        public String usrId;
    }

    public Params params = new Params();
}
