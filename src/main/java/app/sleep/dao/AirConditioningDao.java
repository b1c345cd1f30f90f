/*
 * Data-access contract for air-conditioning status rows: bulk and single insert, lookup by home
 * and device, bulk or per-device delete, and renaming one unit.
 */
package app.sleep.dao;

import app.data.model.AirConditioningEntity;

import java.util.List;

public interface AirConditioningDao {
    List<Long> insertAll(List<AirConditioningEntity> listAirConditioningEntity);

    Long insert(AirConditioningEntity airConditioningEntity);

    List<AirConditioningEntity> findByHomeIdAndDeviceId(String homeId, String deviceId);

    int deleteAll();

    int deleteByDeviceId(String deviceId);

    int updateName(String homeId, String deviceId, int airConditioningId, String airConditioningName);
}
