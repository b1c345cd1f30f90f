package app.sleep.dao;

import app.data.model.InnovationStatusInfo;

/**
 * Lookup needs both homeId and deviceId; deletion keys on deviceId alone.
 */
public interface InnovationStatusDao {
    Long insert(InnovationStatusInfo entity);

    InnovationStatusInfo findByHomeIdAndDeviceId(String homeId, String deviceId);

    int deleteByDeviceId(String deviceId);
}
