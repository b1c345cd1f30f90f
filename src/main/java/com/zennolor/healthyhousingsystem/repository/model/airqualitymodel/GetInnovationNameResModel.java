/*
 * Response model for air conditioner names under one device, kept in step with the local table of
 * air conditioning rows. saveToDataBase merges the response list into the stored rows for the
 * current home and this device, then replaces those rows. initWithDataBase rebuilds the list from
 * the same query. setDeviceId must be called before either, because both the query and the row
 * matching use deviceId.
 */
package com.zennolor.healthyhousingsystem.repository.model.airqualitymodel;

import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.InnovationActionStatusType;
import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

import app.api.callbacks.ValueComparator;
import app.data.model.AirConditioningEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetInnovationNameResModel extends BaseResModel implements ResModelDataBaseInterface, Serializable {
    /**
     * Filled from the server response before saving, or rebuilt by initWithDataBase; each entry is
     * matched to stored rows by airConditioningId.
     */
    public ArrayList<InnovationNameResModel> innovationNameResModelList = new ArrayList<>();
    /**
     * Has no default; saving or loading with it unset passes null to the query, and matching in
     * findAirConditioningInfoEntity(int, List) throws when it compares a row against a null
     * deviceId.
     */
    private String deviceId;

    @Override
    public void saveToDataBase() {
        // Loads the rows stored for the current home and this device; deviceId is passed in the
        // position named for a room.
        List<AirConditioningEntity> airConditioningEntityList = DataManager.instance.queryByHomeAndRoom(
                Repository.getInstance().accountInfo.currentHomeId, this.deviceId);
        ArrayList<AirConditioningEntity> newAirConditioningEntityList = new ArrayList<>();
        // Keeps every stored row but takes its name from the response; a row whose id is not in
        // the response gets an empty name instead of being dropped.
        for (AirConditioningEntity airConditioningEntity : airConditioningEntityList) {
            InnovationNameResModel airConditioningStatusInfoDto
                    = findAirConditioningInfoEntity(airConditioningEntity.airConditioningId);
            if (airConditioningStatusInfoDto == null) {
                airConditioningEntity.airConditioningName = "";
            } else {
                airConditioningEntity.airConditioningName
                        = airConditioningStatusInfoDto.airConditioningName;
            }

            newAirConditioningEntityList.add(airConditioningEntity);
        }

        // Adds a new row for each response entry with no stored match. For example, stored ids {1,
        // 2} and response ids {2, 3} give id 1 an empty name, id 2 the response name, and a new
        // row for id 3.
        for (InnovationNameResModel airConditioningInfoDto : innovationNameResModelList) {
            AirConditioningEntity airConditioningEntity =
                    findAirConditioningInfoEntity(airConditioningInfoDto.airConditioningId, airConditioningEntityList);
            if (airConditioningEntity != null) {
                continue;
            }
            AirConditioningEntity newAirConditioningEntity = new AirConditioningEntity();
            newAirConditioningEntity.airConditioningName = airConditioningInfoDto.airConditioningName;
            newAirConditioningEntity.airConditioningId = airConditioningInfoDto.airConditioningId;
            newAirConditioningEntity.deviceId = this.deviceId;
            newAirConditioningEntity.homeId = Repository.getInstance().accountInfo.currentHomeId;
            newAirConditioningEntityList.add(newAirConditioningEntity);
        }

        // Deletes before inserting so the device's rows are fully replaced by the merged list and
        // no row is stored twice.
        DataManager.instance.getQueryDao().deleteByDeviceId(this.deviceId);
        DataManager.instance.getQueryDao().insertAll(newAirConditioningEntityList);
    }

    @Override
    public void initWithDataBase() {
        List<AirConditioningEntity> airConditioningEntityList = DataManager.instance.queryByHomeAndRoom(
                Repository.getInstance().accountInfo.currentHomeId, this.deviceId);
        // Assigns a fresh list rather than clearing, so a caller holding the old list does not see
        // it change.
        innovationNameResModelList = new ArrayList<>();
        for (AirConditioningEntity airConditioningEntity : airConditioningEntityList) {
            InnovationNameResModel innovationNameResModel = new InnovationNameResModel();
            innovationNameResModel.airConditioningId = airConditioningEntity.airConditioningId;
            innovationNameResModel.airConditioningName = airConditioningEntity.airConditioningName;
            // Stored action status is mapped with getValue; a new row built by saveToDataBase
            // never sets this column.
            innovationNameResModel.airConditioningActionStatus = InnovationActionStatusType.getValue(airConditioningEntity.airConditioningActionStatus);
            innovationNameResModel.deviceId = airConditioningEntity.deviceId;
            innovationNameResModelList.add(innovationNameResModel);
        }
    }

    /**
     * Finds a stored row whose id, home id and device id all match; the home check calls equals on
     * the current home id, so that id must not be null.
     */
    private AirConditioningEntity findAirConditioningInfoEntity(int airConditioningId,
                                                                List<AirConditioningEntity> airConditioningEntityList) {
        for (AirConditioningEntity airConditioningEntity : airConditioningEntityList) {
            // A comparison result of zero counts as an id match; the id is boxed to match the
            // entity's field type.
            if (ValueComparator.compare(airConditioningEntity.airConditioningId,
                    Integer.valueOf(airConditioningId)) == 0 &&
                    Repository.getInstance().accountInfo.currentHomeId.equals(airConditioningEntity.homeId) &&
                    this.deviceId.equals(airConditioningEntity.deviceId)) {
                return airConditioningEntity;
            }
        }

        return null;
    }

    /**
     * Looks only in the response list by id and returns the first match or null; it takes no list,
     * which is how it differs from the overload.
     */
    private InnovationNameResModel findAirConditioningInfoEntity(int airConditioningId) {
        for (InnovationNameResModel innovationNameResModel : innovationNameResModelList) {
            if (ValueComparator.compare(innovationNameResModel.airConditioningId, Integer.valueOf(airConditioningId)) == 0) {
                return innovationNameResModel;
            }
        }

        return null;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
