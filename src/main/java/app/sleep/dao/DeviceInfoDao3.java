/*
 * Persists device records in the DeviceInfoTb table through Room. The constructor prepares one
 * insert adapter and four reusable update or delete statements. Every write follows the same
 * pattern: acquire a prepared statement, bind each argument (a null argument becomes SQL NULL),
 * execute it inside a transaction, and release the statement in finally. Reads bind their filter
 * into a pooled RoomSQLiteQuery, build one DeviceInfoEntity per cursor row, and close the cursor
 * and release the query on every exit. The entity field registerStatus is stored in, and read back
 * from, the fromCloud column.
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

import app.data.model.DeviceInfoEntity;



import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements RecordDao. All fields are final and assigned once in the constructor, so the prepared
 * SQL statements are built once and reused across calls.
 */
public final class DeviceInfoDao3 implements RecordDao {
  public final RoomDatabase database;
  /**
   * Writes whole DeviceInfoEntity rows. Because the SQL is INSERT OR REPLACE, a row that clashes
   * with a stored one on the primary key or a unique constraint replaces it instead of failing the
   * insert.
   */
  public final EntityInsertionAdapter<DeviceInfoEntity> insertionAdapter;
  /**
   * Each SharedSQLiteStatement below holds one fixed SQL string. A method must call acquire before
   * binding and release afterwards, so the compiled statement can be handed out again.
   */
  public final SharedSQLiteStatement updateHomeIdStatement;
  public final SharedSQLiteStatement deleteByDeviceIdStatement;
  public final SharedSQLiteStatement deleteByHashedIdStatement;
  public final SharedSQLiteStatement updateDeviceNameStatement;

  public DeviceInfoDao3(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<DeviceInfoEntity>(database) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder positions used by bind: deviceId is 1,
        // hashedDeviceId is 2, and so on up to fromCloud at 8.
        return "INSERT OR REPLACE INTO `DeviceInfoTb` (`deviceId`,`hashedDeviceId`,`homeId`,`deviceName`,`devType`,`devSubType`,`subSysRegisterStatus`,`fromCloud`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DeviceInfoEntity entity) {
        if (entity.deviceId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.deviceId);
        }
        if (entity.hashedDeviceId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.hashedDeviceId);
        }
        if (entity.homeId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.homeId);
        }
        if (entity.deviceName == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.deviceName);
        }
        if (entity.devType == null) {
          statement.bindNull(5);
        } else {
          // devType is an Integer, so it is unboxed to a long only after the null check above.
          statement.bindLong(5, entity.devType);
        }
        if (entity.devSubType == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.devSubType);
        }
        if (entity.subSysRegisterStatus == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.subSysRegisterStatus);
        }
        // Position 8 is the fromCloud column, so the entity's registerStatus value is what lands
        // there.
        if (entity.registerStatus == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.registerStatus);
        }
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    // Placeholder 1 is the new homeId and placeholder 2 is the deviceId that selects rows;
    // updateValue binds them in that order.
    this.updateHomeIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE DeviceInfoTb SET homeId = ? where deviceId = ?";
        return _query;
      }
    };
    this.deleteByDeviceIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DeviceInfoTb where deviceId = ?";
        return _query;
      }
    };
    // Removes rows by hashedDeviceId; countByOwner is the method that runs it.
    this.deleteByHashedIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DeviceInfoTb where hashedDeviceId = ?";
        return _query;
      }
    };
    this.updateDeviceNameStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE DeviceInfoTb SET deviceName = ? where deviceId = ?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAll(List<DeviceInfoEntity> devices) {
    // Room's check that this blocking call is not made from within a suspending transaction; it
    // throws if it is.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      List<Long> _result = this.insertionAdapter.insertAndReturnIdsList(devices);
      // Success is marked only after the insert returns. An exception therefore skips this line,
      // and endTransaction rolls everything back.
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public int updateByKey(String deviceId, String deviceName) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.updateDeviceNameStatement.acquire();
    int _argIndex = 1;
    if (deviceName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceName);
    }
    _argIndex = 2;
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    this.database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
      // The statement is released only after the transaction has ended, whether it succeeded or
      // failed, so it is free for the next caller either way.
      this.updateDeviceNameStatement.release(_stmt);
    }
  }

  @Override
  public List<DeviceInfoEntity> getByOwner(String homeId) {
    final String _sql = "SELECT * FROM DeviceInfoTb where homeId = ?";
    // The second argument is the placeholder count, here 1, which must match the single ? in the
    // SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (homeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, homeId);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the table lacks any of these columns, so a schema change surfaces here.
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfHashedDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "hashedDeviceId");
      final int _cursorIndexOfHomeId = CursorUtil.getColumnIndexOrThrow(_cursor, "homeId");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDevType = CursorUtil.getColumnIndexOrThrow(_cursor, "devType");
      final int _cursorIndexOfDevSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "devSubType");
      final int _cursorIndexOfSubSysRegisterStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subSysRegisterStatus");
      final int _cursorIndexOfFromCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCloud");
      // Presized to the cursor's row count, so adding items never has to grow the list.
      final List<DeviceInfoEntity> _result = new ArrayList<DeviceInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceInfoEntity _item;
        _item = new DeviceInfoEntity();
        // Each column is tested with isNull before it is read, so a NULL cell stays a null field
        // instead of going through getString or getInt.
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _item.deviceId = null;
        } else {
          _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        if (_cursor.isNull(_cursorIndexOfHashedDeviceId)) {
          _item.hashedDeviceId = null;
        } else {
          _item.hashedDeviceId = _cursor.getString(_cursorIndexOfHashedDeviceId);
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
        if (_cursor.isNull(_cursorIndexOfDevType)) {
          _item.devType = null;
        } else {
          _item.devType = _cursor.getInt(_cursorIndexOfDevType);
        }
        if (_cursor.isNull(_cursorIndexOfDevSubType)) {
          _item.devSubType = null;
        } else {
          _item.devSubType = _cursor.getString(_cursorIndexOfDevSubType);
        }
        if (_cursor.isNull(_cursorIndexOfSubSysRegisterStatus)) {
          _item.subSysRegisterStatus = null;
        } else {
          _item.subSysRegisterStatus = _cursor.getInt(_cursorIndexOfSubSysRegisterStatus);
        }
        if (_cursor.isNull(_cursorIndexOfFromCloud)) {
          _item.registerStatus = null;
        } else {
          // The fromCloud value is read back into registerStatus, mirroring position 8 of the
          // insert.
          _item.registerStatus = _cursor.getInt(_cursorIndexOfFromCloud);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen on every exit, including an
      // exception thrown while mapping rows.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getValue(String hashedDeviceId) {
    final String _sql = "SELECT deviceName FROM DeviceInfoTb where hashedDeviceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (hashedDeviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hashedDeviceId);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final String _result;
      // moveToFirst returns false on an empty result, which is how the no-match case reaches the
      // null branch below.
      if(_cursor.moveToFirst()) {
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
  public List<DeviceInfoEntity> getAll() {
    final String _sql = "SELECT * FROM DeviceInfoTb";
    // Zero placeholders, since this query binds no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfHashedDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "hashedDeviceId");
      final int _cursorIndexOfHomeId = CursorUtil.getColumnIndexOrThrow(_cursor, "homeId");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDevType = CursorUtil.getColumnIndexOrThrow(_cursor, "devType");
      final int _cursorIndexOfDevSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "devSubType");
      final int _cursorIndexOfSubSysRegisterStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subSysRegisterStatus");
      final int _cursorIndexOfFromCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCloud");
      final List<DeviceInfoEntity> _result = new ArrayList<DeviceInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceInfoEntity _item;
        _item = new DeviceInfoEntity();
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _item.deviceId = null;
        } else {
          _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        if (_cursor.isNull(_cursorIndexOfHashedDeviceId)) {
          _item.hashedDeviceId = null;
        } else {
          _item.hashedDeviceId = _cursor.getString(_cursorIndexOfHashedDeviceId);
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
        if (_cursor.isNull(_cursorIndexOfDevType)) {
          _item.devType = null;
        } else {
          _item.devType = _cursor.getInt(_cursorIndexOfDevType);
        }
        if (_cursor.isNull(_cursorIndexOfDevSubType)) {
          _item.devSubType = null;
        } else {
          _item.devSubType = _cursor.getString(_cursorIndexOfDevSubType);
        }
        if (_cursor.isNull(_cursorIndexOfSubSysRegisterStatus)) {
          _item.subSysRegisterStatus = null;
        } else {
          _item.subSysRegisterStatus = _cursor.getInt(_cursorIndexOfSubSysRegisterStatus);
        }
        if (_cursor.isNull(_cursorIndexOfFromCloud)) {
          _item.registerStatus = null;
        } else {
          _item.registerStatus = _cursor.getInt(_cursorIndexOfFromCloud);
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
  public int deleteByOwner(String deviceId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteByDeviceIdStatement.acquire();
    int _argIndex = 1;
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    this.database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
      this.deleteByDeviceIdStatement.release(_stmt);
    }
  }

  @Override
  public int countByOwner(String hashedDeviceId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteByHashedIdStatement.acquire();
    int _argIndex = 1;
    if (hashedDeviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hashedDeviceId);
    }
    this.database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
      this.deleteByHashedIdStatement.release(_stmt);
    }
  }

  @Override
  public int updateValue(String deviceId, String homeId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.updateHomeIdStatement.acquire();
    int _argIndex = 1;
    if (homeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, homeId);
    }
    _argIndex = 2;
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    this.database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
      this.updateHomeIdStatement.release(_stmt);
    }
  }
}
