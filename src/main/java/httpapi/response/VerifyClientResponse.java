/*
 * Maps the reply of ApiService.verifyClient: a session, a device id from the JSON key device-id,
 * and a state code.
 */
package httpapi.response;

import com.google.gson.annotations.SerializedName;

public class VerifyClientResponse {

    @SerializedName("session")
    private String session;
    @SerializedName("device-id")
    private String deviceId;
    /**
     * Has no annotation, so Gson reads it from the key stateCode. The explicit annotation on
     * session matches its field name and changes nothing.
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

    public void setDeviceId(String val) {
        deviceId = val;
    }

    public void setSession(String val) {
        session = val;
    }

    public void setStateCode(int val) {
        stateCode = val;
    }

    @Override
    public String toString() {

       return "";
    }
}
