/*
 * Carries a device's identity, its home and user, and its kind both as a String type and as
 * devType and devSubType.
 */
package app.data.model;

public class DeviceInfo4 {
    public String deviceId;
    public String homeId;
    public String name;
    public String type;
    public Integer status;
    public String remark;
    public String deviceName;
    public String userId;
    public Integer devType;
    public String devSubType;
}
