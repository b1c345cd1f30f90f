/*
 * Describes a light system device in a room with gateway session and version data; selected and
 * enabled start false, level and gwVersion start at -1, aesType and aesFlag start null.
 */
package app.data.model;

public class LightSystemSettingInfo {
    public String deviceId;
    public String name;
    public String homeId;
    public String roomId;
    public String roomName;
    public Integer mode;
    public String remark;
    public Boolean selected = false;
    public Boolean enabled = false;
    public Integer level = -1;
    public String hashedDeviceId;
    public String deviceName;
    public String sessionId;
    public String appBindId;
    public Integer gwState;
    public String systemInfo;
    public Boolean aesType;
    public Boolean aesFlag;
    public Integer gwVersion = -1;
}
