/*
 * Builds an integration scene update from repository models. IntegrationSceneInfo.initWithModel
 * copies the id and name, then ActionSettingList.initWithModel converts each light and innovation
 * setting model into its request form, and those in turn copy their nested scene and air
 * conditioning lists. Enum values become integers from their ordinals, while action statuses go
 * through InnovationActionStatusType. Every list starts empty and is only appended to, so each
 * initWithModel should run once per instance.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

import com.zennolor.healthyhousingsystem.repository.enums.InnovationActionStatusType;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.AirConditioningInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.InnovationSettingInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.IntegrationSceneInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.LanvaTecInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.LightSettingInfoModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class ReqUpdIntegrationForModeDto extends ReqBaseDto {
    public static class LanvaTecList {
        public Integer sceneId;
    }

    public static class LightSettingInfo {
        /**
         * Starts empty and is filled by initWithModel.
         */
        public List<LanvaTecList> lanvaTecList = new ArrayList<>();
        public String deviceId;
        public Integer deviceStatus;
        public Integer deviceType;

        /**
         * Scenes are appended, not replaced, so calling this twice duplicates them; a null
         * model.lanvaTecList throws NullPointerException.
         */
        public void initWithModel(LightSettingInfoModel model) {
            deviceId = model.deviceId;
            // A null deviceStatus stays null; otherwise the enum's ordinal is sent, so reordering
            // the enum's constants changes the values sent.
            deviceStatus = Optional.ofNullable(model.deviceStatus)
                    .map(Enum::ordinal)
                    .orElse(null);
            deviceType = model.deviceType;
            // Each model scene becomes one entry that holds only its sceneId, in model order.
            for (LanvaTecInfoModel lanvaTecModel : model.lanvaTecList) {
                LanvaTecList lanvaTec = new LanvaTecList();
                lanvaTec.sceneId = lanvaTecModel.sceneId;
                lanvaTecList.add(lanvaTec);
            }
        }
    }

    public static class AirConditioningList {
        public Integer airConditioningActionStatus;
        public Integer airConditioningId;
        public Integer airConditioningTemperatureSetting;
    }

    /**
     * Request form of one innovation setting, filled by initWithModel.
     */
    public static class InnovationSettingInfo {
        public List<AirConditioningList> airConditioningList = new ArrayList<>();
        public Integer airConActionStatus;
        public Integer airConHumiditySetting;
        public String deviceId;
        public Integer deviceType;
        public Integer hcActionStatus;
        public Integer hcHumiditySetting;
        public Integer nwActionStatus;
        public Integer nwAirFlow;
        public Integer nwOperationMode;
        public Integer nwtcTemperatureSetting;

        /**
         * Copies one setting model field by field and appends to airConditioningList, so calling
         * it twice duplicates those entries; a null model.airConditioningList throws
         * NullPointerException.
         */
        public void initWithModel(InnovationSettingInfoModel model) {
            deviceId = model.deviceId;
            deviceType = model.deviceType;
            nwtcTemperatureSetting = model.nwtcTemperatureSetting;
            // Action statuses are mapped through getIntegrationValue rather than taken from
            // ordinals.
            nwActionStatus = InnovationActionStatusType.getIntegrationValue(model.nwActionStatus);

            // A null value stays null; otherwise the ordinal is shifted down by one below, so the
            // first constant maps to -1 and, for example, ordinal 2 is sent as 1.
            nwOperationMode = Optional.ofNullable(model.nwOperationMode)
                    .map(Enum::ordinal)
                    .orElse(null);
            if (nwOperationMode != null) {
                nwOperationMode--;
            }

            // Uses the same one-lower shift as the operation mode: ordinal 3 is sent as 2.
            nwAirFlow = Optional.ofNullable(model.nwAirFlow)
                    .map(Enum::ordinal)
                    .orElse(null);
            if (nwAirFlow != null) {
                nwAirFlow--;
            }

            hcActionStatus = InnovationActionStatusType.getIntegrationValue(model.hcActionStatus);
            hcHumiditySetting = model.hcHumiditySetting;
            // Copied as is, unlike the nw and hc action statuses, which go through
            // getIntegrationValue.
            airConActionStatus = model.airConActionStatus;
            airConHumiditySetting = model.airConHumiditySetting;

            // Each model unit becomes one entry; its status goes through getIntegrationValue,
            // while its id and temperature are copied unchanged.
            for (AirConditioningInfoModel airConditioningModel : model.airConditioningList) {
                AirConditioningList airConditioning = new AirConditioningList();
                airConditioning.airConditioningId = airConditioningModel.airConditioningId;
                airConditioning.airConditioningActionStatus = InnovationActionStatusType.getIntegrationValue(airConditioningModel.airConditioningActionStatus);
                airConditioning.airConditioningTemperatureSetting = airConditioningModel.airConditioningTemperatureSetting;
                airConditioningList.add(airConditioning);
            }
        }
    }

    /**
     * Holds the converted lights and innovation settings of one scene.
     */
    public static class ActionSettingList {
        public List<InnovationSettingInfo> innovationSettingInfoList = new ArrayList<>();
        public List<LightSettingInfo> lightSettingInfoList = new ArrayList<>();

        /**
         * Converts light settings before innovation settings, each in model order; both model
         * lists must be non-null, or the loop throws NullPointerException.
         */
        public void initWithModel(IntegrationSceneInfoModel model) {
            for (LightSettingInfoModel lightSettingModel : model.lightSettingInfoModelList) {
                LightSettingInfo lightSetting = new LightSettingInfo();
                lightSetting.initWithModel(lightSettingModel);
                lightSettingInfoList.add(lightSetting);
            }
            for (InnovationSettingInfoModel innovationSettingModel : model.innovationSettingInfoModelList) {
                InnovationSettingInfo innovationSetting = new InnovationSettingInfo();
                innovationSetting.initWithModel(innovationSettingModel);
                innovationSettingInfoList.add(innovationSetting);
            }
        }
    }

    /**
     * Top of the conversion chain; actionSettingInfo starts as an empty ActionSettingList, ready
     * for initWithModel.
     */
    public static class IntegrationSceneInfo {
        public ActionSettingList actionSettingInfo = new ActionSettingList();
        public Integer integrationId;
        public String integrationName;

        /**
         * Entry point: copies the id and name, then hands all actions to actionSettingInfo, which
         * appends, so a second call duplicates every action.
         */
        public void initWithModel(IntegrationSceneInfoModel model) {
            integrationId = model.integrationId;
            integrationName = model.integrationName;
            actionSettingInfo.initWithModel(model);
        }
    }

    /**
     * Non-static, so a Params exists only inside an enclosing request; it starts with an empty
     * scene that is ready for initWithModel.
     */
    public class Params {
        public IntegrationSceneInfo integrationSceneInfo = new IntegrationSceneInfo();
        public String homeId;
        public String usrId;
    }

    public Params params = new Params();
}
