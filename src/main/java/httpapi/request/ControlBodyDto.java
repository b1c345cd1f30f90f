/*
 * Mutable holder for a control request: a ctype, an s_id, a sequence number and a Params object
 * holding two int arrays, mId and opc.
 */
package httpapi.request;

public class ControlBodyDto {

    private String ctype;
    private String s_id;
    private int seq;
    private Params params;

    /**
     * The constructor creates an empty Params, so getParams is non-null unless setParams(null) is
     * called. Both arrays inside it start null.
     */
    public ControlBodyDto() {
        this.params = new Params();
    }

    public String getCtype() {
        return ctype;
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

    public void setCtype(String ctype) {
        this.ctype = ctype;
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

    /**
     * mId and opc are public and also have accessors, so callers can set them either way. The
     * arrays are stored by reference, not copied.
     */
    public static class Params {

        public int[] mId;
        public int[] opc;

        public int[] getOpc() {
            return opc;
        }

        public int[] getmId() {
            return mId;
        }

        public void setOpc(int[] opc) {
            this.opc = opc;
        }

        public void setmId(int[] mId) {
            this.mId = mId;
        }
    }
}
