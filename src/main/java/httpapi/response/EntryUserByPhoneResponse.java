/*
 * Holds a session and a device id. Gson reads the device id from the JSON key device-id and the
 * session from the key session.
 */
package httpapi.response;

import com.google.gson.annotations.SerializedName;

public class EntryUserByPhoneResponse {

    private String session;
    @SerializedName("device-id")
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public String getSession() {
        return session;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSession(String session) {
        this.session = session;
    }

    /**
     * The printed text labels the device id by its JSON key, device-id, rather than the Java field
     * name.
     */
    @Override
    public String toString() {
        return "EntryUserResponse{" +
                ", session='" + session + '\'' +
                ", device-id='" + deviceId + '\'' +
                '}';
    }
}
