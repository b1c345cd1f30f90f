/*
 * Declares storage for per-device pleasant-sleep light entries; the default methods add
 * alternative names that forward unchanged to insertAll, getAllByDevice and updateName.
 */
package app.sleep.dao;

import app.data.model.LightPleasantSleepInfo;

import java.util.List;

public interface LightPleasantSleepDao {
    List<Long> insertAll(List<LightPleasantSleepInfo> obj);
    
    int updateName(String hashedDeviceId,int pleasantSleepId, String pleasantSleepName);

    List<LightPleasantSleepInfo> getAllByDevice(String hashedDeviceId);

    int deleteByDevice(String hashedDeviceId);

    /**
     * getByHashedDeviceId and getLightPleasantSleepInfos are two names for the same getAllByDevice
     * query.
     */
    default List<LightPleasantSleepInfo> getByHashedDeviceId(String hashedDeviceId) {
        return getAllByDevice(hashedDeviceId);
    }

    default List<LightPleasantSleepInfo> getLightPleasantSleepInfos(String hashedDeviceId) {
        return getAllByDevice(hashedDeviceId);
    }

    default List<Long> saveLightPleasantSleepInfos(List<LightPleasantSleepInfo> infos) {
        return insertAll(infos);
    }

    default int updatePleasantSleepName(String hashedDeviceId, int pleasantSleepId, String name) {
        return updateName(hashedDeviceId, pleasantSleepId, name);
    }
}
