/*
 * Holds the arguments for binding a home electronics device: its id, the chosen name, and the home
 * and user ids, all null at first.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqHomeElectronicsBindingDto extends ReqBaseDto {

    public class Params {
        public String deviceId;
        public String deviceName;
        public String homeId;
        public String usrId;
    }

    public Params params = new Params();
}
