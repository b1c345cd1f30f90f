package app.data.model;

/**
 * timestamp is a boxed Long, so unlike TimestampRecord it can be null.
 */
public class NoticeRecord {
    public Integer id;
    public Long timestamp;
    public Integer level;
    public Integer type;
    public String title;
    public Integer status;
    public String content;
}
