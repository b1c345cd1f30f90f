/*
 * Holds the home, sleep sensor device and user ids for a study progress request; each is null
 * until set.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqGetStudyProgressDto extends ReqBaseDto {

    public class Params {
        public String homeId;
        public String sleepSensorDeviceId;
        public String usrId;
    }

    public Params params = new Params();
}
