/*
 * Holds a device's version record; every field except level has an initializer, so only level
 * starts null.
 */
package app.data.model;

public class IgnoreVersionInfoEntity {
    public Integer id = 0;
    public Integer state = 0;
    public Integer version = 0;
    public String remark = "";
    public String deviceId = "";
    public Integer level;
    public String url = "";
    public String msg = "";
    public String versionName = "";
}
