/*
 * Declares entry operations keyed by device id: read all or one, insert singly or in bulk, update
 * user profile fields, and delete.
 */
package app.sleep.dao;

import java.util.List;

import app.data.model.EntryEntity;

public interface EntryDao {
    List<EntryEntity> getAll();

    EntryEntity getById(String deviceId);

    Long insert(EntryEntity entry);

    List<Long> insertAll(List<EntryEntity> entries);

    int updateUserInfo(int sex, String birthday, String area, int temHobby, String deviceId);

    int deleteById(String deviceId);

    int deleteAll();
}
