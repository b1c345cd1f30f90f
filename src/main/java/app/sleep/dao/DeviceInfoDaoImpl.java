package app.sleep.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.data.model.DeviceInfo4;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and writes DeviceInfo4 rows in PSCDeviceInfoTb. It implements NotifyRecordDao, so callers
 * reach it only through that interface's method names.
 */
public final class DeviceInfoDaoImpl implements NotifyRecordDao {
  private final RoomDatabase __db;

  private final c.u.f_2<DeviceInfo4> __insertionAdapterOfDeviceInfo4;

  private final c.u.m_2 __preparedStmtOfDeleteAll;

  public DeviceInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceInfo4 = new c.u.f_2<DeviceInfo4>(__db) {
      @Override
      public String c() {
        // INSERT OR REPLACE means a row that conflicts on a unique key replaces the stored row
        // instead of failing. This column order fixes placeholder numbers 1 to 6 used in e().
        return "INSERT OR REPLACE INTO `PSCDeviceInfoTb` (`deviceId`,`homeId`,`deviceName`,`userId`,`devType`,`devSubType`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void e(c.x.a.f_2 statement, DeviceInfo4 value) {
        if (value.deviceId == null) {
          statement.s(1);
        } else {
          statement.n(1, value.deviceId);
        }
        if (value.homeId == null) {
          statement.s(2);
        } else {
          statement.n(2, value.homeId);
        }
        if (value.deviceName == null) {
          statement.s(3);
        } else {
          statement.n(3, value.deviceName);
        }
        if (value.userId == null) {
          statement.s(4);
        } else {
          statement.n(4, value.userId);
        }
        if (value.devType == null) {
          // devType is the only numeric field in this table and is read back with getInt. Its
          // binder and its reader have to change together.
          statement.s(5);
        } else {
          statement.P(5, value.devType);
        }
        if (value.devSubType == null) {
          statement.s(6);
        } else {
          statement.n(6, value.devSubType);
        }
      }
    };
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteAll = new c.u.m_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM PSCDeviceInfoTb";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAll(final List<DeviceInfo4> list) {
    __db.b();
    __db.c();
    // o() runs only after g() returns. If g() throws, o() is skipped, but f() in finally still
    // runs.
    try {
      List<Long> _result = __insertionAdapterOfDeviceInfo4.g(list);
      __db.o();
      return _result;
    } finally {
      __db.f();
    }
  }

  @Override
  public int deleteAll() {
    __db.b();
    final c.x.a.f_2 _stmt = __preparedStmtOfDeleteAll.a();
    __db.c();
    final int _result;
    try {
      _result = _stmt.o();
      __db.o();
    } catch (Throwable e) {
      __db.f();
      __preparedStmtOfDeleteAll.d(_stmt);
      throw e;
    }
    __db.f();
    // release the shared statement so it can be reused
    if (_stmt == __preparedStmtOfDeleteAll.c) {
      __preparedStmtOfDeleteAll.a.set(false);
    }
    return _result;
  }

  @Override
  public List<DeviceInfo4> getAll() {
    final String _sql = "SELECT * FROM PSCDeviceInfoTb";
    final c.u.k_2 _statement = c.u.k_2.d(_sql, 0);
    __db.b();
    final Cursor _cursor = c.u.o.b_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceId = b.a.a.a.g.h_2.u(_cursor, "deviceId");
      final int _cursorIndexOfHomeId = b.a.a.a.g.h_2.u(_cursor, "homeId");
      final int _cursorIndexOfDeviceName = b.a.a.a.g.h_2.u(_cursor, "deviceName");
      final int _cursorIndexOfUserId = b.a.a.a.g.h_2.u(_cursor, "userId");
      final int _cursorIndexOfDevType = b.a.a.a.g.h_2.u(_cursor, "devType");
      final int _cursorIndexOfDevSubType = b.a.a.a.g.h_2.u(_cursor, "devSubType");
      // The list is sized from the row count. An empty table yields an empty list, never null.
      final List<DeviceInfo4> _result = new ArrayList<DeviceInfo4>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceInfo4 _item;
        _item = new DeviceInfo4();
        // isNull is checked first so a NULL column leaves the boxed field null instead of taking a
        // value from getString or getInt.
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
      _cursor.close();
      _statement.l();
    }
  }
}
