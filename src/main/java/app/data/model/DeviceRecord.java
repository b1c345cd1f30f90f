/*
 * Base for BodyMeterEntity and SleepSensorEntity with shared device fields; the four time fields
 * are primitive longs, so they default to 0, not null.
 */
package app.data.model;

public class DeviceRecord {
    public String deviceId;
    public Integer status;
    public String name;
    public Integer type;
    public String remark;
    public long createTime;
    public long updateTime;
    public Integer virtualUsrNo;
    public String virtualUsrName;
    public Integer subSysRegisterStatus;
    public String homeId;
    public long measureTime;
    public long checkTime;
}
