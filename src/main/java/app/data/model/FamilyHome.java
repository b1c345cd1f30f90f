/*
 * Describes a home with its owner, avatar, address, labels, community and building names, along
 * with a userId and userType; ownerAuth is a String.
 */
package app.data.model;

public class FamilyHome {
    public String name;
    public String homeId;
    public String ownerId;
    public String avatar;
    public Integer type;
    public String address;
    public String city;
    public String remark;
    public String userId;
    public String homeLabel;
    public String familyName;
    public Integer userType;
    public String communityName;
    public String buildingName;
    public String ownerAuth;
}
