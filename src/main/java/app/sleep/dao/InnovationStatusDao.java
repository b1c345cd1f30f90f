/*
 * Declares insert, lookup by home and device id, and delete by device id for
 * InnovationStatusEntity.
 */
package app.sleep.dao;

import app.data.model.InnovationStatusEntity;

public interface InnovationStatusDao {
    Long insert(InnovationStatusEntity entity);

    InnovationStatusEntity query(String homeId, String deviceId);

    int deleteByDeviceId(String deviceId);
}
