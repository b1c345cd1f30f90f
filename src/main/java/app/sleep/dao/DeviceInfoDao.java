/*
 * Data-access contract for LinkageSettingInfo records: bulk and single insert, read all, delete
 * all, delete one by id.
 */
package app.sleep.dao;

import app.data.model.LinkageSettingInfo;

import java.util.List;

public interface DeviceInfoDao {
    List<Long> insertAll(List<LinkageSettingInfo> listDeviceInfo);

    Long insert(LinkageSettingInfo deviceInfo);

    List<LinkageSettingInfo> getAll();

    int deleteAll();

    int deleteById(int id);
}
