/*
 * Holds a device's id, status, mode and version details; the first eight fields start at fixed
 * defaults, while level and the fields after it start null.
 */
package app.data.model;

public class DeviceInfo2 {
    public Integer id=1;
    public Integer status=0;
    public Integer mode=0;
    public String name="";
    public String deviceId="";
    public String homeId="";
    public String remark="";
    public Integer version = 0;
    public Integer level;
    public String url;
    public String msg;
    public String versionName;
    public String agreementVersion;
}
