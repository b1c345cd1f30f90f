/*
 * Keeps one row of integer status values per homeId and deviceId pair in the SQLite table
 * InnovationStatusInfoTb through Room. The constructor builds two reusable statements that the
 * methods share: an insertion adapter whose bind step copies each entity field into a
 * 63-placeholder INSERT OR REPLACE, and a DELETE keyed on deviceId. insert and deleteByDeviceId
 * each wrap their one statement in a transaction that commits only if the statement returns
 * normally, while query maps at most the first matching row back into an entity, or returns null.
 * A null field is stored as NULL, and a NULL column is read back as null rather than zero.
 */
package app.sleep.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.InnovationStatusEntity;


import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements InnovationStatusDao on top of one RoomDatabase; apart from the three final references
 * set in the constructor it keeps no state, so any number of calls can share one instance, each
 * method acquiring and releasing its own statement or query object.
 */
public final class InnovationStatusDao_Impl implements InnovationStatusDao {
    /**
     * The database every method runs on; the adapter and the shared DELETE below are built against
     * this same instance, so their statements compile on its connection and take part in its
     * transactions.
     */
    public final RoomDatabase db;
    /**
     * Writes one entity per call; createQuery supplies the SQL text and bind fills its
     * placeholders, so the column list, the placeholder count and the bind indexes must all be
     * changed together whenever a column is added, removed or moved.
     */
    public final EntityInsertionAdapter<InnovationStatusEntity> insertionAdapter;
    /**
     * Compiled DELETE reused across calls to deleteByDeviceId; each caller must acquire it, bind
     * its argument, execute it and then release it, and a caller that finds it already held by
     * another call is given a separate statement instead of waiting.
     */
    public final SharedSQLiteStatement deleteByDeviceIdStatement;

    /**
     * Only builds objects; no SQL runs here, and each query string is compiled the first time its
     * statement is acquired, so a faulty SQL string would only show up on the first insert or
     * delete.
     */
    public InnovationStatusDao_Impl(RoomDatabase database) {
        this.db = database;
        // Anonymous subclass giving Room's adapter the two things it needs: the SQL text to
        // compile and the way to bind one entity into it.
        this.insertionAdapter = new EntityInsertionAdapter<InnovationStatusEntity>(database) {
            @Override
            public final String createQuery() {
                // With OR REPLACE, a row that clashes with a unique or primary-key constraint of
                // the table makes SQLite delete the clashing row and insert this one, so inserting
                // the same key twice overwrites instead of throwing. The 63 question marks pair
                // one to one, in order, with the 63 listed columns.
                return "INSERT OR REPLACE INTO `InnovationStatusInfoTb` (`homeId`,`deviceId`,`raTvc`,`oaTvc`,`raPMC`,`oaPMC`,`saPMC`,`raTeC`,`oaTeC`,`saTeC`,`raHumC`,`oaHumC`,`raCO2C`,`oxyC`,`aiM`,`humSet`,`teSet`,`oxySen`,`coSen`,`pmSen`,`oaFilClTL`,`raFilClTL`,`acFilClTL`,`saFilExTL`,`oaFilExTL`,`raFilExTL`,`actCExTL`,`saFilClTL`,`oaFilEx`,`proM`,`preM`,`preSet`,`userExh`,`vwcEr`,`hcEr`,`ctlEr`,`acS`,`hcS`,`vwcS`,`vwcTeS`,`vwcTe`,`vwcM`,`vwcW`,`hum`,`acTe`,`offline`,`remAutoVo`,`remHotVo`,`remExVo`,`tVTS`,`tVS`,`tHS`,`tAS`,`eSave`,`coSave`,`otaSta`,`otaR`,`dryH`,`dryM`,`vwcK`,`keyS`,`naX`,`hcM`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement supportSQLiteStatement, InnovationStatusEntity entity) {
                // homeId and deviceId are the only text columns and go in with bindString; a null
                // homeId is stored as NULL, which query can never match later, because SQL
                // equality against NULL is never true.
                if (entity.homeId == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, entity.homeId);
                }
                // deviceId is the second column and the only key deleteByDeviceId filters on; a
                // row stored with a NULL deviceId cannot be removed by that method.
                if (entity.deviceId == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, entity.deviceId);
                }
                // From index 3 to 63 every column is an Integer field bound with the same null
                // check; for example raTvc holding 25 binds the long 25 at index 3, and a null
                // raTvc binds NULL there.
                if (entity.raTvc == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindLong(3, entity.raTvc.intValue());
                }
                if (entity.oaTvc == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindLong(4, entity.oaTvc.intValue());
                }
                if (entity.raPMC == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindLong(5, entity.raPMC.intValue());
                }
                if (entity.oaPMC == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindLong(6, entity.oaPMC.intValue());
                }
                if (entity.saPMC == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindLong(7, entity.saPMC.intValue());
                }
                if (entity.raTeC == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindLong(8, entity.raTeC.intValue());
                }
                if (entity.oaTeC == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindLong(9, entity.oaTeC.intValue());
                }
                if (entity.saTeC == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindLong(10, entity.saTeC.intValue());
                }
                if (entity.raHumC == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindLong(11, entity.raHumC.intValue());
                }
                if (entity.oaHumC == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindLong(12, entity.oaHumC.intValue());
                }
                if (entity.raCO2C == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindLong(13, entity.raCO2C.intValue());
                }
                // oxyC is the 14th column, so it binds at 14; reordering these blocks without
                // reordering the column list would store values under the wrong columns with no
                // error, since every one of these columns takes an integer.
                if (entity.oxyC == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindLong(14, entity.oxyC.intValue());
                }
                if (entity.aiM == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindLong(15, entity.aiM.intValue());
                }
                if (entity.humSet == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindLong(16, entity.humSet.intValue());
                }
                if (entity.teSet == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindLong(17, entity.teSet.intValue());
                }
                if (entity.oxySen == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindLong(18, entity.oxySen.intValue());
                }
                if (entity.coSen == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindLong(19, entity.coSen.intValue());
                }
                if (entity.pmSen == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindLong(20, entity.pmSen.intValue());
                }
                if (entity.oaFilClTL == null) {
                    supportSQLiteStatement.bindNull(21);
                } else {
                    supportSQLiteStatement.bindLong(21, entity.oaFilClTL.intValue());
                }
                if (entity.raFilClTL == null) {
                    supportSQLiteStatement.bindNull(22);
                } else {
                    supportSQLiteStatement.bindLong(22, entity.raFilClTL.intValue());
                }
                if (entity.acFilClTL == null) {
                    supportSQLiteStatement.bindNull(23);
                } else {
                    supportSQLiteStatement.bindLong(23, entity.acFilClTL.intValue());
                }
                if (entity.saFilExTL == null) {
                    supportSQLiteStatement.bindNull(24);
                } else {
                    supportSQLiteStatement.bindLong(24, entity.saFilExTL.intValue());
                }
                if (entity.oaFilExTL == null) {
                    supportSQLiteStatement.bindNull(25);
                } else {
                    supportSQLiteStatement.bindLong(25, entity.oaFilExTL.intValue());
                }
                if (entity.raFilExTL == null) {
                    supportSQLiteStatement.bindNull(26);
                } else {
                    supportSQLiteStatement.bindLong(26, entity.raFilExTL.intValue());
                }
                if (entity.actCExTL == null) {
                    supportSQLiteStatement.bindNull(27);
                } else {
                    supportSQLiteStatement.bindLong(27, entity.actCExTL.intValue());
                }
                if (entity.saFilClTL == null) {
                    supportSQLiteStatement.bindNull(28);
                } else {
                    supportSQLiteStatement.bindLong(28, entity.saFilClTL.intValue());
                }
                // oaFilEx binds at 29 while oaFilExTL binds at 25; names this close make a swapped
                // index easy to miss, and because both columns take integers the swap would be
                // stored silently.
                if (entity.oaFilEx == null) {
                    supportSQLiteStatement.bindNull(29);
                } else {
                    supportSQLiteStatement.bindLong(29, entity.oaFilEx.intValue());
                }
                if (entity.proM == null) {
                    supportSQLiteStatement.bindNull(30);
                } else {
                    supportSQLiteStatement.bindLong(30, entity.proM.intValue());
                }
                if (entity.preM == null) {
                    supportSQLiteStatement.bindNull(31);
                } else {
                    supportSQLiteStatement.bindLong(31, entity.preM.intValue());
                }
                if (entity.preSet == null) {
                    supportSQLiteStatement.bindNull(32);
                } else {
                    supportSQLiteStatement.bindLong(32, entity.preSet.intValue());
                }
                if (entity.userExh == null) {
                    supportSQLiteStatement.bindNull(33);
                } else {
                    supportSQLiteStatement.bindLong(33, entity.userExh.intValue());
                }
                if (entity.vwcEr == null) {
                    supportSQLiteStatement.bindNull(34);
                } else {
                    supportSQLiteStatement.bindLong(34, entity.vwcEr.intValue());
                }
                if (entity.hcEr == null) {
                    supportSQLiteStatement.bindNull(35);
                } else {
                    supportSQLiteStatement.bindLong(35, entity.hcEr.intValue());
                }
                if (entity.ctlEr == null) {
                    supportSQLiteStatement.bindNull(36);
                } else {
                    supportSQLiteStatement.bindLong(36, entity.ctlEr.intValue());
                }
                if (entity.acS == null) {
                    supportSQLiteStatement.bindNull(37);
                } else {
                    supportSQLiteStatement.bindLong(37, entity.acS.intValue());
                }
                if (entity.hcS == null) {
                    supportSQLiteStatement.bindNull(38);
                } else {
                    supportSQLiteStatement.bindLong(38, entity.hcS.intValue());
                }
                if (entity.vwcS == null) {
                    supportSQLiteStatement.bindNull(39);
                } else {
                    supportSQLiteStatement.bindLong(39, entity.vwcS.intValue());
                }
                if (entity.vwcTeS == null) {
                    supportSQLiteStatement.bindNull(40);
                } else {
                    supportSQLiteStatement.bindLong(40, entity.vwcTeS.intValue());
                }
                if (entity.vwcTe == null) {
                    supportSQLiteStatement.bindNull(41);
                } else {
                    supportSQLiteStatement.bindLong(41, entity.vwcTe.intValue());
                }
                if (entity.vwcM == null) {
                    supportSQLiteStatement.bindNull(42);
                } else {
                    supportSQLiteStatement.bindLong(42, entity.vwcM.intValue());
                }
                if (entity.vwcW == null) {
                    supportSQLiteStatement.bindNull(43);
                } else {
                    supportSQLiteStatement.bindLong(43, entity.vwcW.intValue());
                }
                if (entity.hum == null) {
                    supportSQLiteStatement.bindNull(44);
                } else {
                    supportSQLiteStatement.bindLong(44, entity.hum.intValue());
                }
                if (entity.acTe == null) {
                    supportSQLiteStatement.bindNull(45);
                } else {
                    supportSQLiteStatement.bindLong(45, entity.acTe.intValue());
                }
                // offline, like every integer column, is stored as the entity holds it; no range
                // or flag value is checked here, so any int, negative ones included, reaches the
                // table unchanged.
                if (entity.offline == null) {
                    supportSQLiteStatement.bindNull(46);
                } else {
                    supportSQLiteStatement.bindLong(46, entity.offline.intValue());
                }
                if (entity.remAutoVo == null) {
                    supportSQLiteStatement.bindNull(47);
                } else {
                    supportSQLiteStatement.bindLong(47, entity.remAutoVo.intValue());
                }
                if (entity.remHotVo == null) {
                    supportSQLiteStatement.bindNull(48);
                } else {
                    supportSQLiteStatement.bindLong(48, entity.remHotVo.intValue());
                }
                if (entity.remExVo == null) {
                    supportSQLiteStatement.bindNull(49);
                } else {
                    supportSQLiteStatement.bindLong(49, entity.remExVo.intValue());
                }
                if (entity.tVTS == null) {
                    supportSQLiteStatement.bindNull(50);
                } else {
                    supportSQLiteStatement.bindLong(50, entity.tVTS.intValue());
                }
                if (entity.tVS == null) {
                    supportSQLiteStatement.bindNull(51);
                } else {
                    supportSQLiteStatement.bindLong(51, entity.tVS.intValue());
                }
                if (entity.tHS == null) {
                    supportSQLiteStatement.bindNull(52);
                } else {
                    supportSQLiteStatement.bindLong(52, entity.tHS.intValue());
                }
                if (entity.tAS == null) {
                    supportSQLiteStatement.bindNull(53);
                } else {
                    supportSQLiteStatement.bindLong(53, entity.tAS.intValue());
                }
                if (entity.eSave == null) {
                    supportSQLiteStatement.bindNull(54);
                } else {
                    supportSQLiteStatement.bindLong(54, entity.eSave.intValue());
                }
                if (entity.coSave == null) {
                    supportSQLiteStatement.bindNull(55);
                } else {
                    supportSQLiteStatement.bindLong(55, entity.coSave.intValue());
                }
                if (entity.otaSta == null) {
                    supportSQLiteStatement.bindNull(56);
                } else {
                    supportSQLiteStatement.bindLong(56, entity.otaSta.intValue());
                }
                if (entity.otaR == null) {
                    supportSQLiteStatement.bindNull(57);
                } else {
                    supportSQLiteStatement.bindLong(57, entity.otaR.intValue());
                }
                if (entity.dryH == null) {
                    supportSQLiteStatement.bindNull(58);
                } else {
                    supportSQLiteStatement.bindLong(58, entity.dryH.intValue());
                }
                if (entity.dryM == null) {
                    supportSQLiteStatement.bindNull(59);
                } else {
                    supportSQLiteStatement.bindLong(59, entity.dryM.intValue());
                }
                if (entity.vwcK == null) {
                    supportSQLiteStatement.bindNull(60);
                } else {
                    supportSQLiteStatement.bindLong(60, entity.vwcK.intValue());
                }
                if (entity.keyS == null) {
                    supportSQLiteStatement.bindNull(61);
                } else {
                    supportSQLiteStatement.bindLong(61, entity.keyS.intValue());
                }
                if (entity.naX == null) {
                    supportSQLiteStatement.bindNull(62);
                } else {
                    supportSQLiteStatement.bindLong(62, entity.naX.intValue());
                }
                // hcM is the last of the 63 columns, so index 63 fills the final placeholder of
                // the INSERT.
                if (entity.hcM == null) {
                    supportSQLiteStatement.bindNull(63);
                } else {
                    supportSQLiteStatement.bindLong(63, entity.hcM.intValue());
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // Built like the insertion adapter: createQuery supplies the SQL and it is compiled only
        // on the first acquire. The single placeholder is bound by deleteByDeviceId.
        this.deleteByDeviceIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public final String createQuery() {
                // Filters on deviceId alone, so the delete removes that device's rows under every
                // homeId, not just under one home.
                return "DELETE from InnovationStatusInfoTb where deviceId = ?";
            }
        };
    }

    /**
     * Writes one entity in its own transaction and returns the row id SQLite reports for the
     * written row, boxed into a Long; the statement reports -1 when no row was inserted without
     * throwing.
     */
    @Override
    public final Long insert(InnovationStatusEntity innovationStatusInfo) {
        // Room check that throws when the call comes from a coroutine context inherited from a
        // suspending transaction, where this blocking call would not run on that transaction's
        // connection; it fails before any transaction is opened.
        this.db.assertNotSuspendingTransaction();
        // The transaction opens before the adapter runs so that the insert, and any row deletion
        // that REPLACE performs to make room for it, commit or roll back together.
        this.db.beginTransaction();
        try {
            // The adapter acquires its shared statement, calls bind with this entity, executes the
            // insert and releases the statement, handing back the row id.
            long insertAndReturnId = this.insertionAdapter.insertAndReturnId(innovationStatusInfo);
            // Reached only if the insert returned normally; when insertAndReturnId throws, this
            // line is skipped and endTransaction in the finally block rolls the write back.
            this.db.setTransactionSuccessful();
            // Boxing with Long.valueOf gives the Long return type the interface declares; on this
            // path the value is never null.
            return Long.valueOf(insertAndReturnId);
        } finally {
            // Runs on success and on failure, committing when setTransactionSuccessful was reached
            // and rolling back otherwise; every beginTransaction needs one matching
            // endTransaction, or the transaction is left open on the connection.
            this.db.endTransaction();
        }
    }

    /**
     * Removes every row whose deviceId equals the argument and returns how many went. Example:
     * with two rows holding deviceId "d1" under homeIds "h1" and "h2", deleteByDeviceId("d1")
     * returns 2; a deviceId with no rows returns 0, and so does null, since deviceId = NULL
     * matches nothing.
     */
    @Override
    public final int deleteByDeviceId(String deviceId) {
        this.db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled DELETE if no other call holds it, otherwise a new
        // one; the finally block must release it so later calls can reuse it.
        SupportSQLiteStatement statement = this.deleteByDeviceIdStatement.acquire();
        // Binding happens before the transaction opens; it only sets the argument on the compiled
        // statement and touches no rows.
        if (deviceId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, deviceId);
        }
        // Opened around the single DELETE so the removal is committed as one unit or not at all.
        this.db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows the DELETE changed, which becomes the
            // method's result.
            int executeUpdateDelete = statement.executeUpdateDelete();
            // Skipped if the DELETE throws, so endTransaction then rolls back and no rows are
            // removed.
            this.db.setTransactionSuccessful();
            // Returned from inside try: the finally block still ends the transaction and releases
            // the statement before the caller gets the count.
            return executeUpdateDelete;
        } finally {
            // endTransaction comes before release so the transaction is closed while the statement
            // is still held; release then frees the shared statement whether the delete succeeded
            // or threw.
            this.db.endTransaction();
            this.deleteByDeviceIdStatement.release(statement);
        }
    }

    /**
     * Looks up the row for one homeId and deviceId pair and returns it as a new entity, or null
     * when none matches. Only the first row the cursor yields is read; the SELECT has no ORDER BY,
     * so if several rows shared the pair, which one comes back is up to SQLite.
     */
    @Override
    public final InnovationStatusEntity query(String homeId, String deviceId) {
        // Set on both branches inside the try, so it is definitely assigned when the method
        // returns after the finally block.
        InnovationStatusEntity innovationStatusInfo;
        // RoomSQLiteQuery.acquire takes a pooled query object sized for 2 arguments; it has to be
        // handed back with release, which the finally block does once the cursor is closed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM InnovationStatusInfoTb WHERE homeId = ? AND deviceId = ?", 2);
        // Null arguments bind NULL, and homeId = NULL is never true in SQL, so a call with a null
        // homeId or deviceId always returns null, even if rows with NULL in those columns exist.
        if (homeId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, homeId);
        }
        if (deviceId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, deviceId);
        }
        // Same coroutine-context check as insert; it comes after binding because binding reads no
        // database state.
        this.db.assertNotSuspendingTransaction();
        // Runs the SELECT and returns a cursor over the matching rows; false asks DBUtil not to
        // copy the cursor into memory, and null means no cancellation signal can stop the query.
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            // Column positions are looked up by name instead of assumed, so SELECT * works
            // whatever order the table stores its columns in; getColumnIndexOrThrow throws
            // IllegalArgumentException when a name is absent, so a table lacking any of these
            // columns fails here, before any row is read.
            int indexOfHomeId = CursorUtil.getColumnIndexOrThrow(cursor, "homeId");
            int indexOfDeviceId = CursorUtil.getColumnIndexOrThrow(cursor, "deviceId");
            int indexOfRaTvc = CursorUtil.getColumnIndexOrThrow(cursor, "raTvc");
            int indexOfOaTvc = CursorUtil.getColumnIndexOrThrow(cursor, "oaTvc");
            int indexOfRaPMC = CursorUtil.getColumnIndexOrThrow(cursor, "raPMC");
            int indexOfOaPMC = CursorUtil.getColumnIndexOrThrow(cursor, "oaPMC");
            int indexOfSaPMC = CursorUtil.getColumnIndexOrThrow(cursor, "saPMC");
            int indexOfRaTeC = CursorUtil.getColumnIndexOrThrow(cursor, "raTeC");
            int indexOfOaTeC = CursorUtil.getColumnIndexOrThrow(cursor, "oaTeC");
            int indexOfSaTeC = CursorUtil.getColumnIndexOrThrow(cursor, "saTeC");
            int indexOfRaHumC = CursorUtil.getColumnIndexOrThrow(cursor, "raHumC");
            int indexOfOaHumC = CursorUtil.getColumnIndexOrThrow(cursor, "oaHumC");
            int indexOfRaCO2C = CursorUtil.getColumnIndexOrThrow(cursor, "raCO2C");
            int indexOfOxyC = CursorUtil.getColumnIndexOrThrow(cursor, "oxyC");
            int indexOfAiM = CursorUtil.getColumnIndexOrThrow(cursor, "aiM");
            int indexOfHumSet = CursorUtil.getColumnIndexOrThrow(cursor, "humSet");
            int indexOfTeSet = CursorUtil.getColumnIndexOrThrow(cursor, "teSet");
            int indexOfOxySen = CursorUtil.getColumnIndexOrThrow(cursor, "oxySen");
            int indexOfCoSen = CursorUtil.getColumnIndexOrThrow(cursor, "coSen");
            int indexOfPmSen = CursorUtil.getColumnIndexOrThrow(cursor, "pmSen");
            int indexOfOaFilClTL = CursorUtil.getColumnIndexOrThrow(cursor, "oaFilClTL");
            int indexOfRaFilClTL = CursorUtil.getColumnIndexOrThrow(cursor, "raFilClTL");
            int indexOfAcFilClTL = CursorUtil.getColumnIndexOrThrow(cursor, "acFilClTL");
            int indexOfSaFilExTL = CursorUtil.getColumnIndexOrThrow(cursor, "saFilExTL");
            int indexOfOaFilExTL = CursorUtil.getColumnIndexOrThrow(cursor, "oaFilExTL");
            int indexOfRaFilExTL = CursorUtil.getColumnIndexOrThrow(cursor, "raFilExTL");
            int indexOfActCExTL = CursorUtil.getColumnIndexOrThrow(cursor, "actCExTL");
            int indexOfSaFilClTL = CursorUtil.getColumnIndexOrThrow(cursor, "saFilClTL");
            int indexOfOaFilEx = CursorUtil.getColumnIndexOrThrow(cursor, "oaFilEx");
            int indexOfProM = CursorUtil.getColumnIndexOrThrow(cursor, "proM");
            int indexOfPreM = CursorUtil.getColumnIndexOrThrow(cursor, "preM");
            int indexOfPreSet = CursorUtil.getColumnIndexOrThrow(cursor, "preSet");
            int indexOfUserExh = CursorUtil.getColumnIndexOrThrow(cursor, "userExh");
            int indexOfVwcEr = CursorUtil.getColumnIndexOrThrow(cursor, "vwcEr");
            int indexOfHcEr = CursorUtil.getColumnIndexOrThrow(cursor, "hcEr");
            int indexOfCtlEr = CursorUtil.getColumnIndexOrThrow(cursor, "ctlEr");
            int indexOfAcS = CursorUtil.getColumnIndexOrThrow(cursor, "acS");
            int indexOfHcS = CursorUtil.getColumnIndexOrThrow(cursor, "hcS");
            int indexOfVwcS = CursorUtil.getColumnIndexOrThrow(cursor, "vwcS");
            int indexOfVwcTeS = CursorUtil.getColumnIndexOrThrow(cursor, "vwcTeS");
            int indexOfVwcTe = CursorUtil.getColumnIndexOrThrow(cursor, "vwcTe");
            int indexOfVwcM = CursorUtil.getColumnIndexOrThrow(cursor, "vwcM");
            int indexOfVwcW = CursorUtil.getColumnIndexOrThrow(cursor, "vwcW");
            int indexOfHum = CursorUtil.getColumnIndexOrThrow(cursor, "hum");
            int indexOfAcTe = CursorUtil.getColumnIndexOrThrow(cursor, "acTe");
            int indexOfOffline = CursorUtil.getColumnIndexOrThrow(cursor, "offline");
            int indexOfRemAutoVo = CursorUtil.getColumnIndexOrThrow(cursor, "remAutoVo");
            int indexOfRemHotVo = CursorUtil.getColumnIndexOrThrow(cursor, "remHotVo");
            int indexOfRemExVo = CursorUtil.getColumnIndexOrThrow(cursor, "remExVo");
            int indexOfTVTS = CursorUtil.getColumnIndexOrThrow(cursor, "tVTS");
            int indexOfTVS = CursorUtil.getColumnIndexOrThrow(cursor, "tVS");
            int indexOfTHS = CursorUtil.getColumnIndexOrThrow(cursor, "tHS");
            int indexOfTAS = CursorUtil.getColumnIndexOrThrow(cursor, "tAS");
            int indexOfESave = CursorUtil.getColumnIndexOrThrow(cursor, "eSave");
            int indexOfCoSave = CursorUtil.getColumnIndexOrThrow(cursor, "coSave");
            int indexOfOtaSta = CursorUtil.getColumnIndexOrThrow(cursor, "otaSta");
            int indexOfOtaR = CursorUtil.getColumnIndexOrThrow(cursor, "otaR");
            int indexOfDryH = CursorUtil.getColumnIndexOrThrow(cursor, "dryH");
            int indexOfDryM = CursorUtil.getColumnIndexOrThrow(cursor, "dryM");
            int indexOfVwcK = CursorUtil.getColumnIndexOrThrow(cursor, "vwcK");
            int indexOfKeyS = CursorUtil.getColumnIndexOrThrow(cursor, "keyS");
            int indexOfNaX = CursorUtil.getColumnIndexOrThrow(cursor, "naX");
            // hcM is the last of the 63 lookups; a new column needs an entry here, a copy block
            // further down, and a place in the INSERT column list and bind order of the
            // constructor.
            int indexOfHcM = CursorUtil.getColumnIndexOrThrow(cursor, "hcM");
            // moveToFirst returns false on an empty result, which leads to null; when it returns
            // true only this first row is copied and any later rows are left unread.
            if (cursor.moveToFirst()) {
                // A new entity is made on each call with the no-argument constructor and then
                // filled field by field, so callers never share an instance.
                InnovationStatusEntity innovationStatusInfo2 = new InnovationStatusEntity();
                // Each column is tested with isNull before reading, because getInt on a NULL
                // column yields 0 and could not be told apart from a stored 0; this returns a NULL
                // written by insert as null.
                if (cursor.isNull(indexOfHomeId)) {
                    innovationStatusInfo2.homeId = null;
                } else {
                    innovationStatusInfo2.homeId = cursor.getString(indexOfHomeId);
                }
                if (cursor.isNull(indexOfDeviceId)) {
                    innovationStatusInfo2.deviceId = null;
                } else {
                    innovationStatusInfo2.deviceId = cursor.getString(indexOfDeviceId);
                }
                // From raTvc on, each column is read with getInt and boxed with Integer.valueOf,
                // the reverse of the bind step: a stored 25 comes back as Integer 25 and NULL
                // stays null; values written by insert came from int, so they fit getInt.
                if (cursor.isNull(indexOfRaTvc)) {
                    innovationStatusInfo2.raTvc = null;
                } else {
                    innovationStatusInfo2.raTvc = Integer.valueOf(cursor.getInt(indexOfRaTvc));
                }
                if (cursor.isNull(indexOfOaTvc)) {
                    innovationStatusInfo2.oaTvc = null;
                } else {
                    innovationStatusInfo2.oaTvc = Integer.valueOf(cursor.getInt(indexOfOaTvc));
                }
                if (cursor.isNull(indexOfRaPMC)) {
                    innovationStatusInfo2.raPMC = null;
                } else {
                    innovationStatusInfo2.raPMC = Integer.valueOf(cursor.getInt(indexOfRaPMC));
                }
                if (cursor.isNull(indexOfOaPMC)) {
                    innovationStatusInfo2.oaPMC = null;
                } else {
                    innovationStatusInfo2.oaPMC = Integer.valueOf(cursor.getInt(indexOfOaPMC));
                }
                if (cursor.isNull(indexOfSaPMC)) {
                    innovationStatusInfo2.saPMC = null;
                } else {
                    innovationStatusInfo2.saPMC = Integer.valueOf(cursor.getInt(indexOfSaPMC));
                }
                if (cursor.isNull(indexOfRaTeC)) {
                    innovationStatusInfo2.raTeC = null;
                } else {
                    innovationStatusInfo2.raTeC = Integer.valueOf(cursor.getInt(indexOfRaTeC));
                }
                if (cursor.isNull(indexOfOaTeC)) {
                    innovationStatusInfo2.oaTeC = null;
                } else {
                    innovationStatusInfo2.oaTeC = Integer.valueOf(cursor.getInt(indexOfOaTeC));
                }
                if (cursor.isNull(indexOfSaTeC)) {
                    innovationStatusInfo2.saTeC = null;
                } else {
                    innovationStatusInfo2.saTeC = Integer.valueOf(cursor.getInt(indexOfSaTeC));
                }
                if (cursor.isNull(indexOfRaHumC)) {
                    innovationStatusInfo2.raHumC = null;
                } else {
                    innovationStatusInfo2.raHumC = Integer.valueOf(cursor.getInt(indexOfRaHumC));
                }
                if (cursor.isNull(indexOfOaHumC)) {
                    innovationStatusInfo2.oaHumC = null;
                } else {
                    innovationStatusInfo2.oaHumC = Integer.valueOf(cursor.getInt(indexOfOaHumC));
                }
                if (cursor.isNull(indexOfRaCO2C)) {
                    innovationStatusInfo2.raCO2C = null;
                } else {
                    innovationStatusInfo2.raCO2C = Integer.valueOf(cursor.getInt(indexOfRaCO2C));
                }
                if (cursor.isNull(indexOfOxyC)) {
                    innovationStatusInfo2.oxyC = null;
                } else {
                    innovationStatusInfo2.oxyC = Integer.valueOf(cursor.getInt(indexOfOxyC));
                }
                if (cursor.isNull(indexOfAiM)) {
                    innovationStatusInfo2.aiM = null;
                } else {
                    innovationStatusInfo2.aiM = Integer.valueOf(cursor.getInt(indexOfAiM));
                }
                if (cursor.isNull(indexOfHumSet)) {
                    innovationStatusInfo2.humSet = null;
                } else {
                    innovationStatusInfo2.humSet = Integer.valueOf(cursor.getInt(indexOfHumSet));
                }
                if (cursor.isNull(indexOfTeSet)) {
                    innovationStatusInfo2.teSet = null;
                } else {
                    innovationStatusInfo2.teSet = Integer.valueOf(cursor.getInt(indexOfTeSet));
                }
                // These blocks follow the order of the index lookups above, but nothing depends on
                // that order, since each read uses its own index found by name.
                if (cursor.isNull(indexOfOxySen)) {
                    innovationStatusInfo2.oxySen = null;
                } else {
                    innovationStatusInfo2.oxySen = Integer.valueOf(cursor.getInt(indexOfOxySen));
                }
                if (cursor.isNull(indexOfCoSen)) {
                    innovationStatusInfo2.coSen = null;
                } else {
                    innovationStatusInfo2.coSen = Integer.valueOf(cursor.getInt(indexOfCoSen));
                }
                if (cursor.isNull(indexOfPmSen)) {
                    innovationStatusInfo2.pmSen = null;
                } else {
                    innovationStatusInfo2.pmSen = Integer.valueOf(cursor.getInt(indexOfPmSen));
                }
                if (cursor.isNull(indexOfOaFilClTL)) {
                    innovationStatusInfo2.oaFilClTL = null;
                } else {
                    innovationStatusInfo2.oaFilClTL = Integer.valueOf(cursor.getInt(indexOfOaFilClTL));
                }
                if (cursor.isNull(indexOfRaFilClTL)) {
                    innovationStatusInfo2.raFilClTL = null;
                } else {
                    innovationStatusInfo2.raFilClTL = Integer.valueOf(cursor.getInt(indexOfRaFilClTL));
                }
                if (cursor.isNull(indexOfAcFilClTL)) {
                    innovationStatusInfo2.acFilClTL = null;
                } else {
                    innovationStatusInfo2.acFilClTL = Integer.valueOf(cursor.getInt(indexOfAcFilClTL));
                }
                if (cursor.isNull(indexOfSaFilExTL)) {
                    innovationStatusInfo2.saFilExTL = null;
                } else {
                    innovationStatusInfo2.saFilExTL = Integer.valueOf(cursor.getInt(indexOfSaFilExTL));
                }
                if (cursor.isNull(indexOfOaFilExTL)) {
                    innovationStatusInfo2.oaFilExTL = null;
                } else {
                    innovationStatusInfo2.oaFilExTL = Integer.valueOf(cursor.getInt(indexOfOaFilExTL));
                }
                if (cursor.isNull(indexOfRaFilExTL)) {
                    innovationStatusInfo2.raFilExTL = null;
                } else {
                    innovationStatusInfo2.raFilExTL = Integer.valueOf(cursor.getInt(indexOfRaFilExTL));
                }
                if (cursor.isNull(indexOfActCExTL)) {
                    innovationStatusInfo2.actCExTL = null;
                } else {
                    innovationStatusInfo2.actCExTL = Integer.valueOf(cursor.getInt(indexOfActCExTL));
                }
                if (cursor.isNull(indexOfSaFilClTL)) {
                    innovationStatusInfo2.saFilClTL = null;
                } else {
                    innovationStatusInfo2.saFilClTL = Integer.valueOf(cursor.getInt(indexOfSaFilClTL));
                }
                if (cursor.isNull(indexOfOaFilEx)) {
                    innovationStatusInfo2.oaFilEx = null;
                } else {
                    innovationStatusInfo2.oaFilEx = Integer.valueOf(cursor.getInt(indexOfOaFilEx));
                }
                if (cursor.isNull(indexOfProM)) {
                    innovationStatusInfo2.proM = null;
                } else {
                    innovationStatusInfo2.proM = Integer.valueOf(cursor.getInt(indexOfProM));
                }
                if (cursor.isNull(indexOfPreM)) {
                    innovationStatusInfo2.preM = null;
                } else {
                    innovationStatusInfo2.preM = Integer.valueOf(cursor.getInt(indexOfPreM));
                }
                if (cursor.isNull(indexOfPreSet)) {
                    innovationStatusInfo2.preSet = null;
                } else {
                    innovationStatusInfo2.preSet = Integer.valueOf(cursor.getInt(indexOfPreSet));
                }
                if (cursor.isNull(indexOfUserExh)) {
                    innovationStatusInfo2.userExh = null;
                } else {
                    innovationStatusInfo2.userExh = Integer.valueOf(cursor.getInt(indexOfUserExh));
                }
                if (cursor.isNull(indexOfVwcEr)) {
                    innovationStatusInfo2.vwcEr = null;
                } else {
                    innovationStatusInfo2.vwcEr = Integer.valueOf(cursor.getInt(indexOfVwcEr));
                }
                if (cursor.isNull(indexOfHcEr)) {
                    innovationStatusInfo2.hcEr = null;
                } else {
                    innovationStatusInfo2.hcEr = Integer.valueOf(cursor.getInt(indexOfHcEr));
                }
                if (cursor.isNull(indexOfCtlEr)) {
                    innovationStatusInfo2.ctlEr = null;
                } else {
                    innovationStatusInfo2.ctlEr = Integer.valueOf(cursor.getInt(indexOfCtlEr));
                }
                if (cursor.isNull(indexOfAcS)) {
                    innovationStatusInfo2.acS = null;
                } else {
                    innovationStatusInfo2.acS = Integer.valueOf(cursor.getInt(indexOfAcS));
                }
                if (cursor.isNull(indexOfHcS)) {
                    innovationStatusInfo2.hcS = null;
                } else {
                    innovationStatusInfo2.hcS = Integer.valueOf(cursor.getInt(indexOfHcS));
                }
                if (cursor.isNull(indexOfVwcS)) {
                    innovationStatusInfo2.vwcS = null;
                } else {
                    innovationStatusInfo2.vwcS = Integer.valueOf(cursor.getInt(indexOfVwcS));
                }
                if (cursor.isNull(indexOfVwcTeS)) {
                    innovationStatusInfo2.vwcTeS = null;
                } else {
                    innovationStatusInfo2.vwcTeS = Integer.valueOf(cursor.getInt(indexOfVwcTeS));
                }
                if (cursor.isNull(indexOfVwcTe)) {
                    innovationStatusInfo2.vwcTe = null;
                } else {
                    innovationStatusInfo2.vwcTe = Integer.valueOf(cursor.getInt(indexOfVwcTe));
                }
                if (cursor.isNull(indexOfVwcM)) {
                    innovationStatusInfo2.vwcM = null;
                } else {
                    innovationStatusInfo2.vwcM = Integer.valueOf(cursor.getInt(indexOfVwcM));
                }
                if (cursor.isNull(indexOfVwcW)) {
                    innovationStatusInfo2.vwcW = null;
                } else {
                    innovationStatusInfo2.vwcW = Integer.valueOf(cursor.getInt(indexOfVwcW));
                }
                if (cursor.isNull(indexOfHum)) {
                    innovationStatusInfo2.hum = null;
                } else {
                    innovationStatusInfo2.hum = Integer.valueOf(cursor.getInt(indexOfHum));
                }
                if (cursor.isNull(indexOfAcTe)) {
                    innovationStatusInfo2.acTe = null;
                } else {
                    innovationStatusInfo2.acTe = Integer.valueOf(cursor.getInt(indexOfAcTe));
                }
                if (cursor.isNull(indexOfOffline)) {
                    innovationStatusInfo2.offline = null;
                } else {
                    innovationStatusInfo2.offline = Integer.valueOf(cursor.getInt(indexOfOffline));
                }
                if (cursor.isNull(indexOfRemAutoVo)) {
                    innovationStatusInfo2.remAutoVo = null;
                } else {
                    innovationStatusInfo2.remAutoVo = Integer.valueOf(cursor.getInt(indexOfRemAutoVo));
                }
                if (cursor.isNull(indexOfRemHotVo)) {
                    innovationStatusInfo2.remHotVo = null;
                } else {
                    innovationStatusInfo2.remHotVo = Integer.valueOf(cursor.getInt(indexOfRemHotVo));
                }
                if (cursor.isNull(indexOfRemExVo)) {
                    innovationStatusInfo2.remExVo = null;
                } else {
                    innovationStatusInfo2.remExVo = Integer.valueOf(cursor.getInt(indexOfRemExVo));
                }
                if (cursor.isNull(indexOfTVTS)) {
                    innovationStatusInfo2.tVTS = null;
                } else {
                    innovationStatusInfo2.tVTS = Integer.valueOf(cursor.getInt(indexOfTVTS));
                }
                if (cursor.isNull(indexOfTVS)) {
                    innovationStatusInfo2.tVS = null;
                } else {
                    innovationStatusInfo2.tVS = Integer.valueOf(cursor.getInt(indexOfTVS));
                }
                if (cursor.isNull(indexOfTHS)) {
                    innovationStatusInfo2.tHS = null;
                } else {
                    innovationStatusInfo2.tHS = Integer.valueOf(cursor.getInt(indexOfTHS));
                }
                if (cursor.isNull(indexOfTAS)) {
                    innovationStatusInfo2.tAS = null;
                } else {
                    innovationStatusInfo2.tAS = Integer.valueOf(cursor.getInt(indexOfTAS));
                }
                if (cursor.isNull(indexOfESave)) {
                    innovationStatusInfo2.eSave = null;
                } else {
                    innovationStatusInfo2.eSave = Integer.valueOf(cursor.getInt(indexOfESave));
                }
                if (cursor.isNull(indexOfCoSave)) {
                    innovationStatusInfo2.coSave = null;
                } else {
                    innovationStatusInfo2.coSave = Integer.valueOf(cursor.getInt(indexOfCoSave));
                }
                if (cursor.isNull(indexOfOtaSta)) {
                    innovationStatusInfo2.otaSta = null;
                } else {
                    innovationStatusInfo2.otaSta = Integer.valueOf(cursor.getInt(indexOfOtaSta));
                }
                if (cursor.isNull(indexOfOtaR)) {
                    innovationStatusInfo2.otaR = null;
                } else {
                    innovationStatusInfo2.otaR = Integer.valueOf(cursor.getInt(indexOfOtaR));
                }
                if (cursor.isNull(indexOfDryH)) {
                    innovationStatusInfo2.dryH = null;
                } else {
                    innovationStatusInfo2.dryH = Integer.valueOf(cursor.getInt(indexOfDryH));
                }
                if (cursor.isNull(indexOfDryM)) {
                    innovationStatusInfo2.dryM = null;
                } else {
                    innovationStatusInfo2.dryM = Integer.valueOf(cursor.getInt(indexOfDryM));
                }
                if (cursor.isNull(indexOfVwcK)) {
                    innovationStatusInfo2.vwcK = null;
                } else {
                    innovationStatusInfo2.vwcK = Integer.valueOf(cursor.getInt(indexOfVwcK));
                }
                if (cursor.isNull(indexOfKeyS)) {
                    innovationStatusInfo2.keyS = null;
                } else {
                    innovationStatusInfo2.keyS = Integer.valueOf(cursor.getInt(indexOfKeyS));
                }
                if (cursor.isNull(indexOfNaX)) {
                    innovationStatusInfo2.naX = null;
                } else {
                    innovationStatusInfo2.naX = Integer.valueOf(cursor.getInt(indexOfNaX));
                }
                if (cursor.isNull(indexOfHcM)) {
                    innovationStatusInfo2.hcM = null;
                } else {
                    innovationStatusInfo2.hcM = Integer.valueOf(cursor.getInt(indexOfHcM));
                }
                // The entity is handed out only after every column is copied, so an exception
                // partway through reaches the caller instead of a half-filled entity.
                innovationStatusInfo = innovationStatusInfo2;
            } else {
                // No row matched the pair, which includes every call made with a null homeId or
                // deviceId.
                innovationStatusInfo = null;
            }
        } finally {
            // Runs whether mapping succeeded or threw: the cursor is closed first and the pooled
            // query is released after it, so neither is left open if a column lookup throws.
            cursor.close();
            query.release();
        }
        // Returned after the finally block, so the cursor is already closed; the entity holds only
        // copied values and keeps no reference to the cursor.
        return innovationStatusInfo;
    }
}
