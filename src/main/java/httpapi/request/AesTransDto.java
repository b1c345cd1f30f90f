/*
 * Holds an AES key, an IV and an encryption flag, which Gson writes under the hyphenated names
 * AES-KEY, AES-IV and AES-FLAG rather than the field names.
 */
package httpapi.request;

import com.google.gson.annotations.SerializedName;

public class AesTransDto {

    @SerializedName("AES-KEY")
    private String aesKey;
    @SerializedName("AES-IV")
    private String aesLv;
    @SerializedName("AES-FLAG")
    private boolean encryptFlag;

    public String getAesKey() {
        return aesKey;
    }

    public String getAesLv() {
        return aesLv;
    }

    public boolean isEncryptFlag() {
        return encryptFlag;
    }

    public void setAesKey(String val) {
        aesKey = val;
    }

    public void setAesLv(String val) {
        aesLv = val;
    }

    public void setEncryptFlag(boolean val) {
        encryptFlag = val;
    }
}
