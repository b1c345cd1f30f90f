/*
 * Data-access contract for TimestampRecord rows: bulk insert, read all, delete all.
 */
package app.sleep.dao;

import app.data.model.TimestampRecord;

import java.util.List;

public interface EntityListDao {
    List<Long> insertAll(List<TimestampRecord> listData);

    List<TimestampRecord> getAll();

    int deleteAll();
}
