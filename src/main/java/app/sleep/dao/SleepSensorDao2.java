package app.sleep.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.data.model.EntryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements EntryDao over the SleepSensorTb table. Each write statement is built once in the
 * constructor and reused by every later call, so the SQL text returned by each c() fixes the shape
 * of all writes.
 */
public final class SleepSensorDao2 implements EntryDao {
  public final RoomDatabase database;

  public final c.u.f_2<EntryEntity> insertAdapter;

  public final c.u.m_2 deleteByIdStatement;

  public final c.u.m_2 deleteAllStatement;

  public final c.u.m_2 updateStatement;

  public SleepSensorDao2(RoomDatabase database) {
    this.database = database;
    // INSERT OR REPLACE means a row that clashes with an existing unique or primary key replaces
    // that row instead of failing, so insert and insertAll also overwrite.
    this.insertAdapter = new c.u.f_2<EntryEntity>(database) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `SleepSensorTb` (`deviceId`,`usrId`,`homeId`,`sex`,`birthday`,`area`,`temHobby`,`sleepStartTime`,`sleepTime`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(c.x.a.f_2 stmt, EntryEntity value) {
        if (value.deviceId == null) {
          stmt.s(1);
        } else {
          stmt.n(1, value.deviceId);
        }

        if (value.usrId == null) {
          stmt.s(2);
        } else {
          stmt.n(2, value.usrId);
        }

        if (value.homeId == null) {
          stmt.s(3);
        } else {
          stmt.n(3, value.homeId);
        }

        if (value.sex == null) {
          stmt.s(4);
        } else {
          stmt.P(4, value.sex);
        }

        if (value.birthday == null) {
          stmt.s(5);
        } else {
          stmt.n(5, value.birthday);
        }

        if (value.area == null) {
          stmt.s(6);
        } else {
          stmt.n(6, value.area);
        }

        if (value.temHobby == null) {
          stmt.s(7);
        } else {
          stmt.P(7, value.temHobby);
        }

        if (value.sleepStartTime == null) {
          stmt.s(8);
        } else {
          stmt.n(8, value.sleepStartTime);
        }

        if (value.sleepTime == null) {
          stmt.s(9);
        } else {
          stmt.n(9, value.sleepTime);
        }
      }
    };
    new AtomicBoolean(false);
    this.deleteByIdStatement = new c.u.m_2(database) {
      @Override
      public String c() {
        final String _query = "DELETE FROM SleepSensorTb where deviceId=?";
        return _query;
      }
    };
    this.deleteAllStatement = new c.u.m_2(database) {
      @Override
      public String c() {
        final String _query = "DELETE FROM SleepSensorTb";
        return _query;
      }
    };
    this.updateStatement = new c.u.m_2(database) {
      @Override
      public String c() {
        // Placeholders 1 to 4 are the SET values and 5 is the WHERE key; update() binds in exactly
        // this order.
        final String _query = "UPDATE SleepSensorTb SET sex = ?, birthday = ?, area = ?, temHobby = ? where deviceId=?";
        return _query;
      }
    };
  }

  /**
   * database.o() is reached only when the insert returns without throwing, while database.f() in
   * finally runs either way, so every c() is paired with one f().
   */
  @Override
  public Long insert(EntryEntity model) {
    database.b();
    database.c();
    try {
      final Long _result = insertAdapter.f(model);
      database.o();
      return _result;
    } finally {
      database.f();
    }
  }

  /**
   * Same pairing as insert, but the whole list goes through a single c()/f() pair rather than one
   * pair per row.
   */
  @Override
  public List<Long> insertAll(List<EntryEntity> list) {
    database.b();
    database.c();
    try {
      final List<Long> _result = insertAdapter.g(list);
      database.o();
      return _result;
    } finally {
      database.f();
    }
  }

  /**
   * The statement is bound before database.c(), so nothing between c() and the try can throw and
   * skip f(). On failure the statement is handed to d() before rethrowing; on success only the
   * shared instance has its flag reset.
   */
  @Override
  public int deleteByDeviceId(String deviceId) {
    database.b();
    final c.x.a.f_2 _stmt = deleteByIdStatement.a();
    if (deviceId == null) {
      _stmt.s(1);
    } else {
      _stmt.n(1, deviceId);
    }
    database.c();
    final int _result;
    try {
      _result = _stmt.o();
      database.o();
    } catch (Throwable e) {
      database.f();
      deleteByIdStatement.d(_stmt);
      throw e;
    }
    database.f();
    // release the shared statement
    if (_stmt == deleteByIdStatement.c) {
      deleteByIdStatement.a.set(false);
    }
    return _result;
  }

  @Override
  public int update(int sex, String birthday, String area, int temHobby, String deviceId) {
    database.b();
    final c.x.a.f_2 _stmt = updateStatement.a();
    // sex and temHobby are primitive ints here, so update can never write them as null, unlike
    // insert, where null goes through s.
    _stmt.P(1, sex);
    if (birthday == null) {
      _stmt.s(2);
    } else {
      _stmt.n(2, birthday);
    }
    if (area == null) {
      _stmt.s(3);
    } else {
      _stmt.n(3, area);
    }
    _stmt.P(4, temHobby);
    // If the key is bound as NULL, deviceId=? matches no row, because SQL equality with NULL is
    // never true; deleteByDeviceId and findByDeviceId behave alike.
    if (deviceId == null) {
      _stmt.s(5);
    } else {
      _stmt.n(5, deviceId);
    }
    database.c();
    try {
      final int _result = _stmt.o();
      database.o();
      return _result;
    } finally {
      database.f();
      // release the shared statement
      if (_stmt == updateStatement.c) {
        updateStatement.a.set(false);
      }
    }
  }

  /**
   * Same flow as deleteByDeviceId with nothing to bind; the DELETE has no WHERE clause, so every
   * row in SleepSensorTb goes.
   */
  @Override
  public int deleteAll() {
    database.b();
    final c.x.a.f_2 _stmt = deleteAllStatement.a();
    database.c();
    final int _result;
    try {
      _result = _stmt.o();
      database.o();
    } catch (Throwable e) {
      database.f();
      deleteAllStatement.d(_stmt);
      throw e;
    }
    database.f();
    // release the shared statement
    if (_stmt == deleteAllStatement.c) {
      deleteAllStatement.a.set(false);
    }
    return _result;
  }

  /**
   * Each column index is looked up from its name, so the column order of SELECT * does not matter.
   * A SQL NULL column gives a null field, not 0 or an empty string.
   */
  @Override
  public List<EntryEntity> getAll() {
    final String _sql = "SELECT * FROM SleepSensorTb";
    final c.u.k_2 _statement = c.u.k_2.d(_sql, 0);
    database.b();
    final Cursor _cursor = c.u.o.b_2.a(database, _statement, false, null);
    try {
      final int _cursorIndexOfdeviceId = b.a.a.a.g.h_2.u(_cursor, "deviceId");
      final int _cursorIndexOfusrId = b.a.a.a.g.h_2.u(_cursor, "usrId");
      final int _cursorIndexOfhomeId = b.a.a.a.g.h_2.u(_cursor, "homeId");
      final int _cursorIndexOfsex = b.a.a.a.g.h_2.u(_cursor, "sex");
      final int _cursorIndexOfbirthday = b.a.a.a.g.h_2.u(_cursor, "birthday");
      final int _cursorIndexOfarea = b.a.a.a.g.h_2.u(_cursor, "area");
      final int _cursorIndexOftemHobby = b.a.a.a.g.h_2.u(_cursor, "temHobby");
      final int _cursorIndexOfsleepStartTime = b.a.a.a.g.h_2.u(_cursor, "sleepStartTime");
      final int _cursorIndexOfsleepTime = b.a.a.a.g.h_2.u(_cursor, "sleepTime");
      // Sized to the row count up front; an empty table returns an empty list, never null.
      final List<EntryEntity> _result = new ArrayList<EntryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EntryEntity _item;
        _item = new EntryEntity();
        if (_cursor.isNull(_cursorIndexOfdeviceId)) {
          _item.deviceId = null;
        } else {
          _item.deviceId = _cursor.getString(_cursorIndexOfdeviceId);
        }
        if (_cursor.isNull(_cursorIndexOfusrId)) {
          _item.usrId = null;
        } else {
          _item.usrId = _cursor.getString(_cursorIndexOfusrId);
        }
        if (_cursor.isNull(_cursorIndexOfhomeId)) {
          _item.homeId = null;
        } else {
          _item.homeId = _cursor.getString(_cursorIndexOfhomeId);
        }
        if (_cursor.isNull(_cursorIndexOfsex)) {
          _item.sex = null;
        } else {
          _item.sex = _cursor.getInt(_cursorIndexOfsex);
        }
        if (_cursor.isNull(_cursorIndexOfbirthday)) {
          _item.birthday = null;
        } else {
          _item.birthday = _cursor.getString(_cursorIndexOfbirthday);
        }
        if (_cursor.isNull(_cursorIndexOfarea)) {
          _item.area = null;
        } else {
          _item.area = _cursor.getString(_cursorIndexOfarea);
        }
        if (_cursor.isNull(_cursorIndexOftemHobby)) {
          _item.temHobby = null;
        } else {
          _item.temHobby = _cursor.getInt(_cursorIndexOftemHobby);
        }
        if (_cursor.isNull(_cursorIndexOfsleepStartTime)) {
          _item.sleepStartTime = null;
        } else {
          _item.sleepStartTime = _cursor.getString(_cursorIndexOfsleepStartTime);
        }
        if (_cursor.isNull(_cursorIndexOfsleepTime)) {
          _item.sleepTime = null;
        } else {
          _item.sleepTime = _cursor.getString(_cursorIndexOfsleepTime);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes before _statement.l(), on normal return and on exception alike.
      _cursor.close();
      _statement.l();
    }
  }

  /**
   * Returns null when no row matches. If several rows share the deviceId, only the first one the
   * cursor yields is read.
   */
  @Override
  public EntryEntity findByDeviceId(String deviceId) {
    final String _sql = "SELECT * FROM SleepSensorTb where deviceId = ?";
    final c.u.k_2 _statement = c.u.k_2.d(_sql, 1);
    if (deviceId == null) {
      _statement.s(1);
    } else {
      _statement.n(1, deviceId);
    }
    database.b();
    final Cursor _cursor = c.u.o.b_2.a(database, _statement, false, null);
    try {
      final int _cursorIndexOfdeviceId = b.a.a.a.g.h_2.u(_cursor, "deviceId");
      final int _cursorIndexOfusrId = b.a.a.a.g.h_2.u(_cursor, "usrId");
      final int _cursorIndexOfhomeId = b.a.a.a.g.h_2.u(_cursor, "homeId");
      final int _cursorIndexOfsex = b.a.a.a.g.h_2.u(_cursor, "sex");
      final int _cursorIndexOfbirthday = b.a.a.a.g.h_2.u(_cursor, "birthday");
      final int _cursorIndexOfarea = b.a.a.a.g.h_2.u(_cursor, "area");
      final int _cursorIndexOftemHobby = b.a.a.a.g.h_2.u(_cursor, "temHobby");
      final int _cursorIndexOfsleepStartTime = b.a.a.a.g.h_2.u(_cursor, "sleepStartTime");
      final int _cursorIndexOfsleepTime = b.a.a.a.g.h_2.u(_cursor, "sleepTime");
      final EntryEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new EntryEntity();
        if (_cursor.isNull(_cursorIndexOfdeviceId)) {
          _result.deviceId = null;
        } else {
          _result.deviceId = _cursor.getString(_cursorIndexOfdeviceId);
        }
        if (_cursor.isNull(_cursorIndexOfusrId)) {
          _result.usrId = null;
        } else {
          _result.usrId = _cursor.getString(_cursorIndexOfusrId);
        }
        if (_cursor.isNull(_cursorIndexOfhomeId)) {
          _result.homeId = null;
        } else {
          _result.homeId = _cursor.getString(_cursorIndexOfhomeId);
        }
        if (_cursor.isNull(_cursorIndexOfsex)) {
          _result.sex = null;
        } else {
          _result.sex = _cursor.getInt(_cursorIndexOfsex);
        }
        if (_cursor.isNull(_cursorIndexOfbirthday)) {
          _result.birthday = null;
        } else {
          _result.birthday = _cursor.getString(_cursorIndexOfbirthday);
        }
        if (_cursor.isNull(_cursorIndexOfarea)) {
          _result.area = null;
        } else {
          _result.area = _cursor.getString(_cursorIndexOfarea);
        }
        if (_cursor.isNull(_cursorIndexOftemHobby)) {
          _result.temHobby = null;
        } else {
          _result.temHobby = _cursor.getInt(_cursorIndexOftemHobby);
        }
        if (_cursor.isNull(_cursorIndexOfsleepStartTime)) {
          _result.sleepStartTime = null;
        } else {
          _result.sleepStartTime = _cursor.getString(_cursorIndexOfsleepStartTime);
        }
        if (_cursor.isNull(_cursorIndexOfsleepTime)) {
          _result.sleepTime = null;
        } else {
          _result.sleepTime = _cursor.getString(_cursorIndexOfsleepTime);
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
}
