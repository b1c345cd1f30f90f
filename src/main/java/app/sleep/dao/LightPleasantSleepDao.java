package app.sleep.dao;

import app.data.model.LightPleasantSleepInfo;

import java.util.List;

public interface LightPleasantSleepDao {
    List<Long> insertAll(List<LightPleasantSleepInfo> obj);
    
    /**
     * Returns the number of rows changed. Zero means no row matched the device and id.
     */
    int updateName(String hashedDeviceId,int pleasantSleepId, String pleasantSleepName);

    List<LightPleasantSleepInfo> getAllByDevice(String hashedDeviceId);

    int deleteByDevice(String hashedDeviceId);
}
