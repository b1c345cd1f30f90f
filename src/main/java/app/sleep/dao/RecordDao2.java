/*
 * Declares storage for DeviceEntry rows looked up by pleasantSleepId, plus lookups that combine it
 * with a sleep sensor device id. The abstract methods do the work; every default method only
 * forwards to one of them with the same arguments, so its behaviour, null handling and result come
 * entirely from the implementing class.
 */
package app.sleep.dao;

import app.data.model.DeviceEntry;

import java.util.List;

public interface RecordDao2 {
    List<Long> insertAll(List<DeviceEntry> devList);
    Long insert(DeviceEntry deviceEntry);
    List<DeviceEntry> getAll();
    DeviceEntry getById(Integer pleasantSleepId);
    int deleteAll();
    int deleteById(int pleasantSleepId);
    List<DeviceEntry> getBySensorDeviceIdAndId(String sleepSensorDeviceId, Integer pleasantSleepId);
    Integer getStudyEndPopUpFlagReal(Integer pleasantSleepId);
    String getSleepSensorDeviceId(Integer pleasantSleepId);

    /**
     * The insert replaces the row with the same pleasantSleepId, so saving and updating are the
     * same write.
     */
    default Long save(DeviceEntry deviceEntry) {
        return insert(deviceEntry);
    }

    /**
     * Same call as save; both forward to insert with the same entry.
     */
    default Long update(DeviceEntry deviceEntry) {
        return insert(deviceEntry);
    }

    /**
     * Forwards the list unchanged to insertAll and returns its ids.
     */
    default List<Long> saveAll(List<DeviceEntry> entries) {
        return insertAll(entries);
    }

    default DeviceEntry findByPleasantSleepId(Integer pleasantSleepId) {
        return getById(pleasantSleepId);
    }

    default DeviceEntry findById(Integer pleasantSleepId) {
        return getById(pleasantSleepId);
    }

    default List<DeviceEntry> getAllDevices() {
        return getAll();
    }

    default List<DeviceEntry> queryDevices(String sleepSensorDeviceId, Integer pleasantSleepId) {
        return getBySensorDeviceIdAndId(sleepSensorDeviceId, pleasantSleepId);
    }

    /**
     * Returns exactly what getStudyEndPopUpFlagReal returns for this id.
     */
    default Integer getPleasantSleepCount(Integer pleasantSleepId) {
        return getStudyEndPopUpFlagReal(pleasantSleepId);
    }

    default String getPleasantSleepDeviceId(Integer pleasantSleepId) {
        return getSleepSensorDeviceId(pleasantSleepId);
    }

    /**
     * Third alias of getById, alongside findByPleasantSleepId and findById.
     */
    default DeviceEntry findBySleepId(Integer pleasantSleepId) {
        return getById(pleasantSleepId);
    }
}
