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
}
