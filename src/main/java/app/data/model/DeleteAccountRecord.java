/*
 * Tracks an account's identity and its deletion state through deletingFlag, deleteRetryFlag and
 * deleteCount, all nullable until set.
 */
package app.data.model;

public class DeleteAccountRecord {
    public String userId;
    public String name;
    public Integer status;
    public Integer type;
    public Integer mode;
    public String phoneNum;
    public Integer deletingFlag;
    public Integer deleteRetryFlag;
    public Integer deleteCount;
}
