/*
 * The value still counts while now is less than timestamp + timeout. For example, a value sent at
 * 1000 with a timeout of 3000 holds until 4000.
 */
package innovation.model;

/**
 * A value the user just sent to the unit, kept until the unit reports it back: it stands for the
 * reported value while timestamp + timeout (milliseconds) has not passed.
 */
public class CachedValue {
    public long timestamp;
    public int value;
    public int timeout;

    public CachedValue(long timestamp, int value, int timeout) {
        this.timestamp = timestamp;
        this.value = value;
        this.timeout = timeout;
    }
}
