/*
 * Mutable holder for a query with a qtype, an s_id and a Params carrying a segment index and a
 * version string.
 */
package httpapi.request;

public class SysSettingFileDto {

    private String qtype;
    private String s_id;
    /**
     * Stays null until setParams is called, because nothing builds it by default.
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

        /**
         * These are public fields with accessors. A new Params has segIndex 0 and version null.
         */
        public int segIndex;
        public String version;

        public int getSegIndex() {
            return segIndex;
        }

        public String getVersion() {
            return version;
        }

        public void setSegIndex(int val) {
            segIndex = val;
        }

        public void setVersion(String val) {
            version = val;
        }
    }
}
