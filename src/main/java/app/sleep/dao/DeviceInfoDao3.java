package app.sleep.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.data.model.DeviceInfo3;

import b.a.a.a.g.h_2;

import c.u.k_2;
import c.u.m_2;
import c.u.o.b_2;
import c.x.a.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and writes DeviceInfoTb rows. Every method follows one order: database.b() first, then
 * argument binding, then c(), the statement itself, o() on success, and f() in finally. Keep that
 * order when adding a method.
 */
public final class DeviceInfoDao3 implements RecordDao {
  public final RoomDatabase database;
  public final c.u.f_2<DeviceInfo3> insertionAdapter;
  public final m_2 updateHomeIdStatement;
  public final m_2 deleteByDeviceIdStatement;
  public final m_2 deleteByHashedIdStatement;
  public final m_2 updateDeviceNameStatement;

  public DeviceInfoDao3(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new c.u.f_2<DeviceInfo3>(database) {
      @Override
      public String c() {
        // INSERT OR REPLACE deletes a row that conflicts on a unique or primary key and writes the
        // new one. Every column is overwritten, including with null where the entity field is
        // null.
        return "INSERT OR REPLACE INTO `DeviceInfoTb` (`deviceId`,`hashedDeviceId`,`homeId`,`deviceName`,`devType`,`devSubType`,`subSysRegisterStatus`,`fromCloud`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(f_2 statement, DeviceInfo3 entity) {
        if (entity.deviceId == null) {
          statement.s(1);
        } else {
          statement.n(1, entity.deviceId);
        }
        if (entity.hashedDeviceId == null) {
          statement.s(2);
        } else {
          statement.n(2, entity.hashedDeviceId);
        }
        if (entity.homeId == null) {
          statement.s(3);
        } else {
          statement.n(3, entity.homeId);
        }
        if (entity.deviceName == null) {
          statement.s(4);
        } else {
          statement.n(4, entity.deviceName);
        }
        if (entity.devType == null) {
          statement.s(5);
        } else {
          statement.P(5, entity.devType);
        }
        if (entity.devSubType == null) {
          statement.s(6);
        } else {
          statement.n(6, entity.devSubType);
        }
        if (entity.subSysRegisterStatus == null) {
          statement.s(7);
        } else {
          statement.P(7, entity.subSysRegisterStatus);
        }
        if (entity.fromCloud == null) {
          statement.s(8);
        } else {
          statement.P(8, entity.fromCloud);
        }
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.updateHomeIdStatement = new m_2(database) {
      @Override
      public String c() {
        final String _query = "UPDATE DeviceInfoTb SET homeId = ? where deviceId = ?";
        return _query;
      }
    };
    this.deleteByDeviceIdStatement = new m_2(database) {
      @Override
      public String c() {
        final String _query = "DELETE FROM DeviceInfoTb where deviceId = ?";
        return _query;
      }
    };
    this.deleteByHashedIdStatement = new m_2(database) {
      @Override
      public String c() {
        final String _query = "DELETE FROM DeviceInfoTb where hashedDeviceId = ?";
        return _query;
      }
    };
    this.updateDeviceNameStatement = new m_2(database) {
      @Override
      public String c() {
        final String _query = "UPDATE DeviceInfoTb SET deviceName = ? where deviceId = ?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertAll(List<DeviceInfo3> devices) {
    // o() is reached only when g returns normally, while f() in finally runs on both paths.
    this.database.b();
    this.database.c();
    try {
      List<Long> _result = this.insertionAdapter.g(devices);
      this.database.o();
      return _result;
    } finally {
      this.database.f();
    }
  }

  @Override
  public int updateByKey(String deviceId, String deviceName) {
    this.database.b();
    // The statement taken from a() is handed back through d() in finally, after f(), whether the
    // update succeeds or throws.
    final f_2 _stmt = this.updateDeviceNameStatement.a();
    int _argIndex = 1;
    if (deviceName == null) {
      _stmt.s(_argIndex);
    } else {
      _stmt.n(_argIndex, deviceName);
    }
    _argIndex = 2;
    if (deviceId == null) {
      _stmt.s(_argIndex);
    } else {
      _stmt.n(_argIndex, deviceId);
    }
    this.database.c();
    try {
      final int _result = _stmt.o();
      this.database.o();
      return _result;
    } finally {
      this.database.f();
      this.updateDeviceNameStatement.d(_stmt);
    }
  }

  @Override
  public List<DeviceInfo3> getByOwner(String homeId) {
    final String _sql = "SELECT * FROM DeviceInfoTb where homeId = ?";
    final k_2 _statement = k_2.d(_sql, 1);
    int _argIndex = 1;
    if (homeId == null) {
      _statement.s(_argIndex);
    } else {
      _statement.n(_argIndex, homeId);
    }
    this.database.b();
    final Cursor _cursor = b_2.a(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceId = h_2.u(_cursor, "deviceId");
      final int _cursorIndexOfHashedDeviceId = h_2.u(_cursor, "hashedDeviceId");
      final int _cursorIndexOfHomeId = h_2.u(_cursor, "homeId");
      final int _cursorIndexOfDeviceName = h_2.u(_cursor, "deviceName");
      final int _cursorIndexOfDevType = h_2.u(_cursor, "devType");
      final int _cursorIndexOfDevSubType = h_2.u(_cursor, "devSubType");
      final int _cursorIndexOfSubSysRegisterStatus = h_2.u(_cursor, "subSysRegisterStatus");
      final int _cursorIndexOfFromCloud = h_2.u(_cursor, "fromCloud");
      // Sized from the cursor's row count so the list does not grow while reading.
      final List<DeviceInfo3> _result = new ArrayList<DeviceInfo3>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceInfo3 _item;
        _item = new DeviceInfo3();
        // Each column is checked with isNull first so that a NULL stays null in the boxed field
        // instead of being read as a number or string.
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
          _item.fromCloud = null;
        } else {
          _item.fromCloud = _cursor.getInt(_cursorIndexOfFromCloud);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and l() runs even if mapping a row throws.
      _cursor.close();
      _statement.l();
    }
  }

  @Override
  public String getValue(String hashedDeviceId) {
    final String _sql = "SELECT deviceName FROM DeviceInfoTb where hashedDeviceId = ?";
    final k_2 _statement = k_2.d(_sql, 1);
    int _argIndex = 1;
    if (hashedDeviceId == null) {
      _statement.s(_argIndex);
    } else {
      _statement.n(_argIndex, hashedDeviceId);
    }
    this.database.b();
    final Cursor _cursor = b_2.a(this.database, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Index 0 is deviceName, the only selected column.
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
      _statement.l();
    }
  }

  @Override
  public List<DeviceInfo3> getAll() {
    final String _sql = "SELECT * FROM DeviceInfoTb";
    final k_2 _statement = k_2.d(_sql, 0);
    this.database.b();
    final Cursor _cursor = b_2.a(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceId = h_2.u(_cursor, "deviceId");
      final int _cursorIndexOfHashedDeviceId = h_2.u(_cursor, "hashedDeviceId");
      final int _cursorIndexOfHomeId = h_2.u(_cursor, "homeId");
      final int _cursorIndexOfDeviceName = h_2.u(_cursor, "deviceName");
      final int _cursorIndexOfDevType = h_2.u(_cursor, "devType");
      final int _cursorIndexOfDevSubType = h_2.u(_cursor, "devSubType");
      final int _cursorIndexOfSubSysRegisterStatus = h_2.u(_cursor, "subSysRegisterStatus");
      final int _cursorIndexOfFromCloud = h_2.u(_cursor, "fromCloud");
      final List<DeviceInfo3> _result = new ArrayList<DeviceInfo3>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceInfo3 _item;
        _item = new DeviceInfo3();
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
          _item.fromCloud = null;
        } else {
          _item.fromCloud = _cursor.getInt(_cursorIndexOfFromCloud);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.l();
    }
  }

  @Override
  public int deleteByOwner(String deviceId) {
    this.database.b();
    final f_2 _stmt = this.deleteByDeviceIdStatement.a();
    int _argIndex = 1;
    if (deviceId == null) {
      _stmt.s(_argIndex);
    } else {
      _stmt.n(_argIndex, deviceId);
    }
    this.database.c();
    try {
      final int _result = _stmt.o();
      this.database.o();
      return _result;
    } finally {
      this.database.f();
      this.deleteByDeviceIdStatement.d(_stmt);
    }
  }

  @Override
  public int countByOwner(String hashedDeviceId) {
    this.database.b();
    final f_2 _stmt = this.deleteByHashedIdStatement.a();
    int _argIndex = 1;
    if (hashedDeviceId == null) {
      _stmt.s(_argIndex);
    } else {
      _stmt.n(_argIndex, hashedDeviceId);
    }
    this.database.c();
    try {
      final int _result = _stmt.o();
      this.database.o();
      return _result;
    } finally {
      this.database.f();
      this.deleteByHashedIdStatement.d(_stmt);
    }
  }

  @Override
  public int updateValue(String deviceId, String homeId) {
    this.database.b();
    final f_2 _stmt = this.updateHomeIdStatement.a();
    int _argIndex = 1;
    if (homeId == null) {
      _stmt.s(_argIndex);
    } else {
      _stmt.n(_argIndex, homeId);
    }
    _argIndex = 2;
    if (deviceId == null) {
      _stmt.s(_argIndex);
    } else {
      _stmt.n(_argIndex, deviceId);
    }
    this.database.c();
    try {
      final int _result = _stmt.o();
      this.database.o();
      return _result;
    } finally {
      this.database.f();
      this.updateHomeIdStatement.d(_stmt);
    }
  }
}
