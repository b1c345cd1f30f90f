/*
 * Holds the reply to a lighting-system information request, with scene and pleasant-sleep lists
 * nested under results.systemInfo.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import java.util.List;

/**
 * 照明システム-情報取得/返信情報>
 */
public class ResGetLightGWInfoDto extends ResBaseDto {

    /**
     * 返信情報
     */
    public Result results;

    @Override
    public boolean check(int uniqId) {
        // Only the unique id is compared; results and its lists may be null or hold any values, so
        // readers must test each level themselves.
        if (!ResBaseDto.chkUniqId(uniqId, id)) return false;

        return true;
    }

    /**
     * 返信情報
     */
    public class Result {
        //システム情報
        public SystemInfo systemInfo;
    }

    /**
     * システム情報
     */
    public class SystemInfo {
        // シーンリスト
        public List<SceneList> sceneList;
        public List<PleasantSleepList> pleasantSleepList;
    }

    /**
     * シーンリスト
     */
    public class SceneList {
        public Integer sceneId;
        public String sceneName;
    }

    public class PleasantSleepList {
        public Integer lightPleasantSleepId;
        public String lightPleasantSleepName;
    }
}
