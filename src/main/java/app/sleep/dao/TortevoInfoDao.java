/*
 * Declares storage for a device's virtual users; the default methods are alternative names that
 * forward their arguments unchanged to insertAll, getByDevice and updateDefault.
 */
package app.sleep.dao;

import app.data.model.DeviceUserInfo;

import java.util.List;

public interface TortevoInfoDao {

    List<Long> insertAll(List<DeviceUserInfo> obj);

    List<DeviceUserInfo> getByDevice(String deviceId);

    int updateDefault(int virtualUsrNo, String deviceId, int isDefault);

    DeviceUserInfo getDefault(String deviceId);

    default List<Long> insertVirtualUsers(List<DeviceUserInfo> users) {
        return insertAll(users);
    }

    default List<DeviceUserInfo> queryVirtualUsers(String deviceId) {
        return getByDevice(deviceId);
    }

    /**
     * Arguments keep updateDefault's order: user number, device id, then the new isDefault value.
     */
    default int updateCurrentState(int virtualUsrNo, String deviceId, int isDefault) {
        return updateDefault(virtualUsrNo, deviceId, isDefault);
    }
}
