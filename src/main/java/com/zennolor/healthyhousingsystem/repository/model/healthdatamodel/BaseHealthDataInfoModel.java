/*
 * Abstract base for one health device's latest data, started from a DeviceInfoModel and filled by
 * subclasses per device type. It keeps the device identity, the list of virtual users on the
 * device, the chosen virtual user number and the last measurement time. Subclasses fill
 * virtualUsrList through the init methods from a virtual-user list response. Once a number is
 * chosen, they fetch data for that user. prepareEntity copies the shared fields onto a
 * DeviceRecord before a subclass adds its own values and saves it.
 */
package com.zennolor.healthyhousingsystem.repository.model.healthdatamodel;

import android.content.Context;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqBaseDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetBodyMeterVirtualUsrListDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetTortevoVirtualUsrListDto;
import com.zennolor.healthyhousingsystem.repository.enums.HealthDataType;
import com.zennolor.healthyhousingsystem.repository.enums.SubSysRegisterStatusType;
import com.zennolor.healthyhousingsystem.repository.helpers.DateHelper;
import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;

import app.data.model.DeviceRecord;
import app.devices.VirtualUserItem;
import app.data.api.ResponseCallback;
import app.health.data.BodyMeterUsrConsumer;
import app.health.data.VirtualUsrConsumer;
import ui.adapter.health.HealthSummaryAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public abstract class BaseHealthDataInfoModel extends BaseResModel {
  // region 輸入的資料
  public String deviceId;
  public String deviceName;
  public HealthDataType healthDataType = HealthDataType.none;
  public SubSysRegisterStatusType subSysRegisterStatus = SubSysRegisterStatusType.SubSysRegisterStatusTypeUnbind;
  public ArrayList<VirtualUserItem> virtualUsrList = new ArrayList<>();
  public String usrId;
  public String homeId;
  public Integer virtualUsrNo;
  public String virtualUsrName;
  public long measureTime;
  public long checkTime;
  public boolean hasData = false;
  // endregion

  public BaseHealthDataInfoModel(DeviceInfoModel deviceInfo) {
    // A null deviceInfo leaves the ids and name null and keeps the status at its unbound default.
    if (deviceInfo != null) {
      deviceId = deviceInfo.deviceId;
      deviceName = deviceInfo.deviceName;
      homeId = deviceInfo.homeId;
      subSysRegisterStatus = deviceInfo.subSysRegisterStatus;
    }
  }

  // region 虛擬使用者相關
  public Integer getVirtualUsrNo() {
    return virtualUsrNo;
  }

  public void setVirtualUsrNo(Integer virtualUsrNo) {
    this.virtualUsrNo = virtualUsrNo;
  }

  /**
   * A null number means no virtual user has been chosen yet. isHasData relies on this check.
   */
  public boolean hasSelectedVirtualUsrNo() {
    return virtualUsrNo != null;
  }

  public void prepareChoice() {
    for (VirtualUserItem virtualUsr : virtualUsrList) {
      // Every item's flag is rewritten, so items chosen earlier are cleared. With virtualUsrNo
      // null, equals is false for each item and none stay selected.
      virtualUsr.selected = virtualUsr.id.equals(virtualUsrNo);
    }
  }

  /**
   * Confirms that the chosen number is still in the current list. It returns false for an empty
   * list or a null number, and callers use this to skip loading data.
   */
  public boolean findSelectedVirtualUsrNo() {
    for (VirtualUserItem virtualUserItem : virtualUsrList) {
      if (virtualUserItem.id.equals(virtualUsrNo)) {
        return true;
      }
    }
    return false;
  }

  public SubSysRegisterStatusType getSubSysRegisterStatus() {
    return subSysRegisterStatus;
  }

  public boolean isHasData() {
    // Data counts as present only when a load set hasData and a virtual user is chosen.
    return hasData && hasSelectedVirtualUsrNo();
  }

  // endregion
  /**
   * 取得量測日。
   *
   * @return 量測日
   */
  public String getMeasureDateString() {
    // measureTime holds Unix seconds, not milliseconds. The body meter subclass divides the
    // millisecond record time by 1000 before storing it.
    return DateHelper.formatUnixSeconds(measureTime, "yyyy/MM/dd");
  }

  /**
   * 取得量測時間。
   *
   * @return 量測時間
   */
  public String getMeasureTimeString() {
    return DateHelper.formatUnixSeconds(measureTime, "HH:mm");
  }

  // region 資料庫
  public abstract void saveToDatabase();

  /**
   * Copies the fields shared by all device types. Subclasses call it on their own entity before
   * setting their type-specific values.
   */
  public void prepareEntity(DeviceRecord deviceRecord) {
    deviceRecord.deviceId = deviceId;
    deviceRecord.virtualUsrNo = virtualUsrNo;
    deviceRecord.virtualUsrName = virtualUsrName;
    // The enum is stored as its ordinal, and a null status stays null. Reordering the enum
    // constants would change the meaning of records already saved.
    deviceRecord.subSysRegisterStatus = Optional.ofNullable(subSysRegisterStatus).map(Enum::ordinal).orElse(null);
    deviceRecord.homeId = homeId;
    deviceRecord.measureTime = measureTime;
    deviceRecord.checkTime = checkTime;
  }

  // endregion
  public abstract List<HealthSummaryAdapter.HealthSummaryItem> buildHealthDataList(Context context);

  public abstract List<HealthSummaryAdapter.HealthSummaryItem> getHealthBlood(Context context);

  public abstract List<HealthSummaryAdapter.HealthSummaryItem> getHealthFat(Context context);

  public abstract List<HealthSummaryAdapter.HealthSummaryItem> getHealthEcg(Context context);

  public abstract ReqBaseDto buildReqGetVirtualUsrListDto();

  public abstract void getHealthData(ResponseCallback<BaseHealthDataInfoModel> responseCallback);

  public abstract void getVirtualUserListAndHealthData(ResponseCallback<BaseHealthDataInfoModel> responseCallback);

  public abstract DeviceRecord buildHealthDataEntity();

  public abstract boolean bloodHasData();

  public abstract boolean fatHasData();

  public abstract boolean uranHasData();

  public abstract boolean ecgHasData();

  public abstract Long getBloodTime();

  public abstract Long getEcgTime();

  public abstract Long getFatTime();

  public abstract Long getUranTime();

  public void initBodyMeterVirtualUsrList(retrofit2.Response<ResGetBodyMeterVirtualUsrListDto> response) {
    // Clearing first keeps earlier entries from mixing with this response. Each user entry is then
    // passed to a consumer bound to this model.
    virtualUsrList.clear();
    response.body().results.usrList.forEach(new BodyMeterUsrConsumer(this));
  }

  public void initTortevoVirtualUsrList(retrofit2.Response<ResGetTortevoVirtualUsrListDto> response) {
    // Same pattern as the body meter list, but it reads the response's virtualUsrList field.
    virtualUsrList.clear();
    response.body().results.virtualUsrList.forEach(new VirtualUsrConsumer(this));
  }
}
