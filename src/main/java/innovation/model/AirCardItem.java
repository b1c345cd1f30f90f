/*
 * The constructor fills every field once. The fields stay public and mutable, so selected can be
 * switched in place, and temperature and humidity are held as text.
 */
package innovation.model;

/**
 * One mode card of the AI page: its name, description, background art, the temperature and
 * humidity the mode holds, and whether it is the unit's running mode.
 */
public class AirCardItem {
    public String name;
    public String desc;
    public int backgroundRes;
    public String temperature;
    public String humidity;
    public boolean selected;

    public AirCardItem(String name, String desc, int backgroundRes, String temperature, String humidity, boolean selected) {
        this.name = name;
        this.desc = desc;
        this.backgroundRes = backgroundRes;
        this.temperature = temperature;
        this.humidity = humidity;
        this.selected = selected;
    }
}
