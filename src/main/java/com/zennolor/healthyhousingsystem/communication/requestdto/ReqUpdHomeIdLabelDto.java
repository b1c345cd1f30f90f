/*
 * Sets homeIdLabel for a home, given the home id, the new label and the user id.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqUpdHomeIdLabelDto extends ReqBaseDto {

    public class Params {
        public String homeId;
        public String homeIdLabel;
        public String usrId;
    }

    public Params params = new Params();
}
