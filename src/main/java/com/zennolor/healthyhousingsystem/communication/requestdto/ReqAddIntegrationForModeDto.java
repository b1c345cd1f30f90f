/*
 * Builds the request for a mode-switch integration scene by copying a stored
 * IntegrationSceneInfoModel into nested request objects. The caller sets usrId and homeId on
 * params and passes the model to params.integrationSceneInfo.initWithModel. That call copies the
 * name and hands off to ActionSettingList, which converts each light and indoor-device setting
 * model through its own initWithModel. Enum values become integers on the way: action statuses go
 * through InnovationActionStatusType.getIntegrationValue, operation mode and air flow become the
 * enum ordinal minus one, and light status becomes the plain ordinal. Every list is created in a
 * constructor, so the conversion only appends.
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

/*
* 【屋内一体化扩展】情景模式开关
* */
public class ReqAddIntegrationForModeDto  extends ReqBaseDto{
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
    public ReqAddIntegrationForModeDto.Params params;
    //构造函数
    public ReqAddIntegrationForModeDto() {
        params = new ReqAddIntegrationForModeDto.Params();
    }
    //智能场景信息
    public static class IntegrationSceneInfo{
        //智能场景名称
        public String integrationName;
        //场景执行动作
        public ActionSettingList actionSettingInfo;
        /**
         * The action holder is created here because initWithModel calls into it without a null
         * check.
         */
        public IntegrationSceneInfo() {
            actionSettingInfo = new ActionSettingList();
        }
        /**
         * Copies the scene name, then lets actionSettingInfo append the model's lights and
         * devices. A null model, or a null list inside it, throws NullPointerException, and
         * calling this twice appends every setting a second time because no list is cleared.
         */
        public void initWithModel(IntegrationSceneInfoModel model) {
            this.integrationName = model.integrationName;
            this.actionSettingInfo.initWithModel(model);
        }
    }
    public static class ActionSettingList{
        //场景执行某指定屋内设备
        public List<InnovationSettingInfo> innovationSettingInfoList;
        //场景执行某指定照明设备
        public List<LightSettingInfo> lightSettingInfoList;
        public ActionSettingList() {
            innovationSettingInfoList = new ArrayList<>();
            lightSettingInfoList = new ArrayList<>();
        }
        /**
         * Lights are converted before indoor devices, and each list keeps the model's order. For
         * example, a model with two lights and one device adds two entries to lightSettingInfoList
         * and one to innovationSettingInfoList, after whatever the lists already held.
         */
        public void initWithModel(IntegrationSceneInfoModel model){
            for (LightSettingInfoModel lightSettingInfoModel : model.lightSettingInfoModelList){
                LightSettingInfo lightSettingInfo = new LightSettingInfo();
                lightSettingInfo.initWithModel(lightSettingInfoModel);
                lightSettingInfoList.add(lightSettingInfo);
            }
            for (InnovationSettingInfoModel innovationSettingInfoModel : model.innovationSettingInfoModelList){
                InnovationSettingInfo innovationSettingInfo = new InnovationSettingInfo();
                innovationSettingInfo.initWithModel(innovationSettingInfoModel);
                innovationSettingInfoList.add(innovationSettingInfo);
            }
        }
    }
    /**
     * The boxed Integer fields start as null, so a setting the model leaves out stays null here
     * instead of becoming 0.
     */
    public static class InnovationSettingInfo{
        //设备类型
        public Integer deviceType = null;
        //设备ID
        public String deviceId = null;
        //空调设定℃
        public Integer nwtcTemperatureSetting = null;
        //空调动作状态
        public Integer nwActionStatus = null;
        //空调运转模式
        public Integer nwOperationMode = null;
        //风量
        public Integer nwAirFlow = null;
        /**HC机设备**/
        //加湿器动作状态
        public Integer hcActionStatus = null;
        //加湿量
        public Integer hcHumiditySetting = null;
        /**空调设备**/
        //加湿空调动作状态
        public Integer airConActionStatus = null;
        //空调加湿量
        public Integer airConHumiditySetting = null;
        //加湿器空调列表
        public List<AirConditioningList> airConditioningList;
        //构造函数
        public InnovationSettingInfo() {
            airConditioningList = new ArrayList<>();
        }
        //初始化
        public void initWithModel(InnovationSettingInfoModel model){
            // Ids, device type, temperature and humidity amount are copied as they are; only the
            // enum-typed fields below are converted.
            this.deviceId = model.deviceId;
            this.deviceType = model.deviceType;
            this.nwtcTemperatureSetting = model.nwtcTemperatureSetting;
            // The model's action status enum is turned into its integer form by
            // InnovationActionStatusType.getIntegrationValue. The humidifier status and each air
            // conditioner's status go through the same call.
            this.nwActionStatus = InnovationActionStatusType.getIntegrationValue(model.nwActionStatus);
            //转化出值
            this.nwOperationMode = Optional.ofNullable(model.nwOperationMode).map(Enum::ordinal).orElse(null);
            //减一
            if (this.nwOperationMode != null) {
                // The mode that is sent is one less than the enum ordinal, so the constant at
                // ordinal 2 is sent as 1 and the constant at ordinal 0 would be sent as -1. A null
                // mode skips this step and stays null.
                this.nwOperationMode = this.nwOperationMode - 1;
            }
            //转化出值
            this.nwAirFlow = Optional.ofNullable(model.nwAirFlow).map(Enum::ordinal).orElse(null);
            //减一
            if (this.nwAirFlow != null) {
                // Air flow follows the same ordinal-minus-one rule as the operation mode: ordinal
                // 3 goes out as 2, and a missing air flow stays null.
                this.nwAirFlow = this.nwAirFlow - 1;
            }
            this.hcActionStatus = InnovationActionStatusType.getIntegrationValue(model.hcActionStatus);
            this.hcHumiditySetting = model.hcHumiditySetting;
            // Each air-conditioner model becomes one AirConditioningList entry, added after any
            // entries the list already holds.
            for (AirConditioningInfoModel airConditioningInfoModel : model.airConditioningList){
                AirConditioningList airConditioningList = new AirConditioningList();
                airConditioningList.airConditioningId = airConditioningInfoModel.airConditioningId;
                airConditioningList.airConditioningActionStatus = InnovationActionStatusType.getIntegrationValue(airConditioningInfoModel.airConditioningActionStatus);
                airConditioningList.airConditioningTemperatureSetting = airConditioningInfoModel.airConditioningTemperatureSetting;
                this.airConditioningList.add(airConditioningList);
            }
        }
    }
    /**
     * These int fields can never be null and read 0 until they are assigned.
     */
    public static class AirConditioningList{
        //空调ID
        public int airConditioningId;
        //空调动作状态
        public int airConditioningActionStatus;
        //空调设定℃
        public int airConditioningTemperatureSetting;
    }

    public static class LightSettingInfo{
        //设备ID
        public String deviceId ;
        //设备状态
        public int deviceStatus;
        //设备类型
        public int deviceType;
        //场景id列表
        public List<LanvaTecList> lanvaTecList;
        public LightSettingInfo() {
            lanvaTecList = new ArrayList<>();
        }
        /**
         * Appends to lanvaTecList without clearing it.
         */
        public void initWithModel(LightSettingInfoModel model){
            this.deviceId = model.deviceId;
            // Unlike the device settings, light status is sent as the plain ordinal with no
            // offset. When the model's status is null the field keeps its current value, which is
            // 0 on a new object.
            Optional.ofNullable(model.deviceStatus).map(Enum::ordinal).ifPresent(status -> this.deviceStatus = status);
            this.deviceType = model.deviceType;
            for (LanvaTecInfoModel lanvaTecInfoModel : model.lanvaTecList) {
                LanvaTecList lanvaTecList = new LanvaTecList();
                lanvaTecList.sceneId = lanvaTecInfoModel.sceneId;
                this.lanvaTecList.add(lanvaTecList);
            }
        }

    }
    public static class LanvaTecList{
        //场景ID
        public int sceneId ;

    }
}
