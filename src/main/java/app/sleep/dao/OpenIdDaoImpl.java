/*
 * Saves and looks up the open id stored for a user id in OpenIdInfoTb through Room. insert writes
 * with INSERT OR REPLACE inside its own transaction, so saving again for a conflicting key
 * replaces the old row. queryOpenId reads the openId column of the first matching row, or returns
 * null.
 */
package app.sleep.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.OpenIdInfoEntity;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OpenIdDaoImpl implements OpenIdDao {
    public final RoomDatabase __db;

    /**
     * Insert SQL and binding: userId goes to parameter 1 and openId to parameter 2, each bound as
     * NULL when unset.
     */
    public final EntityInsertionAdapter<OpenIdInfoEntity> __insertionAdapterOfOpenIdInfoEntity;

    public OpenIdDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOpenIdInfoEntity = new EntityInsertionAdapter<OpenIdInfoEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `OpenIdInfoTb` (`userId`,`openId`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OpenIdInfoEntity value) {
                if (value.userId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.userId);
                }
                if (value.openId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.openId);
                }
            }
        };
        // created and discarded; has no effect
        new AtomicBoolean(false);
    }

    @Override
    public Long insert(final OpenIdInfoEntity info) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row id SQLite reports. If the insert throws, setTransactionSuccessful is
            // skipped and endTransaction rolls the write back.
            long _result = __insertionAdapterOfOpenIdInfoEntity.insertAndReturnId(info);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public String queryOpenId(final String userId) {
        final String _sql = "SELECT openId FROM OpenIdInfoTb where userId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null userId binds NULL, which matches no row, so the result is null.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                // Column 0 is openId, the only column selected. A stored NULL and a missing row
                // both give null, so callers cannot tell them apart.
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
