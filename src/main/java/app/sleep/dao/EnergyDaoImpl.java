/*
 * Maps EnergyRecord objects to and from HealthHistoryTb rows through Room's low-level helpers.
 * insertAll hands a list to the insertion adapter built in the constructor. The adapter's
 * createQuery supplies an 80-column INSERT OR REPLACE, and its bind fills the placeholders for one
 * record at a time, all inside one transaction. query binds five filter values into a pooled
 * statement, resolves every column index by name once, then builds one EnergyRecord per cursor
 * row. Each value's position in bind must match its column in the INSERT list; reads go by column
 * name, so they need only the names to match.
 */
package app.sleep.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import app.data.model.EnergyRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for HealthHistoryTb, written in the style of the other hand-written DAOs. The Des*
 * columns are not mapped and stay NULL.
 */
public final class EnergyDaoImpl implements EnergyDao {
    /**
     * The database every statement and transaction of this DAO goes through; it is supplied by the
     * caller and never replaced.
     */
    public final RoomDatabase __db;
    /**
     * Created once per DAO and reused for every insertAll call; Room's shared-statement base keeps
     * one compiled INSERT and reuses it while no other call holds it.
     */
    public final EntityInsertionAdapter<EnergyRecord> __insertionAdapterOfEnergyRecord;

    /**
     * Builds the adapter at once, so insertAll never sees it unset; the adapter holds its own
     * reference to the same database.
     */
    public EnergyDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The anonymous adapter pairs the SQL text with a per-row binder. Room calls createQuery
        // when it compiles the statement and calls bind once for each record before executing it.
        this.__insertionAdapterOfEnergyRecord = new EntityInsertionAdapter<EnergyRecord>(__db) {
            @Override
            public String createQuery() {
                // With REPLACE, a new row that clashes with an existing key or unique constraint
                // deletes the old row and inserts this one instead of failing. Columns absent from
                // this list therefore get their defaults again rather than keeping earlier values.
                // The 80 question marks must stay equal in number to the listed columns, and the
                // Nth column receives whatever bind writes to index N.
                return "INSERT OR REPLACE INTO `HealthHistoryTb` (`type`,`deviceId`,`hisId`,`measureTime`,`isEmptyData`,`sex`,`height`,`age`,`weight`,`bfrHisId`,`curUser`,`userType`,`name`,`BMI`,`BFR`,`gutFatLevel`,`boneMass`,`muscleLevel`,`BMR`,`lowestBFR`,`lowestBFRTime`,`highestBFR`,`highestBFRTime`,`ECGHisid`,`heartRate`,`heartlist`,`analyse1`,`analyse2`,`lowestEcgheartrate`,`lowestEcgheartrateTime`,`highestEcgheartrate`,`highestEcgheartrateTime`,`oxygenHisid`,`oxygenSpo`,`lowestOxygenSpo`,`lowestOxygenSpoTime`,`highestOxygenSpo`,`highestOxygenSpoTime`,`URANHisId`,`healthPoint`,`URProtein`,`BLO`,`ALB`,`ACR`,`PH`,`SG`,`creatinine`,`Ca`,`URO`,`KET`,`NIT`,`LEU`,`GUL`,`VC`,`BIL`,`CaCreatinine`,`ExeURProtein`,`ExeBLO`,`ExeALB`,`ExeACR`,`ExePH`,`ExeSG`,`ExeCreatinine`,`ExeCa`,`ExeURO`,`ExeKET`,`ExeNIT`,`ExeLEU`,`ExeGUL`,`ExeVC`,`ExeBIL`,`ExeCaCreatinine`,`doctortalk`,`expretadvice`,`data_id`,`reminderAdvice`,`lowestHealthPoint`,`lowestHealthPointTime`,`highestHealthPoint`,`highestHealthPointTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EnergyRecord value) {
                // Indexes are 1-based and follow the column list: 1 is type, which receives
                // dataType. dataType, hisId, measureTime, empty and curUser are bound without a
                // null check, so those columns never receive NULL from here; every other field is
                // null-checked first.
                stmt.bindLong(1, value.dataType);
                if (value.deviceId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.deviceId);
                }
                stmt.bindLong(3, value.hisId);
                // measureTime is what query's range filter compares, so it must be stored in the
                // same unit as the bounds later passed to query.
                stmt.bindLong(4, value.measureTime);
                // SQLite has no boolean type, so empty is stored as 1 or 0, and query turns any
                // nonzero value back into true.
                stmt.bindLong(5, value.empty ? 1 : 0);
                // The null-check pattern repeated below: a null field binds SQL NULL; otherwise
                // the value is unboxed and widened, Integer to long through bindLong and Float to
                // double through bindDouble. For example, sex 1 is stored as 1L.
                if (value.sex == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.sex);
                }
                if (value.height == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.height);
                }
                if (value.age == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.age);
                }
                if (value.weight == null) {
                    stmt.bindNull(9);
                } else {
                    // weight is a float widened to double for storage and narrowed back by
                    // getFloat in query, so a value such as 62.5f survives the round trip
                    // unchanged.
                    stmt.bindDouble(9, value.weight);
                }
                if (value.bfrHisId == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.bfrHisId);
                }
                // curUser is also a filter column in query, so a record saved under the wrong
                // curUser never appears in that user's results.
                stmt.bindLong(11, value.curUser);
                if (value.userType == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.userType);
                }
                if (value.name == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.name);
                }
                // Columns 14 to 23 hold the body-fat values. The measurements go through
                // bindDouble and the two time fields through bindLong, matching getFloat and
                // getLong in query.
                if (value.bmi == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindDouble(14, value.bmi);
                }
                if (value.bfr == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindDouble(15, value.bfr);
                }
                if (value.gutFatLevel == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindDouble(16, value.gutFatLevel);
                }
                if (value.boneMass == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindDouble(17, value.boneMass);
                }
                if (value.muscleLevel == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindDouble(18, value.muscleLevel);
                }
                if (value.bmr == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindDouble(19, value.bmr);
                }
                if (value.lowestBfr == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindDouble(20, value.lowestBfr);
                }
                if (value.lowestBfrTime == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, value.lowestBfrTime);
                }
                if (value.highestBfr == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindDouble(22, value.highestBfr);
                }
                if (value.highestBfrTime == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, value.highestBfrTime);
                }
                // Columns 24 to 32 are the ECG group. The history id, heart rate and extreme rates
                // are integers, their times are longs, and heartlist in between is stored as text.
                if (value.ecgHisId == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindLong(24, value.ecgHisId);
                }
                if (value.heartRate == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, value.heartRate);
                }
                if (value.heartList == null) {
                    stmt.bindNull(26);
                } else {
                    // The int array is stored as JSON text; for example {72, 75} becomes
                    // "[72,75]". An empty array becomes "[]" rather than NULL, so only a null
                    // heartList leaves the column NULL.
                    stmt.bindString(26, new Gson().toJson(value.heartList));
                }
                if (value.analyse1 == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindLong(27, value.analyse1);
                }
                if (value.analyse2 == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindLong(28, value.analyse2);
                }
                if (value.lowestEcgHeartRate == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindLong(29, value.lowestEcgHeartRate);
                }
                if (value.lowestEcgHeartRateTime == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindLong(30, value.lowestEcgHeartRateTime);
                }
                if (value.highestEcgHeartRate == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindLong(31, value.highestEcgHeartRate);
                }
                if (value.highestEcgHeartRateTime == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindLong(32, value.highestEcgHeartRateTime);
                }
                // Columns 33 to 38 repeat the same pattern for blood oxygen: integer values and
                // long times, each NULL when its field is null.
                if (value.oxygenHisId == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindLong(33, value.oxygenHisId);
                }
                if (value.oxygenSpo == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindLong(34, value.oxygenSpo);
                }
                if (value.lowestOxygenSpo == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindLong(35, value.lowestOxygenSpo);
                }
                if (value.lowestOxygenSpoTime == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindLong(36, value.lowestOxygenSpoTime);
                }
                if (value.highestOxygenSpo == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindLong(37, value.highestOxygenSpo);
                }
                if (value.highestOxygenSpoTime == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindLong(38, value.highestOxygenSpoTime);
                }
                // Columns 39 to 56 are the urine and health-point values, and each storage type
                // follows its field. uranHisId, healthPoint, URProtein, BLO, URO, KET, NIT, LEU,
                // GUL and BIL go in as integers. ALB, ACR, PH, SG, creatinine, Ca, VC and
                // CaCreatinine go in as doubles.
                if (value.uranHisId == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindLong(39, value.uranHisId);
                }
                if (value.healthPoint == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindLong(40, value.healthPoint);
                }
                if (value.urProtein == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindLong(41, value.urProtein);
                }
                if (value.blo == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindLong(42, value.blo);
                }
                if (value.alb == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindDouble(43, value.alb);
                }
                if (value.acr == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindDouble(44, value.acr);
                }
                if (value.ph == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindDouble(45, value.ph);
                }
                if (value.sg == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindDouble(46, value.sg);
                }
                if (value.creatinine == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindDouble(47, value.creatinine);
                }
                if (value.ca == null) {
                    stmt.bindNull(48);
                } else {
                    stmt.bindDouble(48, value.ca);
                }
                if (value.uro == null) {
                    stmt.bindNull(49);
                } else {
                    stmt.bindLong(49, value.uro);
                }
                if (value.ket == null) {
                    stmt.bindNull(50);
                } else {
                    stmt.bindLong(50, value.ket);
                }
                if (value.nit == null) {
                    stmt.bindNull(51);
                } else {
                    stmt.bindLong(51, value.nit);
                }
                if (value.leu == null) {
                    stmt.bindNull(52);
                } else {
                    stmt.bindLong(52, value.leu);
                }
                if (value.gul == null) {
                    stmt.bindNull(53);
                } else {
                    stmt.bindLong(53, value.gul);
                }
                if (value.vc == null) {
                    stmt.bindNull(54);
                } else {
                    stmt.bindDouble(54, value.vc);
                }
                if (value.bil == null) {
                    stmt.bindNull(55);
                } else {
                    stmt.bindLong(55, value.bil);
                }
                if (value.caCreatinine == null) {
                    stmt.bindNull(56);
                } else {
                    stmt.bindDouble(56, value.caCreatinine);
                }
                // Columns 57 to 72 hold one Exe value per urine item, in the same order as columns
                // 41 to 56. Each is bound with bindLong even where the matching value column, such
                // as ALB or PH, is a double, and query reads it back with getInt.
                if (value.exeUrProtein == null) {
                    stmt.bindNull(57);
                } else {
                    stmt.bindLong(57, value.exeUrProtein);
                }
                if (value.exeBlo == null) {
                    stmt.bindNull(58);
                } else {
                    stmt.bindLong(58, value.exeBlo);
                }
                if (value.exeAlb == null) {
                    stmt.bindNull(59);
                } else {
                    stmt.bindLong(59, value.exeAlb);
                }
                if (value.exeAcr == null) {
                    stmt.bindNull(60);
                } else {
                    stmt.bindLong(60, value.exeAcr);
                }
                if (value.exePh == null) {
                    stmt.bindNull(61);
                } else {
                    stmt.bindLong(61, value.exePh);
                }
                if (value.exeSg == null) {
                    stmt.bindNull(62);
                } else {
                    stmt.bindLong(62, value.exeSg);
                }
                if (value.exeCreatinine == null) {
                    stmt.bindNull(63);
                } else {
                    stmt.bindLong(63, value.exeCreatinine);
                }
                if (value.exeCa == null) {
                    stmt.bindNull(64);
                } else {
                    stmt.bindLong(64, value.exeCa);
                }
                if (value.exeUro == null) {
                    stmt.bindNull(65);
                } else {
                    stmt.bindLong(65, value.exeUro);
                }
                if (value.exeKet == null) {
                    stmt.bindNull(66);
                } else {
                    stmt.bindLong(66, value.exeKet);
                }
                if (value.exeNit == null) {
                    stmt.bindNull(67);
                } else {
                    stmt.bindLong(67, value.exeNit);
                }
                if (value.exeLeu == null) {
                    stmt.bindNull(68);
                } else {
                    stmt.bindLong(68, value.exeLeu);
                }
                if (value.exeGul == null) {
                    stmt.bindNull(69);
                } else {
                    stmt.bindLong(69, value.exeGul);
                }
                if (value.exeVc == null) {
                    stmt.bindNull(70);
                } else {
                    stmt.bindLong(70, value.exeVc);
                }
                if (value.exeBil == null) {
                    stmt.bindNull(71);
                } else {
                    stmt.bindLong(71, value.exeBil);
                }
                if (value.exeCaCreatinine == null) {
                    stmt.bindNull(72);
                } else {
                    stmt.bindLong(72, value.exeCaCreatinine);
                }
                // Columns 73 to 76 are free text bound with bindString. The SQL names differ from
                // the field names (doctorTalk to doctortalk, expertAdvice to expretadvice, dataId
                // to data_id), so a rename must keep the quoted column names in both the INSERT
                // list and the query's lookups.
                if (value.doctorTalk == null) {
                    stmt.bindNull(73);
                } else {
                    stmt.bindString(73, value.doctorTalk);
                }
                if (value.expertAdvice == null) {
                    stmt.bindNull(74);
                } else {
                    stmt.bindString(74, value.expertAdvice);
                }
                if (value.dataId == null) {
                    stmt.bindNull(75);
                } else {
                    stmt.bindString(75, value.dataId);
                }
                if (value.reminderAdvice == null) {
                    stmt.bindNull(76);
                } else {
                    stmt.bindString(76, value.reminderAdvice);
                }
                // The last four columns store the health-point extremes, values as doubles and
                // times as longs. Index 80 must stay the final placeholder, so adding a column
                // means extending the list, the placeholders and this method together.
                if (value.lowestHealthPoint == null) {
                    stmt.bindNull(77);
                } else {
                    stmt.bindDouble(77, value.lowestHealthPoint);
                }
                if (value.lowestHealthPointTime == null) {
                    stmt.bindNull(78);
                } else {
                    stmt.bindLong(78, value.lowestHealthPointTime);
                }
                if (value.highestHealthPoint == null) {
                    stmt.bindNull(79);
                } else {
                    stmt.bindDouble(79, value.highestHealthPoint);
                }
                if (value.highestHealthPointTime == null) {
                    stmt.bindNull(80);
                } else {
                    stmt.bindLong(80, value.highestHealthPointTime);
                }
            }
        };
    }

    @Override
    public List<Long> insertAll(final List<EnergyRecord> energyRecords) {
        // Room's guard against running this blocking call inside a suspending transaction; it
        // fails before any transaction is opened.
        __db.assertNotSuspendingTransaction();
        // All records go in one transaction: either every row is written or, if any bind or insert
        // throws, none is. Example: with three records where the third throws, endTransaction in
        // finally runs without the success mark, and the first two rows are rolled back as well.
        __db.beginTransaction();
        try {
            // One row id per record, in input order; a record that replaced an old row gets the id
            // of the new row. An empty input gives an empty list and commits an empty transaction.
            List<Long> _result = __insertionAdapterOfEnergyRecord.insertAndReturnIdsList(energyRecords);
            // Reached only when every insert succeeded; without this mark, endTransaction would
            // roll everything back.
            __db.setTransactionSuccessful();
            // Returned from inside try; finally still ends the transaction, which commits because
            // it was marked successful.
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Rows of one device, data type and virtual user whose measureTime (seconds) lies in
     * [startTime, endTime], oldest first.
     */
    @Override
    public List<EnergyRecord> query(final int type, final String deviceId, final long startTime,
                                    final long endTime, final int curUser) {
        // Both time bounds are inclusive, so startTime 100 and endTime 200 return rows at 100, 150
        // and 200 but not 201. A startTime above endTime gives an empty list. Rows with equal
        // measureTime come back in an order SQLite does not fix.
        final String _sql = "SELECT * FROM HealthHistoryTb WHERE type = ? AND deviceId = ? AND measureTime >= ? AND measureTime <= ? AND curUser = ? ORDER BY measureTime";
        // The statement comes from Room's pool, sized for five arguments, and must be released in
        // finally so it can be reused.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        _statement.bindLong(1, type);
        // A null deviceId binds NULL, and in SQL deviceId = NULL is never true, so a null id
        // returns an empty list instead of the rows whose deviceId is NULL.
        if (deviceId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, deviceId);
        }
        _statement.bindLong(3, startTime);
        _statement.bindLong(4, endTime);
        // curUser is the fifth filter; the five binds must follow the order of the question marks
        // in _sql.
        _statement.bindLong(5, curUser);
        __db.assertNotSuspendingTransaction();
        // false tells DBUtil not to copy the cursor into memory first, and null passes no
        // cancellation signal, so rows are read straight from the database cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Every index is resolved by column name once, before the loop, so the column order of
            // SELECT * does not matter. If the table lacks any of these columns,
            // getColumnIndexOrThrow throws and the whole query fails even when no row matches.
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfHisId = CursorUtil.getColumnIndexOrThrow(_cursor, "hisId");
            final int _cursorIndexOfMeasureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "measureTime");
            final int _cursorIndexOfIsEmptyData = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmptyData");
            final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfBfrHisId = CursorUtil.getColumnIndexOrThrow(_cursor, "bfrHisId");
            final int _cursorIndexOfCurUser = CursorUtil.getColumnIndexOrThrow(_cursor, "curUser");
            final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfBMI = CursorUtil.getColumnIndexOrThrow(_cursor, "BMI");
            final int _cursorIndexOfBFR = CursorUtil.getColumnIndexOrThrow(_cursor, "BFR");
            final int _cursorIndexOfGutFatLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "gutFatLevel");
            final int _cursorIndexOfBoneMass = CursorUtil.getColumnIndexOrThrow(_cursor, "boneMass");
            final int _cursorIndexOfMuscleLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "muscleLevel");
            final int _cursorIndexOfBMR = CursorUtil.getColumnIndexOrThrow(_cursor, "BMR");
            final int _cursorIndexOfLowestBFR = CursorUtil.getColumnIndexOrThrow(_cursor, "lowestBFR");
            final int _cursorIndexOfLowestBFRTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lowestBFRTime");
            final int _cursorIndexOfHighestBFR = CursorUtil.getColumnIndexOrThrow(_cursor, "highestBFR");
            final int _cursorIndexOfHighestBFRTime = CursorUtil.getColumnIndexOrThrow(_cursor, "highestBFRTime");
            final int _cursorIndexOfECGHisid = CursorUtil.getColumnIndexOrThrow(_cursor, "ECGHisid");
            final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
            final int _cursorIndexOfHeartlist = CursorUtil.getColumnIndexOrThrow(_cursor, "heartlist");
            final int _cursorIndexOfAnalyse1 = CursorUtil.getColumnIndexOrThrow(_cursor, "analyse1");
            final int _cursorIndexOfAnalyse2 = CursorUtil.getColumnIndexOrThrow(_cursor, "analyse2");
            final int _cursorIndexOfLowestEcgheartrate = CursorUtil.getColumnIndexOrThrow(_cursor, "lowestEcgheartrate");
            final int _cursorIndexOfLowestEcgheartrateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lowestEcgheartrateTime");
            final int _cursorIndexOfHighestEcgheartrate = CursorUtil.getColumnIndexOrThrow(_cursor, "highestEcgheartrate");
            final int _cursorIndexOfHighestEcgheartrateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "highestEcgheartrateTime");
            final int _cursorIndexOfOxygenHisid = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygenHisid");
            final int _cursorIndexOfOxygenSpo = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygenSpo");
            final int _cursorIndexOfLowestOxygenSpo = CursorUtil.getColumnIndexOrThrow(_cursor, "lowestOxygenSpo");
            final int _cursorIndexOfLowestOxygenSpoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lowestOxygenSpoTime");
            final int _cursorIndexOfHighestOxygenSpo = CursorUtil.getColumnIndexOrThrow(_cursor, "highestOxygenSpo");
            final int _cursorIndexOfHighestOxygenSpoTime = CursorUtil.getColumnIndexOrThrow(_cursor, "highestOxygenSpoTime");
            final int _cursorIndexOfURANHisId = CursorUtil.getColumnIndexOrThrow(_cursor, "URANHisId");
            final int _cursorIndexOfHealthPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "healthPoint");
            final int _cursorIndexOfURProtein = CursorUtil.getColumnIndexOrThrow(_cursor, "URProtein");
            final int _cursorIndexOfBLO = CursorUtil.getColumnIndexOrThrow(_cursor, "BLO");
            final int _cursorIndexOfALB = CursorUtil.getColumnIndexOrThrow(_cursor, "ALB");
            final int _cursorIndexOfACR = CursorUtil.getColumnIndexOrThrow(_cursor, "ACR");
            final int _cursorIndexOfPH = CursorUtil.getColumnIndexOrThrow(_cursor, "PH");
            final int _cursorIndexOfSG = CursorUtil.getColumnIndexOrThrow(_cursor, "SG");
            final int _cursorIndexOfCreatinine = CursorUtil.getColumnIndexOrThrow(_cursor, "creatinine");
            final int _cursorIndexOfCa = CursorUtil.getColumnIndexOrThrow(_cursor, "Ca");
            final int _cursorIndexOfURO = CursorUtil.getColumnIndexOrThrow(_cursor, "URO");
            final int _cursorIndexOfKET = CursorUtil.getColumnIndexOrThrow(_cursor, "KET");
            final int _cursorIndexOfNIT = CursorUtil.getColumnIndexOrThrow(_cursor, "NIT");
            final int _cursorIndexOfLEU = CursorUtil.getColumnIndexOrThrow(_cursor, "LEU");
            final int _cursorIndexOfGUL = CursorUtil.getColumnIndexOrThrow(_cursor, "GUL");
            final int _cursorIndexOfVC = CursorUtil.getColumnIndexOrThrow(_cursor, "VC");
            final int _cursorIndexOfBIL = CursorUtil.getColumnIndexOrThrow(_cursor, "BIL");
            final int _cursorIndexOfCaCreatinine = CursorUtil.getColumnIndexOrThrow(_cursor, "CaCreatinine");
            final int _cursorIndexOfExeURProtein = CursorUtil.getColumnIndexOrThrow(_cursor, "ExeURProtein");
            final int _cursorIndexOfExeBLO = CursorUtil.getColumnIndexOrThrow(_cursor, "ExeBLO");
            final int _cursorIndexOfExeALB = CursorUtil.getColumnIndexOrThrow(_cursor, "ExeALB");
            final int _cursorIndexOfExeACR = CursorUtil.getColumnIndexOrThrow(_cursor, "ExeACR");
            final int _cursorIndexOfExePH = CursorUtil.getColumnIndexOrThrow(_cursor, "ExePH");
            final int _cursorIndexOfExeSG = CursorUtil.getColumnIndexOrThrow(_cursor, "ExeSG");
            final int _cursorIndexOfExeCreatinine = CursorUtil.getColumnIndexOrThrow(_cursor, "ExeCreatinine");
            final int _cursorIndexOfExeCa = CursorUtil.getColumnIndexOrThrow(_cursor, "ExeCa");
            final int _cursorIndexOfExeURO = CursorUtil.getColumnIndexOrThrow(_cursor, "ExeURO");
            final int _cursorIndexOfExeKET = CursorUtil.getColumnIndexOrThrow(_cursor, "ExeKET");
            final int _cursorIndexOfExeNIT = CursorUtil.getColumnIndexOrThrow(_cursor, "ExeNIT");
            final int _cursorIndexOfExeLEU = CursorUtil.getColumnIndexOrThrow(_cursor, "ExeLEU");
            final int _cursorIndexOfExeGUL = CursorUtil.getColumnIndexOrThrow(_cursor, "ExeGUL");
            final int _cursorIndexOfExeVC = CursorUtil.getColumnIndexOrThrow(_cursor, "ExeVC");
            final int _cursorIndexOfExeBIL = CursorUtil.getColumnIndexOrThrow(_cursor, "ExeBIL");
            final int _cursorIndexOfExeCaCreatinine = CursorUtil.getColumnIndexOrThrow(_cursor, "ExeCaCreatinine");
            final int _cursorIndexOfDoctortalk = CursorUtil.getColumnIndexOrThrow(_cursor, "doctortalk");
            final int _cursorIndexOfExpretadvice = CursorUtil.getColumnIndexOrThrow(_cursor, "expretadvice");
            final int _cursorIndexOfData_id = CursorUtil.getColumnIndexOrThrow(_cursor, "data_id");
            final int _cursorIndexOfReminderAdvice = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderAdvice");
            final int _cursorIndexOfLowestHealthPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "lowestHealthPoint");
            final int _cursorIndexOfLowestHealthPointTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lowestHealthPointTime");
            final int _cursorIndexOfHighestHealthPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "highestHealthPoint");
            final int _cursorIndexOfHighestHealthPointTime = CursorUtil.getColumnIndexOrThrow(_cursor, "highestHealthPointTime");
            // Sized from the cursor's row count so the list does not grow while rows are added;
            // zero matching rows give an empty list, never null.
            final List<EnergyRecord> _result = new ArrayList<EnergyRecord>(_cursor.getCount());
            // moveToNext starts from before the first row, so the loop visits each row once and
            // exits at once on an empty result.
            while (_cursor.moveToNext()) {
                final EnergyRecord _item = new EnergyRecord();
                // Columns read without an isNull check (type, hisId, measureTime, curUser) turn a
                // stored NULL into 0, as the Android SQLite cursor does for its numeric getters.
                _item.dataType = _cursor.getInt(_cursorIndexOfType);
                _item.deviceId = _cursor.isNull(_cursorIndexOfDeviceId) ? null : _cursor.getString(_cursorIndexOfDeviceId);
                _item.hisId = _cursor.getInt(_cursorIndexOfHisId);
                _item.measureTime = _cursor.getLong(_cursorIndexOfMeasureTime);
                // A NULL isEmptyData reads as false, and any nonzero value, not only 1, reads as
                // true.
                _item.empty = !_cursor.isNull(_cursorIndexOfIsEmptyData) && _cursor.getInt(_cursorIndexOfIsEmptyData) != 0;
                // Every boxed field is checked with isNull first, so an absent value becomes null
                // instead of the 0 the getter would return. Integers are read with getInt, floats
                // with getFloat and times with getLong.
                _item.sex = _cursor.isNull(_cursorIndexOfSex) ? null : _cursor.getInt(_cursorIndexOfSex);
                _item.height = _cursor.isNull(_cursorIndexOfHeight) ? null : _cursor.getInt(_cursorIndexOfHeight);
                _item.age = _cursor.isNull(_cursorIndexOfAge) ? null : _cursor.getInt(_cursorIndexOfAge);
                // Values stored with bindDouble are narrowed here by getFloat, so one beyond float
                // precision comes back rounded to the nearest float.
                _item.weight = _cursor.isNull(_cursorIndexOfWeight) ? null : _cursor.getFloat(_cursorIndexOfWeight);
                _item.bfrHisId = _cursor.isNull(_cursorIndexOfBfrHisId) ? null : _cursor.getInt(_cursorIndexOfBfrHisId);
                _item.curUser = _cursor.getInt(_cursorIndexOfCurUser);
                _item.userType = _cursor.isNull(_cursorIndexOfUserType) ? null : _cursor.getInt(_cursorIndexOfUserType);
                _item.name = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                _item.bmi = _cursor.isNull(_cursorIndexOfBMI) ? null : _cursor.getFloat(_cursorIndexOfBMI);
                _item.bfr = _cursor.isNull(_cursorIndexOfBFR) ? null : _cursor.getFloat(_cursorIndexOfBFR);
                _item.gutFatLevel = _cursor.isNull(_cursorIndexOfGutFatLevel) ? null : _cursor.getFloat(_cursorIndexOfGutFatLevel);
                _item.boneMass = _cursor.isNull(_cursorIndexOfBoneMass) ? null : _cursor.getFloat(_cursorIndexOfBoneMass);
                _item.muscleLevel = _cursor.isNull(_cursorIndexOfMuscleLevel) ? null : _cursor.getFloat(_cursorIndexOfMuscleLevel);
                _item.bmr = _cursor.isNull(_cursorIndexOfBMR) ? null : _cursor.getFloat(_cursorIndexOfBMR);
                _item.lowestBfr = _cursor.isNull(_cursorIndexOfLowestBFR) ? null : _cursor.getFloat(_cursorIndexOfLowestBFR);
                // Time columns such as lowestBFRTime are read with getLong, so values beyond the
                // int range keep all their digits.
                _item.lowestBfrTime = _cursor.isNull(_cursorIndexOfLowestBFRTime) ? null : _cursor.getLong(_cursorIndexOfLowestBFRTime);
                _item.highestBfr = _cursor.isNull(_cursorIndexOfHighestBFR) ? null : _cursor.getFloat(_cursorIndexOfHighestBFR);
                _item.highestBfrTime = _cursor.isNull(_cursorIndexOfHighestBFRTime) ? null : _cursor.getLong(_cursorIndexOfHighestBFRTime);
                _item.ecgHisId = _cursor.isNull(_cursorIndexOfECGHisid) ? null : _cursor.getInt(_cursorIndexOfECGHisid);
                _item.heartRate = _cursor.isNull(_cursorIndexOfHeartRate) ? null : _cursor.getInt(_cursorIndexOfHeartRate);
                // The text is parsed back into an int array; for example "[72,75]" gives {72, 75}.
                // Text that is not a JSON array makes Gson throw, which ends the query after the
                // finally block has closed the cursor.
                _item.heartList = _cursor.isNull(_cursorIndexOfHeartlist) ? null : new Gson().fromJson(_cursor.getString(_cursorIndexOfHeartlist), int[].class);
                _item.analyse1 = _cursor.isNull(_cursorIndexOfAnalyse1) ? null : _cursor.getInt(_cursorIndexOfAnalyse1);
                _item.analyse2 = _cursor.isNull(_cursorIndexOfAnalyse2) ? null : _cursor.getInt(_cursorIndexOfAnalyse2);
                _item.lowestEcgHeartRate = _cursor.isNull(_cursorIndexOfLowestEcgheartrate) ? null : _cursor.getInt(_cursorIndexOfLowestEcgheartrate);
                _item.lowestEcgHeartRateTime = _cursor.isNull(_cursorIndexOfLowestEcgheartrateTime) ? null : _cursor.getLong(_cursorIndexOfLowestEcgheartrateTime);
                _item.highestEcgHeartRate = _cursor.isNull(_cursorIndexOfHighestEcgheartrate) ? null : _cursor.getInt(_cursorIndexOfHighestEcgheartrate);
                _item.highestEcgHeartRateTime = _cursor.isNull(_cursorIndexOfHighestEcgheartrateTime) ? null : _cursor.getLong(_cursorIndexOfHighestEcgheartrateTime);
                _item.oxygenHisId = _cursor.isNull(_cursorIndexOfOxygenHisid) ? null : _cursor.getInt(_cursorIndexOfOxygenHisid);
                _item.oxygenSpo = _cursor.isNull(_cursorIndexOfOxygenSpo) ? null : _cursor.getInt(_cursorIndexOfOxygenSpo);
                _item.lowestOxygenSpo = _cursor.isNull(_cursorIndexOfLowestOxygenSpo) ? null : _cursor.getInt(_cursorIndexOfLowestOxygenSpo);
                _item.lowestOxygenSpoTime = _cursor.isNull(_cursorIndexOfLowestOxygenSpoTime) ? null : _cursor.getLong(_cursorIndexOfLowestOxygenSpoTime);
                _item.highestOxygenSpo = _cursor.isNull(_cursorIndexOfHighestOxygenSpo) ? null : _cursor.getInt(_cursorIndexOfHighestOxygenSpo);
                _item.highestOxygenSpoTime = _cursor.isNull(_cursorIndexOfHighestOxygenSpoTime) ? null : _cursor.getLong(_cursorIndexOfHighestOxygenSpoTime);
                _item.uranHisId = _cursor.isNull(_cursorIndexOfURANHisId) ? null : _cursor.getInt(_cursorIndexOfURANHisId);
                _item.healthPoint = _cursor.isNull(_cursorIndexOfHealthPoint) ? null : _cursor.getInt(_cursorIndexOfHealthPoint);
                _item.urProtein = _cursor.isNull(_cursorIndexOfURProtein) ? null : _cursor.getInt(_cursorIndexOfURProtein);
                _item.blo = _cursor.isNull(_cursorIndexOfBLO) ? null : _cursor.getInt(_cursorIndexOfBLO);
                _item.alb = _cursor.isNull(_cursorIndexOfALB) ? null : _cursor.getFloat(_cursorIndexOfALB);
                _item.acr = _cursor.isNull(_cursorIndexOfACR) ? null : _cursor.getFloat(_cursorIndexOfACR);
                _item.ph = _cursor.isNull(_cursorIndexOfPH) ? null : _cursor.getFloat(_cursorIndexOfPH);
                _item.sg = _cursor.isNull(_cursorIndexOfSG) ? null : _cursor.getFloat(_cursorIndexOfSG);
                _item.creatinine = _cursor.isNull(_cursorIndexOfCreatinine) ? null : _cursor.getFloat(_cursorIndexOfCreatinine);
                _item.ca = _cursor.isNull(_cursorIndexOfCa) ? null : _cursor.getFloat(_cursorIndexOfCa);
                _item.uro = _cursor.isNull(_cursorIndexOfURO) ? null : _cursor.getInt(_cursorIndexOfURO);
                _item.ket = _cursor.isNull(_cursorIndexOfKET) ? null : _cursor.getInt(_cursorIndexOfKET);
                _item.nit = _cursor.isNull(_cursorIndexOfNIT) ? null : _cursor.getInt(_cursorIndexOfNIT);
                _item.leu = _cursor.isNull(_cursorIndexOfLEU) ? null : _cursor.getInt(_cursorIndexOfLEU);
                _item.gul = _cursor.isNull(_cursorIndexOfGUL) ? null : _cursor.getInt(_cursorIndexOfGUL);
                _item.vc = _cursor.isNull(_cursorIndexOfVC) ? null : _cursor.getFloat(_cursorIndexOfVC);
                _item.bil = _cursor.isNull(_cursorIndexOfBIL) ? null : _cursor.getInt(_cursorIndexOfBIL);
                _item.caCreatinine = _cursor.isNull(_cursorIndexOfCaCreatinine) ? null : _cursor.getFloat(_cursorIndexOfCaCreatinine);
                // The Exe columns come back as Integer values through getInt, matching the
                // bindLong used when they were written.
                _item.exeUrProtein = _cursor.isNull(_cursorIndexOfExeURProtein) ? null : _cursor.getInt(_cursorIndexOfExeURProtein);
                _item.exeBlo = _cursor.isNull(_cursorIndexOfExeBLO) ? null : _cursor.getInt(_cursorIndexOfExeBLO);
                _item.exeAlb = _cursor.isNull(_cursorIndexOfExeALB) ? null : _cursor.getInt(_cursorIndexOfExeALB);
                _item.exeAcr = _cursor.isNull(_cursorIndexOfExeACR) ? null : _cursor.getInt(_cursorIndexOfExeACR);
                _item.exePh = _cursor.isNull(_cursorIndexOfExePH) ? null : _cursor.getInt(_cursorIndexOfExePH);
                _item.exeSg = _cursor.isNull(_cursorIndexOfExeSG) ? null : _cursor.getInt(_cursorIndexOfExeSG);
                _item.exeCreatinine = _cursor.isNull(_cursorIndexOfExeCreatinine) ? null : _cursor.getInt(_cursorIndexOfExeCreatinine);
                _item.exeCa = _cursor.isNull(_cursorIndexOfExeCa) ? null : _cursor.getInt(_cursorIndexOfExeCa);
                _item.exeUro = _cursor.isNull(_cursorIndexOfExeURO) ? null : _cursor.getInt(_cursorIndexOfExeURO);
                _item.exeKet = _cursor.isNull(_cursorIndexOfExeKET) ? null : _cursor.getInt(_cursorIndexOfExeKET);
                _item.exeNit = _cursor.isNull(_cursorIndexOfExeNIT) ? null : _cursor.getInt(_cursorIndexOfExeNIT);
                _item.exeLeu = _cursor.isNull(_cursorIndexOfExeLEU) ? null : _cursor.getInt(_cursorIndexOfExeLEU);
                _item.exeGul = _cursor.isNull(_cursorIndexOfExeGUL) ? null : _cursor.getInt(_cursorIndexOfExeGUL);
                _item.exeVc = _cursor.isNull(_cursorIndexOfExeVC) ? null : _cursor.getInt(_cursorIndexOfExeVC);
                _item.exeBil = _cursor.isNull(_cursorIndexOfExeBIL) ? null : _cursor.getInt(_cursorIndexOfExeBIL);
                _item.exeCaCreatinine = _cursor.isNull(_cursorIndexOfExeCaCreatinine) ? null : _cursor.getInt(_cursorIndexOfExeCaCreatinine);
                _item.doctorTalk = _cursor.isNull(_cursorIndexOfDoctortalk) ? null : _cursor.getString(_cursorIndexOfDoctortalk);
                // Read by their SQL spelling, expretadvice and data_id, and stored in the
                // differently named fields expertAdvice and dataId.
                _item.expertAdvice = _cursor.isNull(_cursorIndexOfExpretadvice) ? null : _cursor.getString(_cursorIndexOfExpretadvice);
                _item.dataId = _cursor.isNull(_cursorIndexOfData_id) ? null : _cursor.getString(_cursorIndexOfData_id);
                _item.reminderAdvice = _cursor.isNull(_cursorIndexOfReminderAdvice) ? null : _cursor.getString(_cursorIndexOfReminderAdvice);
                // The health-point extremes come back as Float and their times as Long, mirroring
                // binds 77 to 80.
                _item.lowestHealthPoint = _cursor.isNull(_cursorIndexOfLowestHealthPoint) ? null : _cursor.getFloat(_cursorIndexOfLowestHealthPoint);
                _item.lowestHealthPointTime = _cursor.isNull(_cursorIndexOfLowestHealthPointTime) ? null : _cursor.getLong(_cursorIndexOfLowestHealthPointTime);
                _item.highestHealthPoint = _cursor.isNull(_cursorIndexOfHighestHealthPoint) ? null : _cursor.getFloat(_cursorIndexOfHighestHealthPoint);
                _item.highestHealthPointTime = _cursor.isNull(_cursorIndexOfHighestHealthPointTime) ? null : _cursor.getLong(_cursorIndexOfHighestHealthPointTime);
                // EnergyRecord fields with no column here keep the values the new object started
                // with, since only the mapped columns are set.
                _result.add(_item);
            }
            // The list keeps the cursor's order, which the ORDER BY clause fixes by measureTime.
            return _result;
        } finally {
            // Runs even when mapping throws, for example on bad heartlist JSON: the cursor is
            // closed first, then the pooled statement is returned for reuse.
            _cursor.close();
            _statement.release();
        }
    }
}
