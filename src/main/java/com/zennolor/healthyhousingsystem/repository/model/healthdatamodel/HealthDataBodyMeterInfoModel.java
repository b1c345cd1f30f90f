/*
 * Body meter version of the health data model, with weight, BMI and body fat rate kept as display
 * strings. getVirtualUserListAndHealthData first requests the device's virtual users and then
 * chains callbacks toward the data load. getHealthData loads only when the chosen user is in the
 * list. fillWithResGetBodyMeterLastStatusDataDto keeps a record only if it is at most seven days
 * old. It formats each value to one decimal place or sets it to null when out of range.
 * buildHealthDataEntity and saveToDatabase store the values as a BodyMeterEntity.
 */
package com.zennolor.healthyhousingsystem.repository.model.healthdatamodel;

import android.content.Context;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqBaseDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetBodyMeterLastStatusDataDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetBodyMeterVirtualUsrListDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetBodyMeterLastStatusDataDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetBodyMeterVirtualUsrListDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.HealthDataType;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;

import app.api.callbacks.GetBodyMeterVirtualUsrListCallback;
import app.api.callbacks.ApiClient;
import app.data.model.BodyMeterEntity;
import app.data.model.DeviceRecord;
import app.data2.BodyMeterVirtualUsrCallback;
import app.data2.HealthDataRepository;
import app.data2.BodyMeterVirtualUserCallback;
import app.data.api.ResponseCallback;
import ui.adapter.health.HealthSummaryAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class HealthDataBodyMeterInfoModel extends BaseHealthDataInfoModel {
  // region 輸入的資料
  public String usrWeight = "11";
  public String usrBMI = "1";
  public String usrBFR = "6";

  private DecimalFormat decimalFormat = new DecimalFormat("#.0");

  // endregion
  public HealthDataBodyMeterInfoModel(DeviceInfoModel dev) {
    super(dev);
    healthDataType = HealthDataType.HealthDataTypeBodyMeter;
  }

  @Override
  public DeviceRecord buildHealthDataEntity() {
    BodyMeterEntity bodyMeterEntity = new BodyMeterEntity();
    // The shared fields go in first, then the three body meter values.
    prepareEntity(bodyMeterEntity);
    bodyMeterEntity.usrWeight = usrWeight;
    bodyMeterEntity.usrBMI = usrBMI;
    bodyMeterEntity.usrBFR = usrBFR;
    return bodyMeterEntity;
  }

  @Override
  public List<HealthSummaryAdapter.HealthSummaryItem> buildHealthDataList(Context context) {
    // Builds one row each for weight, BMI and body fat rate. BMI gets an empty unit. A null value
    // from range filtering is passed through as it is.
    return Arrays.asList(
      new HealthSummaryAdapter.HealthSummaryItem(context.getString(R.string.user_weight), usrWeight, context.getString(R.string.user_weight_unit)),
      new HealthSummaryAdapter.HealthSummaryItem(context.getString(R.string.user_bmi), usrBMI, ""),
      new HealthSummaryAdapter.HealthSummaryItem(context.getString(R.string.user_bfr), usrBFR, context.getString(R.string.user_bfr_unit))
    );
  }

  public ReqGetBodyMeterLastStatusDataDto buildReqGetBodyMeterLastStatusDataDto() {
    ReqGetBodyMeterLastStatusDataDto reqDto = new ReqGetBodyMeterLastStatusDataDto();
    reqDto.params.usrId = Repository.getInstance().accountInfo.userId;
    reqDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
    reqDto.params.deviceId = deviceId;
    reqDto.params.type = 0;
    // This may be null when no virtual user is chosen. getHealthData calls the repository only
    // after findSelectedVirtualUsrNo succeeds.
    reqDto.params.virtualId = virtualUsrNo;

    return reqDto;
  }

  @Override
  public ReqBaseDto buildReqGetVirtualUsrListDto() {
    ReqGetBodyMeterVirtualUsrListDto reqDto = new ReqGetBodyMeterVirtualUsrListDto();
    reqDto.params.usrId = Repository.getInstance().accountInfo.userId;
    reqDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
    reqDto.params.deviceId = deviceId;

    return reqDto;
  }

  public void fillWithResGetBodyMeterLastStatusDataDto(final ResGetBodyMeterLastStatusDataDto resGetBodyMeterLastStatusDataDto) {
    // An error response clears hasData and leaves the earlier values untouched.
    if (resGetBodyMeterLastStatusDataDto.error != null) {
      hasData = false;
    } else {
      // Converts the millisecond recordTime to seconds. A null recordTime becomes 0, which falls
      // outside the seven-day window, so hasData turns false.
      measureTime = Optional.ofNullable(resGetBodyMeterLastStatusDataDto.results.lastStatusData.recordTime)
        .map(recordTime -> recordTime / 1000L)
        .orElse(0L);

      long now = new Date().getTime() / 1000L;
      // Seven days is 3600 × 24 × 7 = 604800 seconds before now.
      long sevenDaysAgo = now - (3600L * 24 * 7);

      // A record three days old passes this check. A record with a future timestamp or one eight
      // days old fails it.
      if (measureTime <= now && measureTime >= sevenDaysAgo) {
        hasData = true;
        usrBFR = resGetBodyMeterLastStatusDataDto.results.lastStatusData.usrBFA;
        usrWeight = resGetBodyMeterLastStatusDataDto.results.lastStatusData.usrWeight;
        usrBMI = resGetBodyMeterLastStatusDataDto.results.lastStatusData.usrBMI;

        // The values start at zero, so a null or unparseable string fails the range checks below
        // and ends up null.
        float weight = 0;
        float bmi = 0;
        float bfr = 0;
        if (usrWeight != null) {
          try {
            weight = Float.parseFloat(usrWeight);
          } catch (NumberFormatException e) {
          }
        }
        if (usrBMI != null) {
          try {
            bmi = Float.parseFloat(usrBMI);
          } catch (NumberFormatException e) {
          }
        }
        if (usrBFR != null) {
          try {
            bfr = Float.parseFloat(usrBFR);
          } catch (NumberFormatException e) {
          }
        }

        DecimalFormat decimalFormat = new DecimalFormat("#.0");

        // Bounds are inclusive and "#.0" keeps one decimal. For example, weight "72.456" becomes
        // "72.5", "150" becomes "150.0", and "1.5" becomes null.
        if (weight < 2 || weight > 150) {
          usrWeight = null;
        } else {
          usrWeight = decimalFormat.format(weight);
        }
        if (bmi < 2 || bmi > 150) {
          usrBMI = null;
        } else {
          usrBMI = decimalFormat.format(bmi);
        }
        // Body fat rate has its own range of 5 to 60.
        if (bfr < 5 || bfr > 60) {
          usrBFR = null;
        } else {
          usrBFR = decimalFormat.format(bfr);
        }

        // Gives the same seconds value computed at the start of the method.
        measureTime = resGetBodyMeterLastStatusDataDto.results.lastStatusData.recordTime / 1000L;
      } else {
        hasData = false;
      }
    }
  }

  @Override
  public List<HealthSummaryAdapter.HealthSummaryItem> getHealthBlood(Context context) {
    return new ArrayList<>();
  }

  @Override
  public void getHealthData(ResponseCallback<BaseHealthDataInfoModel> responseCallback) {
    // Resetting first means a response without a load reports no data.
    hasData = false;
    // Loads only when the chosen user is in the current list. Otherwise it answers at once with
    // this model, and hasData is still false.
    if (findSelectedVirtualUsrNo()) {
      ((HealthDataRepository) Repository.getInstance().healthRepository).loadBodyMeter(this, responseCallback);
    } else {
      responseCallback.onResponse(Response.success(this));
    }
  }

  @Override
  public List<HealthSummaryAdapter.HealthSummaryItem> getHealthFat(Context context) {
    return new ArrayList<>();
  }

  @Override
  public List<HealthSummaryAdapter.HealthSummaryItem> getHealthEcg(Context context) {
    return new ArrayList<>();
  }

  @Override
  public void getVirtualUserListAndHealthData(ResponseCallback<BaseHealthDataInfoModel> responseCallback) {
    hasData = false;
    HealthDataRepository healthDataRepository = (HealthDataRepository) Repository.getInstance().healthRepository;
    // Callbacks nest here: the HTTP callback feeds listCallback, listCallback feeds
    // loadedCallback, and loadedCallback finally calls responseCallback.
    BodyMeterVirtualUserCallback loadedCallback = new BodyMeterVirtualUserCallback(healthDataRepository, this, responseCallback);
    ArrayList calls = healthDataRepository.calls;
    ApiClient apiClient = ApiClient.getInstance();
    String sessionId = Repository.getInstance().accountInfo.sessionId;
    ReqBaseDto reqDto = buildReqGetVirtualUsrListDto();
    BodyMeterVirtualUsrCallback listCallback = new BodyMeterVirtualUsrCallback(healthDataRepository, this, loadedCallback);
    // The request is sent as a JSON body.
    String json = new Gson().toJson(reqDto);
    // The request DTO is sent as a UTF-8 JSON body, with the session id passed separately.
    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    Call<ResGetBodyMeterVirtualUsrListDto> call = apiClient.apiService.getBodyMeterVirtualUsrList(sessionId, requestBody);
    call.enqueue(new GetBodyMeterVirtualUsrListCallback(apiClient, listCallback, reqDto));
    // The call is kept in the repository's calls list as well as being enqueued.
    calls.add(call);
  }

  @Override
  public boolean bloodHasData() {
    // A body meter gives no blood, fat, urine or ECG data. These methods return false, and the
    // time getters below return 0L.
    return false;
  }

  @Override
  public boolean fatHasData() {
    return false;
  }

  @Override
  public boolean uranHasData() {
    return false;
  }

  @Override
  public boolean ecgHasData() {
    return false;
  }

  @Override
  public Long getBloodTime() {
    return 0L;
  }

  @Override
  public Long getFatTime() {
    return 0L;
  }

  @Override
  public Long getUranTime() {
    return 0L;
  }

  @Override
  public Long getEcgTime() {
    return 0L;
  }

  @Override
  public void saveToDatabase() {
    // The cast holds because buildHealthDataEntity returns a BodyMeterEntity.
    DataManager.instance.getDeviceDao().insert((BodyMeterEntity) buildHealthDataEntity());
  }
}
