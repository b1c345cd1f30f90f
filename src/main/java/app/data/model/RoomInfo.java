/*
 * Describes a room in a home by floor, type, index and device, plus the acEr and acTeC values.
 */
package app.data.model;

public class RoomInfo {
    public String roomId;
    public String name;
    public Integer status;
    public Integer floor;
    public Integer type;
    public String homeId;
    public String deviceId;
    public Integer roomIndex;
    public Integer acEr;
    public Integer acTeC;
}
