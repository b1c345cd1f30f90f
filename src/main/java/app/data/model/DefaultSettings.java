/*
 * Bundles device, room, position, user, session and home values, each set by a fixed initializer
 * except loginIdType, which starts at 0.
 */
package app.data.model;

public class DefaultSettings {
    public String deviceId = "111";
    public String roomId = "222";
    public String xPos = "333";
    public String yPos = "444";
    public int nModuleType = -1;
    public String userId = "";
    public String sessionId = "";
    public String phoneNum = "";
    public String currentHomeId = "";
    public String homeName = "";
    public int loginIdType;
}
