/*
 * Maps the reply of ApiService.entryUser: a session, a device id read from the JSON key device-id,
 * and a numeric state code. Several other ApiService calls take a session query parameter.
 */
package httpapi.response;

import com.google.gson.annotations.SerializedName;

public class EntryUserResponse {

    private String session;
    @SerializedName("device-id")
    private String deviceId;
    /**
     * This is a primitive int, so a reply without stateCode leaves it at 0.
     */
    private int stateCode;

    public String getDeviceId() {
        return deviceId;
    }

    public String getSession() {
        return session;
    }

    public int getStateCode() {
        return stateCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    @Override
    public String toString() {
        // Labels the device id by its JSON key, device-id, and prints all three fields.
        return "EntryUserResponse{" +
                ", session='" + session + '\'' +
                ", device-id='" + deviceId + '\'' +
                ", stateCode=" + stateCode +
                '}';
    }
}
