/*
 * Renames one air conditioning unit of a device, identified by device, home and user ids.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqSetInnovationAirConditioningNameDto extends ReqBaseDto {

    public class Params {
        /**
         * A primitive int, so it defaults to 0 rather than null when not set.
         */
        public int airConditioningId;
        public String airConditioningName;
        public String deviceId;
        public String homeId;
        public String usrId;
    }

    public Params params = new Params();
}
