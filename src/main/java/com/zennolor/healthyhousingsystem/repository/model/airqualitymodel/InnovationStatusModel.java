/*
 * Holds one device's status and moves it between a server response, the local database and an
 * in-memory form. The single-argument initWithDto stores the raw response, and saveToDataBase then
 * copies its results into one device row and builds up to eighteen air-conditioner rows and
 * eighteen room rows from numbered fields. It writes the device row and the air-conditioner rows
 * as a delete by deviceId followed by an insert, and inserts the room rows. initWithDataBase reads
 * the device row and its air-conditioner rows back into the typed enum fields and
 * airConditioningList, while the other initWithDto fills the same fields from one status entry of
 * a response. Air-conditioner rows are rebuilt on top of any stored row with the same id, home and
 * device.
 */
package com.zennolor.healthyhousingsystem.repository.model.airqualitymodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetInnovationStatusDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.ActionStatusType;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceStatusType;
import com.zennolor.healthyhousingsystem.repository.enums.InnovationActionStatusType;
import com.zennolor.healthyhousingsystem.repository.enums.NWAirFlowType;
import com.zennolor.healthyhousingsystem.repository.enums.NWOperationModeType;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

import app.api.callbacks.ValueComparator;
import app.data.model.AirConditioningEntity;
import app.data.model.InnovationStatusEntity;
import app.data.model.RoomInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * All state is held in public fields that callers set directly, so homeId and deviceId must be set
 * before initWithDataBase or saveToDataBase is called.
 */
public class InnovationStatusModel implements ResModelDataBaseInterface, Serializable {
    /**
     * Raw response that saveToDataBase reads field by field; the instance initializer gives it an
     * empty dto, and the single-argument initWithDto replaces it.
     */
    public ResGetInnovationStatusDto mResGetInnovationStatusDto;
    public String homeId;
    public String deviceId;
    /**
     * Keeps this default until one of the init methods overwrites it.
     */
    public DeviceStatusType deviceStatus = DeviceStatusType.DeviceStatusTypeValid;
    public String deviceName;
    public ActionStatusType nwtcActionStatus;
    public InnovationActionStatusType nwActionStatus;
    public NWOperationModeType nwOperationMode;
    public NWAirFlowType nwAirFlow;
    public InnovationActionStatusType hcActionStatus;
    /**
     * Filled only by initWithDataBase; initWithDto leaves it as it was.
     */
    public Integer nwtcTemperatureSetting;
    public Integer hcHumiditySetting;

    /**
     * Final and only ever appended to: both init methods add entries without clearing, so calling
     * one twice on the same model repeats the entries.
     */
    public final ArrayList<AirConditioningInfoModel> airConditioningList = new ArrayList<>();

    {
        // Gives every instance a non-null response dto from construction, before any initWithDto
        // call.
        mResGetInnovationStatusDto = new ResGetInnovationStatusDto();
    }

    /**
     * Finds the stored row for one air-conditioner id by matching the id, the account's current
     * home and this model's deviceId; the first match in list order wins. When none matches it
     * returns a fresh entity rather than null, so the caller can always fill it in and insert it.
     * Example: for id 3 with stored rows for ids 1 and 2 only, a new empty entity comes back.
     */
    private AirConditioningEntity findAirConditioningInfoEntity(int airConditioningId, final List<AirConditioningEntity> existingList){
        for (AirConditioningEntity airConditioningEntity : existingList){
            // A match needs compare to return 0 for the ids; the two equals calls then dereference
            // currentHomeId and this.deviceId, so currentHomeId must be non-null once an id
            // matches, and deviceId once the home matches as well.
            if (ValueComparator.compare(airConditioningEntity.airConditioningId,airConditioningId) == 0 && Repository.getInstance().accountInfo.currentHomeId.equals(airConditioningEntity.homeId) && this.deviceId.equals(airConditioningEntity.deviceId))
            {
                return airConditioningEntity;
            }
        }
        return new AirConditioningEntity();
    }

    /**
     * Builds one air-conditioner row for index airConditioningId from three numbered response
     * values, stamped with this model's homeId and deviceId. It returns null when any of the three
     * is null, which makes insertAirConditioningStatusInfoEntity skip that index; for example acS4
     * and acTe4 set but tAS4 null gives no row for index 4.
     */
    private AirConditioningEntity initAirStatusInfoForDB(int airConditioningId, Integer airConditioningStatus
            , Integer airConditioningTemperature, Integer temperatureAsSet) {
        if ( airConditioningStatus == null || airConditioningTemperature == null || temperatureAsSet == null) {
            return null;
        }
        AirConditioningEntity info = new AirConditioningEntity();
        info.homeId = this.homeId;
        info.deviceId = this.deviceId ;
        info.airConditioningId = airConditioningId;
        info.airConditioningStatus = airConditioningStatus;
        info.airConditioningTemperatureSetting = airConditioningTemperature;
        info.tAS = temperatureAsSet;
        return info;
    }

    /**
     * Builds one room row for roomIndex that holds acEr and acTeC. acS, acTe and tAS are not
     * stored; they only gate creation with the same null test as initAirStatusInfoForDB, and
     * saveToDataBase passes both builders the same three values, so for any index a room row is
     * built exactly when an air-conditioner row is.
     */
    private RoomInfo initRoomInfoForDB(int roomIndex,   int acEr , int acTeC,
                                       Integer acS, Integer acTe,Integer tAS) {
        if ( acS == null || acTe == null || tAS == null) {
            return null;
        }
        RoomInfo info = new RoomInfo();
        info.homeId = this.homeId ;
        info.deviceId = this.deviceId;
        info.roomIndex = roomIndex;
        info.acEr = acEr;
        info.acTeC = acTeC;
        return info;
    }

    /**
     * Adds info only when it is non-null, which turns a builder's null result into a skipped
     * index.
     */
    private void insertAirConditioningStatusInfoEntity(List<AirConditioningEntity> modelList
            , AirConditioningEntity info){
        if (info != null) {
            modelList.add(info);
        }
    }
    /**
     * Same null-skipping rule for room rows.
     */
    private void insertRoomInfoEntity(List<RoomInfo> modelList
            , RoomInfo info){
        if (info != null) {
            modelList.add(info);
        }
    }
    /**
     * Loads the device row and its air-conditioner rows for this.homeId and this.deviceId. Both
     * queries run before the null check, so the air-conditioner query happens even when no device
     * row exists.
     */
    @Override
    public void initWithDataBase() {
        InnovationStatusEntity deviceInfo =  DataManager.instance.getZoneDao().
                query(this.homeId  , this.deviceId);
        List<AirConditioningEntity> infoList = DataManager.instance.
                queryByHomeAndRoom(this.homeId, this.deviceId);
        if (deviceInfo == null) {
            // A missing device row is reported by clearing deviceId, so callers can test deviceId
            // for null; every other field keeps its previous value.
            this.deviceId = null;
            return;
        }
        this.deviceId = deviceInfo.deviceId;
        // Status and name are not read from the row: status is reset to the value getValue gives
        // for 0, and the name to an empty string.
        this.deviceStatus = DeviceStatusType.getValue(0);
        this.deviceName = "";
        // Each stored integer code is mapped to its enum through that type's getValue, the same
        // mapping initWithDto applies to response codes.
        this.nwtcActionStatus  = ActionStatusType.getValue(deviceInfo.vwcTeS);
        this.nwtcTemperatureSetting  = deviceInfo.vwcTe;
        this.nwActionStatus  = InnovationActionStatusType.getValue(deviceInfo.vwcS);
        this.nwOperationMode  = NWOperationModeType.getValue(deviceInfo.vwcM);
        this.nwAirFlow  = NWAirFlowType.getValue(deviceInfo.vwcW);
        this.hcActionStatus  = InnovationActionStatusType.getValue(deviceInfo.hcS);
        this.hcHumiditySetting  = deviceInfo.hum;
        // Each stored row becomes one AirConditioningInfoModel appended in query order; unlike
        // initWithDto, no status filter is applied here.
        for (int i = 0; i < infoList.size(); i++) {
            AirConditioningEntity info = infoList.get(i);
            AirConditioningInfoModel model = new AirConditioningInfoModel();
            model.initWithEntity(info);
            this.airConditioningList.add(model);
        }
    }

    /**
     * Fills the typed fields from one status entry of a response and takes deviceId and homeId
     * from the caller. mResGetInnovationStatusDto is left as it is, so saveToDataBase still reads
     * whatever response that field holds.
     */
    public void initWithDto(ResGetInnovationStatusDto.InnovationStatusInfo dto, String deviceId, String homeId) {
        this.deviceId = deviceId;
        this.homeId = homeId;
        this.deviceStatus = DeviceStatusType.getValue(dto.deviceStatus);
        this.deviceName = dto.deviceName;
        this.nwtcActionStatus = ActionStatusType.getValue(dto.nwtcActionStatus);
        this.nwActionStatus = InnovationActionStatusType.getValue(dto.nwActionStatus);
        this.nwOperationMode = NWOperationModeType.getValue(dto.nwOperationMode);
        this.nwAirFlow = NWAirFlowType.getValue(dto.nwAirFlow);
        this.hcActionStatus = InnovationActionStatusType.getValue(dto.hcActionStatus);
        this.hcHumiditySetting = dto.hcHumiditySetting;


        // Items are converted one at a time and invalid ones are dropped, so three items with the
        // second invalid yield two list entries.
        for (int i = 0; i < dto.airConditioningList.size(); i++) {
            ResGetInnovationStatusDto.AirConditioningList listItem = dto.airConditioningList.get(i);
            AirConditioningInfoModel model = new AirConditioningInfoModel();
            model.initWithDto(listItem);
            // Enum constants are unique, so == compares the converted status correctly.
            if (model.airConditioningStatus == DeviceStatusType.DeviceStatusTypeInvalid) {
                continue;
            }
            this.airConditioningList.add(model);
        }
    }

    /**
     * Persists the response held in mResGetInnovationStatusDto and reads its results throughout,
     * so a response carrying results must have been stored through
     * initWithDto(ResGetInnovationStatusDto) first. The device row is keyed by this.homeId, while
     * the air-conditioner rows are keyed by the account's current home id.
     */
    @Override
    public void saveToDataBase() {
        // The device row copies the response's result fields one to one under the same names.
        InnovationStatusEntity deviceInfo = new InnovationStatusEntity();
        deviceInfo.homeId = this.homeId;
        deviceInfo.deviceId = this.deviceId;
        deviceInfo.raTvc = mResGetInnovationStatusDto.results.raTvc;
        deviceInfo.oaTvc = mResGetInnovationStatusDto.results.oaTvc;
        deviceInfo.raPMC = mResGetInnovationStatusDto.results.raPMC;
        deviceInfo.oaPMC = mResGetInnovationStatusDto.results.oaPMC;
        deviceInfo.saPMC = mResGetInnovationStatusDto.results.saPMC;
        deviceInfo.raTeC = mResGetInnovationStatusDto.results.raTeC;
        deviceInfo.oaTeC = mResGetInnovationStatusDto.results.oaTeC;
        deviceInfo.saTeC = mResGetInnovationStatusDto.results.saTeC;
        deviceInfo.raHumC = mResGetInnovationStatusDto.results.raHumC;
        deviceInfo.oaHumC = mResGetInnovationStatusDto.results.oaHumC;
        deviceInfo.raCO2C = mResGetInnovationStatusDto.results.raCO2C;
        deviceInfo.oxyC = mResGetInnovationStatusDto.results.oxyC;
        deviceInfo.aiM = mResGetInnovationStatusDto.results.aiM;
        deviceInfo.humSet = mResGetInnovationStatusDto.results.humSet;
        deviceInfo.teSet = mResGetInnovationStatusDto.results.teSet;
        deviceInfo.oxySen = mResGetInnovationStatusDto.results.oxySen;
        deviceInfo.coSen = mResGetInnovationStatusDto.results.coSen;
        deviceInfo.pmSen = mResGetInnovationStatusDto.results.pmSen;
        deviceInfo.oaFilClTL = mResGetInnovationStatusDto.results.oaFilClTL;
        deviceInfo.raFilClTL = mResGetInnovationStatusDto.results.raFilClTL;
        deviceInfo.acFilClTL = mResGetInnovationStatusDto.results.acFilClTL;
        deviceInfo.saFilExTL = mResGetInnovationStatusDto.results.saFilExTL;
        deviceInfo.oaFilExTL = mResGetInnovationStatusDto.results.oaFilExTL;
        deviceInfo.raFilExTL = mResGetInnovationStatusDto.results.raFilExTL;
        deviceInfo.actCExTL = mResGetInnovationStatusDto.results.actCExTL;
        deviceInfo.saFilClTL = mResGetInnovationStatusDto.results.saFilClTL;
        deviceInfo.oaFilEx = mResGetInnovationStatusDto.results.oaFilEx;
        deviceInfo.proM = mResGetInnovationStatusDto.results.proM;
        deviceInfo.preM = mResGetInnovationStatusDto.results.preM;
        deviceInfo.preSet = mResGetInnovationStatusDto.results.preSet;
        deviceInfo.userExh = mResGetInnovationStatusDto.results.userExh;
        deviceInfo.vwcEr = mResGetInnovationStatusDto.results.vwcEr;
        deviceInfo.hcEr = mResGetInnovationStatusDto.results.hcEr;
        deviceInfo.ctlEr = mResGetInnovationStatusDto.results.ctlEr;
        deviceInfo.acS = mResGetInnovationStatusDto.results.acS;
        deviceInfo.hcS = mResGetInnovationStatusDto.results.hcS;
        deviceInfo.vwcS = mResGetInnovationStatusDto.results.vwcS;
        deviceInfo.vwcTeS = mResGetInnovationStatusDto.results.vwcTeS;
        deviceInfo.vwcTe = mResGetInnovationStatusDto.results.vwcTe;
        deviceInfo.vwcM = mResGetInnovationStatusDto.results.vwcM;
        deviceInfo.vwcW = mResGetInnovationStatusDto.results.vwcW;
        deviceInfo.hum = mResGetInnovationStatusDto.results.hum;
        deviceInfo.acTe = mResGetInnovationStatusDto.results.acTe;
        deviceInfo.offline = mResGetInnovationStatusDto.results.offline;
        deviceInfo.remAutoVo = mResGetInnovationStatusDto.results.remAutoVo;
        deviceInfo.remHotVo = mResGetInnovationStatusDto.results.remHotVo;
        deviceInfo.remExVo = mResGetInnovationStatusDto.results.remExVo;
        deviceInfo.tVTS = mResGetInnovationStatusDto.results.tVTS;
        deviceInfo.tVS = mResGetInnovationStatusDto.results.tVS;
        deviceInfo.tHS = mResGetInnovationStatusDto.results.tHS;
        deviceInfo.tAS = mResGetInnovationStatusDto.results.tAS;
        deviceInfo.eSave = mResGetInnovationStatusDto.results.eSave;
        deviceInfo.coSave = mResGetInnovationStatusDto.results.coSave;
        deviceInfo.otaSta = mResGetInnovationStatusDto.results.otaSta;
        deviceInfo.otaR = mResGetInnovationStatusDto.results.otaR;

        deviceInfo.dryH = mResGetInnovationStatusDto.results.dryH;
        deviceInfo.dryM = mResGetInnovationStatusDto.results.dryM;
        deviceInfo.vwcK = mResGetInnovationStatusDto.results.vwcK;
        deviceInfo.keyS = mResGetInnovationStatusDto.results.keyS;
        deviceInfo.naX = mResGetInnovationStatusDto.results.naX;
        deviceInfo.hcM = mResGetInnovationStatusDto.results.hcM;

        // Indices 1 to 18 are tried in turn, and only those with acS, acTe and tAS all present
        // produce a row, so the list holds zero to eighteen entries in ascending index order.
        List<AirConditioningEntity> modelList = new ArrayList<>();
        insertAirConditioningStatusInfoEntity(modelList,
                initAirStatusInfoForDB(1, mResGetInnovationStatusDto.results.acS1
                        , mResGetInnovationStatusDto.results.acTe1,
                        mResGetInnovationStatusDto.results.tAS1));
        insertAirConditioningStatusInfoEntity(modelList,
                initAirStatusInfoForDB(2, mResGetInnovationStatusDto.results.acS2
                        , mResGetInnovationStatusDto.results.acTe2,
                        mResGetInnovationStatusDto.results.tAS2));
        insertAirConditioningStatusInfoEntity(modelList,
                initAirStatusInfoForDB(3, mResGetInnovationStatusDto.results.acS3
                        , mResGetInnovationStatusDto.results.acTe3,
                        mResGetInnovationStatusDto.results.tAS3));
        insertAirConditioningStatusInfoEntity(modelList,
                initAirStatusInfoForDB(4, mResGetInnovationStatusDto.results.acS4
                        , mResGetInnovationStatusDto.results.acTe4,
                        mResGetInnovationStatusDto.results.tAS4));
        insertAirConditioningStatusInfoEntity(modelList,
                initAirStatusInfoForDB(5, mResGetInnovationStatusDto.results.acS5
                        , mResGetInnovationStatusDto.results.acTe5,
                        mResGetInnovationStatusDto.results.tAS5));
        insertAirConditioningStatusInfoEntity(modelList,
                initAirStatusInfoForDB(6, mResGetInnovationStatusDto.results.acS6
                        , mResGetInnovationStatusDto.results.acTe6,
                        mResGetInnovationStatusDto.results.tAS6));
        insertAirConditioningStatusInfoEntity(modelList,
                initAirStatusInfoForDB(7, mResGetInnovationStatusDto.results.acS7
                        , mResGetInnovationStatusDto.results.acTe7,
                        mResGetInnovationStatusDto.results.tAS7));
        insertAirConditioningStatusInfoEntity(modelList,
                initAirStatusInfoForDB(8, mResGetInnovationStatusDto.results.acS8
                        , mResGetInnovationStatusDto.results.acTe8,
                        mResGetInnovationStatusDto.results.tAS8));
        insertAirConditioningStatusInfoEntity(modelList,
                initAirStatusInfoForDB(9, mResGetInnovationStatusDto.results.acS9
                        , mResGetInnovationStatusDto.results.acTe9,
                        mResGetInnovationStatusDto.results.tAS9));
        insertAirConditioningStatusInfoEntity(modelList,
                initAirStatusInfoForDB(10, mResGetInnovationStatusDto.results.acS10
                        , mResGetInnovationStatusDto.results.acTe10,
                        mResGetInnovationStatusDto.results.tAS10));
        insertAirConditioningStatusInfoEntity(modelList,
                initAirStatusInfoForDB(11, mResGetInnovationStatusDto.results.acS11
                        , mResGetInnovationStatusDto.results.acTe11,
                        mResGetInnovationStatusDto.results.tAS11));
        insertAirConditioningStatusInfoEntity(modelList,
                initAirStatusInfoForDB(12, mResGetInnovationStatusDto.results.acS12
                        , mResGetInnovationStatusDto.results.acTe12,
                        mResGetInnovationStatusDto.results.tAS12));
        insertAirConditioningStatusInfoEntity(modelList,
                initAirStatusInfoForDB(13, mResGetInnovationStatusDto.results.acS13
                        , mResGetInnovationStatusDto.results.acTe13,
                        mResGetInnovationStatusDto.results.tAS13));
        insertAirConditioningStatusInfoEntity(modelList,
                initAirStatusInfoForDB(14, mResGetInnovationStatusDto.results.acS14
                        , mResGetInnovationStatusDto.results.acTe14,
                        mResGetInnovationStatusDto.results.tAS14));
        insertAirConditioningStatusInfoEntity(modelList,
                initAirStatusInfoForDB(15, mResGetInnovationStatusDto.results.acS15
                        , mResGetInnovationStatusDto.results.acTe15,
                        mResGetInnovationStatusDto.results.tAS15));
        insertAirConditioningStatusInfoEntity(modelList,
                initAirStatusInfoForDB(16, mResGetInnovationStatusDto.results.acS16
                        , mResGetInnovationStatusDto.results.acTe16,
                        mResGetInnovationStatusDto.results.tAS16));
        insertAirConditioningStatusInfoEntity(modelList,
                initAirStatusInfoForDB(17, mResGetInnovationStatusDto.results.acS17
                        , mResGetInnovationStatusDto.results.acTe17,
                        mResGetInnovationStatusDto.results.tAS17));
        insertAirConditioningStatusInfoEntity(modelList,
                initAirStatusInfoForDB(18, mResGetInnovationStatusDto.results.acS18
                        , mResGetInnovationStatusDto.results.acTe18,
                        mResGetInnovationStatusDto.results.tAS18));

        // Room rows use the same index range and the same three-value gate, adding acEr and acTeC
        // as the stored values, so their indices match modelList.
        ArrayList<RoomInfo> modelRoomList = new ArrayList<>();
        insertRoomInfoEntity(modelRoomList,
                initRoomInfoForDB(1, mResGetInnovationStatusDto.results.acEr1
                        , mResGetInnovationStatusDto.results.acTeC1,
                        mResGetInnovationStatusDto.results.acS1
                        , mResGetInnovationStatusDto.results.acTe1,
                        mResGetInnovationStatusDto.results.tAS1));
        insertRoomInfoEntity(modelRoomList,
                initRoomInfoForDB(2, mResGetInnovationStatusDto.results.acEr2
                        , mResGetInnovationStatusDto.results.acTeC2,
                        mResGetInnovationStatusDto.results.acS2
                        , mResGetInnovationStatusDto.results.acTe2,
                        mResGetInnovationStatusDto.results.tAS2));
        insertRoomInfoEntity(modelRoomList,
                initRoomInfoForDB(3, mResGetInnovationStatusDto.results.acEr3
                        , mResGetInnovationStatusDto.results.acTeC3,
                        mResGetInnovationStatusDto.results.acS3
                        , mResGetInnovationStatusDto.results.acTe3,
                        mResGetInnovationStatusDto.results.tAS3));
        insertRoomInfoEntity(modelRoomList,
                initRoomInfoForDB(4, mResGetInnovationStatusDto.results.acEr4
                        , mResGetInnovationStatusDto.results.acTeC4,
                        mResGetInnovationStatusDto.results.acS4
                        , mResGetInnovationStatusDto.results.acTe4,
                        mResGetInnovationStatusDto.results.tAS4));
        insertRoomInfoEntity(modelRoomList,
                initRoomInfoForDB(5, mResGetInnovationStatusDto.results.acEr5
                        , mResGetInnovationStatusDto.results.acTeC5,
                        mResGetInnovationStatusDto.results.acS5
                        , mResGetInnovationStatusDto.results.acTe5,
                        mResGetInnovationStatusDto.results.tAS5));
        insertRoomInfoEntity(modelRoomList,
                initRoomInfoForDB(6, mResGetInnovationStatusDto.results.acEr6
                        , mResGetInnovationStatusDto.results.acTeC6,
                        mResGetInnovationStatusDto.results.acS6
                        , mResGetInnovationStatusDto.results.acTe6,
                        mResGetInnovationStatusDto.results.tAS6));
        insertRoomInfoEntity(modelRoomList,
                initRoomInfoForDB(7, mResGetInnovationStatusDto.results.acEr7
                        , mResGetInnovationStatusDto.results.acTeC7,
                        mResGetInnovationStatusDto.results.acS7
                        , mResGetInnovationStatusDto.results.acTe7,
                        mResGetInnovationStatusDto.results.tAS7));
        insertRoomInfoEntity(modelRoomList,
                initRoomInfoForDB(8, mResGetInnovationStatusDto.results.acEr8
                        , mResGetInnovationStatusDto.results.acTeC8,
                        mResGetInnovationStatusDto.results.acS8
                        , mResGetInnovationStatusDto.results.acTe8,
                        mResGetInnovationStatusDto.results.tAS8));
        insertRoomInfoEntity(modelRoomList,
                initRoomInfoForDB(9, mResGetInnovationStatusDto.results.acEr9
                        , mResGetInnovationStatusDto.results.acTeC9,
                        mResGetInnovationStatusDto.results.acS9
                        , mResGetInnovationStatusDto.results.acTe9,
                        mResGetInnovationStatusDto.results.tAS9));
        insertRoomInfoEntity(modelRoomList,
                initRoomInfoForDB(10, mResGetInnovationStatusDto.results.acEr10
                        , mResGetInnovationStatusDto.results.acTeC10,
                        mResGetInnovationStatusDto.results.acS10
                        , mResGetInnovationStatusDto.results.acTe10,
                        mResGetInnovationStatusDto.results.tAS10));
        insertRoomInfoEntity(modelRoomList,
                initRoomInfoForDB(11, mResGetInnovationStatusDto.results.acEr11
                        , mResGetInnovationStatusDto.results.acTeC11,
                        mResGetInnovationStatusDto.results.acS11
                        , mResGetInnovationStatusDto.results.acTe11,
                        mResGetInnovationStatusDto.results.tAS11));
        insertRoomInfoEntity(modelRoomList,
                initRoomInfoForDB(12, mResGetInnovationStatusDto.results.acEr12
                        , mResGetInnovationStatusDto.results.acTeC12,
                        mResGetInnovationStatusDto.results.acS12
                        , mResGetInnovationStatusDto.results.acTe12,
                        mResGetInnovationStatusDto.results.tAS12));
        insertRoomInfoEntity(modelRoomList,
                initRoomInfoForDB(13, mResGetInnovationStatusDto.results.acEr13
                        , mResGetInnovationStatusDto.results.acTeC13,
                        mResGetInnovationStatusDto.results.acS13
                        , mResGetInnovationStatusDto.results.acTe13,
                        mResGetInnovationStatusDto.results.tAS13));
        insertRoomInfoEntity(modelRoomList,
                initRoomInfoForDB(14, mResGetInnovationStatusDto.results.acEr14
                        , mResGetInnovationStatusDto.results.acTeC14,
                        mResGetInnovationStatusDto.results.acS14
                        , mResGetInnovationStatusDto.results.acTe14,
                        mResGetInnovationStatusDto.results.tAS14));
        insertRoomInfoEntity(modelRoomList,
                initRoomInfoForDB(15, mResGetInnovationStatusDto.results.acEr15
                        , mResGetInnovationStatusDto.results.acTeC15,
                        mResGetInnovationStatusDto.results.acS15
                        , mResGetInnovationStatusDto.results.acTe15,
                        mResGetInnovationStatusDto.results.tAS15));
        insertRoomInfoEntity(modelRoomList,
                initRoomInfoForDB(16, mResGetInnovationStatusDto.results.acEr16
                        , mResGetInnovationStatusDto.results.acTeC16,
                        mResGetInnovationStatusDto.results.acS16
                        , mResGetInnovationStatusDto.results.acTe16,
                        mResGetInnovationStatusDto.results.tAS16));
        insertRoomInfoEntity(modelRoomList,
                initRoomInfoForDB(17, mResGetInnovationStatusDto.results.acEr17
                        , mResGetInnovationStatusDto.results.acTeC17,
                        mResGetInnovationStatusDto.results.acS17
                        , mResGetInnovationStatusDto.results.acTe17,
                        mResGetInnovationStatusDto.results.tAS17));
        insertRoomInfoEntity(modelRoomList,
                initRoomInfoForDB(18, mResGetInnovationStatusDto.results.acEr18
                        , mResGetInnovationStatusDto.results.acTeC18,
                        mResGetInnovationStatusDto.results.acS18
                        , mResGetInnovationStatusDto.results.acTe18,
                        mResGetInnovationStatusDto.results.tAS18));

        // The device row is written as a delete by deviceId followed by an insert of the freshly
        // built row.
        DataManager.instance.getZoneDao().deleteByDeviceId(this.deviceId);
        DataManager.instance.getZoneDao().insert(deviceInfo);
        // Room rows are handed over in one batch; this method deletes nothing from the history dao
        // first.
        DataManager.instance.getHistoryDao().insertAll(modelRoomList);
        // Stored air-conditioner rows must be read before the delete below, or the lookup would
        // find nothing and every row would start empty, losing values such as the one written by
        // updateName.
        final List<AirConditioningEntity> allEntities = DataManager.instance.queryByHomeAndRoom(Repository.getInstance().accountInfo.currentHomeId, this.deviceId);
        final ArrayList<AirConditioningEntity> insertList = new ArrayList<>();
        // Reuse the stored row of each air conditioner so that fields not copied here are kept
        for (final AirConditioningEntity model : modelList){
            // Yields the stored row to update in place, or a new empty entity when the id has no
            // stored row.
            final AirConditioningEntity entity
                    = findAirConditioningInfoEntity(model.airConditioningId,allEntities);
            // Key fields are set even on a reused row, so a new entity from the lookup also gets a
            // full key.
            entity.airConditioningId = model.airConditioningId;
            entity.deviceId = this.deviceId;
            entity.homeId = Repository.getInstance().accountInfo.currentHomeId;
            entity.airConditioningStatus = model.airConditioningStatus;
            entity.airConditioningTemperatureSetting = model.airConditioningTemperatureSetting;
            entity.tAS = model.tAS;
            insertList.add(entity);
        }
        // Rows are written as a delete by deviceId followed by a batch insert; an index left out
        // of insertList because one of its three values was null is not inserted again.
        DataManager.instance.getQueryDao().deleteByDeviceId(this.deviceId);
        DataManager.instance.getQueryDao().insertAll(insertList);
    }

    /**
     * Stores the response reference as given for a later saveToDataBase and touches none of the
     * typed fields.
     */
    public void initWithDto(ResGetInnovationStatusDto mResGetInnovationStatusDto) {
        this.mResGetInnovationStatusDto = mResGetInnovationStatusDto;
    }
}
