package app.sleep.dao;

import app.data.model.LightSystemSettingInfo;

import java.util.List;

/**
 * Only getAll and insert take no String key. Every update and delete method takes one as its first
 * argument.
 */
public interface ConfigDao {
  List<LightSystemSettingInfo> getAll();

  int updateGwVersion(String hashedDeviceId, int version);

  int saveSystemInfo(String hashedDeviceId, String systemInfo);

  int updateDeviceId(String hashedDeviceId, String deviceId);

  int saveAppBindId(String hashedDeviceId, String appBindId);

  int updateDeviceName(String hashedDeviceId, String deviceName);

  Long insert(LightSystemSettingInfo lightSystemSettingInfo);

  int updateGwState(String hashedDeviceId, int status);

  int resetGwState(String hashedDeviceId, int status);

  /**
   * Clears the cloud deviceId of an unbound gateway.
   */
  default int deleteByHashedId(String hashedDeviceId, String deviceId) {
    return updateDeviceId(hashedDeviceId, deviceId);
  }

  /**
   * Marks the stored scene names with the given version (-1 makes the next check fetch them).
   */
  default int updateRegisterStatus(String hashedDeviceId, int version) {
    return updateGwVersion(hashedDeviceId, version);
  }
}
