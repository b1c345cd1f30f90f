/*
 * Describes one segment of a file split for transfer: its index, the total segment count and the
 * segment's content as a Base64 string.
 */
package httpapi.request;

public class DLFileInfoDto {

    private int segIndex;
    private int segTotal;
    private String base64;

    /**
     * Starts at index 0 of 0 with an empty string rather than null, so getBase64 returns null only
     * after setBase64(null).
     */
    public DLFileInfoDto() {
        this.segIndex = 0;
        this.segTotal = 0;
        this.base64 = "";
    }

    public String getBase64() {
        return base64;
    }

    public int getSegIndex() {
        return segIndex;
    }

    public int getSegTotal() {
        return segTotal;
    }

    public void setBase64(String val) {
        this.base64 = val;
    }

    public void setSegIndex(int val) {
        this.segIndex = val;
    }

    public void setSegTotal(int val) {
        this.segTotal = val;
    }
}
