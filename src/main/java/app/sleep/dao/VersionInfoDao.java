/*
 * Stores version records in VersionInfoTb through Room and reads back the agreement version.
 * insert upserts a whole DeviceInfo2 row and getAll maps every row to a new object. setVersion
 * rewrites only the agreement version of the row whose id is 1, and getVersion returns the
 * agreement version from the first row its query yields. setVersion changes nothing until a row
 * with id 1 has been inserted, so insert must come first. Each write runs in its own transaction
 * on the shared RoomDatabase, and each read closes its cursor and releases its query in a finally
 * block.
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

import app.data.model.DeviceInfo2;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VersionInfoDao implements DeviceInfoDao2 {
    public final RoomDatabase __db;

    /**
     * Built once; bind fills seven placeholders in INSERT column order, using bindLong for id,
     * version and level and bindString for the four text columns.
     */
    public final EntityInsertionAdapter<DeviceInfo2> __insertionAdapterOfDeviceInfo2;

    /**
     * Reusable update statement whose only placeholder is the new agreement version, since the
     * target row is fixed at id 1 in the SQL.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateAgreement;

    public VersionInfoDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDeviceInfo2 = new EntityInsertionAdapter<DeviceInfo2>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes an insert that collides on a primary or unique key overwrite
                // every column, including an agreement version set earlier by setVersion.
                return "INSERT OR REPLACE INTO `VersionInfoTb` (`id`,`version`,`level`,`url`,`msg`,`versionName`,`agreementVersion`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeviceInfo2 value) {
                // Null fields are bound as SQL NULL; Integer values are widened to long, so a
                // version of 12 is stored as 12.
                if (value.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.id);
                }
                if (value.version == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.version);
                }
                if (value.level == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.level);
                }
                if (value.url == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.url);
                }
                if (value.msg == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.msg);
                }
                if (value.versionName == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.versionName);
                }
                if (value.agreementVersion == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.agreementVersion);
                }
            }
        };
        new AtomicBoolean(false);
        this.__preparedStmtOfUpdateAgreement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE VersionInfoTb SET agreementVersion = ? WHERE id = 1";
                return _query;
            }
        };
    }

    @Override
    public Long insert(DeviceInfo2 info) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the SQLite row id of the written row; an exception skips
            // setTransactionSuccessful, so endTransaction rolls the write back.
            long _result = __insertionAdapterOfDeviceInfo2.insertAndReturnId(info);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<DeviceInfo2> getAll() {
        final String _sql = "SELECT * FROM VersionInfoTb";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The cursor is not copied into memory first and has no cancellation signal; it is
        // consumed directly in the loop below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
            final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
            final int _cursorIndexOfAgreementVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "agreementVersion");
            // Sized to the row count; an empty table yields an empty list.
            final List<DeviceInfo2> _result = new ArrayList<DeviceInfo2>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DeviceInfo2 _item = new DeviceInfo2();
                // Each column is tested with isNull first, so a NULL value stays a null field
                // rather than being read as a number or string.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = _cursor.getInt(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfVersion)) {
                    _item.version = null;
                } else {
                    _item.version = _cursor.getInt(_cursorIndexOfVersion);
                }
                if (_cursor.isNull(_cursorIndexOfLevel)) {
                    _item.level = null;
                } else {
                    _item.level = _cursor.getInt(_cursorIndexOfLevel);
                }
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _item.url = null;
                } else {
                    _item.url = _cursor.getString(_cursorIndexOfUrl);
                }
                if (_cursor.isNull(_cursorIndexOfMsg)) {
                    _item.msg = null;
                } else {
                    _item.msg = _cursor.getString(_cursorIndexOfMsg);
                }
                if (_cursor.isNull(_cursorIndexOfVersionName)) {
                    _item.versionName = null;
                } else {
                    _item.versionName = _cursor.getString(_cursorIndexOfVersionName);
                }
                if (_cursor.isNull(_cursorIndexOfAgreementVersion)) {
                    _item.agreementVersion = null;
                } else {
                    _item.agreementVersion = _cursor.getString(_cursorIndexOfAgreementVersion);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Sets the agreement version of the row with id 1; nothing is deleted.
    @Override
    public int setVersion(String agreementVersion) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAgreement.acquire();
        // A null argument stores SQL NULL as the agreement version, which getVersion later returns
        // as null.
        if (agreementVersion == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, agreementVersion);
        }
        __db.beginTransaction();
        try {
            // Returns the number of rows with id 1 that were updated, which is 0 when no such row
            // has been inserted yet.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateAgreement.release(_stmt);
        }
    }

    @Override
    public String getVersion() {
        // The query has no WHERE or ORDER BY, and only the first row the cursor yields is used, so
        // with several rows SQLite decides which row's value is returned.
        final String _sql = "SELECT agreementVersion FROM VersionInfoTb";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            // An empty table and a NULL agreement version both give null, so the caller can't tell
            // these cases apart from the result.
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
}
