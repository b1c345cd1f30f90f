/*
 * Holds an AES key, an IV and a numeric state code. It has no @SerializedName annotations, unlike
 * AesTransDto, so any Gson mapping uses the field names aesKey, aesLv and stateCode.
 */
package httpapi.response;

public class AesTransResponse {

    private String aesKey;
    private String aesLv;
    /**
     * Defaults to 0 when not set.
     */
    private int stateCode;

    public String getAesKey() {
        return aesKey;
    }

    public String getAesLv() {
        return aesLv;
    }

    public int getStateCode() {
        return stateCode;
    }

    public void setAesKey(String val) {
        aesKey = val;
    }

    public void setAesLv(String val) {
        aesLv = val;
    }

    public void setStateCode(int val) {
        stateCode = val;
    }

    @Override
    public String toString() {

       return "";
    }
}
