package app.sleep.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.data.model.DeviceDataEntity;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 健康数据
 */
public final class HealthDataDaoImpl implements DeviceDataDao {
  private final RoomDatabase __db;

  /**
   * One adapter serves insert(). Its SQL lists 28 columns, and e() matches them one to one by
   * placeholder number.
   */
  private final c.u.f_2<DeviceDataEntity> __insertionAdapterOfHealthDataEntity;

  private final c.u.m_2 __preparedStmtOfDeleteAll;

  private final c.u.m_2 __preparedStmtOfClearVirtualUsrNo;

  public HealthDataDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHealthDataEntity = new c.u.f_2<DeviceDataEntity>(__db) {
      @Override
      public String c() {
        // INSERT OR REPLACE means a row conflicting on a unique key replaces the stored row. These
        // 28 columns fix placeholder numbers 1 to 28, so adding or removing a column shifts every
        // number after it in e().
        return "INSERT OR REPLACE INTO `HealthDataTortevoTb` (`heartRate`,`oxygenSpo`,`BFR`,`VC`,`Ca`,`BIL`,`NIT`,`URO`,`GUL`,`KET`,`LEU`,`SG`,`PH`,`BLO`,`URProtein`,`creatinine`,`ALB`,`measureTimeFat`,`measureTimeEcg`,`measureTimeBlood`,`measureTimeUran`,`deviceId`,`virtualUsrNo`,`virtualUsrName`,`subSysRegisterStatus`,`homeId`,`measureTime`,`checkTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(c.x.a.f_2 statement, DeviceDataEntity value) {
        if (value.heartRate == null) {
          statement.s(1);
        } else {
          statement.P(1, value.heartRate);
        }
        if (value.oxygenSpo == null) {
          statement.s(2);
        } else {
          statement.P(2, value.oxygenSpo);
        }
        // bfr, vc, ca, sg, ph, creatinine and alb go through v() and are read back with getFloat.
        // The other numeric fields go through P() and are read with getInt or getLong. A field's
        // binder and its reader must change together.
        if (value.bfr == null) {
          statement.s(3);
        } else {
          statement.v(3, value.bfr);
        }
        if (value.vc == null) {
          statement.s(4);
        } else {
          statement.v(4, value.vc);
        }
        if (value.ca == null) {
          statement.s(5);
        } else {
          statement.v(5, value.ca);
        }
        if (value.bil == null) {
          statement.s(6);
        } else {
          statement.P(6, value.bil);
        }
        if (value.nit == null) {
          statement.s(7);
        } else {
          statement.P(7, value.nit);
        }
        if (value.uro == null) {
          statement.s(8);
        } else {
          statement.P(8, value.uro);
        }
        if (value.gul == null) {
          statement.s(9);
        } else {
          statement.P(9, value.gul);
        }
        if (value.ket == null) {
          statement.s(10);
        } else {
          statement.P(10, value.ket);
        }
        if (value.leu == null) {
          statement.s(11);
        } else {
          statement.P(11, value.leu);
        }
        if (value.sg == null) {
          statement.s(12);
        } else {
          statement.v(12, value.sg);
        }
        if (value.ph == null) {
          statement.s(13);
        } else {
          statement.v(13, value.ph);
        }
        if (value.blo == null) {
          statement.s(14);
        } else {
          statement.P(14, value.blo);
        }
        if (value.urProtein == null) {
          statement.s(15);
        } else {
          statement.P(15, value.urProtein);
        }
        if (value.creatinine == null) {
          statement.s(16);
        } else {
          statement.v(16, value.creatinine);
        }
        if (value.alb == null) {
          statement.s(17);
        } else {
          statement.v(17, value.alb);
        }
        if (value.measureTimeFat == null) {
          statement.s(18);
        } else {
          statement.P(18, value.measureTimeFat);
        }
        if (value.measureTimeEcg == null) {
          statement.s(19);
        } else {
          statement.P(19, value.measureTimeEcg);
        }
        if (value.measureTimeBlood == null) {
          statement.s(20);
        } else {
          statement.P(20, value.measureTimeBlood);
        }
        if (value.measureTimeUran == null) {
          statement.s(21);
        } else {
          statement.P(21, value.measureTimeUran);
        }
        if (value.deviceId == null) {
          statement.s(22);
        } else {
          statement.n(22, value.deviceId);
        }
        if (value.virtualUsrNo == null) {
          statement.s(23);
        } else {
          statement.P(23, value.virtualUsrNo);
        }
        if (value.virtualUsrName == null) {
          statement.s(24);
        } else {
          statement.n(24, value.virtualUsrName);
        }
        if (value.subSysRegisterStatus == null) {
          statement.s(25);
        } else {
          statement.P(25, value.subSysRegisterStatus);
        }
        if (value.homeId == null) {
          statement.s(26);
        } else {
          statement.n(26, value.homeId);
        }
        // measureTime and checkTime are the only fields bound without a null branch, so they are
        // always written. getByDeviceId likewise reads them without isNull.
        statement.P(27, value.measureTime);
        statement.P(28, value.checkTime);
      }
    };
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteAll = new c.u.m_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM HealthDataTortevoTb";
        return _query;
      }
    };
    this.__preparedStmtOfClearVirtualUsrNo = new c.u.m_2(__db) {
      @Override
      public String c() {
        // Only virtualUsrNo changes, and it changes on every row with the given deviceId. All
        // other columns are kept.
        final String _query = "UPDATE HealthDataTortevoTb SET virtualUsrNo = null where deviceId = ? ";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final DeviceDataEntity dto) {
    __db.b();
    __db.c();
    try {
      // o() runs only after f(dto) returns. On an exception it is skipped, and f() in finally
      // still runs.
      Long _result = __insertionAdapterOfHealthDataEntity.f(dto);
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
  public int clearVirtualUsrNo(final String deviceId) {
    __db.b();
    // The deviceId is set on the statement before c() is called, and a null id takes its own
    // branch.
    final c.x.a.f_2 _stmt = __preparedStmtOfClearVirtualUsrNo.a();
    if (deviceId == null) {
      _stmt.s(1);
    } else {
      _stmt.n(1, deviceId);
    }
    __db.c();
    final int _result;
    try {
      _result = _stmt.o();
      __db.o();
    } catch (Throwable e) {
      __db.f();
      __preparedStmtOfClearVirtualUsrNo.d(_stmt);
      throw e;
    }
    __db.f();
    // release the shared statement so it can be reused
    if (_stmt == __preparedStmtOfClearVirtualUsrNo.c) {
      __preparedStmtOfClearVirtualUsrNo.a.set(false);
    }
    return _result;
  }

  @Override
  public DeviceDataEntity getByDeviceId(final String deviceId) {
    final String _sql = "SELECT * FROM HealthDataTortevoTb where deviceId = ?";
    final c.u.k_2 _statement = c.u.k_2.d(_sql, 1);
    if (deviceId == null) {
      _statement.s(1);
    } else {
      _statement.n(1, deviceId);
    }
    __db.b();
    final Cursor _cursor = c.u.o.b_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHeartRate = b.a.a.a.g.h_2.u(_cursor, "heartRate");
      final int _cursorIndexOfOxygenSpo = b.a.a.a.g.h_2.u(_cursor, "oxygenSpo");
      final int _cursorIndexOfBFR = b.a.a.a.g.h_2.u(_cursor, "BFR");
      final int _cursorIndexOfVC = b.a.a.a.g.h_2.u(_cursor, "VC");
      final int _cursorIndexOfCa = b.a.a.a.g.h_2.u(_cursor, "Ca");
      final int _cursorIndexOfBIL = b.a.a.a.g.h_2.u(_cursor, "BIL");
      final int _cursorIndexOfNIT = b.a.a.a.g.h_2.u(_cursor, "NIT");
      final int _cursorIndexOfURO = b.a.a.a.g.h_2.u(_cursor, "URO");
      final int _cursorIndexOfGUL = b.a.a.a.g.h_2.u(_cursor, "GUL");
      final int _cursorIndexOfKET = b.a.a.a.g.h_2.u(_cursor, "KET");
      final int _cursorIndexOfLEU = b.a.a.a.g.h_2.u(_cursor, "LEU");
      final int _cursorIndexOfSG = b.a.a.a.g.h_2.u(_cursor, "SG");
      final int _cursorIndexOfPH = b.a.a.a.g.h_2.u(_cursor, "PH");
      final int _cursorIndexOfBLO = b.a.a.a.g.h_2.u(_cursor, "BLO");
      final int _cursorIndexOfURProtein = b.a.a.a.g.h_2.u(_cursor, "URProtein");
      final int _cursorIndexOfCreatinine = b.a.a.a.g.h_2.u(_cursor, "creatinine");
      final int _cursorIndexOfALB = b.a.a.a.g.h_2.u(_cursor, "ALB");
      final int _cursorIndexOfMeasureTimeFat = b.a.a.a.g.h_2.u(_cursor, "measureTimeFat");
      final int _cursorIndexOfMeasureTimeEcg = b.a.a.a.g.h_2.u(_cursor, "measureTimeEcg");
      final int _cursorIndexOfMeasureTimeBlood = b.a.a.a.g.h_2.u(_cursor, "measureTimeBlood");
      final int _cursorIndexOfMeasureTimeUran = b.a.a.a.g.h_2.u(_cursor, "measureTimeUran");
      final int _cursorIndexOfDeviceId = b.a.a.a.g.h_2.u(_cursor, "deviceId");
      final int _cursorIndexOfVirtualUsrNo = b.a.a.a.g.h_2.u(_cursor, "virtualUsrNo");
      final int _cursorIndexOfVirtualUsrName = b.a.a.a.g.h_2.u(_cursor, "virtualUsrName");
      final int _cursorIndexOfSubSysRegisterStatus = b.a.a.a.g.h_2.u(_cursor, "subSysRegisterStatus");
      final int _cursorIndexOfHomeId = b.a.a.a.g.h_2.u(_cursor, "homeId");
      final int _cursorIndexOfMeasureTime = b.a.a.a.g.h_2.u(_cursor, "measureTime");
      final int _cursorIndexOfCheckTime = b.a.a.a.g.h_2.u(_cursor, "checkTime");
      final DeviceDataEntity _result;
      // Only the first row of the result is read. Further matches are ignored, and no match
      // returns null.
      if (_cursor.moveToFirst()) {
        _result = new DeviceDataEntity();
        // isNull is checked first so NULL columns stay null in the boxed fields rather than taking
        // a number from getInt, getFloat or getLong.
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
          _result.bfr = null;
        } else {
          _result.bfr = _cursor.getFloat(_cursorIndexOfBFR);
        }
        if (_cursor.isNull(_cursorIndexOfVC)) {
          _result.vc = null;
        } else {
          _result.vc = _cursor.getFloat(_cursorIndexOfVC);
        }
        if (_cursor.isNull(_cursorIndexOfCa)) {
          _result.ca = null;
        } else {
          _result.ca = _cursor.getFloat(_cursorIndexOfCa);
        }
        if (_cursor.isNull(_cursorIndexOfBIL)) {
          _result.bil = null;
        } else {
          _result.bil = _cursor.getInt(_cursorIndexOfBIL);
        }
        if (_cursor.isNull(_cursorIndexOfNIT)) {
          _result.nit = null;
        } else {
          _result.nit = _cursor.getInt(_cursorIndexOfNIT);
        }
        if (_cursor.isNull(_cursorIndexOfURO)) {
          _result.uro = null;
        } else {
          _result.uro = _cursor.getInt(_cursorIndexOfURO);
        }
        if (_cursor.isNull(_cursorIndexOfGUL)) {
          _result.gul = null;
        } else {
          _result.gul = _cursor.getInt(_cursorIndexOfGUL);
        }
        if (_cursor.isNull(_cursorIndexOfKET)) {
          _result.ket = null;
        } else {
          _result.ket = _cursor.getInt(_cursorIndexOfKET);
        }
        if (_cursor.isNull(_cursorIndexOfLEU)) {
          _result.leu = null;
        } else {
          _result.leu = _cursor.getInt(_cursorIndexOfLEU);
        }
        if (_cursor.isNull(_cursorIndexOfSG)) {
          _result.sg = null;
        } else {
          _result.sg = _cursor.getFloat(_cursorIndexOfSG);
        }
        if (_cursor.isNull(_cursorIndexOfPH)) {
          _result.ph = null;
        } else {
          _result.ph = _cursor.getFloat(_cursorIndexOfPH);
        }
        if (_cursor.isNull(_cursorIndexOfBLO)) {
          _result.blo = null;
        } else {
          _result.blo = _cursor.getInt(_cursorIndexOfBLO);
        }
        if (_cursor.isNull(_cursorIndexOfURProtein)) {
          _result.urProtein = null;
        } else {
          _result.urProtein = _cursor.getInt(_cursorIndexOfURProtein);
        }
        if (_cursor.isNull(_cursorIndexOfCreatinine)) {
          _result.creatinine = null;
        } else {
          _result.creatinine = _cursor.getFloat(_cursorIndexOfCreatinine);
        }
        if (_cursor.isNull(_cursorIndexOfALB)) {
          _result.alb = null;
        } else {
          _result.alb = _cursor.getFloat(_cursorIndexOfALB);
        }
        if (_cursor.isNull(_cursorIndexOfMeasureTimeFat)) {
          _result.measureTimeFat = null;
        } else {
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
        // There is no isNull check here, so a NULL would go straight to getLong. This matches the
        // insert side, which always writes these two columns.
        _result.measureTime = _cursor.getLong(_cursorIndexOfMeasureTime);
        _result.checkTime = _cursor.getLong(_cursorIndexOfCheckTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the query statement are released on every path, including a read that
      // throws.
      _cursor.close();
      _statement.l();
    }
  }
}
