package app.sleep.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.data.model.LightSystemSettingInfo;

import b.a.a.a.g.h_2;

import c.u.k_2;
import c.u.m_2;
import c.u.o.b_2;
import c.x.a.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads and updates LightSystemSettingInfoTb. Every update is keyed by hashedDeviceId, which is
 * always bound at the last placeholder, while the value being set is bound first.
 */
public final class LightSystemSettingDao implements ConfigDao {
  public final RoomDatabase database;
  public final c.u.f_2<LightSystemSettingInfo> insertAdapter;
  public final m_2 updateVersionStatement;
  public final m_2 updateDeviceIdStatement;
  public final m_2 updateSystemInfoStatement;
  public final m_2 updateDeviceNameStatement;
  public final m_2 updateAppBindIdStatement;
  public final m_2 resetStatement;
  public final m_2 updateLocalCommStatusStatement;

  public LightSystemSettingDao(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new c.u.f_2<LightSystemSettingInfo>(database) {
      @Override
      public String c() {
        // INSERT OR REPLACE overwrites the whole conflicting row. Fields left null on the entity
        // become NULL in the table rather than keeping their old values.
        return "INSERT OR REPLACE INTO `LightSystemSettingInfoTb` (`hashedDeviceId`,`deviceId`,`deviceName`,`sessionId`,`appBindId`,`localCommStatus`,`systemInfo`,`aesType`,`aesFlag`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(f_2 statement, LightSystemSettingInfo entity) {
        if (entity.hashedDeviceId == null) {
          statement.s(1);
        } else {
          statement.n(1, entity.hashedDeviceId);
        }
        if (entity.deviceId == null) {
          statement.s(2);
        } else {
          statement.n(2, entity.deviceId);
        }
        if (entity.deviceName == null) {
          statement.s(3);
        } else {
          statement.n(3, entity.deviceName);
        }
        if (entity.sessionId == null) {
          statement.s(4);
        } else {
          statement.n(4, entity.sessionId);
        }
        if (entity.appBindId == null) {
          statement.s(5);
        } else {
          statement.n(5, entity.appBindId);
        }
        if (entity.localCommStatus == null) {
          statement.s(6);
        } else {
          statement.P(6, entity.localCommStatus);
        }
        if (entity.systemInfo == null) {
          statement.s(7);
        } else {
          statement.n(7, entity.systemInfo);
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0. Null stays null
        // rather than defaulting to false.
        final Integer _tmp;
        if (entity.aesType == null) {
          _tmp = null;
        } else {
          _tmp = entity.aesType ? 1 : 0;
        }
        if (_tmp == null) {
          statement.s(8);
        } else {
          statement.P(8, _tmp);
        }
        final Integer _tmp_1;
        if (entity.aesFlag == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.aesFlag ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.s(9);
        } else {
          statement.P(9, _tmp_1);
        }
        if (entity.version == null) {
          statement.s(10);
        } else {
          statement.P(10, entity.version);
        }
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.updateVersionStatement = new m_2(database) {
      @Override
      public String c() {
        final String _query = "UPDATE LightSystemSettingInfoTb SET version = ? WHERE hashedDeviceId = ?";
        return _query;
      }
    };
    this.updateDeviceIdStatement = new m_2(database) {
      @Override
      public String c() {
        final String _query = "UPDATE LightSystemSettingInfoTb SET deviceId = ? WHERE hashedDeviceId = ?";
        return _query;
      }
    };
    new AtomicBoolean(false);
    this.updateSystemInfoStatement = new m_2(database) {
      @Override
      public String c() {
        final String _query = "UPDATE LightSystemSettingInfoTb SET systemInfo = ? WHERE hashedDeviceId = ?";
        return _query;
      }
    };
    this.updateDeviceNameStatement = new m_2(database) {
      @Override
      public String c() {
        final String _query = "UPDATE LightSystemSettingInfoTb SET deviceName = ? WHERE hashedDeviceId = ?";
        return _query;
      }
    };
    this.updateAppBindIdStatement = new m_2(database) {
      @Override
      public String c() {
        final String _query = "UPDATE LightSystemSettingInfoTb SET appBindId = ? WHERE hashedDeviceId = ?";
        return _query;
      }
    };
    this.resetStatement = new m_2(database) {
      @Override
      public String c() {
        // Resets a device row. deviceName, appBindId and systemInfo become NULL, sessionId becomes
        // an empty string rather than NULL, version becomes -1, and localCommStatus takes the
        // caller's value. hashedDeviceId, deviceId, aesType and aesFlag keep their values.
        final String _query = "UPDATE LightSystemSettingInfoTb SET deviceName = null, sessionId = '', appBindId = null, systemInfo = null, version = -1, localCommStatus = ? WHERE hashedDeviceId = ?";
        return _query;
      }
    };
    this.updateLocalCommStatusStatement = new m_2(database) {
      @Override
      public String c() {
        final String _query = "UPDATE LightSystemSettingInfoTb SET localCommStatus = ? WHERE hashedDeviceId = ?";
        return _query;
      }
    };
  }

  @Override
  public int deleteByKey(String hashedDeviceId, String deviceId) {
    this.database.b();
    final f_2 _stmt = this.updateDeviceIdStatement.a();
    int _argIndex = 1;
    if (deviceId == null) {
      _stmt.s(_argIndex);
    } else {
      _stmt.n(_argIndex, deviceId);
    }
    _argIndex = 2;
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
      this.updateDeviceIdStatement.d(_stmt);
    }
  }

  @Override
  public Long insert(LightSystemSettingInfo setting) {
    this.database.b();
    this.database.c();
    try {
      final Long _result = this.insertAdapter.f(setting);
      this.database.o();
      return _result;
    } finally {
      this.database.f();
    }
  }

  @Override
  public int updateByKey(String hashedDeviceId, String deviceName) {
    this.database.b();
    final f_2 _stmt = this.updateDeviceNameStatement.a();
    int _argIndex = 1;
    if (deviceName == null) {
      _stmt.s(_argIndex);
    } else {
      _stmt.n(_argIndex, deviceName);
    }
    _argIndex = 2;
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
      this.updateDeviceNameStatement.d(_stmt);
    }
  }

  @Override
  public int updateFlag(String hashedDeviceId, int status) {
    this.database.b();
    final f_2 _stmt = this.updateLocalCommStatusStatement.a();
    int _argIndex = 1;
    _stmt.P(_argIndex, status);
    _argIndex = 2;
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
      this.updateLocalCommStatusStatement.d(_stmt);
    }
  }

  @Override
  public int updateCount(String hashedDeviceId, int status) {
    this.database.b();
    final f_2 _stmt = this.resetStatement.a();
    int _argIndex = 1;
    _stmt.P(_argIndex, status);
    _argIndex = 2;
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
      this.resetStatement.d(_stmt);
    }
  }

  @Override
  public int updateStatus(String hashedDeviceId, int version) {
    this.database.b();
    final f_2 _stmt = this.updateVersionStatement.a();
    int _argIndex = 1;
    _stmt.P(_argIndex, version);
    _argIndex = 2;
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
      this.updateVersionStatement.d(_stmt);
    }
  }

  @Override
  public int deleteByOwner(String hashedDeviceId, String appBindId) {
    this.database.b();
    final f_2 _stmt = this.updateAppBindIdStatement.a();
    int _argIndex = 1;
    if (appBindId == null) {
      _stmt.s(_argIndex);
    } else {
      _stmt.n(_argIndex, appBindId);
    }
    _argIndex = 2;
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
      this.updateAppBindIdStatement.d(_stmt);
    }
  }

  @Override
  public int updateValue(String hashedDeviceId, String systemInfo) {
    this.database.b();
    final f_2 _stmt = this.updateSystemInfoStatement.a();
    int _argIndex = 1;
    if (systemInfo == null) {
      _stmt.s(_argIndex);
    } else {
      _stmt.n(_argIndex, systemInfo);
    }
    _argIndex = 2;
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
      this.updateSystemInfoStatement.d(_stmt);
    }
  }

  @Override
  public List<LightSystemSettingInfo> getAll() {
    final String _sql = "SELECT * FROM LightSystemSettingInfoTb";
    final k_2 _statement = k_2.d(_sql, 0);
    this.database.b();
    final Cursor _cursor = b_2.a(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfHashedDeviceId = h_2.u(_cursor, "hashedDeviceId");
      final int _cursorIndexOfDeviceId = h_2.u(_cursor, "deviceId");
      final int _cursorIndexOfDeviceName = h_2.u(_cursor, "deviceName");
      final int _cursorIndexOfSessionId = h_2.u(_cursor, "sessionId");
      final int _cursorIndexOfAppBindId = h_2.u(_cursor, "appBindId");
      final int _cursorIndexOfLocalCommStatus = h_2.u(_cursor, "localCommStatus");
      final int _cursorIndexOfSystemInfo = h_2.u(_cursor, "systemInfo");
      final int _cursorIndexOfAesType = h_2.u(_cursor, "aesType");
      final int _cursorIndexOfAesFlag = h_2.u(_cursor, "aesFlag");
      final int _cursorIndexOfVersion = h_2.u(_cursor, "version");
      final List<LightSystemSettingInfo> _result = new ArrayList<LightSystemSettingInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LightSystemSettingInfo _item;
        _item = new LightSystemSettingInfo();
        if (_cursor.isNull(_cursorIndexOfHashedDeviceId)) {
          _item.hashedDeviceId = null;
        } else {
          _item.hashedDeviceId = _cursor.getString(_cursorIndexOfHashedDeviceId);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _item.deviceId = null;
        } else {
          _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _item.deviceName = null;
        } else {
          _item.deviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.sessionId = null;
        } else {
          _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfAppBindId)) {
          _item.appBindId = null;
        } else {
          _item.appBindId = _cursor.getString(_cursorIndexOfAppBindId);
        }
        if (_cursor.isNull(_cursorIndexOfLocalCommStatus)) {
          _item.localCommStatus = null;
        } else {
          _item.localCommStatus = _cursor.getInt(_cursorIndexOfLocalCommStatus);
        }
        if (_cursor.isNull(_cursorIndexOfSystemInfo)) {
          _item.systemInfo = null;
        } else {
          _item.systemInfo = _cursor.getString(_cursorIndexOfSystemInfo);
        }
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfAesType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAesType);
        }
        final Boolean _tmp_1;
        if (_tmp == null) {
          _tmp_1 = null;
        } else {
          // Any non-zero stored value reads as true. 1 and 2 both give true, 0 gives false, and
          // NULL gives null.
          _tmp_1 = _tmp != 0;
        }
        _item.aesType = _tmp_1;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAesFlag)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfAesFlag);
        }
        final Boolean _tmp_3;
        if (_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_2 != 0;
        }
        _item.aesFlag = _tmp_3;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _item.version = null;
        } else {
          _item.version = _cursor.getInt(_cursorIndexOfVersion);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and l() runs even if a row fails to map.
      _cursor.close();
      _statement.l();
    }
  }
}
