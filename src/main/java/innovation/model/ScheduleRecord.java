/*
 * Plain data record for one scheduled entry of a device, with start and end times as longs, a
 * label, a remark and a repeat mode, all public fields filled by the constructor.
 */
package innovation.model;

public class ScheduleRecord {

    public String deviceId;
    public long startTime;
    public String label;
    public long endTime;
    public String remark;
    public int repeatMode;

    public ScheduleRecord(String deviceId, long startTime, String label, long endTime, String remark, int repeatMode) {

        this.deviceId = deviceId;
        this.startTime = startTime;
        this.label = label;
        this.endTime = endTime;
        this.remark = remark;
        this.repeatMode = repeatMode;

    }

}
