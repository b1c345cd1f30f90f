/*
 * Stores one settings row per device in LightSystemSettingInfoTb through Room, and every update is
 * keyed by hashedDeviceId. The constructor builds one insert adapter and seven prepared update
 * statements. Each update method acquires its statement, binds the new value at placeholder 1 and
 * hashedDeviceId at placeholder 2, runs it in a transaction, releases it in finally, and returns
 * the number of rows changed. getAll reads the table back into LightSystemSettingInfo objects.
 * Some entity fields map to differently named columns: gwState is stored in localCommStatus and
 * gwVersion in version, while the two Boolean flags are stored as 1 or 0.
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

import app.data.model.LightSystemSettingInfo;



import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements ConfigDao. All fields are final and built once in the constructor, so each prepared
 * SQL string is reused across calls.
 */
public final class LightSystemSettingDao implements ConfigDao {
  public final RoomDatabase database;
  /**
   * Writes a whole settings row with INSERT OR REPLACE. Inserting a row that clashes on the
   * primary key or a unique constraint overwrites the stored row, including any columns the new
   * entity leaves null.
   */
  public final EntityInsertionAdapter<LightSystemSettingInfo> insertAdapter;
  public final SharedSQLiteStatement updateVersionStatement;
  public final SharedSQLiteStatement updateDeviceIdStatement;
  public final SharedSQLiteStatement updateSystemInfoStatement;
  public final SharedSQLiteStatement updateDeviceNameStatement;
  public final SharedSQLiteStatement updateAppBindIdStatement;
  public final SharedSQLiteStatement resetStatement;
  public final SharedSQLiteStatement updateLocalCommStatusStatement;

  public LightSystemSettingDao(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<LightSystemSettingInfo>(database) {
      @Override
      public String createQuery() {
        // Placeholder positions follow this column list: 6 is localCommStatus and 10 is version,
        // which bind fills from gwState and gwVersion.
        return "INSERT OR REPLACE INTO `LightSystemSettingInfoTb` (`hashedDeviceId`,`deviceId`,`deviceName`,`sessionId`,`appBindId`,`localCommStatus`,`systemInfo`,`aesType`,`aesFlag`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LightSystemSettingInfo entity) {
        if (entity.hashedDeviceId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.hashedDeviceId);
        }
        if (entity.deviceId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.deviceId);
        }
        if (entity.deviceName == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.deviceName);
        }
        if (entity.sessionId == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.sessionId);
        }
        if (entity.appBindId == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.appBindId);
        }
        if (entity.gwState == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.gwState);
        }
        if (entity.systemInfo == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.systemInfo);
        }
        // SQLite has no Boolean type, so aesType becomes 1 for true and 0 for false, and null
        // stays NULL; aesFlag below follows the same rule.
        final Integer _tmp;
        if (entity.aesType == null) {
          _tmp = null;
        } else {
          _tmp = entity.aesType ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        final Integer _tmp_1;
        if (entity.aesFlag == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.aesFlag ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        if (entity.gwVersion == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.gwVersion);
        }
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    // Writes the version column, which getAll reads into gwVersion; updateGwVersion runs it.
    this.updateVersionStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LightSystemSettingInfoTb SET version = ? WHERE hashedDeviceId = ?";
        return _query;
      }
    };
    this.updateDeviceIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LightSystemSettingInfoTb SET deviceId = ? WHERE hashedDeviceId = ?";
        return _query;
      }
    };
    new AtomicBoolean(false);
    this.updateSystemInfoStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LightSystemSettingInfoTb SET systemInfo = ? WHERE hashedDeviceId = ?";
        return _query;
      }
    };
    this.updateDeviceNameStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LightSystemSettingInfoTb SET deviceName = ? WHERE hashedDeviceId = ?";
        return _query;
      }
    };
    this.updateAppBindIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LightSystemSettingInfoTb SET appBindId = ? WHERE hashedDeviceId = ?";
        return _query;
      }
    };
    this.resetStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Clears a device's row in one statement: deviceName, appBindId and systemInfo become
        // NULL, sessionId becomes an empty string, and version becomes -1. Only localCommStatus
        // takes a caller-supplied value. Columns not named here, such as deviceId, aesType and
        // aesFlag, keep their values.
        final String _query = "UPDATE LightSystemSettingInfoTb SET deviceName = null, sessionId = '', appBindId = null, systemInfo = null, version = -1, localCommStatus = ? WHERE hashedDeviceId = ?";
        return _query;
      }
    };
    // Writes only localCommStatus, the column that holds gwState.
    this.updateLocalCommStatusStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE LightSystemSettingInfoTb SET localCommStatus = ? WHERE hashedDeviceId = ?";
        return _query;
      }
    };
  }

  @Override
  public int updateDeviceId(String hashedDeviceId, String deviceId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.updateDeviceIdStatement.acquire();
    int _argIndex = 1;
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    _argIndex = 2;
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
      this.updateDeviceIdStatement.release(_stmt);
    }
  }

  @Override
  public Long insert(LightSystemSettingInfo setting) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      final Long _result = this.insertAdapter.insertAndReturnId(setting);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public int updateDeviceName(String hashedDeviceId, String deviceName) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.updateDeviceNameStatement.acquire();
    int _argIndex = 1;
    if (deviceName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceName);
    }
    _argIndex = 2;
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
      this.updateDeviceNameStatement.release(_stmt);
    }
  }

  @Override
  public int updateGwState(String hashedDeviceId, int status) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.updateLocalCommStatusStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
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
      this.updateLocalCommStatusStatement.release(_stmt);
    }
  }

  @Override
  public int resetGwState(String hashedDeviceId, int status) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.resetStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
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
      this.resetStatement.release(_stmt);
    }
  }

  @Override
  public int updateGwVersion(String hashedDeviceId, int version) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.updateVersionStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, version);
    _argIndex = 2;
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
      this.updateVersionStatement.release(_stmt);
    }
  }

  @Override
  public int saveAppBindId(String hashedDeviceId, String appBindId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.updateAppBindIdStatement.acquire();
    int _argIndex = 1;
    if (appBindId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, appBindId);
    }
    _argIndex = 2;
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
      this.updateAppBindIdStatement.release(_stmt);
    }
  }

  @Override
  public int saveSystemInfo(String hashedDeviceId, String systemInfo) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.updateSystemInfoStatement.acquire();
    int _argIndex = 1;
    if (systemInfo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, systemInfo);
    }
    _argIndex = 2;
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
      this.updateSystemInfoStatement.release(_stmt);
    }
  }

  @Override
  public List<LightSystemSettingInfo> getAll() {
    final String _sql = "SELECT * FROM LightSystemSettingInfoTb";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Indexes are resolved by column name once per query; a missing column throws here before
      // any row is read.
      final int _cursorIndexOfHashedDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "hashedDeviceId");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfAppBindId = CursorUtil.getColumnIndexOrThrow(_cursor, "appBindId");
      final int _cursorIndexOfLocalCommStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "localCommStatus");
      final int _cursorIndexOfSystemInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "systemInfo");
      final int _cursorIndexOfAesType = CursorUtil.getColumnIndexOrThrow(_cursor, "aesType");
      final int _cursorIndexOfAesFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "aesFlag");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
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
        // localCommStatus is read into gwState, the reverse of placeholder 6 in the insert.
        if (_cursor.isNull(_cursorIndexOfLocalCommStatus)) {
          _item.gwState = null;
        } else {
          _item.gwState = _cursor.getInt(_cursorIndexOfLocalCommStatus);
        }
        if (_cursor.isNull(_cursorIndexOfSystemInfo)) {
          _item.systemInfo = null;
        } else {
          _item.systemInfo = _cursor.getString(_cursorIndexOfSystemInfo);
        }
        // The flag is decoded in two steps: NULL stays null, and otherwise any nonzero integer
        // means true. A stored 1 reads as true and 0 as false, so values written by the insert
        // round-trip. aesFlag below is decoded the same way.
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
        // version is read into gwVersion; after resetGwState this reads -1.
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _item.gwVersion = null;
        } else {
          _item.gwVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and pooled query are freed on every exit, including an exception while mapping
      // rows.
      _cursor.close();
      _statement.release();
    }
  }
}
