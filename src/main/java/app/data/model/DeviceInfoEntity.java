/*
 * Mutable record with public fields and no behaviour; callers fill and read it directly, and the
 * boxed integers let absent values stay null.
 */
package app.data.model;

/**
 * One device bound to a home (table DeviceInfoTb, keyed by deviceId). Every field starts null.
 */
public class DeviceInfoEntity {
    public String deviceId;
    public String hashedDeviceId;
    public String homeId;
    public String deviceName;
    public Integer devType;
    public String devSubType;
    public Integer subSysRegisterStatus;
    public Integer registerStatus;
}
