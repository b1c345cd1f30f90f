/*
 * Mutable holder for a request identified by s_id, seq and stype. Its nested Params carries a
 * session id and a smartphone name.
 */
package httpapi.request;

public class PhoneDeviceDto {

    private String s_id;
    private int seq;
    private String stype;
    private Params params;

    /**
     * Creates an empty Params so callers can fill it in through getParams() directly. Its two
     * strings start null.
     */
    public PhoneDeviceDto() {
        this.params = new Params();
    }

    public Params getParams() {
        return params;
    }

    public String getS_id() {
        return s_id;
    }

    public int getSeq() {
        return seq;
    }

    public String getStype() {
        return stype;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setStype(String stype) {
        this.stype = stype;
    }

    /**
     * Params is a static nested class, so it can be built on its own and passed to setParams,
     * which replaces the object the constructor made.
     */
    public static class Params {

        private String sessionId;
        private String smartPhoneName;

        public String getSessionId() {
            return sessionId;
        }

        public String getSmartPhoneName() {
            return smartPhoneName;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setSmartPhoneName(String smartPhoneName) {
            this.smartPhoneName = smartPhoneName;
        }
    }
}
