package app.sleep.dao;

import java.util.List;

import app.data.model.SwitchSettingInfo;

/**
 * Return shapes match EntryDao: Long per insert, List for batches, int for writes.
 */
public interface SwitchInfoDao {
    List<Long> insertAll(List<SwitchSettingInfo> entities);

    int deleteAll();

    List<SwitchSettingInfo> getAll();

    Long insert(SwitchSettingInfo entity);

    int updateControl(int controls, String deviceId, int level);
}
