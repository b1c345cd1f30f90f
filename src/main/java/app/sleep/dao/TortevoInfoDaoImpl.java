/*
 * Reads and writes DeviceUserInfo rows of TortevoInfoTb and tracks which user of a device is
 * marked default. insertAll writes users with INSERT OR REPLACE in one transaction, and
 * getByDevice lists a device's users. updateDefault sets one user's isDefault value through a
 * shared statement built in the constructor. getDefault returns the first user of the device whose
 * isDefault is 1. Both reads map columns back to DeviceUserInfo field by field and release their
 * pooled query in a finally block.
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

import app.data.model.DeviceUserInfo;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * DAO for TortevoInfoTb, which stores virtual users per device. Any of them may carry isDefault =
 * 1.
 */
public final class TortevoInfoDaoImpl implements TortevoInfoDao {
    private final RoomDatabase __db;

    /**
     * Writes all five columns; a null field is bound as NULL.
     */
    private final EntityInsertionAdapter<DeviceUserInfo> __insertionAdapterOfTortevoInfo;
    /**
     * Shared UPDATE for updateDefault, compiled once and reused between calls.
     */
    private final SharedSQLiteStatement SharedSQLiteStatement_1;

    private final AtomicBoolean __preparedStmtOfUpdate = new AtomicBoolean(false);

    public TortevoInfoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTortevoInfo = new EntityInsertionAdapter<DeviceUserInfo>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `TortevoInfoTb` (`deviceId`,`virtualUsrNo`,`virtualUsrType`,`virtualUsrName`,`isDefault`) VALUES (?,?,?,?,?)";
            }

            // Field names differ from column names: userId goes to virtualUsrNo, userType to
            // virtualUsrType and userName to virtualUsrName. The reads below reverse this mapping.
            @Override
            public void bind(SupportSQLiteStatement stmt, DeviceUserInfo value) {
                if (value.deviceId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.deviceId);
                }
                if (value.userId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.userId);
                }
                if (value.userType == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.userType);
                }
                if (value.userName == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.userName);
                }
                if (value.isDefault == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.isDefault);
                }
            }
        };
        this.SharedSQLiteStatement_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders run isDefault, deviceId, virtualUsrNo, which is not the order of
                // updateDefault's parameters.
                final String _query = "UPDATE TortevoInfoTb SET isDefault = ? " +
                        "WHERE deviceId = ? AND virtualUsrNo =?";
                return _query;
            }
        };
    }

    @Override
    public List<Long> insertAll(final List<DeviceUserInfo> obj) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // One transaction covers the whole list, so a failing row rolls back every row. Ids
            // come back in list order.
            List<Long> _result = this.__insertionAdapterOfTortevoInfo.insertAndReturnIdsList(obj);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<DeviceUserInfo> getByDevice(String deviceId) {
        // There is no ORDER BY, so users come back in SQLite's row order.
        final String _sql = "SELECT * FROM TortevoInfoTb WHERE deviceId = ?";

        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null deviceId is bound as NULL. Since deviceId = NULL is never true, the list comes
        // back empty.
        if (deviceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, deviceId);
        }

        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfVirtualUsrNo = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualUsrNo");
            final int _cursorIndexOfVirtualUsrType = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualUsrType");
            final int _cursorIndexOfVirtualUsrName = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualUsrName");
            final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
            // Presized to the cursor's row count. An unknown device gives an empty list, not null.
            final List<DeviceUserInfo> _result = new ArrayList<DeviceUserInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DeviceUserInfo _item;
                _item = new DeviceUserInfo();
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _item.deviceId = null;
                } else {
                    _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                if (_cursor.isNull(_cursorIndexOfVirtualUsrNo)) {
                    _item.userId = null;
                } else {
                    _item.userId = _cursor.getInt(_cursorIndexOfVirtualUsrNo);
                }
                if (_cursor.isNull(_cursorIndexOfVirtualUsrType)) {
                    _item.userType = null;
                } else {
                    _item.userType = _cursor.getInt(_cursorIndexOfVirtualUsrType);
                }
                if (_cursor.isNull(_cursorIndexOfVirtualUsrName)) {
                    _item.userName = null;
                } else {
                    _item.userName = _cursor.getString(_cursorIndexOfVirtualUsrName);
                }
                if (_cursor.isNull(_cursorIndexOfIsDefault)) {
                    _item.isDefault = null;
                } else {
                    _item.isDefault = _cursor.getInt(_cursorIndexOfIsDefault);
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
    public int updateDefault(int vUsrNo,String deviceId,int defaultStatus) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.SharedSQLiteStatement_1.acquire();
        int _argIndex = 1;
        // defaultStatus may be any int, but getDefault treats only 1 as default.
        _stmt.bindLong(_argIndex, defaultStatus);

        _argIndex = 2;
        if (deviceId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, deviceId);
        }
        _argIndex = 3;
        // Only the matching row changes; other users of the device keep their isDefault. Marking
        // user 2 as 1 therefore leaves a previous default at 1 as well.
        _stmt.bindLong(_argIndex, vUsrNo);

        this.__db.beginTransaction();
        try {
            // Returns the number of rows updated, 0 when no user matches the device and number.
            final int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            // The transaction ends before the shared statement is released, on success and on
            // failure alike.
            this.__db.endTransaction();
            this.SharedSQLiteStatement_1.release(_stmt);
        }

    }

    @Override
    public DeviceUserInfo getDefault(String deviceId) {
        // With more than one user at 1, which row comes first is not fixed, because the query has
        // no ORDER BY.
        final String _sql = "Select * From TortevoInfoTb WHERE deviceId = ? AND isDefault = 1";
        // The query takes one argument, and the pooled query goes back to Room's pool in the
        // finally block even if mapping throws.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (deviceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, deviceId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Columns are found by name, so the SELECT * order doesn't matter; a missing column
            // makes getColumnIndexOrThrow throw.
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfVirtualUsrNo = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualUsrNo");
            final int _cursorIndexOfVirtualUsrType = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualUsrType");
            final int _cursorIndexOfVirtualUsrName = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualUsrName");
            final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
            final DeviceUserInfo _result;
            // Only the first matching row is read. No match, or a null deviceId, returns null.
            if (_cursor.moveToFirst()) {
                _result = new DeviceUserInfo();
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _result.deviceId = null;
                } else {
                    _result.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                if (_cursor.isNull(_cursorIndexOfVirtualUsrNo)) {
                    _result.userId = null;
                } else {
                    _result.userId = _cursor.getInt(_cursorIndexOfVirtualUsrNo);
                }
                if (_cursor.isNull(_cursorIndexOfVirtualUsrType)) {
                    _result.userType = null;
                } else {
                    _result.userType = _cursor.getInt(_cursorIndexOfVirtualUsrType);
                }
                if (_cursor.isNull(_cursorIndexOfVirtualUsrName)) {
                    _result.userName = null;
                } else {
                    _result.userName = _cursor.getString(_cursorIndexOfVirtualUsrName);
                }
                // isDefault stays an Integer, so a NULL column reads back as null rather than 0.
                if (_cursor.isNull(_cursorIndexOfIsDefault)) {
                    _result.isDefault = null;
                } else {
                    _result.isDefault = _cursor.getInt(_cursorIndexOfIsDefault);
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
