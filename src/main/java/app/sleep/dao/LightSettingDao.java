package app.sleep.dao;

import app.data.model.DeleteAccountRecord;

import java.util.List;

/**
 * insert takes a single record. getByKey returns a list, so one key may match several records.
 */
public interface LightSettingDao {
    List<DeleteAccountRecord> getAll();

    Long insert(DeleteAccountRecord obj);

    int delete(DeleteAccountRecord obj);

    List<DeleteAccountRecord> getByKey(String key);

    default List<DeleteAccountRecord> getRecordsByUserId(String userId) {
        return getByKey(userId);
    }

    /**
     * The insert replaces the row with the same userId, so it also updates.
     */
    default Long updateRecord(DeleteAccountRecord record) {
        return insert(record);
    }
}
