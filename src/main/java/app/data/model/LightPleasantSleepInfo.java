/*
 * Pairs a device, by plain and hashed id, with an id, name and originalName.
 */
package app.data.model;

public class LightPleasantSleepInfo {
    public String deviceId;
    public Integer type;
    public String name;
    public String remark;
    public String hashedDeviceId;
    public Integer id;
    public String originalName;
}
