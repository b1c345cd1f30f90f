/*
 * Holds a notice with generic fields (timestamp, level, type, title, content), notice-prefixed
 * ones, and a nullable pleasant-sleep id and name.
 */
package app.data.model;

public class NoticeRecord {
    public Integer id;
    public Long timestamp;
    public Integer level;
    public Integer type;
    public String title;
    public Integer status;
    public String content;
    public Integer noticeId;
    public Long noticeTime;
    public Integer noticeAlreadyReadStatus;
    public Integer noticeType;
    public String noticeMessage;
    public Integer pleasantSleepId;
    public String pleasantSleepName;
}
