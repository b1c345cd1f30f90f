/*
 * Pairs a device, by plain and hashed id, with a sceneId, sceneName and sceneOriginalName.
 */
package app.data.model;

public class InnovationSettingInfo {
    public String deviceId;
    public Integer type;
    public String name;
    public String remark;
    public String hashedDeviceId;
    public Integer sceneId;
    public String sceneName;
    public String sceneOriginalName;
}
