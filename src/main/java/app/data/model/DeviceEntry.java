/*
 * Describes one device as a flat row: identity, home and room placement, ordering and visibility,
 * plus the pleasant-sleep, sleep sensor, innovation, air conditioning and light gateway devices
 * linked to it, with their auto switches, sleep end time, main account and study status. Every
 * field is a String or a boxed Integer with no initializer, so each starts null and can be left
 * null.
 */
package app.data.model;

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
    public Integer pleasantSleepId;
    public String pleasantSleepName;
    public Integer pleasantSleepActionStatus;
    public String sleepSensorDeviceId;
    public String sleepSensorDeviceName;
    public Integer sleepSensorStatus;
    public Integer airDeviceType;
    public String innovationDeviceId;
    public Integer innovationStatus;
    /**
     * airConditioningDeviceId is an Integer, unlike the String ids of the other linked devices in
     * this class.
     */
    public Integer airConditioningDeviceId;
    public String airConditioningName;
    public Integer airConditioningStatus;
    public String lightGWDeviceId;
    public Integer lightGWStatus;
    public Integer lightPleasantSleepId;
    public String lightPleasantSleepName;
    public Integer lightPleasantSleepStatus;
    public Integer airConditioningAuto;
    public Integer lightAuto;
    public String sleepEndTime;
    public String mainAccountUserId;
    public Integer studyStatus;
    public Integer studyEndPopUpFlag;
    public Integer studyEndPopUpFlagReal;
}
