/*
 * Describes the reply that lists integrations, each holding action settings for a lighting or
 * innovation device, and validates it from the top down. check(uniqId) needs results, and
 * Result.check() walks every IntegrationList, which walks its ActionSettingList entries into the
 * light or innovation settings and their scene or air-conditioning lists. Finally
 * ResBaseDto.chkUniqId must accept the id. A null list counts as valid at each level.
 * InnovationSettingInfo.check() and AirConditioningList.check() also rewrite some fields into a
 * different encoding, so validation changes the data and must run only once.
 */
package com.zennolor.healthyhousingsystem.communication.responsedto;

import android.text.TextUtils;

import app.api.callbacks.ValueComparator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 連携確認-連携状態取得/返信情報>
 */
public class ResGetIntegrationListDto extends ResBaseDto implements Serializable {

    public Result results;


    @Override
    public boolean check(int uniqId) {
        if (results == null) return false;
        if (!results.check()) return false;
        return ResBaseDto.chkUniqId(uniqId, id);
    }

    /*
     * 返信情報
     */
    public class Result {

        /**
         * May be null or empty; both pass Result.check().
         */
        public List<IntegrationList> integrationList;

        public boolean check() {
            if (integrationList != null) {
                for (int i = 0; i < integrationList.size(); ++i) {
                    if (!integrationList.get(i).check()) return false;
                }
            }
            return true;
        }
    }

    /*
     * リスト情報
     */
    public class IntegrationList {
        public Integer integrationId;
        public String integrationName;
        public List<ActionSettingList> actionSettingList;

        /**
         * integrationName is only tested for null, so an empty name passes.
         */
        public boolean check() {
            if (integrationId == null) return false;
            if (integrationName == null) return false;
            if (actionSettingList != null) {
                for (int i = 0; i < actionSettingList.size(); ++i) {
                    if (!actionSettingList.get(i).check()) return false;
                }
            }
            return true;
        }
    }

    /*
     * アクション情報
     */
    public class ActionSettingList {
        public Integer deviceType;
        public LightSettingInfo lightSettingInfo;
        public InnovationSettingInfo innovationSettingInfo;

        /**
         * deviceType must lie in 1 to 2. When lightSettingInfo is present, its result is returned
         * directly and innovationSettingInfo is not examined; innovationSettingInfo is checked
         * only when lightSettingInfo is null. Neither choice depends on deviceType.
         */
        public boolean check() {
            if (deviceType == null) return false;
            if (!ValueComparator.isInRange(deviceType, 1, 2)) {
                int x = deviceType;
                return false;
            }
            if (lightSettingInfo != null) return lightSettingInfo.check();
            if (innovationSettingInfo != null) return innovationSettingInfo.check();
            return true;
        }
    }

    /*
     * 照明設定情報
     */
    public static class LightSettingInfo {
        public String deviceId;
        public Integer deviceStatus;
        /**
         * Starts as an empty list, so the loop in check() has nothing to test unless the list is
         * replaced.
         */
        public List<LanvaTecList> lanvaTecList = new ArrayList<>();

        public boolean check() {
            if (TextUtils.isEmpty(deviceId)) return false;
            if (deviceStatus == null) return false;
            if (!ValueComparator.isInRange(deviceStatus, 0, 1)) {
                int x = deviceStatus;
                return false;
            }
            if (lanvaTecList != null) {
                for (int i = 0; i < lanvaTecList.size(); ++i) {
                    if (!lanvaTecList.get(i).check()) return false;
                }
            }
            return true;
        }
    }

    /*
     * シーンリスト
     */
    public static class LanvaTecList {
        public Integer sceneId;
        public Integer sceneStatus;
        public String sceneName;

        /**
         * Rejects missing or empty names; sceneId must be 1 to 128 and sceneStatus 0 to 1.
         */
        public boolean check() {
            if (sceneId == null) return false;
            if (sceneStatus == null) return false;
            if (TextUtils.isEmpty(sceneName)) return false;
            if (!ValueComparator.isInRange(sceneId, 1, 128)) {
                int x = sceneId;
                return false;
            }
            if (!ValueComparator.isInRange(sceneStatus, 0, 1)) {
                int x = sceneStatus;
                return false;
            }
            return true;
        }
    }

    /*
     * イノベーション設定情報
     */
    public class InnovationSettingInfo {
        public String deviceId;
        public Integer deviceStatus;
        public Integer hcActionStatus;
        public Integer hcHumiditySetting;
        public Integer nwActionStatus;
        public Integer nwOperationMode;
        public Integer nwAirFlow;
        public List<AirConditioningList> airConditioningList;

        /**
         * Validates and converts in one pass: nwActionStatus and hcActionStatus are accepted as 1
         * or 2, and 2 becomes 0, while nwOperationMode and nwAirFlow are accepted as 0 to 2 and
         * shifted up by one. The conversion makes check() non-repeatable: a first pass turns
         * nwOperationMode 2 into 3, and a second call then rejects it.
         */
        public boolean check() {
            if (TextUtils.isEmpty(deviceId)) return false;
            if (deviceStatus == null) return false;
            if (!ValueComparator.isInRange(deviceStatus, 0, 1)) {
                int x = deviceStatus;
                return false;
            }
            if (!ValueComparator.isInRange(nwActionStatus, 1, 2)) {
                int x = nwActionStatus;
                return false;
            }
            if (nwActionStatus != null &&
                    nwActionStatus == 2) nwActionStatus = 0;
            if (!ValueComparator.isInRange(nwOperationMode, 0, 2)) {
                int x = nwOperationMode;
                return false;
            }
            if (nwOperationMode != null) nwOperationMode += 1;
            if (!ValueComparator.isInRange(nwAirFlow, 0, 2)) {
                int x = nwAirFlow;
                return false;
            }
            if (nwAirFlow != null) nwAirFlow += 1;
            if (!ValueComparator.isInRange(hcActionStatus, 1, 2)) {
                int x = hcActionStatus;
                return false;
            }
            if (hcActionStatus != null &&
                    hcActionStatus == 2) hcActionStatus = 0;
            // hcHumiditySetting is only range-checked, 0 to 100, and left unchanged.
            if (!ValueComparator.isInRange(hcHumiditySetting, 0, 100)) {
                int x = hcHumiditySetting;
                return false;
            }
            if (airConditioningList != null) {
                for (int i = 0; i < airConditioningList.size(); i++) {
                    if (!airConditioningList.get(i).check()) return false;
                }
            }
            return true;
        }
    }

    /*
     * インテグレーションエアコンリスト
     */
    public class AirConditioningList {
        public Integer airConditioningId;
        public Integer airConditioningStatus;
        public String airConditioningName;
        public Integer airConditioningActionStatus;
        public Integer airConditioningTemperatureSetting;

        /**
         * All five fields must be present and the name non-empty before any range test.
         * airConditioningActionStatus, like the innovation statuses, is rewritten from 2 to 0, so
         * this check should run only once.
         */
        public boolean check() {
            if (airConditioningId == null) return false;
            if (airConditioningStatus == null) return false;
            if (TextUtils.isEmpty(airConditioningName)) return false;
            if (airConditioningActionStatus == null) return false;
            if (airConditioningTemperatureSetting == null) return false;
            if (!ValueComparator.isInRange(airConditioningId, 1, 18)) {
                int x = airConditioningId;
                return false;
            }
            if (!ValueComparator.isInRange(airConditioningStatus, 0, 1)) {
                int x = airConditioningStatus;
                return false;
            }
            if (!ValueComparator.isInRange(airConditioningActionStatus, 1, 2)) {
                int x = airConditioningActionStatus;
                return false;
            }
            if (airConditioningActionStatus != null &&
                    airConditioningActionStatus == 2) airConditioningActionStatus = 0;
            // The temperature passes when it falls in either range, 0xe2 to 0xff or 0 to 0x32; for
            // example 0x20 passes and 0x40 fails.
            if (!ValueComparator.isInRange(airConditioningTemperatureSetting, 0xe2, 0xff)
                    && !ValueComparator.isInRange(airConditioningTemperatureSetting, 0, 0x32)) {
                String.valueOf(airConditioningTemperatureSetting);
                return false;
            }
            return true;
        }
    }
}
