/*
 * Mutable holder for a query with a qtype and an s_id. Its Params is an empty nested class.
 */
package httpapi.request;

public class VersionInfoDto {

    private String qtype;
    private String s_id;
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


    /**
     * Has no fields, so an instance carries no data. The params field stays null unless setParams
     * is called.
     */
    public static class Params {

    }
}
