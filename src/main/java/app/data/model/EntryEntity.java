/*
 * Mutable record with no behaviour. The times and birthday are held as strings in whatever form
 * the callers write, and sex and temHobby stay boxed.
 */
package app.data.model;

/**
 * The sleep sensor bound to the user (table SleepSensorTb, keyed by deviceId) and the sleeping
 * person's profile. Every field starts null.
 */
public class EntryEntity {
    public String deviceId;
    public String userId;
    public String homeId;
    public Integer sex;
    public String birthday;
    public String area;
    public Integer temHobby;
    public String sleepStartTime;
    public String sleepTime;
}
