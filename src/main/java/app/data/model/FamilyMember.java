/*
 * Links a member's profile, phone number and masterAuthority value to a home and a device.
 */
package app.data.model;

public class FamilyMember {
    public String deviceId;
    public String name;
    public String avatar;
    public Integer sex;
    public String homeId;
    public String userId;
    public String phoneNum;
    public Integer masterAuthority;
}
