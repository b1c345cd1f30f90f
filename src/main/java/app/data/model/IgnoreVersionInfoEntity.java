package app.data.model;

/**
 * Every field is preset, so nothing is null on creation.
 */
public class IgnoreVersionInfoEntity {
    public Integer id = 0;
    public Integer state = 0;
    public String version = "";
    public String remark = "";
    public String deviceId = "";
}
