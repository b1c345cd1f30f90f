/*
 * Declares storage for per-device innovation settings; the default methods are scene-named aliases
 * that forward their arguments unchanged to getByDevice, insertAll and updateName.
 */
package app.sleep.dao;

import app.data.model.InnovationSettingInfo;

import java.util.List;

public interface InnovationSettingDao {
    List<Long> insertAll(List<InnovationSettingInfo> obj);
    
    List<InnovationSettingInfo> getByDevice(String hashedDeviceId);
    
    int deleteByDevice(String hashedDeviceId);
    
    int updateName(String hashedDeviceId,int InnovationId, String newName);

    default List<InnovationSettingInfo> getSceneInfos(String hashedDeviceId) {
        return getByDevice(hashedDeviceId);
    }

    default List<Long> saveSceneInfos(List<InnovationSettingInfo> infos) {
        return insertAll(infos);
    }

    /**
     * sceneId is passed on as updateName's InnovationId.
     */
    default int updateSceneName(String hashedDeviceId, int sceneId, String sceneName) {
        return updateName(hashedDeviceId, sceneId, sceneName);
    }
}
