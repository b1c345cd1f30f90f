/*
 * Holds a reply with a string body, a float id and an int state code. The fields match
 * SetDeviceResponse one for one.
 */
package httpapi.response;

public class SetDeviceStatusResponse {

    private String body;
    private float id;
    /**
     * stateCode and id default to zero, and body to null, when not set.
     */
    private int stateCode;

    public String getBody() {
        return body;
    }

    public float getId() {
        return id;
    }

    public int getStateCode() {
        return stateCode;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setId(float id) {
        this.id = id;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }
}
