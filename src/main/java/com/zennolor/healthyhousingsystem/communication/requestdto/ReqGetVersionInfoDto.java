/*
 * Version info request with one preset argument.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqGetVersionInfoDto extends ReqBaseDto {
    public class Params {
        /**
         * Preset to 2, so a fresh request carries a value instead of null.
         */
        public Integer osType = 2;
    }

    public Params params = new Params();
}
