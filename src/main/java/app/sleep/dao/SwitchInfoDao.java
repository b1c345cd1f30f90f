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

    int updateControl(int linkageSceneId, String lightGWDeviceId, int control);

    default int clear() {
        return deleteAll();
    }

    /**
     * A deleted switch keeps its row with control set to the given value and its settings cleared.
     */
    default int delete(int linkageSceneId, String lightGWDeviceId, int control) {
        return updateControl(linkageSceneId, lightGWDeviceId, control);
    }
}
