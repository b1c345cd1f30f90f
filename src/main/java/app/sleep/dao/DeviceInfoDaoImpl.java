/*
 * Stores, lists and clears DeviceInfo4 rows in the PSCDeviceInfoTb table through Room. The
 * constructor builds one insertion adapter and one shared DELETE statement against the given
 * RoomDatabase, and the public methods reuse them on every call. Each write runs in a transaction
 * that commits only after setTransactionSuccessful is reached. getAll reads through a pooled query
 * whose cursor is closed and released in a finally block. The six columns are written and read in
 * the same fixed order, and Java null maps to SQL NULL in both directions.
 */
package app.sleep.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.data.model.DeviceInfo4;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DeviceInfoDaoImpl implements NotifyRecordDao {
  /**
   * Database that owns the connection and transactions; every statement below is compiled against
   * it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DeviceInfo4> __insertionAdapterOfDeviceInfo4;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DeviceInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceInfo4 = new EntityInsertionAdapter<DeviceInfo4>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes on a unique or primary key of the table
        // replaces the stored row instead of making the insert fail.
        return "INSERT OR REPLACE INTO `PSCDeviceInfoTb` (`deviceId`,`homeId`,`deviceName`,`userId`,`devType`,`devSubType`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DeviceInfo4 value) {
        if (value.deviceId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.deviceId);
        }
        if (value.homeId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.homeId);
        }
        if (value.deviceName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.deviceName);
        }
        if (value.userId == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.userId);
        }
        if (value.devType == null) {
          statement.bindNull(5);
        } else {
          // devType is a number field, so it is bound with bindLong; getAll reads it back with
          // getInt.
          statement.bindLong(5, value.devType);
        }
        if (value.devSubType == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.devSubType);
        }
      }
    };
    new AtomicBoolean(false);
    // DELETE with no arguments and no WHERE clause, compiled once and handed out through acquire
    // and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PSCDeviceInfoTb";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAll(final List<DeviceInfo4> list) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per entity, in list order, and an empty list gives an empty result; if
      // any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back the
      // whole batch.
      List<Long> _result = __insertionAdapterOfDeviceInfo4.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    final int _result;
    try {
      // executeUpdateDelete returns the number of rows removed, so an already empty table gives 0.
      _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } catch (Throwable e) {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
      throw e;
    }
    __db.endTransaction();
    // release the shared statement so it can be reused
    __preparedStmtOfDeleteAll.release(_stmt);
    return _result;
  }

  @Override
  public List<DeviceInfo4> getAll() {
    final String _sql = "SELECT * FROM PSCDeviceInfoTb";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No sorting and no cancellation signal are requested.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before the loop, and a missing column throws
      // instead of reading from a wrong index.
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfHomeId = CursorUtil.getColumnIndexOrThrow(_cursor, "homeId");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfDevType = CursorUtil.getColumnIndexOrThrow(_cursor, "devType");
      final int _cursorIndexOfDevSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "devSubType");
      // Presized from the row count; an empty table yields an empty list, never null.
      final List<DeviceInfo4> _result = new ArrayList<DeviceInfo4>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceInfo4 _item;
        _item = new DeviceInfo4();
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _item.deviceId = null;
        } else {
          _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        if (_cursor.isNull(_cursorIndexOfHomeId)) {
          _item.homeId = null;
        } else {
          _item.homeId = _cursor.getString(_cursorIndexOfHomeId);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _item.deviceName = null;
        } else {
          _item.deviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfDevType)) {
          _item.devType = null;
        } else {
          // isNull is checked first so that a NULL devType becomes a null field rather than
          // whatever getInt returns for NULL.
          _item.devType = _cursor.getInt(_cursorIndexOfDevType);
        }
        if (_cursor.isNull(_cursorIndexOfDevSubType)) {
          _item.devSubType = null;
        } else {
          _item.devSubType = _cursor.getString(_cursorIndexOfDevSubType);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to Room's pool on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }
}
