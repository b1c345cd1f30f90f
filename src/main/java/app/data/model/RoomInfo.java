package app.data.model;

/**
 * No defaults: floor, status and type start null.
 */
public class RoomInfo {
    public String roomId;
    public String name;
    public Integer status;
    public Integer floor;
    public Integer type;
}
