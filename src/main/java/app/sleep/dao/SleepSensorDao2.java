/*
 * Reads and writes the SleepSensorTb table through Room, mapping each row to an EntryEntity whose
 * userId field is stored in the usrId column. The constructor builds one insert adapter and three
 * shared statements against the given database. insert and insertAll run the adapter inside a
 * transaction; the delete and update methods acquire a shared statement, bind arguments, run it in
 * a transaction that commits only if execution succeeds, then release it. The two reads build a
 * one-off query, copy each column into an EntryEntity, and always close the cursor and release the
 * query.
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

import app.data.model.EntryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SleepSensorDao2 implements EntryDao {
  public final RoomDatabase database;

  /**
   * Builds and binds the INSERT OR REPLACE statement; insert and insertAll drive it inside their
   * own transactions.
   */
  public final EntityInsertionAdapter<EntryEntity> insertAdapter;

  /**
   * Shared compiled DELETE by deviceId; deleteById releases it after each use so a later call can
   * reuse it.
   */
  public final SharedSQLiteStatement deleteByIdStatement;

  public final SharedSQLiteStatement deleteAllStatement;

  /**
   * Shared UPDATE of four profile columns for one deviceId, used only by updateUserInfo.
   */
  public final SharedSQLiteStatement updateStatement;

  /**
   * Only prepares the statement objects; each SharedSQLiteStatement compiles its SQL when first
   * acquired.
   */
  public SleepSensorDao2(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<EntryEntity>(database) {
      @Override
      public String createQuery() {
        // The column order fixes the placeholder indexes bind uses, 1 for deviceId through 9 for
        // sleepTime, with the entity's userId going to usrId. OR REPLACE makes a new row that
        // conflicts with a key or unique constraint delete the old row first, so re-inserting the
        // same device overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `SleepSensorTb` (`deviceId`,`usrId`,`homeId`,`sex`,`birthday`,`area`,`temHobby`,`sleepStartTime`,`sleepTime`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Each field is checked for null before binding, because bindString takes only real text and
      // unboxing a null Integer for bindLong would throw a NullPointerException.
      @Override
      public void bind(SupportSQLiteStatement stmt, EntryEntity value) {
        if (value.deviceId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.deviceId);
        }

        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userId);
        }

        if (value.homeId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.homeId);
        }

        // sex and temHobby go through bindLong as integers, while birthday, sleepStartTime and
        // sleepTime go through bindString as text.
        if (value.sex == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.sex);
        }

        if (value.birthday == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.birthday);
        }

        if (value.area == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.area);
        }

        if (value.temHobby == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.temHobby);
        }

        if (value.sleepStartTime == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.sleepStartTime);
        }

        if (value.sleepTime == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.sleepTime);
        }
      }
    };
    new AtomicBoolean(false);
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SleepSensorTb where deviceId=?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SleepSensorTb";
        return _query;
      }
    };
    this.updateStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Only sex, birthday, area and temHobby change; usrId, homeId, sleepStartTime and
        // sleepTime keep their stored values. Placeholders 1 to 4 take the new values and 5 the
        // deviceId filter.
        final String _query = "UPDATE SleepSensorTb SET sex = ?, birthday = ?, area = ?, temHobby = ? where deviceId=?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one row in its own transaction and returns the row id from
   * insertAndReturnId; if the insert throws, setTransactionSuccessful is skipped and
   * endTransaction rolls it back.
   */
  @Override
  public Long insert(EntryEntity model) {
    // Room's guard that this blocking call is not made inside a suspending transaction; every
    // method here runs the same check.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final Long _result = insertAdapter.insertAndReturnId(model);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Writes every entity in one transaction, so if any insert throws none of the rows are kept; the
   * returned ids follow the list order, and an empty list writes nothing and returns an empty
   * list.
   */
  @Override
  public List<Long> insertAll(List<EntryEntity> list) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final List<Long> _result = insertAdapter.insertAndReturnIdsList(list);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Deletes rows whose deviceId equals the argument and returns the count reported by
   * executeUpdateDelete.
   */
  @Override
  public int deleteById(String deviceId) {
    database.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one while another call holds it,
    // so it must be released on every path below.
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    // A null deviceId binds NULL, and deviceId=NULL is never true in SQL, so the call deletes
    // nothing and returns 0.
    if (deviceId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, deviceId);
    }
    // Arguments are bound before the transaction begins; only execution runs inside it.
    database.beginTransaction();
    final int _result;
    try {
      _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } catch (Throwable e) {
      database.endTransaction();
      deleteByIdStatement.release(_stmt);
      throw e;
    }
    // Ending after setTransactionSuccessful commits the delete.
    database.endTransaction();
    // release the shared statement
    deleteByIdStatement.release(_stmt);
    return _result;
  }

  /**
   * Rewrites the four profile columns for rows matching deviceId and returns how many changed; a
   * deviceId with no stored row returns 0 and adds nothing, since UPDATE never creates rows.
   */
  @Override
  public int updateUserInfo(int sex, String birthday, String area, int temHobby, String deviceId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateStatement.acquire();
    // sex and temHobby are primitive ints, so they bind directly and can never be NULL, unlike the
    // three String arguments.
    _stmt.bindLong(1, sex);
    if (birthday == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, birthday);
    }
    if (area == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, area);
    }
    _stmt.bindLong(4, temHobby);
    // As in deleteById, a null deviceId matches no row, so the update returns 0.
    if (deviceId == null) {
      _stmt.bindNull(5);
    } else {
      _stmt.bindString(5, deviceId);
    }
    database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      // Here cleanup sits in finally, so on success and failure alike the transaction ends first
      // and the statement is released after it.
      database.endTransaction();
      // release the shared statement
      updateStatement.release(_stmt);
    }
  }

  /**
   * Removes every row in one transaction and returns the count, 0 for an empty table; cleanup uses
   * the same catch-and-rethrow pattern as deleteById.
   */
  @Override
  public int deleteAll() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    final int _result;
    try {
      _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } catch (Throwable e) {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
      throw e;
    }
    database.endTransaction();
    // release the shared statement
    deleteAllStatement.release(_stmt);
    return _result;
  }

  /**
   * Reads every row into a new list, in whatever order SQLite yields them since the query has no
   * ORDER BY; an empty table gives an empty list, never null.
   */
  @Override
  public List<EntryEntity> getAll() {
    final String _sql = "SELECT * FROM SleepSensorTb";
    // The second argument is the number of bound parameters, 0 here; the pooled query is returned
    // to Room in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory first and null passes no cancellation
    // signal, so this cursor stays open until closed below.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if a column is missing, so renaming a table column without updating these names fails on
      // the first read.
      final int _cursorIndexOfdeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfusrId = CursorUtil.getColumnIndexOrThrow(_cursor, "usrId");
      final int _cursorIndexOfhomeId = CursorUtil.getColumnIndexOrThrow(_cursor, "homeId");
      final int _cursorIndexOfsex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfbirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfarea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOftemHobby = CursorUtil.getColumnIndexOrThrow(_cursor, "temHobby");
      final int _cursorIndexOfsleepStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepStartTime");
      final int _cursorIndexOfsleepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepTime");
      final List<EntryEntity> _result = new ArrayList<EntryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EntryEntity _item;
        _item = new EntryEntity();
        // Each column is tested with isNull first because getInt cannot return null; this keeps a
        // stored NULL in sex or temHobby as null rather than a number.
        if (_cursor.isNull(_cursorIndexOfdeviceId)) {
          _item.deviceId = null;
        } else {
          _item.deviceId = _cursor.getString(_cursorIndexOfdeviceId);
        }
        if (_cursor.isNull(_cursorIndexOfusrId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfusrId);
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
      // Closing the cursor and releasing the query happen even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose deviceId matches, or null when none does; any further matching
   * rows are ignored because only moveToFirst is used.
   */
  @Override
  public EntryEntity getById(String deviceId) {
    final String _sql = "SELECT * FROM SleepSensorTb where deviceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null deviceId binds NULL, which matches no row, so getById(null) returns null.
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfdeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfusrId = CursorUtil.getColumnIndexOrThrow(_cursor, "usrId");
      final int _cursorIndexOfhomeId = CursorUtil.getColumnIndexOrThrow(_cursor, "homeId");
      final int _cursorIndexOfsex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfbirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfarea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOftemHobby = CursorUtil.getColumnIndexOrThrow(_cursor, "temHobby");
      final int _cursorIndexOfsleepStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepStartTime");
      final int _cursorIndexOfsleepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepTime");
      final EntryEntity _result;
      // moveToFirst is false on an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        _result = new EntryEntity();
        if (_cursor.isNull(_cursorIndexOfdeviceId)) {
          _result.deviceId = null;
        } else {
          _result.deviceId = _cursor.getString(_cursorIndexOfdeviceId);
        }
        if (_cursor.isNull(_cursorIndexOfusrId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getString(_cursorIndexOfusrId);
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
      _statement.release();
    }
  }
}
