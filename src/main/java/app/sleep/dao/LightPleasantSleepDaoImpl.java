/*
 * Stores LightPleasantSleepInfo entries in LightPleasantSleepInfoTb, keyed by device, and reads,
 * renames and deletes them. The constructor builds the INSERT OR REPLACE adapter plus two shared
 * statements, one deleting a device's rows and one renaming an entry. Each write method binds its
 * arguments, runs inside a transaction and releases the shared statement in a finally block.
 * getAllByDevice returns a device's entries sorted by name. A null device id is bound as NULL, and
 * because a comparison with NULL is never true in SQL, it matches no row.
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

import app.data.model.LightPleasantSleepInfo;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LightPleasantSleepDaoImpl implements LightPleasantSleepDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<LightPleasantSleepInfo> __insertionAdapterOfLightPleasantSleepInfo;

    private final SharedSQLiteStatement SharedSQLiteStatement_1;

    private final SharedSQLiteStatement SharedSQLiteStatement_2;

    private final AtomicBoolean __preparedStmtOfDeleteAll = new AtomicBoolean(false);

    public LightPleasantSleepDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLightPleasantSleepInfo = new EntityInsertionAdapter<LightPleasantSleepInfo>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `LightPleasantSleepInfoTb` (`hashedDeviceId`,`pleasantSleepId`,`pleasantSleepName`,`originalName`) VALUES (?,?,?,?)";
            }

            // Field-to-column mapping: id goes to pleasantSleepId and name to pleasantSleepName.
            // originalName is written here, and updateName leaves it as it is.
            @Override
            public void bind(SupportSQLiteStatement stmt, LightPleasantSleepInfo value) {
                if (value.hashedDeviceId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.hashedDeviceId);
                }
                if (value.id == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.id);
                }
                if (value.name == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.name);
                }
                if (value.originalName == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.originalName);
                }
            }
        };
        this.SharedSQLiteStatement_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM LightPleasantSleepInfoTb where hashedDeviceId = ?";
                return _query;
            }
        };
        // Shared statement for updateName; its placeholders run name, device, id.
        this.SharedSQLiteStatement_2 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE LightPleasantSleepInfoTb SET pleasantSleepName =? where hashedDeviceId = ? AND pleasantSleepId= ?";
                return _query;
            }
        };
    }

    @Override
    public List<Long> insertAll(final List<LightPleasantSleepInfo> obj) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list goes in one transaction: a failure on any row rolls back every row.
            // Ids come back in list order.
            List<Long> _result = this.__insertionAdapterOfLightPleasantSleepInfo.insertAndReturnIdsList(obj);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int updateName(String hashedDeviceId,int PleasantSleepId, String name) {
        this.__db.assertNotSuspendingTransaction();
        // Binding follows the SQL placeholder order, not the parameter order: updateName("d1", 3,
        // "Night") binds 1 = "Night", 2 = "d1", 3 = 3. Swapping these indexes would write the
        // device id into the name column.
        final SupportSQLiteStatement _stmt = this.SharedSQLiteStatement_2.acquire();
        int _argIndex = 1;
        // A null name is stored as NULL, which clears the entry's name.
        if (name == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        if (hashedDeviceId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, hashedDeviceId);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, PleasantSleepId);
        this.__db.beginTransaction();
        try {
            // Returns the number of matched rows, which is 0 when none match, including when
            // hashedDeviceId is null.
            final int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            this.SharedSQLiteStatement_2.release(_stmt);
        }
    }

    @Override
    public List<LightPleasantSleepInfo> getAllByDevice(String hashedDeviceId) {
        final String _sql = "SELECT * FROM LightPleasantSleepInfoTb where hashedDeviceId = ? ORDER BY pleasantSleepName";
        // The query takes one bind argument, and the pooled query must be released in the finally
        // block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Null is bound explicitly so the single placeholder is always filled.
        if (hashedDeviceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, hashedDeviceId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfHashedDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "hashedDeviceId");
            final int _cursorIndexOfPleasantSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "pleasantSleepId");
            final int _cursorIndexOfPleasantSleepName = CursorUtil.getColumnIndexOrThrow(_cursor, "pleasantSleepName");
            final int _cursorIndexOfOriginalName = CursorUtil.getColumnIndexOrThrow(_cursor, "originalName");
            // Entries come sorted by pleasantSleepName; SQLite places NULL names first in
            // ascending order.
            final List<LightPleasantSleepInfo> _result = new ArrayList<LightPleasantSleepInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LightPleasantSleepInfo _item;
                _item = new LightPleasantSleepInfo();
                if (_cursor.isNull(_cursorIndexOfHashedDeviceId)) {
                    _item.hashedDeviceId = null;
                } else {
                    _item.hashedDeviceId = _cursor.getString(_cursorIndexOfHashedDeviceId);
                }
                // pleasantSleepId is read back into id, mirroring the bind mapping.
                if (_cursor.isNull(_cursorIndexOfPleasantSleepId)) {
                    _item.id = null;
                } else {
                    _item.id = _cursor.getInt(_cursorIndexOfPleasantSleepId);
                }
                if (_cursor.isNull(_cursorIndexOfPleasantSleepName)) {
                    _item.name = null;
                } else {
                    _item.name = _cursor.getString(_cursorIndexOfPleasantSleepName);
                }
                if (_cursor.isNull(_cursorIndexOfOriginalName)) {
                    _item.originalName = null;
                } else {
                    _item.originalName = _cursor.getString(_cursorIndexOfOriginalName);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int deleteByDevice(String hashedDeviceId) {
        this.__db.assertNotSuspendingTransaction();
        // Returns how many of the device's entries were removed: for example 4 for a device with
        // four entries, and 0 for an unknown or null id.
        final SupportSQLiteStatement _stmt = this.SharedSQLiteStatement_1.acquire();
        int _argIndex = 1;
        if (hashedDeviceId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, hashedDeviceId);
        }
        this.__db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction runs before the statement goes back to the shared pool, on success
            // and on failure.
            this.__db.endTransaction();
            this.SharedSQLiteStatement_1.release(_stmt);
        }
    }
}
