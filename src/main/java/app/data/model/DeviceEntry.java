package app.data.model;

/**
 * All fields are boxed or String with no defaults, so a new entry is all null. type is an Integer
 * here but a String in DeviceInfo4.
 */
public class DeviceEntry {
    public Integer id;
    public String deviceId;
    public Integer type;
    public String homeId;
    public String name;
    public Integer status;
    public Integer level;
    public String remark;
    public Integer mode;
    public Integer flag;
    public String extra;
    public Integer sortIndex;
    public String roomId;
    public Integer online;
    public Integer count;
    public String tag;
    public Integer state;
    public Integer priority;
    public Integer category;
    public String version;
    public String model;
    public Integer floor;
    public Integer groupIndex;
    public Integer visible;
}
