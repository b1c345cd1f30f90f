package app.sleep.dao;

import app.data.model.DeviceUserInfo;

import java.util.List;

public interface TortevoInfoDao {

    List<Long> insertAll(List<DeviceUserInfo> obj);

    List<DeviceUserInfo> getByDevice(String deviceId);

    /**
     * Changes one user's flag only. Other users of the device keep theirs.
     */
    int updateDefault(int virtualUsrNo, String deviceId, int isDefault);

    DeviceUserInfo getDefault(String deviceId);

}
