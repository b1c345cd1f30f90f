/*
 * Stores timestamps keyed by API name in TimeoutInfoTb. insertAll writes each TimestampRecord's
 * key and timestamp into apiName and acquireTime with INSERT OR REPLACE, getAll reads every row
 * back, and deleteAll empties the table. Writes run in transactions. The delete uses a shared
 * statement released in a finally block, and the read releases its pooled query the same way.
 */
package app.sleep.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.TimestampRecord;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TimeoutInfoDaoImpl implements EntityListDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<TimestampRecord> __insertionAdapterOfTimeoutInfo;

    private final SharedSQLiteStatement SharedSQLiteStatement_1;

    private final AtomicBoolean __preparedStmtOfDeleteAll = new AtomicBoolean(false);

    public TimeoutInfoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTimeoutInfo = new EntityInsertionAdapter<TimestampRecord>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that conflicts on a unique column is replaced instead of
                // aborting the insert.
                return "INSERT OR REPLACE INTO `TimeoutInfoTb` (`apiName`,`acquireTime`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TimestampRecord value) {
                if (value.key == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.key);
                }
                // timestamp is bound as a long without a null check, so it always fills
                // placeholder 2.
                stmt.bindLong(2, value.timestamp);
            }
        };
        this.SharedSQLiteStatement_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM TimeoutInfoTb";
                return _query;
            }
        };
    }

    @Override
    public List<Long> insertAll(final List<TimestampRecord> obj) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All records go in one transaction, and a failure rolls back the whole batch. Ids
            // come back in list order.
            List<Long> _result = this.__insertionAdapterOfTimeoutInfo.insertAndReturnIdsList(obj);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // Returns how many rows were deleted, 0 on an empty table.
        SupportSQLiteStatement _stmt = this.SharedSQLiteStatement_1.acquire();
        this.__db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            this.SharedSQLiteStatement_1.release(_stmt);
        }
    }

    @Override
    public List<TimestampRecord> getAll() {
        final String _sql = "SELECT * FROM TimeoutInfoTb";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // apiName maps back to key and acquireTime to timestamp, reversing the bind mapping.
            final int _cursorIndexOfApiName = CursorUtil.getColumnIndexOrThrow(_cursor, "apiName");
            final int _cursorIndexOfAcquireTime = CursorUtil.getColumnIndexOrThrow(_cursor, "acquireTime");
            // There is no ORDER BY, so the list follows SQLite's row order. An empty table gives
            // an empty list, not null.
            final List<TimestampRecord> _result = new ArrayList<TimestampRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TimestampRecord _item;
                _item = new TimestampRecord();
                if (_cursor.isNull(_cursorIndexOfApiName)) {
                    _item.key = null;
                } else {
                    _item.key = _cursor.getString(_cursorIndexOfApiName);
                }
                // acquireTime is read directly with getLong, with no isNull check.
                _item.timestamp = (_cursor.getLong(_cursorIndexOfAcquireTime));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
