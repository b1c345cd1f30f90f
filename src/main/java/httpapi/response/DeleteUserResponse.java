/*
 * A plain holder for a status and a body. stateCode is 0 and body is null until set, so a 0 status
 * means no reply was recorded.
 */
package httpapi.response;

/**
 * A gateway's /DeleteUser reply: it has no body, only the HTTP status.
 */
public class DeleteUserResponse {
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
