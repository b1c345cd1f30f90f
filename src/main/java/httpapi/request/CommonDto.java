/*
 * Holds the three values as private fields behind plain getters and setters. Nothing is checked
 * when a value is set, and aesType stays false until it is set.
 */
package httpapi.request;

/**
 * What every LAN request to a lighting gateway carries: the gateway's device id, the session the
 * gateway gave at /EntryUser, and whether the session is AES-encrypted.
 */
public class CommonDto {
    private String deviceId;
    private String sessionId;
    private boolean aesType;

    public String getDeviceId() {
        return deviceId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean getAesType() {
        return aesType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setAesType(boolean aesType) {
        this.aesType = aesType;
    }
}
