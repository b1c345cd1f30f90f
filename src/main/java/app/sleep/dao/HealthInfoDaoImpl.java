/*
 * Saves and loads HealthReport rows of the HealthInfoTb table through the RoomDatabase given to
 * the constructor. Device id, user number and type are bound as plain columns. The four
 * measurement lists are written as Gson JSON text and parsed back with a Type taken from the
 * matching list token. insertTortevoInfoList writes a batch through one shared insertion adapter
 * inside a single transaction. getTortevoInfoList runs a pooled query per call, builds one report
 * per row, and closes the cursor and releases the statement before returning.
 */
package app.sleep.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.HealthReport;
import app.data.tokens.BodyFatListToken;
import app.data.tokens.BodyFatTypeArg;
import app.data.tokens.ECGListToken;
import app.data.tokens.ECGTypeArg;
import app.data.tokens.OxygenListToken;
import app.data.tokens.OxygenTypeArg;
import app.data.tokens.URANListToken;
import app.data.tokens.URANTypeArg;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class HealthInfoDaoImpl implements SleepDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every batch insert; it pairs the INSERT text with
   * the bind method below.
   */
  private final EntityInsertionAdapter<HealthReport> __insertionAdapterOfHealthInfoEntity;

  /**
   * These four argument objects are shared by every row parsed in getTortevoInfoList, where each
   * is handed to its list token to build the Type Gson decodes into.
   */
  private final ECGTypeArg eCGTypeArg = new ECGTypeArg();

  private final BodyFatTypeArg bodyFatTypeArg = new BodyFatTypeArg();

  private final OxygenTypeArg oxygenTypeArg = new OxygenTypeArg();

  private final URANTypeArg uRANTypeArg = new URANTypeArg();

  public HealthInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHealthInfoEntity = new EntityInsertionAdapter<HealthReport>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row clashing on the table's key is removed and this one written in
        // its place, so re-saving a report overwrites rather than fails. Positions 1 to 7 follow
        // this column list and must match the bind indexes below.
        return "INSERT OR REPLACE INTO `HealthInfoTb` (`deviceId`,`curUser`,`type`,`bloodAcidEntity`,`bodyFatInfoEntity`,`oxygenSpoDataEntity`,`uranInfoEntity`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HealthReport value) {
        if (value.deviceId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.deviceId);
        }
        // virtualUsrNo is written to the curUser column; bindLong takes a primitive long, so a
        // null boxed value must take the bindNull branch instead of being unboxed.
        if (value.virtualUsrNo == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.virtualUsrNo);
        }
        if (value.healthType == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.healthType);
        }
        // list columns are stored as JSON text
        final String _tmp;
        // ecgInfoList goes to the bloodAcidEntity column at position 4, and reading maps that same
        // column back to ecgInfoList, so both sides must change together.
        _tmp = new Gson().toJson(value.ecgInfoList);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = new Gson().toJson(value.bodyFatInfoList);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = new Gson().toJson(value.oxygenInfoList);
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = new Gson().toJson(value.uranInfoList);
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
      }
    };
  }

  /**
   * Inserts the batch in one transaction: if any insert throws, endTransaction runs without the
   * success mark and the whole batch is rolled back. Row ids come back in list order, e.g. three
   * reports give three ids.
   */
  @Override
  public List<Long> insertTortevoInfoList(final List<HealthReport> healthInfoEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfHealthInfoEntity.insertAndReturnIdsList(healthInfoEntityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HealthReport> getTortevoInfoList(final String deviceId, final int curUser) {
    final String _sql = "SELECT * FROM HealthInfoTb WHERE deviceId=? AND curUser= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null deviceId binds NULL, and since deviceId = NULL is never true in SQL, the list then
    // comes back empty.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, curUser);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, so a missing column throws
      // here and the SELECT * column order does not matter.
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfCurUser = CursorUtil.getColumnIndexOrThrow(_cursor, "curUser");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEcgInfoEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "bloodAcidEntity");
      final int _cursorIndexOfBodyFatInfoEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyFatInfoEntity");
      final int _cursorIndexOfOxygenInfoEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygenSpoDataEntity");
      final int _cursorIndexOfUranInfoEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "uranInfoEntity");
      // Sized to the row count up front; with no matching rows the loop never runs and an empty
      // list, not null, is returned.
      final List<HealthReport> _result = new ArrayList<HealthReport>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HealthReport _item;
        _item = new HealthReport();
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _item.deviceId = null;
        } else {
          _item.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        if (_cursor.isNull(_cursorIndexOfCurUser)) {
          _item.virtualUsrNo = null;
        } else {
          _item.virtualUsrNo = _cursor.getInt(_cursorIndexOfCurUser);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.healthType = null;
        } else {
          _item.healthType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfEcgInfoEntity)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfEcgInfoEntity);
        }
        final Type _type = new ECGListToken(eCGTypeArg).getType();
        // A NULL column leaves _tmp null, and Gson returns null for null text, so that report's
        // list stays null rather than empty.
        _item.ecgInfoList = new Gson().fromJson(_tmp, _type);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBodyFatInfoEntity)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBodyFatInfoEntity);
        }
        final Type _type_1 = new BodyFatListToken(bodyFatTypeArg).getType();
        _item.bodyFatInfoList = new Gson().fromJson(_tmp_1, _type_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfOxygenInfoEntity)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfOxygenInfoEntity);
        }
        final Type _type_2 = new OxygenListToken(oxygenTypeArg).getType();
        _item.oxygenInfoList = new Gson().fromJson(_tmp_2, _type_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUranInfoEntity)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfUranInfoEntity);
        }
        final Type _type_3 = new URANListToken(uRANTypeArg).getType();
        _item.uranInfoList = new Gson().fromJson(_tmp_3, _type_3);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on return and on any exception, closing the cursor and handing the query back to
      // RoomSQLiteQuery's pool.
      _cursor.close();
      _statement.release();
    }
  }
}
