/*
 * Persists AppInformation records in AppInformationTb through a Room database and reads them back.
 * The constructor builds an insertion adapter whose INSERT OR REPLACE statement maps the id and
 * uuid fields to the table's two columns, and insert runs it inside a transaction. getUuid and
 * getInfo each take a pooled query and run it with no WHERE clause. They read only the first row
 * and give back null when the table is empty. Each read closes its cursor and releases its query
 * in a finally block, on success and on failure.
 */
package app.sleep.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.AppInformation;


public final class AppInformationDaoImpl implements AppInformationDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<AppInformation> __insertionAdapterOfAppInformation;

    public AppInformationDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Binds id to placeholder 1 and uuid to placeholder 2. A null field is bound as SQL NULL
        // rather than skipped, so both placeholders are always filled.
        this.__insertionAdapterOfAppInformation = new EntityInsertionAdapter<AppInformation>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `AppInformationTb` (`id`,`uuid`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppInformation value) {
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }
                if (value.uuid == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.uuid);
                }
            }
        };
    }

    @Override
    public Long insert(AppInformation obj) {
        // The transaction commits only if setTransactionSuccessful runs; if the adapter throws,
        // endTransaction in the finally block rolls the insert back. The returned Long is the row
        // id the insert reports.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long _result = this.__insertionAdapterOfAppInformation.insertAndReturnId(obj);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public String getUuid() {
        final String _sql = "SELECT uuid FROM AppInformationTb";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final String _result;
            // Only the first row is read. An empty table and a stored NULL uuid both yield null,
            // so callers can't tell them apart.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public AppInformation getInfo() {
        final String _sql = "SELECT * FROM AppInformationTb";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Columns are located by name, so the SELECT * column order doesn't matter; a missing
            // column makes getColumnIndexOrThrow throw.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final AppInformation _result;
            if (_cursor.moveToFirst()) {
                _result = new AppInformation();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _result.id = null;
                } else {
                    _result.id = _cursor.getInt(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _result.uuid = null;
                } else {
                    _result.uuid = _cursor.getString(_cursorIndexOfUuid);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
