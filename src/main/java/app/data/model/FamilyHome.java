package app.data.model;

/**
 * No defaults: every field, including type, starts null.
 */
public class FamilyHome {
    public String name;
    public String homeId;
    public String ownerId;
    public String avatar;
    public Integer type;
    public String address;
    public String city;
    public String remark;
}
