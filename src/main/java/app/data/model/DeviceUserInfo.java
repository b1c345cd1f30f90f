/*
 * Links a device to a user, with userId held as an Integer here, plus level, userType and an
 * isDefault value.
 */
package app.data.model;

public class DeviceUserInfo {
    public String deviceId;
    public Integer status;
    public Integer type;
    public String name;
    public Integer level;
    public Integer userId;
    public Integer userType;
    public String userName;
    public Integer isDefault;
}
