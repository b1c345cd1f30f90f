/*
 * Holds one device's latest Tortevo readings in four kinds (urine, blood oxygen, ECG and body fat)
 * and turns them into request DTOs, summary rows and a database entity. getHealthData and
 * getVirtualUserListAndHealthData reset hasData and hand this model and the caller's callback to
 * the health data repository. mergeHealthDataTortevoInfo takes the four history responses and sets
 * each kind's latest measure time and seven-day flag, the overall measureTime and hasData. When
 * any kind is recent, it also refills the reading fields from the newest record of each kind. The
 * time getters, flag getters, summary builders and buildHealthDataEntity only read these fields,
 * so they reflect whatever the last merge left.
 */
package com.zennolor.healthyhousingsystem.repository.model.healthdatamodel;

import android.content.Context;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqBaseDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetHealthHistoryInfoDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetTortevoVirtualUsrListDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByBloodDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByECGDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByFatDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoByUrineDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.HealthDataType;
import com.zennolor.healthyhousingsystem.repository.enums.VirtualUsrType;
import com.zennolor.healthyhousingsystem.repository.helpers.DateHelper;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;

import app.api.callbacks.ApiClient;
import app.data.api.ResponseCallback;
import app.data.model.DeviceDataEntity;
import app.data.model.DeviceRecord;
import app.data2.HealthDataRepository;
import app.data2.TortevoVirtualUserCallback;
import app.data2.TortevoVirtualUsrCallback;
import app.health.data.BloodMeasureTimeMapper;
import app.health.data.EcgMeasureTimeMapper;
import app.health.data.FatMeasureTimeMapper;
import app.health.data.UrineMaxTimeConsumer;
import app.health.data.UrineMeasureTimeMapper;
import ui.adapter.health.HealthSummaryAdapter.HealthSummaryItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

/**
 * Tortevo health data: urine, blood oxygen, ECG and body fat readings, each tracked with its own
 * latest measure time and seven-day flag.
 */
public class HealthDataTortevoInfoModel extends BaseHealthDataInfoModel {
	/**
	 * Reading fields are null after clearData, and also when the chosen record's value is null or
	 * negative (see checkNegativeValues).
	 */
	public Integer heartRate;
	public Integer oxygenSpo;
	public Float BFR;
	public Float VC;
	public Float Ca;
	public Integer BIL;
	public Integer NIT;
	public Integer URO;
	public Integer GUL;
	public Integer KET;
	public Integer LEU;
	public Float SG;
	public Float PH;
	public Integer BLO;
	public Integer URProtein;
	public Float creatinine;
	public Float ALB;
    /**
     * dataState and dataId are copied as-is into every history request; 1 and -1 are their
     * starting values.
     */
    public Integer dataState = 1;
    public Integer dataId = -1;
    /**
     * The flags start true and stay so until the first merge recomputes them from the measure
     * times.
     */
    public boolean fatHasData=true;
    public boolean ecgHasData=true;
    public boolean bloodHasData=true;
    public  boolean UranHasData=true;
   
   
    /**
     * Each time is 0 until mergeHealthDataTortevoInfo finds a record of that type.
     */
    public long measureTimeFat;
    public long measureTimeEcg;
    public long measureTimeBlood;
    public long measureTimeUran;
    
     
	/**
	 * healthDataType is set after the base constructor has run, so it overrides whatever the base
	 * set.
	 */
	public HealthDataTortevoInfoModel(DeviceInfoModel deviceInfoModel) {
		super(deviceInfoModel);
		healthDataType = HealthDataType.HealthDataTypeTortevo;
	}
	@Override
	public void getHealthData(final ResponseCallback<BaseHealthDataInfoModel> callback) {
    	// Reset first so a caller that gets the early success below sees no data rather than a
    	// stale flag.
    	hasData = false;
    	// With no selected virtual user no request is made, and the callback gets a successful
    	// response carrying this model.
    	if (!findSelectedVirtualUsrNo()) {
    		callback.onResponse(Response.success(this));
    		return;
    	}
    	
		// The repository field is cast to HealthDataRepository, and loadTortevoData receives this
		// model together with the caller's callback.
		HealthDataRepository healthRepository = (HealthDataRepository)Repository.getInstance().healthDataRepository;
		healthRepository.loadTortevoData(this, callback);
	}
	
	@Override
	public void getVirtualUserListAndHealthData(final ResponseCallback<BaseHealthDataInfoModel> callback) {
		hasData = false;
		
		HealthDataRepository healthRepository = (HealthDataRepository)Repository.getInstance().healthDataRepository;
		// The caller's callback is wrapped twice: TortevoVirtualUserCallback holds it, and
		// TortevoVirtualUsrCallback holds that wrapper and receives the list response.
		TortevoVirtualUserCallback virtualUserCallback = new TortevoVirtualUserCallback(healthRepository, this, callback);
		// The call object is added to the repository's calls list.
		healthRepository.calls.add(ApiClient.getInstance().getTortevoVirtualUsrList(Repository.getInstance().accountInfo.sessionId, 
				buildReqGetVirtualUsrListDto(), 
				new TortevoVirtualUsrCallback(healthRepository, this, virtualUserCallback)));
	}
	
	@Override
	public ReqBaseDto buildReqGetVirtualUsrListDto() {
		// The list request is scoped by the current home, the signed-in user and this model's
		// deviceId.
		ReqGetTortevoVirtualUsrListDto reqGetVirtualUsrListDto = new ReqGetTortevoVirtualUsrListDto();
		reqGetVirtualUsrListDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
		reqGetVirtualUsrListDto.params.usrId = Repository.getInstance().accountInfo.userId;	
		reqGetVirtualUsrListDto.params.deviceId = deviceId;
		
		return reqGetVirtualUsrListDto;
	}
	
    public ReqGetHealthHistoryInfoDto buildReqGetHealthHistoryInfoDto(Integer dataType) {
    	ReqGetHealthHistoryInfoDto reqGetHealthHistoryInfoDto = new ReqGetHealthHistoryInfoDto();
    	reqGetHealthHistoryInfoDto.params.usrId= Repository.getInstance().accountInfo.userId;
    	reqGetHealthHistoryInfoDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
    	reqGetHealthHistoryInfoDto.params.virtualUsrNo = virtualUsrNo;
    	reqGetHealthHistoryInfoDto.params.deviceId = deviceId;
    	// Always the ordinal of VirtualUsrTypeNormal, whichever virtual user is selected.
    	reqGetHealthHistoryInfoDto.params.virtualUsrType = VirtualUsrType.VirtualUsrTypeNormal.ordinal();
    	reqGetHealthHistoryInfoDto.params.dataId = dataId;
    	reqGetHealthHistoryInfoDto.params.dataState = dataState;
    	reqGetHealthHistoryInfoDto.params.dataType=dataType;
    	long now=new Date().getTime();
        String end = DateHelper.long2UtcDate(now, "yyyy-MM-dd HH:mm:ss");
    	// The range covers the seven days up to now: 7*24*3600*1000 = 604,800,000 ms, computed in
    	// int and below Integer.MAX_VALUE. Both ends are UTC strings in yyyy-MM-dd HH:mm:ss.
    	String start = DateHelper.long2UtcDate(now - 7 * 24 * 3600 * 1000, "yyyy-MM-dd HH:mm:ss");
    	reqGetHealthHistoryInfoDto.params.range = new String[] {start, end};
    	return reqGetHealthHistoryInfoDto;
    }
    public void mergeHealthDataTortevoInfo(ResGetHealthHistoryInfoByUrineDto resGetHealthHistoryInfoByUrineDto, ResGetHealthHistoryInfoByBloodDto resGetHealthHistoryInfoByBloodDto, ResGetHealthHistoryInfoByECGDto resGetHealthHistoryInfoByECGDto, ResGetHealthHistoryInfoByFatDto resGetHealthHistoryInfoByFatDto) {
		// now is in seconds, so the seven-day checks below treat record times as epoch seconds
		// with a window of 604,800.
		long now = new Date().getTime()/1000;
		// Times start at 0, so a null response leaves its kind at 0.
		measureTimeFat=0;
		measureTimeEcg=0;
		measureTimeBlood=0;
		measureTimeUran=0;
		if(resGetHealthHistoryInfoByFatDto!=null) {
			// Each mapper turns a record into a Number and the largest becomes the kind's time. An
			// empty list gives 0 through orElse.
			measureTimeFat= resGetHealthHistoryInfoByFatDto.results.historyDataList.stream().map(FatMeasureTimeMapper.INSTANCE).mapToLong((a) -> ((Number) a).longValue()).max().orElse(0);//找最大值
			

		}
		// A kind counts as having data only when its latest time lies in [now-604800, now].
		// Example: with now=1,000,000 the range is 395,200 to 1,000,000, so a time of 0 fails, and
		// so does any time after now.
		fatHasData=measureTimeFat<=now&&measureTimeFat>=(now-7*24*3600);
		if(resGetHealthHistoryInfoByECGDto!=null) {
			measureTimeEcg= resGetHealthHistoryInfoByECGDto.results.historyDataList.stream().map(EcgMeasureTimeMapper.INSTANCE).mapToLong((a) -> ((Number) a).longValue()).max().orElse(0);//找最大值
			

		}
		ecgHasData=measureTimeEcg<=now&&measureTimeEcg>=(now-7*24*3600);
		if(resGetHealthHistoryInfoByBloodDto!=null) {
			measureTimeBlood= resGetHealthHistoryInfoByBloodDto.results.historyDataList.stream().map(BloodMeasureTimeMapper.INSTANCE).mapToLong((a) -> ((Number) a).longValue()).max().orElse(0);//找最大值
			

		}
		bloodHasData=measureTimeBlood<=now&&measureTimeBlood>=(now-7*24*3600);
		if(resGetHealthHistoryInfoByUrineDto!=null) {
			measureTimeUran= resGetHealthHistoryInfoByUrineDto.results.historyDataList.stream().map(UrineMeasureTimeMapper.INSTANCE).mapToLong((a) -> ((Number) a).longValue()).max().orElse(0);//找最大值
			

		}
		UranHasData=measureTimeUran<=now&&measureTimeUran>=(now-7*24*3600);
		// measureTime becomes the largest of the four times, or stays 0 when none is positive.
		// Example: fat 0, ECG 500, blood 700 and urine 600 give 700.
		measureTime=0;
		if(measureTimeFat>0) {
			measureTime = measureTimeFat;
			
		}
		if(measureTimeEcg>measureTime) {
			measureTime = measureTimeEcg;
			
		}
		if(measureTimeBlood>measureTime) {
			measureTime = measureTimeBlood;
			
		}
		if(measureTimeUran>measureTime) {
			measureTime = measureTimeUran;
			
		}
		// One recent kind is enough for hasData.
		hasData = fatHasData||ecgHasData||bloodHasData||UranHasData;

		// With nothing recent the method returns before clearData, so the reading fields keep what
		// an earlier merge set.
		if (!hasData) {
			return;
		}

			// Cleared first so a kind with no matching record ends up null rather than keeping an
			// older value.
			clearData();	
        // Each block copies from the first record whose time equals that kind's maximum and then
        // stops. It runs whenever the response is non-null, even if that kind's own flag is false,
        // so a reading older than seven days is still copied once any kind is recent.
        if (resGetHealthHistoryInfoByUrineDto != null) {
        	for (ResGetHealthHistoryInfoByUrineDto.HealthHistoryList item: resGetHealthHistoryInfoByUrineDto.results.historyDataList)
        	{
        		if (item.measureTime == measureTimeUran) {
 
        			// All fourteen urine values pass through checkNegativeValues, like the single
        			// values taken from the other kinds.
        			VC = checkNegativeValues(item.VC);
        			Ca = checkNegativeValues(item.Ca);
        			BIL = checkNegativeValues(item.BIL);
        			NIT = checkNegativeValues(item.NIT);
        			URO = checkNegativeValues(item.URO);
        			GUL = checkNegativeValues(item.GUL);
        			KET = checkNegativeValues(item.KET);
        			LEU = checkNegativeValues(item.LEU);
        			SG = checkNegativeValues(item.SG);
        			PH = checkNegativeValues(item.PH);
        			BLO = checkNegativeValues(item.BLO);
        			URProtein = checkNegativeValues(item.URProtein);
        			creatinine = checkNegativeValues(item.creatinine);
        			ALB = checkNegativeValues(item.ALB);
        			
        		    break;
        		}
        	}
            
        }

        if (resGetHealthHistoryInfoByBloodDto != null) {
        	for (ResGetHealthHistoryInfoByBloodDto.HealthHistoryList item: resGetHealthHistoryInfoByBloodDto.results.historyDataList)
        	{
        		if (item.measureTime == measureTimeBlood) {
              
        			oxygenSpo = checkNegativeValues(item.oxygenSpo);

        		    break;
        		}
        	}
        }
        
        if (resGetHealthHistoryInfoByECGDto != null) {
        	for (ResGetHealthHistoryInfoByECGDto.HealthHistoryList item: resGetHealthHistoryInfoByECGDto.results.historyDataList)
        	{
        		if (item.measureTime ==measureTimeEcg) {

        			heartRate = checkNegativeValues(item.heartRate);

        		    break;
        		}
        	}
        }


        // Only BFR is taken from the fat record, as blood gives only oxygenSpo and ECG only
        // heartRate.
        if (resGetHealthHistoryInfoByFatDto != null) {
        	for (ResGetHealthHistoryInfoByFatDto.HealthHistoryList item: resGetHealthHistoryInfoByFatDto.results.historyDataList)
        	{
        		if (item.measureTime ==measureTimeFat) {

        			BFR = checkNegativeValues(item.BFR);

        		    break;
        		}
        	}
            
        }



	
    }
	
	/**
	 * Nulls the seventeen reading fields; measure times and flags are left to the merge.
	 */
	private void clearData() {
		heartRate = null;
		oxygenSpo = null;
		BFR = null;
		VC = null;
		Ca = null;
		BIL = null;
		NIT = null;
		URO = null;
		GUL = null;
		KET = null;
		LEU = null;
		SG = null;
		PH = null;
		BLO = null;
		URProtein = null;
		creatinine = null;
		ALB = null;
	}
	
	/**
	 * Null and negative values both map to null, while zero and positives pass. Example: -1 gives
	 * null and 0 gives 0.
	 */
	private Integer checkNegativeValues(Integer value) {
        return (value == null || value < 0) ? null : value;
	}
	
	private Float checkNegativeValues(Float value) {
        return (value == null || value < 0) ? null : value;
	}

	// Only the urine history is scanned for the latest measure time
	private long getLatestDataTime(ResGetHealthHistoryInfoByUrineDto urineDto, ResGetHealthHistoryInfoByBloodDto bloodDto,
			ResGetHealthHistoryInfoByECGDto ecgDto, ResGetHealthHistoryInfoByFatDto fatDto) {
		long[] ls = {Long.MIN_VALUE};
		if (urineDto != null) {
			urineDto.results.historyDataList.forEach(new UrineMaxTimeConsumer(ls));
		}
		return ls[0];
	}

	/**
	 * Each time getter boxes its long field, so a kind without data reports 0, never null.
	 */
	@Override
	public Long getFatTime() {
		return measureTimeFat;
	}
	@Override
	public Long getEcgTime() {
		return measureTimeEcg;
	}
	@Override
	public Long getBloodTime() {
		return measureTimeBlood;
	}
	@Override
	public Long getUranTime() {
		return measureTimeUran;
	}
	
	/**
	 * The single row is copied into an ArrayList so callers get a list they can change; BFR may be
	 * null.
	 */
	@Override
	public List<HealthSummaryItem> getHealthFat(Context context) {
		return new ArrayList<>(Collections.singletonList(new HealthSummaryItem(context.getString(R.string.head_fat), BFR, context.getString(R.string.unit_fat), 0)));
	}


	@Override
	public List<HealthSummaryItem> getHealthEcg(Context context) {
		return new ArrayList<>(Collections.singletonList(new HealthSummaryItem(context.getString(R.string.head_ecg), heartRate, context.getString(R.string.unit_ecg))));
	}

	@Override
	public List<HealthSummaryItem> getHealthBlood(Context context) {
		return new ArrayList<>(Collections.singletonList(new HealthSummaryItem(context.getString(R.string.head_blood), oxygenSpo, context.getString(R.string.unit_blood))));
	}

	/**
	 * Arrays.asList gives a fixed-size list of fourteen rows in this set order. Graded urine
	 * values are turned into strings by the valueToString helpers, and the rest pass their numeric
	 * value.
	 */
	@Override
	public List<HealthSummaryItem> buildHealthDataList(Context context) {
		return Arrays.asList(
				new HealthSummaryItem(context.getString(R.string.head_VC), VC, "",1),
				new HealthSummaryItem(context.getString(R.string.head_Ca), Ca, "",1),
				new HealthSummaryItem(context.getString(R.string.head_BIL), valueToString3(BIL), ""),
				new HealthSummaryItem(context.getString(R.string.head_NIT),valueToString1(NIT) , ""),
				new HealthSummaryItem(context.getString(R.string.head_URO), valueToString4(URO), ""),
				new HealthSummaryItem(context.getString(R.string.head_GUL), valueToString5(GUL), ""),
				new HealthSummaryItem(context.getString(R.string.head_KET), valueToString4(KET), ""),
				new HealthSummaryItem(context.getString(R.string.head_LEU), valueToString5(LEU), ""),
				new HealthSummaryItem(context.getString(R.string.head_SG), SG, "",3),
				new HealthSummaryItem(context.getString(R.string.head_PH), PH, "",1),
				new HealthSummaryItem(context.getString(R.string.head_BLO), valueToString4(BLO), ""),
				new HealthSummaryItem(context.getString(R.string.head_URProtein), valueToString5(URProtein), ""),
				new HealthSummaryItem(context.getString(R.string.head_creatinine), creatinine, context.getString(R.string.unit_creatinine),1),
				new HealthSummaryItem(context.getString(R.string.head_ALB), ALB, context.getString(R.string.unit_ALB),0)
				
		);
	}
	
	/**
	 * Two-step scale: 0 gives the case-0 label and 1 gives +, while null or any other value gives
	 * -.
	 */
	private String valueToString1(Integer value) {
		if (value == null) {
			return "-";
		}
		
		String result = "-";
        switch (value.intValue()) {
        case 0:
             result = "阴性（-）";
             break;
        case 1:
             result = "+";
             break;
		default:
			break;
        }
        return result;
	}
	
	/**
	 * Scale up to +++ at 3, with 4 and any value above 3 falling through to -.
	 */
	private String valueToString3(Integer value) {
		if (value == null) {
			return "-";
		}
		
		String result = "-";
        switch (value.intValue()) {
        case 0:
             result = "阴性（-）";
             break;
        case 1:
             result = "+";
             break;
        case 2:
            result = "++";
            break;
        case 3:
            result = "+++";
            break;
        case 4:
			break;
		default:
			break;

        }
        return result;
	}
	
	/**
	 * Scale up to ++++ at 4, and a value above 4 gives -.
	 */
	private String valueToString4(Integer value) {
		if (value == null) {
			return "-";
		}
		
		String result = "-";
        switch (value.intValue()) {
        case 0:
             result = "阴性（-）";
             break;
        case 1:
             result = "+";
             break;
        case 2:
            result = "++";
            break;
        case 3:
            result = "+++";
            break;
        case 4:
            result = "++++";
            break;
       
        }
        return result;
	}
	
	/**
	 * Five-step scale with ± at 1, so each later grade sits one step below valueToString4's: value
	 * 2 gives + here but ++ there.
	 */
	private String valueToString5(Integer value) {
		if (value == null) {
			return "-";
		}
		
		String result = "-";
        switch (value.intValue()) {
        case 0:
             result = "阴性（-）";
             break;
        case 1:
             result = "±";
             break;
        case 2:
            result = "+";
            break;
        case 3:
            result = "++";
            break;
        case 4:
            result = "+++";
            break;
        case 5:
            result = "++++";
            break;
        }
        return result;
	}
	/**
	 * The flag getters return what the last merge computed, or true before any merge.
	 */
	@Override
	public boolean  fatHasData() {
		return fatHasData;

	}

	@Override
	public boolean  ecgHasData() {
		return ecgHasData;

	}

	@Override
	public boolean  bloodHasData() {
		return bloodHasData;

	}
	@Override
	 public boolean  uranHasData() {
		return UranHasData;

	}
    
    /**
     * buildHealthDataEntity always creates a DeviceDataEntity, so the cast holds before the entity
     * is inserted through the scene DAO.
     */
    @Override
    public void saveToDatabase() {
    	DeviceDataEntity healthDataEntity = (DeviceDataEntity)buildHealthDataEntity();
    	DataManager.instance.getSceneDao().insert(healthDataEntity);
    }
    
    @Override
    public DeviceRecord buildHealthDataEntity() {
    	DeviceDataEntity healthInfoEntity = new DeviceDataEntity();
    	// prepareEntity fills the base fields first, then the Tortevo readings and the four
    	// measure times are copied across.
    	prepareEntity(healthInfoEntity);
    	healthInfoEntity.heartRate = heartRate;
    	healthInfoEntity.oxygenSpo = oxygenSpo;
    	healthInfoEntity.BFR = BFR;
    	healthInfoEntity.VC = VC;
    	healthInfoEntity.Ca = Ca;
    	healthInfoEntity.BIL = BIL;
    	healthInfoEntity.NIT = NIT;
    	healthInfoEntity.URO = URO;
    	healthInfoEntity.GUL = GUL;
    	healthInfoEntity.KET = KET;
    	healthInfoEntity.LEU = LEU;
    	healthInfoEntity.SG = SG;
    	healthInfoEntity.PH = PH;
    	healthInfoEntity.BLO = BLO;
    	healthInfoEntity.URProtein = URProtein;
    	healthInfoEntity.creatinine = creatinine;
    	healthInfoEntity.ALB = ALB;
    	healthInfoEntity.measureTimeFat = measureTimeFat;
    	healthInfoEntity.measureTimeEcg = measureTimeEcg;
    	healthInfoEntity.measureTimeBlood = measureTimeBlood;
    	healthInfoEntity.measureTimeUran = measureTimeUran;
    	return healthInfoEntity;
    }
    
}
