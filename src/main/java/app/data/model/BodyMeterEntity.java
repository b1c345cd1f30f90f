/*
 * Extends DeviceRecord with home and user fields; usrWeight, usrBMI and usrBFR are kept as
 * strings.
 */
package app.data.model;

public class BodyMeterEntity extends DeviceRecord {
    public String homeId;
    public String userId;
    public String userName;
    public String usrWeight;
    public String usrBMI;
    public String usrBFR;
}
