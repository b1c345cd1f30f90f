/*
 * Holds one innovation device's settings inside an integration scene: its id and status, the
 * action settings for several controlled units, and a list of air conditioners. initWithDto fills
 * the model from the integration list response and converts raw DTO codes to enum types.
 * buildSetInnovationStatusReqModel turns the model back into a status request for that device and
 * passes on only the air conditioners that are valid.
 */
package com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetIntegrationListDto;
import com.zennolor.healthyhousingsystem.repository.enums.ActionStatusType;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceStatusType;
import com.zennolor.healthyhousingsystem.repository.enums.InnovationActionStatusType;
import com.zennolor.healthyhousingsystem.repository.enums.NWAirFlowType;
import com.zennolor.healthyhousingsystem.repository.enums.NWOperationModeType;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.AirConditioningInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.SetInnovationStatusReqModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InnovationSettingInfoModel implements Serializable {
    public String deviceId;
    public Integer deviceType;
    /**
     * Defaults to valid, so a model built by hand counts as valid until initWithDto overwrites the
     * status from the DTO.
     */
    public DeviceStatusType deviceStatus = DeviceStatusType.DeviceStatusTypeValid;
    public boolean innovationSceneValid = false;
    // 温湿度控制器联动设置
    public ActionStatusType nwtcActionStatus = null ;
    public Integer nwtcTemperatureSetting = null;
    //新晖联动设置
    public InnovationActionStatusType nwActionStatus = null;
    public NWOperationModeType nwOperationMode = null;
    public NWAirFlowType nwAirFlow = null;
    //加湿器联动设置
    public InnovationActionStatusType hcActionStatus = null;
    public Integer hcHumiditySetting = null;
    public Integer airConActionStatus = null;
    public Integer airConHumiditySetting = null;
    //空调列表
    public ArrayList<AirConditioningInfoModel> airConditioningList = new ArrayList<>();

    public InnovationSettingInfoModel() {
    }

    /**
     * Copies the device id and action settings one to one, then filters the air conditioners: only
     * entries whose status is DeviceStatusTypeValid are passed on, each through cloneSelf. For
     * example, three air conditioners of which one is not valid give a request list of two.
     */
    public SetInnovationStatusReqModel buildSetInnovationStatusReqModel(){
        SetInnovationStatusReqModel setInnovationStatusReqModel = new SetInnovationStatusReqModel();
        setInnovationStatusReqModel.deviceId = deviceId;
        setInnovationStatusReqModel.nwtcActionStatus = nwtcActionStatus;
        setInnovationStatusReqModel.nwtcTemperatureSetting = nwtcTemperatureSetting;
        setInnovationStatusReqModel.nwActionStatus = nwActionStatus;
        setInnovationStatusReqModel.nwOperationMode = nwOperationMode;
        setInnovationStatusReqModel.nwAirFlow = nwAirFlow;
        setInnovationStatusReqModel.hcActionStatus = hcActionStatus;
        setInnovationStatusReqModel.hcHumiditySetting = hcHumiditySetting;
        for(AirConditioningInfoModel model : airConditioningList){
            if(model.airConditioningStatus == DeviceStatusType.DeviceStatusTypeValid){
                setInnovationStatusReqModel.airConditioningList.add(model.cloneSelf());
            }
        }
        return setInnovationStatusReqModel;
    }

    /**
     * Appends the DTO's air conditioners to the current list rather than replacing it, so this
     * should run once on a fresh model; deviceType is set to 2 whatever the DTO holds.
     */
    public void initWithDto(ResGetIntegrationListDto.InnovationSettingInfo innovationSettingInfo){
        this.deviceId = innovationSettingInfo.deviceId;
        this.deviceType = 2;
        this.deviceStatus = DeviceStatusType.getValue(innovationSettingInfo.deviceStatus);
        //温湿度控制器联动设置
        this.nwtcActionStatus = ActionStatusType.getValue(innovationSettingInfo.nwActionStatus);
        //新晖联动设置
        this.nwActionStatus = InnovationActionStatusType.getIntegrationValue(innovationSettingInfo.nwActionStatus);
        this.nwOperationMode = NWOperationModeType.getValue(innovationSettingInfo.nwOperationMode);
        this.nwAirFlow = NWAirFlowType.getValue(innovationSettingInfo.nwAirFlow);
        //联动加湿器联动设置
        this.hcActionStatus = InnovationActionStatusType.getIntegrationValue(innovationSettingInfo.hcActionStatus);
        this.hcHumiditySetting = innovationSettingInfo.hcHumiditySetting;
        List<ResGetIntegrationListDto.AirConditioningList> airConditioningLists = innovationSettingInfo.airConditioningList;
        // The DTO's air conditioner list may be null; in that case the model keeps its current
        // list unchanged.
        if(airConditioningLists!=null){
            for(ResGetIntegrationListDto.AirConditioningList airConditioningList1 : airConditioningLists){
                AirConditioningInfoModel airConditioningInfoModel = new AirConditioningInfoModel();
                airConditioningInfoModel.initWithDto(airConditioningList1);
                this.airConditioningList.add(airConditioningInfoModel);
            }
        }
    }
}
