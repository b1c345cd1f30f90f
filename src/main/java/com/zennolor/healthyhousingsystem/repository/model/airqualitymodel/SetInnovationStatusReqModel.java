/*
 * Turns an innovation-system status change into a ReqSetInnovationStatusDto, taking values either
 * from an InnovationSetStatusBean or from this model's own public fields.
 * buildReqSetInnovationStatusDto is the entry point and picks the source by whether the bean
 * reports a device id. With one, makeDtoWithBean copies the bean field by field. Without one, the
 * builder derives hcS, hum, vwcS, vwcM and vwcW from the enum and setting fields, writes fixed
 * values to every other parameter, then resets the eighteen air-conditioner slots and overlays the
 * entries of airConditioningList. In both paths the home id comes from Repository.getInstance()'s
 * account info, and callers fill the public fields before calling the builder, which only reads
 * them.
 */
package com.zennolor.healthyhousingsystem.repository.model.airqualitymodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSetInnovationStatusDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.ActionStatusType;
import com.zennolor.healthyhousingsystem.repository.enums.InnovationActionStatusType;
import com.zennolor.healthyhousingsystem.repository.enums.NWAirFlowType;
import com.zennolor.healthyhousingsystem.repository.enums.NWOperationModeType;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.bean.InnovationSetStatusBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Request model whose public fields are the builder's inputs; they are read when
 * buildReqSetInnovationStatusDto runs, so reassigning a field afterwards does not change a DTO
 * that was already built.
 */
public class SetInnovationStatusReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    /**
     * Target device id, written to params.deviceId only on the path where the bean's getDeviceId()
     * returns null; the bean path takes the device id from the bean instead.
     */
    public String deviceId;
    /**
     * Source for the bean path; a non-null getDeviceId() on it makes the builder ignore every
     * other field of this model and copy the bean instead. Setting this field to null makes the
     * builder throw a NullPointerException at that getDeviceId() call.
     */
    public InnovationSetStatusBean innovationSetStatusBean;
    public Integer nwtcTemperatureSetting;
    /**
     * Humidity sent as params.hum on the field path; null becomes 255, and any value is replaced
     * by 255 when hcS comes out as 0 or 2.
     */
    public Integer hcHumiditySetting;

    public ActionStatusType nwtcActionStatus = ActionStatusType.ActionStatusTypeOff;
    /**
     * Its ordinal becomes params.vwcS, with null giving 3; an ordinal of 0 or 2 makes the builder
     * overwrite the converted mode and airflow with 3 each.
     */
    public InnovationActionStatusType nwActionStatus = InnovationActionStatusType.InnovationActionStatusTypeNone;
    /**
     * nwOperationMode and nwAirFlow go through their enums' convert methods into params.vwcM and
     * params.vwcW, and both results are replaced by 3 when vwcS is 0 or 2.
     */
    public NWOperationModeType nwOperationMode = NWOperationModeType.NWOperationModeTypeAuto;
    public NWAirFlowType nwAirFlow = NWAirFlowType.None;
    /**
     * Its ordinal becomes params.hcS, null giving 3; because ordinal() is used, reordering the
     * constants of InnovationActionStatusType changes the numbers sent for this field and for
     * nwActionStatus.
     */
    public InnovationActionStatusType hcActionStatus = InnovationActionStatusType.InnovationActionStatusTypeNone;
    /**
     * Per-unit settings overlaid onto the acS1 to acS18 and acTe1 to acTe18 slots on the field
     * path. The list reference is final but callers add its entries; entries whose
     * airConditioningId is outside 1 to 18 change nothing, and the bean path does not read the
     * list at all.
     */
    public final ArrayList<AirConditioningInfoModel> airConditioningList = new ArrayList<>();

    /**
     * Starts with a new bean instead of null so buildReqSetInnovationStatusDto can call
     * getDeviceId() without a null check; the path taken then depends on what that bean reports
     * until a caller fills or replaces it.
     */
    public SetInnovationStatusReqModel() {
        this.innovationSetStatusBean = new InnovationSetStatusBean();
    }

    /**
     * Writes status 3 and temperature 127 into all eighteen acS and acTe slots of the given DTO,
     * so every slot holds a value before fillAirConditionWithSetting overwrites the configured
     * ones. The 3 matches the fallback the builder uses for hcS, vwcS and acS, and the 127 matches
     * its fixed teSet, vwcTe and acTe values.
     */
    private void fillAirConditionWithDefaultValue (ReqSetInnovationStatusDto reqSetInnovationStatusDto) {
        Integer defaultStatus = 3;
        Integer defaultTemperature = 127;

        reqSetInnovationStatusDto.params.acS1 = defaultStatus;
        reqSetInnovationStatusDto.params.acS2 = defaultStatus;
        reqSetInnovationStatusDto.params.acS3 = defaultStatus;
        reqSetInnovationStatusDto.params.acS4 = defaultStatus;
        reqSetInnovationStatusDto.params.acS5 = defaultStatus;
        reqSetInnovationStatusDto.params.acS6 = defaultStatus;
        reqSetInnovationStatusDto.params.acS7 = defaultStatus;
        reqSetInnovationStatusDto.params.acS8 = defaultStatus;
        reqSetInnovationStatusDto.params.acS9 = defaultStatus;
        reqSetInnovationStatusDto.params.acS10 = defaultStatus;
        reqSetInnovationStatusDto.params.acS11 = defaultStatus;
        reqSetInnovationStatusDto.params.acS12 = defaultStatus;
        reqSetInnovationStatusDto.params.acS13 = defaultStatus;
        reqSetInnovationStatusDto.params.acS14 = defaultStatus;
        reqSetInnovationStatusDto.params.acS15 = defaultStatus;
        reqSetInnovationStatusDto.params.acS16 = defaultStatus;
        reqSetInnovationStatusDto.params.acS17 = defaultStatus;
        reqSetInnovationStatusDto.params.acS18 = defaultStatus;

        reqSetInnovationStatusDto.params.acTe1 = defaultTemperature;
        reqSetInnovationStatusDto.params.acTe2 = defaultTemperature;
        reqSetInnovationStatusDto.params.acTe3 = defaultTemperature;
        reqSetInnovationStatusDto.params.acTe4 = defaultTemperature;
        reqSetInnovationStatusDto.params.acTe5 = defaultTemperature;
        reqSetInnovationStatusDto.params.acTe6 = defaultTemperature;
        reqSetInnovationStatusDto.params.acTe7 = defaultTemperature;
        reqSetInnovationStatusDto.params.acTe8 = defaultTemperature;
        reqSetInnovationStatusDto.params.acTe9 = defaultTemperature;
        reqSetInnovationStatusDto.params.acTe10 = defaultTemperature;
        reqSetInnovationStatusDto.params.acTe11 = defaultTemperature;
        reqSetInnovationStatusDto.params.acTe12 = defaultTemperature;
        reqSetInnovationStatusDto.params.acTe13 = defaultTemperature;
        reqSetInnovationStatusDto.params.acTe14 = defaultTemperature;
        reqSetInnovationStatusDto.params.acTe15 = defaultTemperature;
        reqSetInnovationStatusDto.params.acTe16 = defaultTemperature;
        reqSetInnovationStatusDto.params.acTe17 = defaultTemperature;
        reqSetInnovationStatusDto.params.acTe18 = defaultTemperature;

    }

    /**
     * Overlays airConditioningList onto the DTO in list order, mapping airConditioningId n to the
     * acSn and acTen fields. Status is always replaced through InnovationActionStatusType.convert,
     * but temperature only when the status is On, so a unit that is off keeps the default 127.
     * Example: entries {id 3, On, 24} and {id 5, Off, 22} give acS3 = convert(On), acTe3 = 24,
     * acS5 = convert(Off) and acTe5 still 127. With duplicate ids the later entry's status wins,
     * while the temperature comes from the last On entry for that id.
     */
    private void fillAirConditionWithSetting (ReqSetInnovationStatusDto reqSetInnovationStatusDto) {
        for (int i = 0; i < airConditioningList.size(); i++) {
            AirConditioningInfoModel airConditioningInfoModel = airConditioningList.get(i);
            // Switching on the Integer id unboxes it, so an entry with a null airConditioningId
            // throws NullPointerException; ids with no matching case leave the DTO as it was.
            switch (airConditioningInfoModel.airConditioningId) {
                case (1):
                    reqSetInnovationStatusDto.params.acS1 = InnovationActionStatusType.convert(airConditioningInfoModel.airConditioningActionStatus);
                    if (airConditioningInfoModel.airConditioningActionStatus != null && airConditioningInfoModel.airConditioningActionStatus == InnovationActionStatusType.InnovationActionStatusTypeOn) {
                        // The temperature is copied as it stands, null included, replacing the 127
                        // default for that slot.
                        reqSetInnovationStatusDto.params.acTe1 = airConditioningInfoModel.airConditioningTemperatureSetting;
                    }
                    break;
                case (2):
                    reqSetInnovationStatusDto.params.acS2 = InnovationActionStatusType.convert(airConditioningInfoModel.airConditioningActionStatus);
                    if (airConditioningInfoModel.airConditioningActionStatus != null && airConditioningInfoModel.airConditioningActionStatus == InnovationActionStatusType.InnovationActionStatusTypeOn) {
                        reqSetInnovationStatusDto.params.acTe2 = airConditioningInfoModel.airConditioningTemperatureSetting;
                    }
                    break;
                case (3):
                    reqSetInnovationStatusDto.params.acS3 = InnovationActionStatusType.convert(airConditioningInfoModel.airConditioningActionStatus);
                    if (airConditioningInfoModel.airConditioningActionStatus != null && airConditioningInfoModel.airConditioningActionStatus == InnovationActionStatusType.InnovationActionStatusTypeOn) {
                        reqSetInnovationStatusDto.params.acTe3 = airConditioningInfoModel.airConditioningTemperatureSetting;
                    }
                    break;
                case (4):
                    reqSetInnovationStatusDto.params.acS4 = InnovationActionStatusType.convert(airConditioningInfoModel.airConditioningActionStatus);
                    if (airConditioningInfoModel.airConditioningActionStatus != null && airConditioningInfoModel.airConditioningActionStatus == InnovationActionStatusType.InnovationActionStatusTypeOn) {
                        reqSetInnovationStatusDto.params.acTe4 = airConditioningInfoModel.airConditioningTemperatureSetting;
                    }
                    break;
                case (5):
                    reqSetInnovationStatusDto.params.acS5 = InnovationActionStatusType.convert(airConditioningInfoModel.airConditioningActionStatus);
                    if (airConditioningInfoModel.airConditioningActionStatus != null && airConditioningInfoModel.airConditioningActionStatus == InnovationActionStatusType.InnovationActionStatusTypeOn) {
                        reqSetInnovationStatusDto.params.acTe5 = airConditioningInfoModel.airConditioningTemperatureSetting;
                    }
                    break;
                case (6):
                    reqSetInnovationStatusDto.params.acS6 = InnovationActionStatusType.convert(airConditioningInfoModel.airConditioningActionStatus);
                    if (airConditioningInfoModel.airConditioningActionStatus != null && airConditioningInfoModel.airConditioningActionStatus == InnovationActionStatusType.InnovationActionStatusTypeOn) {
                        reqSetInnovationStatusDto.params.acTe6 = airConditioningInfoModel.airConditioningTemperatureSetting;
                    }
                    break;
                case (7):
                    reqSetInnovationStatusDto.params.acS7 = InnovationActionStatusType.convert(airConditioningInfoModel.airConditioningActionStatus);
                    if (airConditioningInfoModel.airConditioningActionStatus != null && airConditioningInfoModel.airConditioningActionStatus == InnovationActionStatusType.InnovationActionStatusTypeOn) {
                        reqSetInnovationStatusDto.params.acTe7 = airConditioningInfoModel.airConditioningTemperatureSetting;
                    }
                    break;
                case (8):
                    reqSetInnovationStatusDto.params.acS8 = InnovationActionStatusType.convert(airConditioningInfoModel.airConditioningActionStatus);
                    if (airConditioningInfoModel.airConditioningActionStatus != null && airConditioningInfoModel.airConditioningActionStatus == InnovationActionStatusType.InnovationActionStatusTypeOn) {
                        reqSetInnovationStatusDto.params.acTe8 = airConditioningInfoModel.airConditioningTemperatureSetting;
                    }
                    break;
                case (9):
                    reqSetInnovationStatusDto.params.acS9 = InnovationActionStatusType.convert(airConditioningInfoModel.airConditioningActionStatus);
                    if (airConditioningInfoModel.airConditioningActionStatus != null && airConditioningInfoModel.airConditioningActionStatus == InnovationActionStatusType.InnovationActionStatusTypeOn) {
                        reqSetInnovationStatusDto.params.acTe9 = airConditioningInfoModel.airConditioningTemperatureSetting;
                    }
                    break;
                case (10):
                    reqSetInnovationStatusDto.params.acS10 = InnovationActionStatusType.convert(airConditioningInfoModel.airConditioningActionStatus);
                    if (airConditioningInfoModel.airConditioningActionStatus != null && airConditioningInfoModel.airConditioningActionStatus == InnovationActionStatusType.InnovationActionStatusTypeOn) {
                        reqSetInnovationStatusDto.params.acTe10 = airConditioningInfoModel.airConditioningTemperatureSetting;
                    }
                    break;
                case (11):
                    reqSetInnovationStatusDto.params.acS11 = InnovationActionStatusType.convert(airConditioningInfoModel.airConditioningActionStatus);
                    if (airConditioningInfoModel.airConditioningActionStatus != null && airConditioningInfoModel.airConditioningActionStatus == InnovationActionStatusType.InnovationActionStatusTypeOn) {
                        reqSetInnovationStatusDto.params.acTe11 = airConditioningInfoModel.airConditioningTemperatureSetting;
                    }
                    break;
                case (12):
                    reqSetInnovationStatusDto.params.acS12 = InnovationActionStatusType.convert(airConditioningInfoModel.airConditioningActionStatus);
                    if (airConditioningInfoModel.airConditioningActionStatus != null && airConditioningInfoModel.airConditioningActionStatus == InnovationActionStatusType.InnovationActionStatusTypeOn) {
                        reqSetInnovationStatusDto.params.acTe12 = airConditioningInfoModel.airConditioningTemperatureSetting;
                    }
                    break;
                case (13):
                    reqSetInnovationStatusDto.params.acS13 = InnovationActionStatusType.convert(airConditioningInfoModel.airConditioningActionStatus);
                    if (airConditioningInfoModel.airConditioningActionStatus != null && airConditioningInfoModel.airConditioningActionStatus == InnovationActionStatusType.InnovationActionStatusTypeOn) {
                        reqSetInnovationStatusDto.params.acTe13 = airConditioningInfoModel.airConditioningTemperatureSetting;
                    }
                    break;
                case (14):
                    reqSetInnovationStatusDto.params.acS14 = InnovationActionStatusType.convert(airConditioningInfoModel.airConditioningActionStatus);
                    if (airConditioningInfoModel.airConditioningActionStatus != null && airConditioningInfoModel.airConditioningActionStatus == InnovationActionStatusType.InnovationActionStatusTypeOn) {
                        reqSetInnovationStatusDto.params.acTe14 = airConditioningInfoModel.airConditioningTemperatureSetting;
                    }
                    break;
                case (15):
                    reqSetInnovationStatusDto.params.acS15 = InnovationActionStatusType.convert(airConditioningInfoModel.airConditioningActionStatus);
                    if (airConditioningInfoModel.airConditioningActionStatus != null && airConditioningInfoModel.airConditioningActionStatus == InnovationActionStatusType.InnovationActionStatusTypeOn) {
                        reqSetInnovationStatusDto.params.acTe15 = airConditioningInfoModel.airConditioningTemperatureSetting;
                    }
                    break;
                case (16):
                    reqSetInnovationStatusDto.params.acS16 = InnovationActionStatusType.convert(airConditioningInfoModel.airConditioningActionStatus);
                    if (airConditioningInfoModel.airConditioningActionStatus != null && airConditioningInfoModel.airConditioningActionStatus == InnovationActionStatusType.InnovationActionStatusTypeOn) {
                        reqSetInnovationStatusDto.params.acTe16 = airConditioningInfoModel.airConditioningTemperatureSetting;
                    }
                    break;
                case (17):
                    reqSetInnovationStatusDto.params.acS17 = InnovationActionStatusType.convert(airConditioningInfoModel.airConditioningActionStatus);
                    if (airConditioningInfoModel.airConditioningActionStatus != null && airConditioningInfoModel.airConditioningActionStatus == InnovationActionStatusType.InnovationActionStatusTypeOn) {
                        reqSetInnovationStatusDto.params.acTe17 = airConditioningInfoModel.airConditioningTemperatureSetting;
                    }
                    break;
                case (18):
                    reqSetInnovationStatusDto.params.acS18 = InnovationActionStatusType.convert(airConditioningInfoModel.airConditioningActionStatus);
                    if (airConditioningInfoModel.airConditioningActionStatus != null && airConditioningInfoModel.airConditioningActionStatus == InnovationActionStatusType.InnovationActionStatusTypeOn) {
                        reqSetInnovationStatusDto.params.acTe18 = airConditioningInfoModel.airConditioningTemperatureSetting;
                    }
                    break;
            }

        }
    }

    /**
     * Scans the list in order and returns the first entry whose airConditioningId passes the ==
     * test against the given id, or null when none does, which includes an empty list.
     */
    private AirConditioningInfoModel findAirConditioningInfo (List<AirConditioningInfoModel> airConditioningInfoModels, Integer airConditioningId) {
        for (AirConditioningInfoModel airConditioningInfoModel : airConditioningInfoModels) {
            if (airConditioningInfoModel.airConditioningId == airConditioningId) {
                return airConditioningInfoModel;
            }
        }
        return null;
    }

    /**
     * Bean path: builds a fresh DTO by copying each bean getter into the matching params field,
     * with no defaults, no status-based overrides and no use of airConditioningList, so every
     * value sent is whatever the bean holds. Only the home id bypasses the bean.
     */
    private ReqSetInnovationStatusDto makeDtoWithBean () {
        ReqSetInnovationStatusDto dto = new ReqSetInnovationStatusDto();
        // The user id comes from the bean on this path, whereas the field path takes it from the
        // account info.
        dto.params.usrId = innovationSetStatusBean.getUsrId();
        // Read from Repository.getInstance()'s account info even here, so the sent home id always
        // follows the account's current home rather than anything held in the bean.
        dto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        dto.params.deviceId = innovationSetStatusBean.getDeviceId();
        dto.params.loc = innovationSetStatusBean.getLoc();
        dto.params.aiM = innovationSetStatusBean.getAiM();
        dto.params.humSet = innovationSetStatusBean.getHumSet();
        dto.params.teSet = innovationSetStatusBean.getTeSet();
        dto.params.pmSen = innovationSetStatusBean.getPmSen();
        dto.params.oxySen = innovationSetStatusBean.getOxySen();
        dto.params.coSen = innovationSetStatusBean.getCoSen();
        dto.params.oaFilEx = innovationSetStatusBean.getOaFilEx();
        dto.params.preM = innovationSetStatusBean.getPreM();
        dto.params.preSet = innovationSetStatusBean.getPreSet();
        dto.params.userExh = innovationSetStatusBean.getUserExh();
        dto.params.vwcM = innovationSetStatusBean.getVwcM();
        dto.params.vwcW = innovationSetStatusBean.getVwcW();
        dto.params.hum = innovationSetStatusBean.getHum();
        dto.params.hcS = innovationSetStatusBean.getHcS();
        dto.params.vwcS = innovationSetStatusBean.getVwcS();
        dto.params.vwcTe = innovationSetStatusBean.getVwcTe();
        dto.params.vwcTeS = innovationSetStatusBean.getVwcTeS();
        dto.params.acTe = innovationSetStatusBean.getAcTe();

        dto.params.acTe1 = innovationSetStatusBean.getAcTe1();
        dto.params.acTe2 = innovationSetStatusBean.getAcTe2();
        dto.params.acTe3 = innovationSetStatusBean.getAcTe3();
        dto.params.acTe4 = innovationSetStatusBean.getAcTe4();
        dto.params.acTe5 = innovationSetStatusBean.getAcTe5();
        dto.params.acTe6 = innovationSetStatusBean.getAcTe6();
        dto.params.acTe7 = innovationSetStatusBean.getAcTe7();
        dto.params.acTe8 = innovationSetStatusBean.getAcTe8();
        dto.params.acTe9 = innovationSetStatusBean.getAcTe9();
        dto.params.acTe10 = innovationSetStatusBean.getAcTe10();
        dto.params.acTe11 = innovationSetStatusBean.getAcTe11();
        dto.params.acTe12 = innovationSetStatusBean.getAcTe12();
        dto.params.acTe13 = innovationSetStatusBean.getAcTe13();
        dto.params.acTe14 = innovationSetStatusBean.getAcTe14();
        dto.params.acTe15 = innovationSetStatusBean.getAcTe15();
        dto.params.acTe16 = innovationSetStatusBean.getAcTe16();
        dto.params.acTe17 = innovationSetStatusBean.getAcTe17();
        dto.params.acTe18 = innovationSetStatusBean.getAcTe18();

        dto.params.acS = innovationSetStatusBean.getAcS();
        dto.params.acS1 = innovationSetStatusBean.getAcS1();
        dto.params.acS2 = innovationSetStatusBean.getAcS2();
        dto.params.acS3 = innovationSetStatusBean.getAcS3();
        dto.params.acS4 = innovationSetStatusBean.getAcS4();
        dto.params.acS5 = innovationSetStatusBean.getAcS5();
        dto.params.acS6 = innovationSetStatusBean.getAcS6();
        dto.params.acS7 = innovationSetStatusBean.getAcS7();
        dto.params.acS8 = innovationSetStatusBean.getAcS8();
        dto.params.acS9 = innovationSetStatusBean.getAcS9();
        dto.params.acS10 = innovationSetStatusBean.getAcS10();
        dto.params.acS11 = innovationSetStatusBean.getAcS11();
        dto.params.acS12 = innovationSetStatusBean.getAcS12();
        dto.params.acS13 = innovationSetStatusBean.getAcS13();
        dto.params.acS14 = innovationSetStatusBean.getAcS14();
        dto.params.acS15 = innovationSetStatusBean.getAcS15();
        dto.params.acS16 = innovationSetStatusBean.getAcS16();
        dto.params.acS17 = innovationSetStatusBean.getAcS17();
        dto.params.acS18 = innovationSetStatusBean.getAcS18();
        dto.params.oaFilClTL = innovationSetStatusBean.getOaFilClTL();
        dto.params.raFilClTL = innovationSetStatusBean.getRaFilClTL();
        dto.params.acFilClTL = innovationSetStatusBean.getAcFilClTL();
        dto.params.saFilExTL = innovationSetStatusBean.getSaFilExTL();
        dto.params.oaFilExTL = innovationSetStatusBean.getOaFilExTL();
        dto.params.raFilExTL = innovationSetStatusBean.getRaFilExTL();
        dto.params.actCExTL = innovationSetStatusBean.getActCExTL();
        dto.params.saFilClTL = innovationSetStatusBean.getSaFilClTL();
        dto.params.dryH = innovationSetStatusBean.getDryH();
        dto.params.dryM = innovationSetStatusBean.getDryM();
        dto.params.keyS = innovationSetStatusBean.getKeyS();
        return dto;
    }

    /**
     * Entry point, returning a new DTO on each call. A null bean device id selects the field path
     * that follows; otherwise makeDtoWithBean builds and returns its own DTO.
     */
    public ReqSetInnovationStatusDto buildReqSetInnovationStatusDto() {
        ReqSetInnovationStatusDto reqSetInnovationStatusDto = new ReqSetInnovationStatusDto();
        if (innovationSetStatusBean.getDeviceId() == null) {
            // User and home both come from Repository.getInstance()'s account info, not from the
            // bean or from this model.
            reqSetInnovationStatusDto.params.usrId = Repository.getInstance().accountInfo.userId;
            reqSetInnovationStatusDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
            reqSetInnovationStatusDto.params.deviceId = deviceId;
            // ordinal() is the constant's position in its enum declaration, so the number sent
            // follows InnovationActionStatusType's declaration order, and null maps to 3. For
            // example, a constant declared third yields hcS 2, which then forces hum to 255.
            reqSetInnovationStatusDto.params.hcS = Optional.ofNullable(hcActionStatus).map(Enum::ordinal).orElse(3);
            reqSetInnovationStatusDto.params.hum = Optional.ofNullable(hcHumiditySetting).orElse(255);
            // When hcS is 0 or 2 the humidity setting is dropped and 255 sent instead:
            // hcHumiditySetting 55 with hcS 2 sends hum 255, while hcS 1, or hcS 3 from a null
            // status, sends 55.
            if (reqSetInnovationStatusDto.params.hcS == 2 || reqSetInnovationStatusDto.params.hcS == 0) {
                reqSetInnovationStatusDto.params.hum = 255;
            }
            reqSetInnovationStatusDto.params.vwcM = NWOperationModeType.convert(nwOperationMode);
            reqSetInnovationStatusDto.params.vwcW = NWAirFlowType.convert(nwAirFlow);
            // Same ordinal rule as hcS, with null giving 3.
            reqSetInnovationStatusDto.params.vwcS = Optional.ofNullable(nwActionStatus).map(Enum::ordinal).orElse(3);
            // When vwcS is 0 or 2 both converted values are overwritten with 3, so nwOperationMode
            // and nwAirFlow reach the DTO only for other status values.
            if (reqSetInnovationStatusDto.params.vwcS == 2 || reqSetInnovationStatusDto.params.vwcS == 0) {
                reqSetInnovationStatusDto.params.vwcM = 3;
                reqSetInnovationStatusDto.params.vwcW = 3;
            }

            // Every remaining scalar parameter gets a fixed value on this path, so a request built
            // from the model fields never carries values from the bean.
            reqSetInnovationStatusDto.params.loc = 0;
            reqSetInnovationStatusDto.params.aiM = 15;
            reqSetInnovationStatusDto.params.humSet = 255;
            reqSetInnovationStatusDto.params.teSet = 127;
            reqSetInnovationStatusDto.params.pmSen = 15;
            reqSetInnovationStatusDto.params.oxySen = 15;
            reqSetInnovationStatusDto.params.coSen = 15;
            reqSetInnovationStatusDto.params.oaFilEx = 7;
            reqSetInnovationStatusDto.params.preM = 15;
            reqSetInnovationStatusDto.params.preSet = 15;
            reqSetInnovationStatusDto.params.userExh = 255;
            reqSetInnovationStatusDto.params.vwcTeS = 3;
            reqSetInnovationStatusDto.params.vwcTe = 127;
            // acTe receives the same 127 as the per-unit temperature default, and acS the same 3
            // as the per-unit status default.
            reqSetInnovationStatusDto.params.acTe = 127;
            reqSetInnovationStatusDto.params.acS = 3;
            // The eight fields ending in TL all receive 65534 on this path, whereas on the bean
            // path they carry whatever the bean's matching getters return.
            reqSetInnovationStatusDto.params.oaFilClTL = 65534;
            reqSetInnovationStatusDto.params.raFilClTL = 65534;
            reqSetInnovationStatusDto.params.acFilClTL = 65534;
            reqSetInnovationStatusDto.params.saFilExTL = 65534;
            reqSetInnovationStatusDto.params.oaFilExTL = 65534;
            reqSetInnovationStatusDto.params.raFilExTL = 65534;
            reqSetInnovationStatusDto.params.actCExTL = 65534;
            reqSetInnovationStatusDto.params.saFilClTL = 65534;
            reqSetInnovationStatusDto.params.dryH = 255;
            reqSetInnovationStatusDto.params.dryM = 255;
            reqSetInnovationStatusDto.params.keyS = 3;

            // Defaults must come first: fillAirConditionWithSetting writes only the slots named in
            // airConditioningList, and temperatures only for units that are On, so every other
            // slot relies on the 3 and 127 written here. Reversing the two calls would let the
            // defaults erase every configured value.
            fillAirConditionWithDefaultValue (reqSetInnovationStatusDto);
            fillAirConditionWithSetting (reqSetInnovationStatusDto);



            return reqSetInnovationStatusDto;
        }

        // A non-null bean device id hands the whole build to makeDtoWithBean, so this model's
        // deviceId, enum fields and airConditioningList are not consulted.
        return makeDtoWithBean();
    }

    /**
     * Required by ReqModelDataBaseInterface; the body is empty, so calling it writes nothing.
     */
    @Override
    public void saveToDataBase() {

    }
}
