/*
 * Renames a light gateway scene, identified by sceneId within a device, home and user.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqSetLightGWSceneNameDto extends ReqBaseDto {

    public class Params {
        public String deviceId;
        public String homeId;
        /**
         * A primitive that defaults to 0 when unset.
         */
        public int sceneId;
        public String sceneName;
        public String usrId;
    }

    public Params params = new Params();
}
