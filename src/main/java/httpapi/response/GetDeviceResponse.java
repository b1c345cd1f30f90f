/*
 * The caller fills this holder: stateCode takes the HTTP status and is 0 until set, and body is
 * kept as text for the caller to parse.
 */
package httpapi.response;

/**
 * A gateway's /GetBodySts reply as the app keeps it: the HTTP status and the (decrypted) JSON body.
 */
public class GetDeviceResponse {
    private String body;
    private int stateCode;

    public String getBody() {
        return body;
    }

    public int getStateCode() {
        return stateCode;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }
}
