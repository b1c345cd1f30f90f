package app.sleep.dao;

import app.data.model.NoticeRecord;

import java.util.List;

/**
 * Access to NoticeRecord rows. queryById and deleteById take an Integer id.
 */
public interface SystemInfoDao {
    List<NoticeRecord> queryAll();

    Long insert(NoticeRecord object);

    List<Long> insertAll(List<NoticeRecord> objects);

    NoticeRecord queryById(Integer id);

    int deleteById(Integer id);

    int count();
}
