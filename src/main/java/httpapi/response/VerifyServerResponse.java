/*
 * Maps the reply of ApiService.verifyServer: a sign string, two key parts read from the JSON keys
 * key-n and key-e, and a state code.
 */
package httpapi.response;

import com.google.gson.annotations.SerializedName;

public class VerifyServerResponse {

    private String sign;
    @SerializedName("key-n")
    private String keyN;
    @SerializedName("key-e")
    private String keyE;
    /**
     * This is a primitive int, so it reads 0 when absent from the reply.
     */
    private int stateCode;

    public String getKeyE() {
        return keyE;
    }

    public String getKeyN() {
        return keyN;
    }

    public String getSign() {
        return sign;
    }

    public int getStateCode() {
        return stateCode;
    }

    public void setKeyE(String val) {
        keyE = val;
    }

    public void setKeyN(String val) {
        keyN = val;
    }

    public void setSign(String val) {
        sign = val;
    }

    public void setStateCode(int val) {
        stateCode = val;
    }

    @Override
    public String toString() {
        // Prints all four fields, labelling the key parts by their JSON names key-n and key-e
        // rather than keyN and keyE.
        return "VerifyServerResponse{" +
                "sign='" + sign + '\'' +
                ", key-n='" + keyN + '\'' +
                ", key-e='" + keyE + '\'' +
                ", stateCode=" + stateCode +
                '}';
    }
}
