/*
 * Holds the arguments for binding a light gateway to a home and user.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

import com.google.gson.JsonObject;

public class ReqLightGWBindingDto extends ReqBaseDto {

    public class Params {
        /**
         * Carries a hashed id rather than a plain device id.
         */
        public String hashedDeviceId;
        public String homeId;
        /**
         * Free-form Gson tree, so its contents are not type-checked here; it is null until set.
         */
        public JsonObject systemInfo;
        public String usrId;
    }

    public Params params = new Params();
}
