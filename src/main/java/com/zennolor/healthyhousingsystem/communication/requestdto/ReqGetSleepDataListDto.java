/*
 * Carries the arguments of a sleep data list request in a nested Params object created with each
 * instance; all fields start null.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqGetSleepDataListDto extends ReqBaseDto {

    public class Params {
        /**
         * dateEnd and dateStart are plain strings, and no date format is checked here.
         */
        public String dateEnd;
        public String dateStart;
        public String deviceId;
        public String homeId;
        public String usrId;
    }

    public Params params = new Params();
}
