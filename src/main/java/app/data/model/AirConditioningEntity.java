/*
 * Holds one air conditioner's device, home and control values as nullable fields; only mode has an
 * initializer, so it starts at 0 while the rest start null.
 */
package app.data.model;

public class AirConditioningEntity {
    public String deviceId;
    public String name;
    public Integer type;
    public Integer status;
    public String homeId;
    public Integer mode = 0;
    public Integer wind;
    public Integer temperature;
    public Integer airConditioningId;
    public Integer airConditioningStatus;
    public String airConditioningName;
    public Integer airConditioningActionStatus;
    public Integer airConditioningTemperatureSetting;
    public Integer tAS;
}
