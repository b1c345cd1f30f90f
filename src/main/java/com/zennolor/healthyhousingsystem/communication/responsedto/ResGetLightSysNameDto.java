/*
 * Holds the reply to a lighting-system name request. check(uniqId) needs results; Result.check()
 * then validates every pleasant-sleep name entry and every scene name entry, and finally
 * ResBaseDto.chkUniqId must accept the id.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import android.text.TextUtils;

import app.api.callbacks.ValueComparator;

import java.util.List;

/**
 * 照明システム-名称取得/返信情報>
 */
public class ResGetLightSysNameDto extends ResBaseDto {

    public Result results;

    @Override
    public boolean check(int uniqId) {
        if (results == null) return false;
        if (!results.check()) return false;
        return ResBaseDto.chkUniqId(uniqId, id);
    }

    /**
     * 照明システム-名称取得/返信情報
     */
    public class Result {
        // シーン名称リスト
        public List<SceneNameList> sceneNameList;
        public List<LightPleasantSleepNameList> lightPleasantSleepNameList;

        /**
         * Null lists pass. Pleasant-sleep entries are checked before scene entries, and the first
         * invalid entry in either list returns false.
         */
        public boolean check() {
            if (lightPleasantSleepNameList != null) {
                for (int i = 0; i < lightPleasantSleepNameList.size(); i++) {
                    if (!lightPleasantSleepNameList.get(i).check()) return false;
                }
            }
            if (sceneNameList != null) {
                for (int i = 0; i < sceneNameList.size(); i++) {
                    if (!sceneNameList.get(i).check()) return false;
                }
            }
            return true;
        }
    }

    /**
     * シーン名称リスト
     */
    public class SceneNameList {
        // シーンID
        public Integer sceneId;
        // シーン名称
        public String sceneName;
        // シーンオリジナル名称
        public String sceneOriginalName;

        /**
         * Both names must be non-empty and sceneId within 1 to 128; an id of 0 or 129 fails.
         */
        public boolean check() {
            if (sceneId == null) return false;
            if (TextUtils.isEmpty(sceneName)) return false;
            if (TextUtils.isEmpty(sceneOriginalName)) return false;
            if (!ValueComparator.isInRange(sceneId, 1, 128)) {
                int x = sceneId;
                return false;
            }
            return true;
        }
    }

    public class LightPleasantSleepNameList {
        public Integer lightPleasantSleepId;
        public String lightPleasantSleepName;
        public String lightPleasantSleepOriginalName;

        /**
         * Unlike scene entries, the two names are only tested for null, so empty strings pass; the
         * id must be 1 to 5.
         */
        public boolean check() {
            if (lightPleasantSleepId == null) return false;
            if (lightPleasantSleepName == null) return false;
            if (lightPleasantSleepOriginalName == null) return false;
            if (!ValueComparator.isInRange(lightPleasantSleepId, 1, 5)) {
                int x = lightPleasantSleepId;
                return false;
            }
            return true;
        }
    }
}
