/*
 * Request for creating an integration scene. Params carries the user and home ids plus one scene
 * whose actions are free-form Gson JsonObjects. Each constructor creates its nested object or
 * empty list first, so a caller can set fields and append actions straight away without null
 * checks.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class ReqAddIntegrationDto extends ReqBaseDto{
    public class Params{
        //用户id
        public String usrId;
        //家庭id
        public String homeId;
        //智能场景信息
        public IntegrationSceneInfo integrationSceneInfo ;
        //构造函数
        public Params() {
            integrationSceneInfo = new IntegrationSceneInfo();
        }
    }
    //params
    public ReqAddIntegrationDto.Params params;
    //构造函数
    public ReqAddIntegrationDto() {
        params = new ReqAddIntegrationDto.Params();
    }
    //智能场景信息
    public static class IntegrationSceneInfo{
        //智能场景名称
        public String integrationName;
        //场景执行动作
        public List<JsonObject> actionSettingList;
        public IntegrationSceneInfo() {
            // Starts empty so actions can be added one by one; the order of adds is the order of
            // the list.
            actionSettingList = new ArrayList<>();
        }
    }
}
