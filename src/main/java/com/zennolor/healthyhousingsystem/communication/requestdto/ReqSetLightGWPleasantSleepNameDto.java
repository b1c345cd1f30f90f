/*
 * Renames a light gateway pleasant sleep entry, identified by its numeric id and by device, home
 * and user ids.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqSetLightGWPleasantSleepNameDto extends ReqBaseDto {

    public class Params {
        public String deviceId;
        public String homeId;
        /**
         * An int, so an id that is never assigned reads as 0.
         */
        public int lightPleasantSleepId;
        public String lightPleasantSleepName;
        public String usrId;
    }

    public Params params = new Params();
}
