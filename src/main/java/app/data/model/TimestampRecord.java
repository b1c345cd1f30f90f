/*
 * Stores a long timestamp under a key for one device.
 */
package app.data.model;

public class TimestampRecord {
    public String deviceId;
    public long timestamp;
    public String key;
}
