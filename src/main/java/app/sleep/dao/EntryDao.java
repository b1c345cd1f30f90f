package app.sleep.dao;

import java.util.List;

import app.data.model.EntryEntity;

public interface EntryDao {

    List<EntryEntity> getAll();

    EntryEntity getById(String id);

    Long insert(EntryEntity entry);

    List<Long> insertAll(List<EntryEntity> entries);

    /**
     * The new values come first. id, given last, selects the row to change.
     */
    int update(int type, String name, String content, int repeat, String id);

    int delete(String id);

    int count();

}
