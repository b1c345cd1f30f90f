/*
 * Updates an integration scene for a home and user, keeping the scene's actions as loose Gson
 * objects.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class ReqUpdIntegrationDto extends ReqBaseDto {
    /**
     * Static, so it can be built on its own and then assigned to params.
     */
    public static class IntegrationSceneInfo {
        /**
         * Starts as an empty list rather than null, so actions can be added right away.
         */
        public List<JsonObject> actionSettingList = new ArrayList<>();
        public int integrationId;
        public String integrationName;
    }

    public class Params {
        public IntegrationSceneInfo integrationSceneInfo = new IntegrationSceneInfo();
        public String homeId;
        public String usrId;
    }

    public Params params = new Params();
}
