/*
 * Stores and reads rows of the `HealthHistoryGraphInfoDb` table for `HealthHistoryGraphInfo`
 * objects through the Room runtime. A Room database handed to the constructor is kept and used by
 * both operations. Writes go through one insertion adapter whose SQL lists 63 columns, and whose
 * bind step fills placeholders 1 to 63 in that same order. `insertAll` wraps a batch of writes in
 * one transaction. `query` selects rows matching four bound filters and builds each entity back
 * from the cursor column by column. Both paths map the `dataIndex` column to `sortOrder` and the
 * `curUser` column to `virtualUsrNo`.
 */
package app.sleep.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.data.model.HealthHistoryGraphInfo;


import java.util.ArrayList;
import java.util.List;

/**
 * Implements the `StatDao` contract by hand in the shape Room uses for generated DAOs. It holds no
 * mutable state of its own beyond the two final fields set in the constructor.
 */
public final class HealthHistoryGraphDaoImpl implements StatDao {

    /**
     * The database every operation runs against. It supplies the transaction calls in `insertAll`
     * and the cursor in `query`, and the insertion adapter is built on the same instance.
     */
    public final RoomDatabase database;
    /**
     * Built once per DAO and reused by every `insertAll` call. Its SQL text and bind order must
     * change together. Adding a column means appending it to the column list, adding one `?`, and
     * binding the next index.
     */
    public final EntityInsertionAdapter<HealthHistoryGraphInfo> insertionAdapter;

    /**
     * Needs a non-null, open Room database. No query runs here: the adapter only holds the
     * database and produces its SQL when Room first asks for it.
     */
    public HealthHistoryGraphDaoImpl(RoomDatabase __db) {
        this.database = __db;

        // An anonymous `EntityInsertionAdapter` subclass supplies the two pieces Room cannot infer
        // here: the SQL text and how each entity field fills a placeholder. Room compiles the
        // statement and reuses it across rows.
        this.insertionAdapter = new EntityInsertionAdapter<HealthHistoryGraphInfo>(__db) {
            @Override
            public String createQuery() {
                // `OR REPLACE` means a row that collides with an existing row on a unique or
                // primary key constraint replaces it instead of failing the batch. The placeholder
                // groups are six lines of ten plus three, which gives 63. That must equal both the
                // column count and the highest index used in `bind`. For example, `BFR` is the
                // 10th column listed, so `bind` fills index 10 from `entity.BFR`.
                return "INSERT OR REPLACE INTO `HealthHistoryGraphInfoDb`" +
                        " (`deviceId`,`graphQL`,`dataIndex`,`dataType`,`curUser`,`hisId`," +
                        "`sex`,`height`,`age`,`BFR`,`BFRNum`,`heartRate`,`heartRateNum`," +
                        "`oxygenSpo`,`oxygenSpoNum`,`URProtein`,`BLO`,`ALB`,`ACR`,`PH`,`SG`," +
                        "`creatinine`,`Ca`,`URO`,`KET`,`NIT`,`LEU`,`GUL`,`VC`,`BIL`,`CaCreatinine`," +
                        "`URProteinNum`,`BLONum`,`ALBNum`,`ACRNum`,`PHNum`,`SGNum`,`creatinineNum`," +
                        "`CaNum`,`URONum`,`KETNum`,`NITNum`,`LEUNum`,`GULNum`,`VCNum`,`BILNum`," +
                        "`CaCreatinineNum`,`ExeURProtein`,`ExeBLO`,`ExeALB`,`ExeACR`,`ExePH`,`ExeSG`," +
                        "`ExeCreatinine`,`ExeCa`,`ExeURO`,`ExeKET`,`ExeNIT`,`ExeLEU`,`ExeGUL`,`ExeVC`," +
                        "`ExeBIL`,`ExeCaCreatinine`)" +
                        " VALUES (?,?,?,?,?,?,?,?,?,?," +
                        "?,?,?,?,?,?,?,?,?,?," +
                        "?,?,?,?,?,?,?,?,?,?," +
                        "?,?,?,?,?,?,?,?,?,?," +
                        "?,?,?,?,?,?,?,?,?,?," +
                        "?,?,?,?,?,?,?,?,?,?," +
                        "?,?,?)";
            }

            // Called by the adapter once per entity before the statement executes. Every field is
            // checked for null first and written as SQL NULL when absent. Otherwise it is unboxed
            // and bound as a long, double or string, depending on the column. The same statement
            // is reused for each entity, so every index from 1 to 63 must be bound on each call.
            // If an index is left out, that placeholder is not set by this entity.
            @Override
            public void bind(SupportSQLiteStatement __statement, HealthHistoryGraphInfo entity) {

                // Slot 1 is the only text column in the table. `query` also filters on it, so the
                // string stored here is what a later `query(deviceId, ...)` call must pass
                // exactly.
                if (entity.deviceId == null) {
                    __statement.bindNull(1);
                } else {
                    __statement.bindString(1, entity.deviceId);
                }

                // Slots 2 to 9 are whole numbers. Each boxed value is unboxed and widened to long
                // for `bindLong`. The matching reads in `query` use `getInt`.
                if (entity.graphQL == null) {
                    __statement.bindNull(2);
                } else {
                    __statement.bindLong(2, entity.graphQL);
                }

                // The entity's `sortOrder` field is written to the third column, named
                // `dataIndex`, and `query` reads `dataIndex` back into `sortOrder`. Renaming
                // either side alone breaks the round trip.
                if (entity.sortOrder == null) {
                    __statement.bindNull(3);
                } else {
                    __statement.bindLong(3, entity.sortOrder);
                }

                if (entity.dataType == null) {
                    __statement.bindNull(4);
                } else {
                    __statement.bindLong(4, entity.dataType);
                }

                // The entity's `virtualUsrNo` field fills the `curUser` column, which is the
                // column `query` filters with its `curUser` argument. A row saved with
                // `virtualUsrNo` 2 is found by `query(..., 2, ...)`.
                if (entity.virtualUsrNo == null) {
                    __statement.bindNull(5);
                } else {
                    __statement.bindLong(5, entity.virtualUsrNo);
                }

                if (entity.hisId == null) {
                    __statement.bindNull(6);
                } else {
                    __statement.bindLong(6, entity.hisId);
                }

                if (entity.sex == null) {
                    __statement.bindNull(7);
                } else {
                    __statement.bindLong(7, entity.sex);
                }

                if (entity.height == null) {
                    __statement.bindNull(8);
                } else {
                    __statement.bindLong(8, entity.height);
                }

                if (entity.age == null) {
                    __statement.bindNull(9);
                } else {
                    __statement.bindLong(9, entity.age);
                }

                // `BFR` is stored as a REAL through `bindDouble`. `query` reads it with
                // `getFloat`. If the field holds a float, the float-to-double-to-float round trip
                // gives back the exact value, so 23.7f stored here reads back as 23.7f.
                if (entity.BFR == null) {
                    __statement.bindNull(10);
                } else {
                    __statement.bindDouble(10, entity.BFR);
                }

                if (entity.BFRNum == null) {
                    __statement.bindNull(11);
                } else {
                    __statement.bindLong(11, entity.BFRNum);
                }

                if (entity.heartRate == null) {
                    __statement.bindNull(12);
                } else {
                    __statement.bindLong(12, entity.heartRate);
                }

                if (entity.heartRateNum == null) {
                    __statement.bindNull(13);
                } else {
                    __statement.bindLong(13, entity.heartRateNum);
                }

                if (entity.oxygenSpo == null) {
                    __statement.bindNull(14);
                } else {
                    __statement.bindLong(14, entity.oxygenSpo);
                }

                if (entity.oxygenSpoNum == null) {
                    __statement.bindNull(15);
                } else {
                    __statement.bindLong(15, entity.oxygenSpoNum);
                }

                if (entity.URProtein == null) {
                    __statement.bindNull(16);
                } else {
                    __statement.bindLong(16, entity.URProtein);
                }

                if (entity.BLO == null) {
                    __statement.bindNull(17);
                } else {
                    __statement.bindLong(17, entity.BLO);
                }

                // Slots 18 to 23 (`ALB`, `ACR`, `PH`, `SG`, `creatinine`, `Ca`) are all bound as
                // doubles. Slots 16 and 17 just before them are bound as longs, so each column's
                // storage class follows its own bind call, not its position.
                if (entity.ALB == null) {
                    __statement.bindNull(18);
                } else {
                    __statement.bindDouble(18, entity.ALB);
                }

                if (entity.ACR == null) {
                    __statement.bindNull(19);
                } else {
                    __statement.bindDouble(19, entity.ACR);
                }

                if (entity.PH == null) {
                    __statement.bindNull(20);
                } else {
                    __statement.bindDouble(20, entity.PH);
                }

                if (entity.SG == null) {
                    __statement.bindNull(21);
                } else {
                    __statement.bindDouble(21, entity.SG);
                }

                if (entity.creatinine == null) {
                    __statement.bindNull(22);
                } else {
                    __statement.bindDouble(22, entity.creatinine);
                }

                if (entity.Ca == null) {
                    __statement.bindNull(23);
                } else {
                    __statement.bindDouble(23, entity.Ca);
                }

                // From slot 24 the columns return to long binding, except `VC` at 29 and
                // `CaCreatinine` at 31, which go through `bindDouble`.
                if (entity.URO == null) {
                    __statement.bindNull(24);
                } else {
                    __statement.bindLong(24, entity.URO);
                }

                if (entity.KET == null) {
                    __statement.bindNull(25);
                } else {
                    __statement.bindLong(25, entity.KET);
                }

                if (entity.NIT == null) {
                    __statement.bindNull(26);
                } else {
                    __statement.bindLong(26, entity.NIT);
                }

                if (entity.LEU == null) {
                    __statement.bindNull(27);
                } else {
                    __statement.bindLong(27, entity.LEU);
                }

                if (entity.GUL == null) {
                    __statement.bindNull(28);
                } else {
                    __statement.bindLong(28, entity.GUL);
                }

                // `VC` is stored as a REAL here and read back with `getFloat`. Its companion
                // `VCNum` at slot 45 is handled differently.
                if (entity.VC == null) {
                    __statement.bindNull(29);
                } else {
                    __statement.bindDouble(29, entity.VC);
                }

                if (entity.BIL == null) {
                    __statement.bindNull(30);
                } else {
                    __statement.bindLong(30, entity.BIL);
                }

                if (entity.CaCreatinine == null) {
                    __statement.bindNull(31);
                } else {
                    __statement.bindDouble(31, entity.CaCreatinine);
                }

                if (entity.URProteinNum == null) {
                    __statement.bindNull(32);
                } else {
                    __statement.bindLong(32, entity.URProteinNum);
                }

                if (entity.BLONum == null) {
                    __statement.bindNull(33);
                } else {
                    __statement.bindLong(33, entity.BLONum);
                }

                // The `...Num` columns copy the storage kind of their base column. For example,
                // `ALBNum` is a double like `ALB`, and `URONum` at 40 is a long like `URO`.
                if (entity.ALBNum == null) {
                    __statement.bindNull(34);
                } else {
                    __statement.bindDouble(34, entity.ALBNum);
                }

                if (entity.ACRNum == null) {
                    __statement.bindNull(35);
                } else {
                    __statement.bindDouble(35, entity.ACRNum);
                }

                if (entity.PHNum == null) {
                    __statement.bindNull(36);
                } else {
                    __statement.bindDouble(36, entity.PHNum);
                }

                if (entity.SGNum == null) {
                    __statement.bindNull(37);
                } else {
                    __statement.bindDouble(37, entity.SGNum);
                }

                if (entity.creatinineNum == null) {
                    __statement.bindNull(38);
                } else {
                    __statement.bindDouble(38, entity.creatinineNum);
                }

                if (entity.CaNum == null) {
                    __statement.bindNull(39);
                } else {
                    __statement.bindDouble(39, entity.CaNum);
                }

                if (entity.URONum == null) {
                    __statement.bindNull(40);
                } else {
                    __statement.bindLong(40, entity.URONum);
                }

                if (entity.KETNum == null) {
                    __statement.bindNull(41);
                } else {
                    __statement.bindLong(41, entity.KETNum);
                }

                if (entity.NITNum == null) {
                    __statement.bindNull(42);
                } else {
                    __statement.bindLong(42, entity.NITNum);
                }

                if (entity.LEUNum == null) {
                    __statement.bindNull(43);
                } else {
                    __statement.bindLong(43, entity.LEUNum);
                }

                if (entity.GULNum == null) {
                    __statement.bindNull(44);
                } else {
                    __statement.bindLong(44, entity.GULNum);
                }

                // `VCNum` goes through `bindLong` and is later read with `getInt`, so it is stored
                // as an integer even though `VC` is stored as a REAL.
                if (entity.VCNum == null) {
                    __statement.bindNull(45);
                } else {
                    __statement.bindLong(45, entity.VCNum);
                }

                if (entity.BILNum == null) {
                    __statement.bindNull(46);
                } else {
                    __statement.bindLong(46, entity.BILNum);
                }

                if (entity.CaCreatinineNum == null) {
                    __statement.bindNull(47);
                } else {
                    __statement.bindDouble(47, entity.CaCreatinineNum);
                }

                // Slots 48 to 63 hold the `Exe...` columns, and every one of them is bound as a
                // long and read with `getInt`. That includes `ExeALB`, `ExePH` and the others
                // whose base columns are REALs.
                if (entity.ExeURProtein == null) {
                    __statement.bindNull(48);
                } else {
                    __statement.bindLong(48, entity.ExeURProtein);
                }

                if (entity.ExeBLO == null) {
                    __statement.bindNull(49);
                } else {
                    __statement.bindLong(49, entity.ExeBLO);
                }

                if (entity.ExeALB == null) {
                    __statement.bindNull(50);
                } else {
                    __statement.bindLong(50, entity.ExeALB);
                }

                if (entity.ExeACR == null) {
                    __statement.bindNull(51);
                } else {
                    __statement.bindLong(51, entity.ExeACR);
                }

                if (entity.ExePH == null) {
                    __statement.bindNull(52);
                } else {
                    __statement.bindLong(52, entity.ExePH);
                }

                if (entity.ExeSG == null) {
                    __statement.bindNull(53);
                } else {
                    __statement.bindLong(53, entity.ExeSG);
                }

                if (entity.ExeCreatinine == null) {
                    __statement.bindNull(54);
                } else {
                    __statement.bindLong(54, entity.ExeCreatinine);
                }

                if (entity.ExeCa == null) {
                    __statement.bindNull(55);
                } else {
                    __statement.bindLong(55, entity.ExeCa);
                }

                if (entity.ExeURO == null) {
                    __statement.bindNull(56);
                } else {
                    __statement.bindLong(56, entity.ExeURO);
                }

                if (entity.ExeKET == null) {
                    __statement.bindNull(57);
                } else {
                    __statement.bindLong(57, entity.ExeKET);
                }

                if (entity.ExeNIT == null) {
                    __statement.bindNull(58);
                } else {
                    __statement.bindLong(58, entity.ExeNIT);
                }

                if (entity.ExeLEU == null) {
                    __statement.bindNull(59);
                } else {
                    __statement.bindLong(59, entity.ExeLEU);
                }

                if (entity.ExeGUL == null) {
                    __statement.bindNull(60);
                } else {
                    __statement.bindLong(60, entity.ExeGUL);
                }

                if (entity.ExeVC == null) {
                    __statement.bindNull(61);
                } else {
                    __statement.bindLong(61, entity.ExeVC);
                }

                if (entity.ExeBIL == null) {
                    __statement.bindNull(62);
                } else {
                    __statement.bindLong(62, entity.ExeBIL);
                }

                // Index 63 is the last placeholder in the SQL. A new column must take index 64
                // here and a matching `?` in `createQuery`.
                if (entity.ExeCaCreatinine == null) {
                    __statement.bindNull(63);
                } else {
                    __statement.bindLong(63, entity.ExeCaCreatinine);
                }
            }
        };
    }

    /**
     * Returns one row id per input entity, in input order. All inserts share one transaction, so
     * either every entity is written or, if any insert throws, none are. An empty input list runs
     * no insert and commits an empty transaction.
     */
    @Override
    public List<Long> insertAll(List<HealthHistoryGraphInfo> data) {
        // Room throws here if the call is made from a coroutine whose transaction is currently
        // suspended. That keeps this blocking transaction from being interleaved with one already
        // open on the connection.
        this.database.assertNotSuspendingTransaction();
        // Opening the transaction before the loop makes the whole batch atomic. It also avoids a
        // separate commit per row when many entities are saved.
        this.database.beginTransaction();
        try {
            // Binds and executes the shared statement once per entity, collecting each new row id.
            // With `OR REPLACE`, a replaced row gets the id of the freshly inserted row.
            List<Long> ids = insertionAdapter.insertAndReturnIdsList(data);
            // Marks the transaction for commit. It is reached only when every insert succeeded. An
            // exception skips it, and `endTransaction` then rolls back.
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            // Always runs, so the transaction is closed on success and on failure alike. Without
            // it, a failed insert would leave the connection inside an open transaction.
            this.database.endTransaction();
        }
    }

    /**
     * Returns every stored row whose `deviceId`, `curUser`, `graphQL` and `dataType` columns equal
     * the four arguments, in no ORDER BY order. It returns an empty list when nothing matches. For
     * example, `query("X", 2, 1, 3)` binds "X", 2, 1 and 3 to slots 1 to 4 and returns only rows
     * holding exactly those values.
     */
    @Override
    public List<HealthHistoryGraphInfo> query(String deviceId, int curUser, int graphQl, int dataType) {

        // Takes a pooled query object sized for 4 arguments. It must be handed back with `release`
        // once the cursor is done, which the `finally` block does.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM HealthHistoryGraphInfoDb WHERE deviceId=? AND curUser= ? " +
                        "AND graphQL = ? AND dataType=?", 4);

        // A null `deviceId` is bound as SQL NULL. `deviceId=NULL` never evaluates to true in
        // SQLite, so no row matches and an empty list comes back.
        if (deviceId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, deviceId);
        }

        // The three int filters are widened to long. Their slot order (curUser 2, graphQL 3,
        // dataType 4) follows the order of the `?` marks in the WHERE clause, not the order of the
        // method parameters.
        statement.bindLong(2, curUser);

        statement.bindLong(3, graphQl);

        statement.bindLong(4, dataType);

        // Same guard as in `insertAll`: reading while a suspended coroutine transaction holds the
        // connection is refused.
        this.database.assertNotSuspendingTransaction();
        // Runs the SELECT with no cancellation signal. The returned cursor must be closed by this
        // method, which the `finally` block guarantees even if mapping throws.
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);

        try {
            // Each column position is looked up once, before the row loop, so each row is read by
            // index instead of by name. `getColumnIndexOrThrow` fails at once if the table lacks
            // any listed column, for example after a schema change.
            final int columnIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(cursor, "deviceId");
            final int columnIndexOfGraphQL = CursorUtil.getColumnIndexOrThrow(cursor, "graphQL");
            // The `dataIndex` column position is kept under its column name here. The loop stores
            // it into the entity's `sortOrder` field, mirroring slot 3 in `bind`.
            final int columnIndexOfDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dataIndex");
            final int columnIndexOfDataType = CursorUtil.getColumnIndexOrThrow(cursor, "dataType");
            final int columnIndexOfCurUser = CursorUtil.getColumnIndexOrThrow(cursor, "curUser");
            final int columnIndexOfHisId = CursorUtil.getColumnIndexOrThrow(cursor, "hisId");
            final int columnIndexOfSex = CursorUtil.getColumnIndexOrThrow(cursor, "sex");
            final int columnIndexOfHeight = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            final int columnIndexOfAge = CursorUtil.getColumnIndexOrThrow(cursor, "age");
            final int columnIndexOfBFR = CursorUtil.getColumnIndexOrThrow(cursor, "BFR");
            final int columnIndexOfBFRNum = CursorUtil.getColumnIndexOrThrow(cursor, "BFRNum");
            final int columnIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(cursor, "heartRate");
            final int columnIndexOfHeartRateNum = CursorUtil.getColumnIndexOrThrow(cursor, "heartRateNum");
            final int columnIndexOfOxygenSpo = CursorUtil.getColumnIndexOrThrow(cursor, "oxygenSpo");
            final int columnIndexOfOxygenSpoNum = CursorUtil.getColumnIndexOrThrow(cursor, "oxygenSpoNum");
            final int columnIndexOfURProtein = CursorUtil.getColumnIndexOrThrow(cursor, "URProtein");
            final int columnIndexOfBLO = CursorUtil.getColumnIndexOrThrow(cursor, "BLO");
            final int columnIndexOfALB = CursorUtil.getColumnIndexOrThrow(cursor, "ALB");
            final int columnIndexOfACR = CursorUtil.getColumnIndexOrThrow(cursor, "ACR");
            final int columnIndexOfPH = CursorUtil.getColumnIndexOrThrow(cursor, "PH");
            final int columnIndexOfSG = CursorUtil.getColumnIndexOrThrow(cursor, "SG");
            final int columnIndexOfCreatinine = CursorUtil.getColumnIndexOrThrow(cursor, "creatinine");
            final int columnIndexOfCa = CursorUtil.getColumnIndexOrThrow(cursor, "Ca");
            final int columnIndexOfURO = CursorUtil.getColumnIndexOrThrow(cursor, "URO");
            final int columnIndexOfKET = CursorUtil.getColumnIndexOrThrow(cursor, "KET");
            final int columnIndexOfNIT = CursorUtil.getColumnIndexOrThrow(cursor, "NIT");
            final int columnIndexOfLEU = CursorUtil.getColumnIndexOrThrow(cursor, "LEU");
            final int columnIndexOfGUL = CursorUtil.getColumnIndexOrThrow(cursor, "GUL");
            final int columnIndexOfVC = CursorUtil.getColumnIndexOrThrow(cursor, "VC");
            final int columnIndexOfBIL = CursorUtil.getColumnIndexOrThrow(cursor, "BIL");
            final int columnIndexOfCaCreatinine = CursorUtil.getColumnIndexOrThrow(cursor, "CaCreatinine");
            final int columnIndexOfURProteinNum = CursorUtil.getColumnIndexOrThrow(cursor, "URProteinNum");
            final int columnIndexOfBLONum = CursorUtil.getColumnIndexOrThrow(cursor, "BLONum");
            final int columnIndexOfALBNum = CursorUtil.getColumnIndexOrThrow(cursor, "ALBNum");
            final int columnIndexOfACRNum = CursorUtil.getColumnIndexOrThrow(cursor, "ACRNum");
            final int columnIndexOfPHNum = CursorUtil.getColumnIndexOrThrow(cursor, "PHNum");
            final int columnIndexOfSGNum = CursorUtil.getColumnIndexOrThrow(cursor, "SGNum");
            final int columnIndexOfCreatinineNum = CursorUtil.getColumnIndexOrThrow(cursor, "creatinineNum");
            final int columnIndexOfCaNum = CursorUtil.getColumnIndexOrThrow(cursor, "CaNum");
            final int columnIndexOfURONum = CursorUtil.getColumnIndexOrThrow(cursor, "URONum");
            final int columnIndexOfKETNum = CursorUtil.getColumnIndexOrThrow(cursor, "KETNum");
            final int columnIndexOfNITNum = CursorUtil.getColumnIndexOrThrow(cursor, "NITNum");
            final int columnIndexOfLEUNum = CursorUtil.getColumnIndexOrThrow(cursor, "LEUNum");
            final int columnIndexOfGULNum = CursorUtil.getColumnIndexOrThrow(cursor, "GULNum");
            final int columnIndexOfVCNum = CursorUtil.getColumnIndexOrThrow(cursor, "VCNum");
            final int columnIndexOfBILNum = CursorUtil.getColumnIndexOrThrow(cursor, "BILNum");
            final int columnIndexOfCaCreatinineNum = CursorUtil.getColumnIndexOrThrow(cursor, "CaCreatinineNum");
            final int columnIndexOfExeURProtein = CursorUtil.getColumnIndexOrThrow(cursor, "ExeURProtein");
            final int columnIndexOfExeBLO = CursorUtil.getColumnIndexOrThrow(cursor, "ExeBLO");
            final int columnIndexOfExeALB = CursorUtil.getColumnIndexOrThrow(cursor, "ExeALB");
            final int columnIndexOfExeACR = CursorUtil.getColumnIndexOrThrow(cursor, "ExeACR");
            final int columnIndexOfExePH = CursorUtil.getColumnIndexOrThrow(cursor, "ExePH");
            final int columnIndexOfExeSG = CursorUtil.getColumnIndexOrThrow(cursor, "ExeSG");
            final int columnIndexOfExeCreatinine = CursorUtil.getColumnIndexOrThrow(cursor, "ExeCreatinine");
            final int columnIndexOfExeCa = CursorUtil.getColumnIndexOrThrow(cursor, "ExeCa");
            final int columnIndexOfExeURO = CursorUtil.getColumnIndexOrThrow(cursor, "ExeURO");
            final int columnIndexOfExeKET = CursorUtil.getColumnIndexOrThrow(cursor, "ExeKET");
            final int columnIndexOfExeNIT = CursorUtil.getColumnIndexOrThrow(cursor, "ExeNIT");
            final int columnIndexOfExeLEU = CursorUtil.getColumnIndexOrThrow(cursor, "ExeLEU");
            final int columnIndexOfExeGUL = CursorUtil.getColumnIndexOrThrow(cursor, "ExeGUL");
            final int columnIndexOfExeVC = CursorUtil.getColumnIndexOrThrow(cursor, "ExeVC");
            final int columnIndexOfExeBIL = CursorUtil.getColumnIndexOrThrow(cursor, "ExeBIL");
            final int columnIndexOfExeCaCreatinine = CursorUtil.getColumnIndexOrThrow(cursor, "ExeCaCreatinine");
            // Sizing the list to the cursor's row count avoids regrowing the array while rows are
            // appended. A count of zero gives an empty list that is returned as is.
            final List<HealthHistoryGraphInfo> result = new ArrayList<HealthHistoryGraphInfo>(cursor.getCount());
            // `moveToNext` starts before the first row and returns false once the rows run out.
            // Each pass therefore builds exactly one entity per matching row.
            while (cursor.moveToNext()) {
                // A fresh entity per row, so no state carries over between rows. Every field is
                // then assigned, either null or the stored value.
                final HealthHistoryGraphInfo item = new HealthHistoryGraphInfo();
                // Each column is tested with `isNull` before reading. Calling `getInt` or
                // `getFloat` on a NULL cell would give 0 rather than null, and that would look
                // like a real zero reading.
                if (cursor.isNull(columnIndexOfDeviceId)) {
                    item.deviceId = null;
                } else {
                    item.deviceId = cursor.getString(columnIndexOfDeviceId);
                }

                if (cursor.isNull(columnIndexOfGraphQL)) {
                    item.graphQL = null;
                } else {
                    item.graphQL = cursor.getInt(columnIndexOfGraphQL);
                }

                // Reads `dataIndex` into `sortOrder`, the reverse of slot 3 in `bind`.
                if (cursor.isNull(columnIndexOfDataIndex)) {
                    item.sortOrder = null;
                } else {
                    item.sortOrder = cursor.getInt(columnIndexOfDataIndex);
                }

                if (cursor.isNull(columnIndexOfDataType)) {
                    item.dataType = null;
                } else {
                    item.dataType = cursor.getInt(columnIndexOfDataType);
                }

                // Reads `curUser` into `virtualUsrNo`, the reverse of slot 5 in `bind`. For every
                // returned row this value equals the `curUser` argument, because the WHERE clause
                // filtered on it.
                if (cursor.isNull(columnIndexOfCurUser)) {
                    item.virtualUsrNo = null;
                } else {
                    item.virtualUsrNo = cursor.getInt(columnIndexOfCurUser);
                }

                if (cursor.isNull(columnIndexOfHisId)) {
                    item.hisId = null;
                } else {
                    item.hisId = cursor.getInt(columnIndexOfHisId);
                }

                if (cursor.isNull(columnIndexOfSex)) {
                    item.sex = null;
                } else {
                    item.sex = cursor.getInt(columnIndexOfSex);
                }

                if (cursor.isNull(columnIndexOfHeight)) {
                    item.height = null;
                } else {
                    item.height = cursor.getInt(columnIndexOfHeight);
                }

                if (cursor.isNull(columnIndexOfAge)) {
                    item.age = null;
                } else {
                    item.age = cursor.getInt(columnIndexOfAge);
                }

                // REAL columns are narrowed with `getFloat`. Values written from floats by `bind`
                // come back unchanged, but a value with more precision stored by other means would
                // lose digits here.
                if (cursor.isNull(columnIndexOfBFR)) {
                    item.BFR = null;
                } else {
                    item.BFR = cursor.getFloat(columnIndexOfBFR);
                }

                if (cursor.isNull(columnIndexOfBFRNum)) {
                    item.BFRNum = null;
                } else {
                    item.BFRNum = cursor.getInt(columnIndexOfBFRNum);
                }

                if (cursor.isNull(columnIndexOfHeartRate)) {
                    item.heartRate = null;
                } else {
                    item.heartRate = cursor.getInt(columnIndexOfHeartRate);
                }

                if (cursor.isNull(columnIndexOfHeartRateNum)) {
                    item.heartRateNum = null;
                } else {
                    item.heartRateNum = cursor.getInt(columnIndexOfHeartRateNum);
                }

                if (cursor.isNull(columnIndexOfOxygenSpo)) {
                    item.oxygenSpo = null;
                } else {
                    item.oxygenSpo = cursor.getInt(columnIndexOfOxygenSpo);
                }

                if (cursor.isNull(columnIndexOfOxygenSpoNum)) {
                    item.oxygenSpoNum = null;
                } else {
                    item.oxygenSpoNum = cursor.getInt(columnIndexOfOxygenSpoNum);
                }

                if (cursor.isNull(columnIndexOfURProtein)) {
                    item.URProtein = null;
                } else {
                    item.URProtein = cursor.getInt(columnIndexOfURProtein);
                }

                if (cursor.isNull(columnIndexOfBLO)) {
                    item.BLO = null;
                } else {
                    item.BLO = cursor.getInt(columnIndexOfBLO);
                }

                if (cursor.isNull(columnIndexOfALB)) {
                    item.ALB = null;
                } else {
                    item.ALB = cursor.getFloat(columnIndexOfALB);
                }

                if (cursor.isNull(columnIndexOfACR)) {
                    item.ACR = null;
                } else {
                    item.ACR = cursor.getFloat(columnIndexOfACR);
                }

                if (cursor.isNull(columnIndexOfPH)) {
                    item.PH = null;
                } else {
                    item.PH = cursor.getFloat(columnIndexOfPH);
                }

                if (cursor.isNull(columnIndexOfSG)) {
                    item.SG = null;
                } else {
                    item.SG = cursor.getFloat(columnIndexOfSG);
                }

                if (cursor.isNull(columnIndexOfCreatinine)) {
                    item.creatinine = null;
                } else {
                    item.creatinine = cursor.getFloat(columnIndexOfCreatinine);
                }

                if (cursor.isNull(columnIndexOfCa)) {
                    item.Ca = null;
                } else {
                    item.Ca = cursor.getFloat(columnIndexOfCa);
                }

                if (cursor.isNull(columnIndexOfURO)) {
                    item.URO = null;
                } else {
                    item.URO = cursor.getInt(columnIndexOfURO);
                }

                if (cursor.isNull(columnIndexOfKET)) {
                    item.KET = null;
                } else {
                    item.KET = cursor.getInt(columnIndexOfKET);
                }

                if (cursor.isNull(columnIndexOfNIT)) {
                    item.NIT = null;
                } else {
                    item.NIT = cursor.getInt(columnIndexOfNIT);
                }

                if (cursor.isNull(columnIndexOfLEU)) {
                    item.LEU = null;
                } else {
                    item.LEU = cursor.getInt(columnIndexOfLEU);
                }

                if (cursor.isNull(columnIndexOfGUL)) {
                    item.GUL = null;
                } else {
                    item.GUL = cursor.getInt(columnIndexOfGUL);
                }

                if (cursor.isNull(columnIndexOfVC)) {
                    item.VC = null;
                } else {
                    item.VC = cursor.getFloat(columnIndexOfVC);
                }

                if (cursor.isNull(columnIndexOfBIL)) {
                    item.BIL = null;
                } else {
                    item.BIL = cursor.getInt(columnIndexOfBIL);
                }

                if (cursor.isNull(columnIndexOfCaCreatinine)) {
                    item.CaCreatinine = null;
                } else {
                    item.CaCreatinine = cursor.getFloat(columnIndexOfCaCreatinine);
                }

                if (cursor.isNull(columnIndexOfURProteinNum)) {
                    item.URProteinNum = null;
                } else {
                    item.URProteinNum = cursor.getInt(columnIndexOfURProteinNum);
                }

                if (cursor.isNull(columnIndexOfBLONum)) {
                    item.BLONum = null;
                } else {
                    item.BLONum = cursor.getInt(columnIndexOfBLONum);
                }

                if (cursor.isNull(columnIndexOfALBNum)) {
                    item.ALBNum = null;
                } else {
                    item.ALBNum = cursor.getFloat(columnIndexOfALBNum);
                }

                if (cursor.isNull(columnIndexOfACRNum)) {
                    item.ACRNum = null;
                } else {
                    item.ACRNum = cursor.getFloat(columnIndexOfACRNum);
                }

                if (cursor.isNull(columnIndexOfPHNum)) {
                    item.PHNum = null;
                } else {
                    item.PHNum = cursor.getFloat(columnIndexOfPHNum);
                }

                if (cursor.isNull(columnIndexOfSGNum)) {
                    item.SGNum = null;
                } else {
                    item.SGNum = cursor.getFloat(columnIndexOfSGNum);
                }

                if (cursor.isNull(columnIndexOfCreatinineNum)) {
                    item.creatinineNum = null;
                } else {
                    item.creatinineNum = cursor.getFloat(columnIndexOfCreatinineNum);
                }

                if (cursor.isNull(columnIndexOfCaNum)) {
                    item.CaNum = null;
                } else {
                    item.CaNum = cursor.getFloat(columnIndexOfCaNum);
                }

                if (cursor.isNull(columnIndexOfURONum)) {
                    item.URONum = null;
                } else {
                    item.URONum = cursor.getInt(columnIndexOfURONum);
                }

                if (cursor.isNull(columnIndexOfKETNum)) {
                    item.KETNum = null;
                } else {
                    item.KETNum = cursor.getInt(columnIndexOfKETNum);
                }

                if (cursor.isNull(columnIndexOfNITNum)) {
                    item.NITNum = null;
                } else {
                    item.NITNum = cursor.getInt(columnIndexOfNITNum);
                }

                if (cursor.isNull(columnIndexOfLEUNum)) {
                    item.LEUNum = null;
                } else {
                    item.LEUNum = cursor.getInt(columnIndexOfLEUNum);
                }

                if (cursor.isNull(columnIndexOfGULNum)) {
                    item.GULNum = null;
                } else {
                    item.GULNum = cursor.getInt(columnIndexOfGULNum);
                }

                // `VCNum` is read with `getInt`, matching the `bindLong` used for it in `bind`,
                // while `VC` above is read with `getFloat`.
                if (cursor.isNull(columnIndexOfVCNum)) {
                    item.VCNum = null;
                } else {
                    item.VCNum = cursor.getInt(columnIndexOfVCNum);
                }

                if (cursor.isNull(columnIndexOfBILNum)) {
                    item.BILNum = null;
                } else {
                    item.BILNum = cursor.getInt(columnIndexOfBILNum);
                }

                if (cursor.isNull(columnIndexOfCaCreatinineNum)) {
                    item.CaCreatinineNum = null;
                } else {
                    item.CaCreatinineNum = cursor.getFloat(columnIndexOfCaCreatinineNum);
                }

                // All `Exe...` columns are read with `getInt`, matching their `bindLong` writes at
                // slots 48 to 63.
                if (cursor.isNull(columnIndexOfExeURProtein)) {
                    item.ExeURProtein = null;
                } else {
                    item.ExeURProtein = cursor.getInt(columnIndexOfExeURProtein);
                }

                if (cursor.isNull(columnIndexOfExeBLO)) {
                    item.ExeBLO = null;
                } else {
                    item.ExeBLO = cursor.getInt(columnIndexOfExeBLO);
                }

                if (cursor.isNull(columnIndexOfExeALB)) {
                    item.ExeALB = null;
                } else {
                    item.ExeALB = cursor.getInt(columnIndexOfExeALB);
                }

                if (cursor.isNull(columnIndexOfExeACR)) {
                    item.ExeACR = null;
                } else {
                    item.ExeACR = cursor.getInt(columnIndexOfExeACR);
                }

                if (cursor.isNull(columnIndexOfExePH)) {
                    item.ExePH = null;
                } else {
                    item.ExePH = cursor.getInt(columnIndexOfExePH);
                }

                if (cursor.isNull(columnIndexOfExeSG)) {
                    item.ExeSG = null;
                } else {
                    item.ExeSG = cursor.getInt(columnIndexOfExeSG);
                }

                if (cursor.isNull(columnIndexOfExeCreatinine)) {
                    item.ExeCreatinine = null;
                } else {
                    item.ExeCreatinine = cursor.getInt(columnIndexOfExeCreatinine);
                }

                if (cursor.isNull(columnIndexOfExeCa)) {
                    item.ExeCa = null;
                } else {
                    item.ExeCa = cursor.getInt(columnIndexOfExeCa);
                }

                if (cursor.isNull(columnIndexOfExeURO)) {
                    item.ExeURO = null;
                } else {
                    item.ExeURO = cursor.getInt(columnIndexOfExeURO);
                }

                if (cursor.isNull(columnIndexOfExeKET)) {
                    item.ExeKET = null;
                } else {
                    item.ExeKET = cursor.getInt(columnIndexOfExeKET);
                }

                if (cursor.isNull(columnIndexOfExeNIT)) {
                    item.ExeNIT = null;
                } else {
                    item.ExeNIT = cursor.getInt(columnIndexOfExeNIT);
                }

                if (cursor.isNull(columnIndexOfExeLEU)) {
                    item.ExeLEU = null;
                } else {
                    item.ExeLEU = cursor.getInt(columnIndexOfExeLEU);
                }

                if (cursor.isNull(columnIndexOfExeGUL)) {
                    item.ExeGUL = null;
                } else {
                    item.ExeGUL = cursor.getInt(columnIndexOfExeGUL);
                }

                if (cursor.isNull(columnIndexOfExeVC)) {
                    item.ExeVC = null;
                } else {
                    item.ExeVC = cursor.getInt(columnIndexOfExeVC);
                }

                if (cursor.isNull(columnIndexOfExeBIL)) {
                    item.ExeBIL = null;
                } else {
                    item.ExeBIL = cursor.getInt(columnIndexOfExeBIL);
                }

                if (cursor.isNull(columnIndexOfExeCaCreatinine)) {
                    item.ExeCaCreatinine = null;
                } else {
                    item.ExeCaCreatinine = cursor.getInt(columnIndexOfExeCaCreatinine);
                }

                // Rows are appended in cursor order, which is whatever order SQLite returns, since
                // the query has no ORDER BY.
                result.add(item);
            }
            // The list is returned before the `finally` block runs. It holds only plain entities
            // and keeps no reference to the cursor, so closing the cursor afterwards does not
            // affect it.
            return result;
        } finally {
            // Closing the cursor frees its window and database resources, on both normal return
            // and exception.
            cursor.close();
            // Returns the query object to Room's shared pool for reuse by later `acquire` calls.
            // It must come after the cursor is closed and must be the last use of `statement` in
            // this method.
            statement.release();
        }
    }
}
