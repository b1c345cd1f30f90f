/*
 * Holds a reply with a string body, a float id and an int state code, all left at their defaults
 * until set.
 */
package httpapi.response;

public class SetDeviceResponse {

    private String body;
    /**
     * Defaults to 0.0. body defaults to null.
     */
    private float id;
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
