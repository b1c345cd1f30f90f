/*
 * Persists DeviceDataEntity measurements in the HealthDataTortevoTb table through Room, reads or
 * removes them by device, and can clear the whole table. The constructor compiles one insertion
 * adapter and three shared statements: delete everything, null out virtualUsrNo for a device, and
 * delete by device. Every write runs in its own transaction that commits only when
 * setTransactionSuccessful is reached, and each shared statement is released on both success and
 * failure. getByDeviceId maps only the first matching row into a new entity, turning NULL columns
 * into null fields.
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

import app.data.model.DeviceDataEntity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 健康数据
 */
public final class HealthDataDaoImpl implements DeviceDataDao {
  /**
   * Database that owns the connection and transactions; every adapter and statement below is
   * compiled against it.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter used by insert; writes all 28 columns of a DeviceDataEntity.
   */
  private final EntityInsertionAdapter<DeviceDataEntity> __insertionAdapterOfHealthDataEntity;

  /**
   * Shared statement behind deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared statement behind clearVirtualUsrNo; takes the device id as its one argument.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearVirtualUsrNo;

  /**
   * Shared statement behind deleteById; takes the device id as its one argument.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public HealthDataDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHealthDataEntity = new EntityInsertionAdapter<DeviceDataEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes on a unique or primary key of the table
        // replaces the stored row instead of failing, so repeated inserts for the same key keep
        // only the latest values.
        return "INSERT OR REPLACE INTO `HealthDataTortevoTb` (`heartRate`,`oxygenSpo`,`BFR`,`VC`,`Ca`,`BIL`,`NIT`,`URO`,`GUL`,`KET`,`LEU`,`SG`,`PH`,`BLO`,`URProtein`,`creatinine`,`ALB`,`measureTimeFat`,`measureTimeEcg`,`measureTimeBlood`,`measureTimeUran`,`deviceId`,`virtualUsrNo`,`virtualUsrName`,`subSysRegisterStatus`,`homeId`,`measureTime`,`checkTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DeviceDataEntity value) {
        if (value.heartRate == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.heartRate);
        }
        if (value.oxygenSpo == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.oxygenSpo);
        }
        if (value.BFR == null) {
          statement.bindNull(3);
        } else {
          // BFR is a Float, widened to double for binding; getByDeviceId reads it back with
          // getFloat.
          statement.bindDouble(3, value.BFR);
        }
        if (value.VC == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, value.VC);
        }
        if (value.Ca == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, value.Ca);
        }
        if (value.BIL == null) {
          statement.bindNull(6);
        } else {
          // BIL, NIT, URO, GUL, KET, LEU, BLO and URProtein are integer fields bound with
          // bindLong, while the Float fields SG, PH, creatinine and ALB use bindDouble.
          statement.bindLong(6, value.BIL);
        }
        if (value.NIT == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.NIT);
        }
        if (value.URO == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, value.URO);
        }
        if (value.GUL == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, value.GUL);
        }
        if (value.KET == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.KET);
        }
        if (value.LEU == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, value.LEU);
        }
        if (value.SG == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, value.SG);
        }
        if (value.PH == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, value.PH);
        }
        if (value.BLO == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, value.BLO);
        }
        if (value.URProtein == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, value.URProtein);
        }
        if (value.creatinine == null) {
          statement.bindNull(16);
        } else {
          statement.bindDouble(16, value.creatinine);
        }
        if (value.ALB == null) {
          statement.bindNull(17);
        } else {
          statement.bindDouble(17, value.ALB);
        }
        if (value.measureTimeFat == null) {
          statement.bindNull(18);
        } else {
          // The four measure times are bound as longs, and each may be null independently of the
          // others.
          statement.bindLong(18, value.measureTimeFat);
        }
        if (value.measureTimeEcg == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, value.measureTimeEcg);
        }
        if (value.measureTimeBlood == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, value.measureTimeBlood);
        }
        if (value.measureTimeUran == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, value.measureTimeUran);
        }
        if (value.deviceId == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.deviceId);
        }
        if (value.virtualUsrNo == null) {
          statement.bindNull(23);
        } else {
          // virtualUsrNo may be stored as NULL; clearVirtualUsrNo later sets it to NULL for every
          // row of a device.
          statement.bindLong(23, value.virtualUsrNo);
        }
        if (value.virtualUsrName == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.virtualUsrName);
        }
        if (value.subSysRegisterStatus == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, value.subSysRegisterStatus);
        }
        if (value.homeId == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.homeId);
        }
        // measureTime and checkTime are bound without a null check, so every inserted row gets a
        // number in these two columns, and getByDeviceId reads them back without isNull.
        statement.bindLong(27, value.measureTime);
        statement.bindLong(28, value.checkTime);
      }
    };
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM HealthDataTortevoTb";
        return _query;
      }
    };
    this.__preparedStmtOfClearVirtualUsrNo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only virtualUsrNo is nulled; the rows themselves and all their other columns stay.
        final String _query = "UPDATE HealthDataTortevoTb SET virtualUsrNo = null where deviceId = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM HealthDataTortevoTb where deviceId = ?";
      }
    };
  }

  @Override
  public Long insert(final DeviceDataEntity dto) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted row; if the insert throws, the transaction is rolled
      // back and nothing is stored.
      Long _result = __insertionAdapterOfHealthDataEntity.insertAndReturnId(dto);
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
      // Returns how many rows were removed, 0 when the table was already empty.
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
  public int clearVirtualUsrNo(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearVirtualUsrNo.acquire();
    // A null deviceId binds SQL NULL, and deviceId = NULL is never true, so no row is updated and
    // 0 is returned.
    if (deviceId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, deviceId);
    }
    __db.beginTransaction();
    final int _result;
    try {
      // Counts every row of the device matched by the WHERE clause, including rows whose
      // virtualUsrNo was already NULL.
      _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } catch (Throwable e) {
      // On failure the update is rolled back and the statement is released before the exception is
      // rethrown.
      __db.endTransaction();
      __preparedStmtOfClearVirtualUsrNo.release(_stmt);
      throw e;
    }
    __db.endTransaction();
    // release the shared statement so it can be reused
    __preparedStmtOfClearVirtualUsrNo.release(_stmt);
    return _result;
  }

  @Override
  public DeviceDataEntity getByDeviceId(final String deviceId) {
    // Filters by device only and has no ORDER BY, so when several rows share a deviceId the one
    // returned is whichever SQLite yields first.
    final String _sql = "SELECT * FROM HealthDataTortevoTb where deviceId = ?";
    // Pooled query with one argument slot, released in the finally block together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null deviceId binds NULL, which matches no row, so the method then returns null.
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 28 column indexes are looked up by name before any value is read; a missing column
      // throws.
      final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
      final int _cursorIndexOfOxygenSpo = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygenSpo");
      final int _cursorIndexOfBFR = CursorUtil.getColumnIndexOrThrow(_cursor, "BFR");
      final int _cursorIndexOfVC = CursorUtil.getColumnIndexOrThrow(_cursor, "VC");
      final int _cursorIndexOfCa = CursorUtil.getColumnIndexOrThrow(_cursor, "Ca");
      final int _cursorIndexOfBIL = CursorUtil.getColumnIndexOrThrow(_cursor, "BIL");
      final int _cursorIndexOfNIT = CursorUtil.getColumnIndexOrThrow(_cursor, "NIT");
      final int _cursorIndexOfURO = CursorUtil.getColumnIndexOrThrow(_cursor, "URO");
      final int _cursorIndexOfGUL = CursorUtil.getColumnIndexOrThrow(_cursor, "GUL");
      final int _cursorIndexOfKET = CursorUtil.getColumnIndexOrThrow(_cursor, "KET");
      final int _cursorIndexOfLEU = CursorUtil.getColumnIndexOrThrow(_cursor, "LEU");
      final int _cursorIndexOfSG = CursorUtil.getColumnIndexOrThrow(_cursor, "SG");
      final int _cursorIndexOfPH = CursorUtil.getColumnIndexOrThrow(_cursor, "PH");
      final int _cursorIndexOfBLO = CursorUtil.getColumnIndexOrThrow(_cursor, "BLO");
      final int _cursorIndexOfURProtein = CursorUtil.getColumnIndexOrThrow(_cursor, "URProtein");
      final int _cursorIndexOfCreatinine = CursorUtil.getColumnIndexOrThrow(_cursor, "creatinine");
      final int _cursorIndexOfALB = CursorUtil.getColumnIndexOrThrow(_cursor, "ALB");
      final int _cursorIndexOfMeasureTimeFat = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTimeFat");
      final int _cursorIndexOfMeasureTimeEcg = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTimeEcg");
      final int _cursorIndexOfMeasureTimeBlood = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTimeBlood");
      final int _cursorIndexOfMeasureTimeUran = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTimeUran");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfVirtualUsrNo = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualUsrNo");
      final int _cursorIndexOfVirtualUsrName = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualUsrName");
      final int _cursorIndexOfSubSysRegisterStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subSysRegisterStatus");
      final int _cursorIndexOfHomeId = CursorUtil.getColumnIndexOrThrow(_cursor, "homeId");
      final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
      final int _cursorIndexOfCheckTime = CursorUtil.getColumnIndexOrThrow(_cursor, "checkTime");
      final DeviceDataEntity _result;
      // Only the first row is mapped; with no match _result is null, and that null is what the
      // method returns.
      if (_cursor.moveToFirst()) {
        _result = new DeviceDataEntity();
        // Each nullable column is checked with isNull first so that an absent value becomes a null
        // field rather than whatever getInt or getFloat returns for NULL.
        if (_cursor.isNull(_cursorIndexOfHeartRate)) {
          _result.heartRate = null;
        } else {
          _result.heartRate = _cursor.getInt(_cursorIndexOfHeartRate);
        }
        if (_cursor.isNull(_cursorIndexOfOxygenSpo)) {
          _result.oxygenSpo = null;
        } else {
          _result.oxygenSpo = _cursor.getInt(_cursorIndexOfOxygenSpo);
        }
        if (_cursor.isNull(_cursorIndexOfBFR)) {
          _result.BFR = null;
        } else {
          // Written with bindDouble and read back with getFloat, so the value keeps at most float
          // precision.
          _result.BFR = _cursor.getFloat(_cursorIndexOfBFR);
        }
        if (_cursor.isNull(_cursorIndexOfVC)) {
          _result.VC = null;
        } else {
          _result.VC = _cursor.getFloat(_cursorIndexOfVC);
        }
        if (_cursor.isNull(_cursorIndexOfCa)) {
          _result.Ca = null;
        } else {
          _result.Ca = _cursor.getFloat(_cursorIndexOfCa);
        }
        if (_cursor.isNull(_cursorIndexOfBIL)) {
          _result.BIL = null;
        } else {
          _result.BIL = _cursor.getInt(_cursorIndexOfBIL);
        }
        if (_cursor.isNull(_cursorIndexOfNIT)) {
          _result.NIT = null;
        } else {
          _result.NIT = _cursor.getInt(_cursorIndexOfNIT);
        }
        if (_cursor.isNull(_cursorIndexOfURO)) {
          _result.URO = null;
        } else {
          _result.URO = _cursor.getInt(_cursorIndexOfURO);
        }
        if (_cursor.isNull(_cursorIndexOfGUL)) {
          _result.GUL = null;
        } else {
          _result.GUL = _cursor.getInt(_cursorIndexOfGUL);
        }
        if (_cursor.isNull(_cursorIndexOfKET)) {
          _result.KET = null;
        } else {
          _result.KET = _cursor.getInt(_cursorIndexOfKET);
        }
        if (_cursor.isNull(_cursorIndexOfLEU)) {
          _result.LEU = null;
        } else {
          _result.LEU = _cursor.getInt(_cursorIndexOfLEU);
        }
        if (_cursor.isNull(_cursorIndexOfSG)) {
          _result.SG = null;
        } else {
          _result.SG = _cursor.getFloat(_cursorIndexOfSG);
        }
        if (_cursor.isNull(_cursorIndexOfPH)) {
          _result.PH = null;
        } else {
          _result.PH = _cursor.getFloat(_cursorIndexOfPH);
        }
        if (_cursor.isNull(_cursorIndexOfBLO)) {
          _result.BLO = null;
        } else {
          _result.BLO = _cursor.getInt(_cursorIndexOfBLO);
        }
        if (_cursor.isNull(_cursorIndexOfURProtein)) {
          _result.URProtein = null;
        } else {
          _result.URProtein = _cursor.getInt(_cursorIndexOfURProtein);
        }
        if (_cursor.isNull(_cursorIndexOfCreatinine)) {
          _result.creatinine = null;
        } else {
          _result.creatinine = _cursor.getFloat(_cursorIndexOfCreatinine);
        }
        if (_cursor.isNull(_cursorIndexOfALB)) {
          _result.ALB = null;
        } else {
          _result.ALB = _cursor.getFloat(_cursorIndexOfALB);
        }
        if (_cursor.isNull(_cursorIndexOfMeasureTimeFat)) {
          _result.measureTimeFat = null;
        } else {
          // Measure times are read with getLong, matching the bindLong used when inserting.
          _result.measureTimeFat = _cursor.getLong(_cursorIndexOfMeasureTimeFat);
        }
        if (_cursor.isNull(_cursorIndexOfMeasureTimeEcg)) {
          _result.measureTimeEcg = null;
        } else {
          _result.measureTimeEcg = _cursor.getLong(_cursorIndexOfMeasureTimeEcg);
        }
        if (_cursor.isNull(_cursorIndexOfMeasureTimeBlood)) {
          _result.measureTimeBlood = null;
        } else {
          _result.measureTimeBlood = _cursor.getLong(_cursorIndexOfMeasureTimeBlood);
        }
        if (_cursor.isNull(_cursorIndexOfMeasureTimeUran)) {
          _result.measureTimeUran = null;
        } else {
          _result.measureTimeUran = _cursor.getLong(_cursorIndexOfMeasureTimeUran);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _result.deviceId = null;
        } else {
          _result.deviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        if (_cursor.isNull(_cursorIndexOfVirtualUsrNo)) {
          _result.virtualUsrNo = null;
        } else {
          // Becomes null once clearVirtualUsrNo has run for this device.
          _result.virtualUsrNo = _cursor.getInt(_cursorIndexOfVirtualUsrNo);
        }
        if (_cursor.isNull(_cursorIndexOfVirtualUsrName)) {
          _result.virtualUsrName = null;
        } else {
          _result.virtualUsrName = _cursor.getString(_cursorIndexOfVirtualUsrName);
        }
        if (_cursor.isNull(_cursorIndexOfSubSysRegisterStatus)) {
          _result.subSysRegisterStatus = null;
        } else {
          _result.subSysRegisterStatus = _cursor.getInt(_cursorIndexOfSubSysRegisterStatus);
        }
        if (_cursor.isNull(_cursorIndexOfHomeId)) {
          _result.homeId = null;
        } else {
          _result.homeId = _cursor.getString(_cursorIndexOfHomeId);
        }
        // Read without isNull, matching the unconditional binds in insert.
        _result.measureTime = _cursor.getLong(_cursorIndexOfMeasureTime);
        _result.checkTime = _cursor.getLong(_cursorIndexOfCheckTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen on every path, including the early null
      // result.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deleteById(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    if (deviceId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, deviceId);
    }
    // Same bind-then-transaction steps as clearVirtualUsrNo, but here the try/finally ends the
    // transaction and releases the statement on both the success and the failure path.
    __db.beginTransaction();
    try {
      // Number of deleted rows; 0 for an unknown or null deviceId.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }
}
