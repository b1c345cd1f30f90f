/*
 * Mutable holder for a query with a qtype, an s_id and a Params listing mId values as an int
 * array.
 */
package httpapi.request;

public class SceneStatusDto {
    private String qtype;
    private String s_id;
    /**
     * No constructor creates Params, so getParams returns null until setParams is called.
     */
    private Params params;

    public Params getParams() {
        return params;
    }

    public String getQtype() {
        return qtype;
    }

    public String getS_id() {
        return s_id;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    public void setQtype(String qtype) {
        this.qtype = qtype;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }


    public static class Params {
        public int[] mId;

        public int[] getmId() {
            return mId;
        }

        public void setmId(int[] mId) {
            this.mId = mId;
        }
    }
}
