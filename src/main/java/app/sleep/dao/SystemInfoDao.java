package app.sleep.dao;

import app.data.model.NoticeRecord;

import java.util.List;

/**
 * Access to NoticeRecord rows. queryById and deleteById take an Integer id.
 */
public interface SystemInfoDao {
    List<NoticeRecord> getAll();

    Long insert(NoticeRecord object);

    List<Long> insertAll(List<NoticeRecord> objects);

    NoticeRecord getById(Integer id);

    int deleteById(Integer id);

    int deleteAll();

    default int clear() {
        return deleteAll();
    }

    /**
     * Inserts replace rows with the same noticeId, so saving and updating are the same write.
     */
    default List<Long> saveAll(List<NoticeRecord> objects) {
        return insertAll(objects);
    }

    default List<Long> updateAll(List<NoticeRecord> objects) {
        return insertAll(objects);
    }
}
