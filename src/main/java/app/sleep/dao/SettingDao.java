/*
 * Declares looking up a Setting by device id and inserting one; save forwards to insert.
 */
package app.sleep.dao;

import app.data.model.Setting;

public interface SettingDao {
    Setting getByDeviceId(String deviceId);
    Long insert(Setting setting);

    default Long save(Setting setting) {
        return insert(setting);
    }
}
