/*
 * Extends DeviceRecord with profile and sleep values; birthday and reportTime are primitive longs,
 * and area starts as an empty string.
 */
package app.data.model;

public class SleepSensorEntity extends DeviceRecord {
    public Integer sex;
    public Integer hobby;
    public long birthday;
    public String area="";
    public Integer breathRate;
    public String sleepQuality;
    public Integer sleepDuration;
    public long reportTime;
}
