/*
 * Holds a sleep user profile for a device, home and user: string fields for area, birthday,
 * sleepStartTime and sleepTime, and int codes for sex and temHobby.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqSetSleepUsrInfoDto extends ReqBaseDto {

    public class Params {
        public String area;
        public String birthday;
        public String deviceId;
        public String homeId;
        /**
         * sex and temHobby are ints, so they read 0 when not set, never null.
         */
        public int sex;
        public String sleepStartTime;
        public String sleepTime;
        public int temHobby;
        public String usrId;
    }

    public Params params = new Params();
}
