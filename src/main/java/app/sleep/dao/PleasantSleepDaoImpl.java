/*
 * Stores and reads DeviceEntry rows in the PleasantSleepInfoTb SQLite table through Room. The
 * constructor builds one insertion adapter and two shared delete statements on the given
 * RoomDatabase. The write methods run them between beginTransaction and endTransaction, so a
 * thrown exception leaves the table unchanged. The read methods acquire a pooled RoomSQLiteQuery,
 * bind its arguments, walk the resulting Cursor and copy each of the 24 columns into a DeviceEntry
 * field. The column list in the insert SQL, the bind positions and the cursor mapping must stay in
 * step: a column added in one place has to be added in all three.
 */
package app.sleep.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.DeviceEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Room DAO implementation for the PleasantSleepInfoTb table.
 */
public final class PleasantSleepDaoImpl implements RecordDao2 {
    /**
     * Shared by every method. It opens and ends the transactions around writes, and it is the
     * connection each read query runs on.
     */
    public final RoomDatabase database;
    /**
     * Prepares the INSERT OR REPLACE statement once and rebinds it for each entry. Both insert and
     * insertAll write through it, so the two always use the same column mapping.
     */
    public final EntityInsertionAdapter<DeviceEntry> insertionAdapter;
    /**
     * A single reusable DELETE statement with one placeholder. Each use must pair acquire with
     * release so the next caller can take the statement again.
     */
    public final SharedSQLiteStatement deleteByIdStatement;
    /**
     * A reusable DELETE statement with no placeholders, used only by deleteAll and always paired
     * acquire and release.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * Only builds the adapter and statement objects around roomDatabase. No SQL runs until one of
     * the DAO methods is called.
     */
    public PleasantSleepDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<DeviceEntry>(roomDatabase) {
            // Supplies the SQL the insertion adapter prepares. Its column order fixes the
            // placeholder positions that bind fills.
            @Override
            public String createQuery() {
                // If a new row clashes with a unique or primary-key constraint on the table,
                // SQLite's OR REPLACE removes the old row and inserts the new one instead of
                // failing. There are 24 placeholders, and the n-th one receives the value bound at
                // position n in bind.
                return "INSERT OR REPLACE INTO `PleasantSleepInfoTb` (`pleasantSleepId`,`pleasantSleepName`,`pleasantSleepActionStatus`,`sleepSensorDeviceId`,`sleepSensorDeviceName`,`sleepSensorStatus`,`airDeviceType`,`innovationDeviceId`,`innovationStatus`,`airConditioningDeviceId`,`airConditioningName`,`airConditioningStatus`,`lightGWDeviceId`,`lightGWStatus`,`lightPleasantSleepId`,`lightPleasantSleepName`,`lightPleasantSleepStatus`,`airConditioningAuto`,`lightAuto`,`sleepEndTime`,`mainAccountUserId`,`studyStatus`,`studyEndPopUpFlag`,`studyEndPopUpFlagReal`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills the 24 placeholders from one entry, in the same order as the column list. Each
            // field goes through the same pattern: a null field becomes SQL NULL, an Integer is
            // bound as a long, and a String is bound as text. For example, pleasantSleepId 3 with
            // a null pleasantSleepName gives bindLong(1, 3) and bindNull(2).
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DeviceEntry deviceEntry) {
                Integer pleasantSleepId = deviceEntry.pleasantSleepId;
                // Checking for null first is required, because calling intValue on a null Integer
                // would throw. Binding NULL keeps the row's column empty instead.
                if (pleasantSleepId == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    // Position 1 is the first column in the insert list, pleasantSleepId. Any
                    // later position has to be read against that list, not against the order of
                    // the entry's fields.
                    supportSQLiteStatement.bindLong(1, pleasantSleepId.intValue());
                }
                String pleasantSleepName = deviceEntry.pleasantSleepName;
                if (pleasantSleepName == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, pleasantSleepName);
                }
                Integer pleasantSleepActionStatus = deviceEntry.pleasantSleepActionStatus;
                if (pleasantSleepActionStatus == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindLong(3, pleasantSleepActionStatus.intValue());
                }
                String sleepSensorDeviceId = deviceEntry.sleepSensorDeviceId;
                if (sleepSensorDeviceId == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, sleepSensorDeviceId);
                }
                String sleepSensorDeviceName = deviceEntry.sleepSensorDeviceName;
                if (sleepSensorDeviceName == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, sleepSensorDeviceName);
                }
                Integer sleepSensorStatus = deviceEntry.sleepSensorStatus;
                if (sleepSensorStatus == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindLong(6, sleepSensorStatus.intValue());
                }
                Integer airDeviceType = deviceEntry.airDeviceType;
                if (airDeviceType == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindLong(7, airDeviceType.intValue());
                }
                String innovationDeviceId = deviceEntry.innovationDeviceId;
                if (innovationDeviceId == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, innovationDeviceId);
                }
                Integer innovationStatus = deviceEntry.innovationStatus;
                if (innovationStatus == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindLong(9, innovationStatus.intValue());
                }
                // airConditioningDeviceId is the only device id here held as an Integer and bound
                // as a number. The sleep sensor, innovation and light gateway ids are bound as
                // strings.
                Integer airConditioningDeviceId = deviceEntry.airConditioningDeviceId;
                if (airConditioningDeviceId == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindLong(10, airConditioningDeviceId.intValue());
                }
                String airConditioningName = deviceEntry.airConditioningName;
                if (airConditioningName == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, airConditioningName);
                }
                Integer airConditioningStatus = deviceEntry.airConditioningStatus;
                if (airConditioningStatus == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindLong(12, airConditioningStatus.intValue());
                }
                String lightGWDeviceId = deviceEntry.lightGWDeviceId;
                if (lightGWDeviceId == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, lightGWDeviceId);
                }
                Integer lightGWStatus = deviceEntry.lightGWStatus;
                if (lightGWStatus == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindLong(14, lightGWStatus.intValue());
                }
                Integer lightPleasantSleepId = deviceEntry.lightPleasantSleepId;
                if (lightPleasantSleepId == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindLong(15, lightPleasantSleepId.intValue());
                }
                String lightPleasantSleepName = deviceEntry.lightPleasantSleepName;
                if (lightPleasantSleepName == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, lightPleasantSleepName);
                }
                Integer lightPleasantSleepStatus = deviceEntry.lightPleasantSleepStatus;
                if (lightPleasantSleepStatus == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindLong(17, lightPleasantSleepStatus.intValue());
                }
                Integer airConditioningAuto = deviceEntry.airConditioningAuto;
                if (airConditioningAuto == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindLong(18, airConditioningAuto.intValue());
                }
                Integer lightAuto = deviceEntry.lightAuto;
                if (lightAuto == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindLong(19, lightAuto.intValue());
                }
                // sleepEndTime is bound as text exactly as stored on the entry; no parsing or
                // formatting happens here.
                String sleepEndTime = deviceEntry.sleepEndTime;
                if (sleepEndTime == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindString(20, sleepEndTime);
                }
                String mainAccountUserId = deviceEntry.mainAccountUserId;
                if (mainAccountUserId == null) {
                    supportSQLiteStatement.bindNull(21);
                } else {
                    supportSQLiteStatement.bindString(21, mainAccountUserId);
                }
                Integer studyStatus = deviceEntry.studyStatus;
                if (studyStatus == null) {
                    supportSQLiteStatement.bindNull(22);
                } else {
                    supportSQLiteStatement.bindLong(22, studyStatus.intValue());
                }
                Integer studyEndPopUpFlag = deviceEntry.studyEndPopUpFlag;
                if (studyEndPopUpFlag == null) {
                    supportSQLiteStatement.bindNull(23);
                } else {
                    supportSQLiteStatement.bindLong(23, studyEndPopUpFlag.intValue());
                }
                // Position 24 is the last placeholder. A new column needs a matching name in the
                // column list, one more "?" and one more bind step here.
                Integer studyEndPopUpFlagReal = deviceEntry.studyEndPopUpFlagReal;
                if (studyEndPopUpFlagReal == null) {
                    supportSQLiteStatement.bindNull(24);
                } else {
                    supportSQLiteStatement.bindLong(24, studyEndPopUpFlagReal.intValue());
                }
            }
        };
        new AtomicBoolean(false);
        // Compiled once and reused by deleteById, which binds the id into the single placeholder
        // before each run.
        this.deleteByIdStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // With pleasantSleepId bound to an int, this removes the rows whose id equals it
                // and leaves all other rows as they are.
                return "DELETE FROM PleasantSleepInfoTb where pleasantSleepId=?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row in the table is removed.
                return "DELETE FROM PleasantSleepInfoTb";
            }
        };
    }

    /**
     * Writes all entries in one transaction and returns their SQLite row ids in the order of the
     * input list. For example, two entries give a list of two ids. If any insert throws, none of
     * the entries stay in the table.
     */
    @Override
    public List<Long> insertAll(List<DeviceEntry> list) {
        // Room check that fails fast if this blocking call is made while a suspending transaction
        // is active, before any database work starts.
        this.database.assertNotSuspendingTransaction();
        // One transaction around the whole list makes the batch all-or-nothing. It also avoids a
        // separate commit for each row.
        this.database.beginTransaction();
        try {
            // The adapter runs the prepared insert once per entry through bind and collects each
            // new row id.
            List<Long> ids = this.insertionAdapter.insertAndReturnIdsList(list);
            // Reached only when every insert succeeded. Without this call, endTransaction would
            // roll the batch back.
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            // Runs on both success and exception, so the transaction is never left open on this
            // thread.
            this.database.endTransaction();
        }
    }

    /**
     * Removes every row and returns how many were deleted. On an empty table this is 0.
     */
    @Override
    public int deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The statement is taken before the transaction begins and is handed back in the finally
        // block, so it returns to the pool even if the delete throws.
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // The return value is the number of rows the DELETE affected.
            int rows = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return rows;
        } finally {
            this.database.endTransaction();
            // Released only after endTransaction, so the statement is not handed to another caller
            // while this transaction is still ending.
            this.deleteAllStatement.release(statement);
        }
    }

    /**
     * Reads the single studyEndPopUpFlagReal value for one id. It returns null both when no row
     * matches and when the column holds NULL, and the caller cannot tell these two cases apart.
     */
    @Override
    public Integer getStudyEndPopUpFlagReal(Integer pleasantSleepId) {
        Integer result = null;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select studyEndPopUpFlagReal from PleasantSleepInfoTb where pleasantSleepId =?", 1);
        // A null id is bound as SQL NULL. In SQL, "pleasantSleepId = NULL" is never true, so the
        // query finds no row and the method returns null.
        if (pleasantSleepId == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, pleasantSleepId.intValue());
        }
        this.database.assertNotSuspendingTransaction();
        // Runs the query on this database without copying the cursor (false) and without a
        // cancellation signal (null).
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Only the first matching row is read. If several rows match, the others are ignored.
            if (cursor.moveToFirst()) {
                // Column 0 is the only selected column. Checking for NULL keeps a stored NULL from
                // being read as getInt's 0.
                if (!cursor.isNull(0)) {
                    result = Integer.valueOf(cursor.getInt(0));
                }
            }
            return result;
        } finally {
            // Closes the cursor before returning the query to Room's pool. The finally block also
            // runs when reading throws, so neither is leaked.
            cursor.close();
            query.release();
        }
    }

    /**
     * Writes one entry in its own transaction and returns its row id boxed as a Long. It shares
     * the adapter, and so the replace-on-conflict behaviour, with insertAll.
     */
    @Override
    public Long insert(DeviceEntry deviceEntry) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The id is the rowid of the newly written row. When OR REPLACE removed a clashing
            // row, this is the rowid of the replacement.
            long id = this.insertionAdapter.insertAndReturnId(deviceEntry);
            this.database.setTransactionSuccessful();
            return Long.valueOf(id);
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns every row whose sensor id and pleasant-sleep id both equal the arguments. The list
     * is built in cursor order, since the SQL has no ORDER BY.
     */
    @Override
    public List<DeviceEntry> getBySensorDeviceIdAndId(String sleepSensorDeviceId, Integer pleasantSleepId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PleasantSleepInfoTb where sleepSensorDeviceId = ? and pleasantSleepId = ?", 2);
        // A null argument is bound as SQL NULL. Because "= NULL" never matches, a null for either
        // argument returns an empty list.
        if (sleepSensorDeviceId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, sleepSensorDeviceId);
        }
        if (pleasantSleepId == null) {
            query.bindNull(2);
        } else {
            query.bindLong(2, pleasantSleepId.intValue());
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Each column index is looked up by name once, before the loop, so the mapping does
            // not depend on the table's column order. The lookup throws if a named column is
            // missing from the result.
            int pleasantSleepIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pleasantSleepId");
            int pleasantSleepNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pleasantSleepName");
            int pleasantSleepActionStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pleasantSleepActionStatus");
            int sleepSensorDeviceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepSensorDeviceId");
            int sleepSensorDeviceNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepSensorDeviceName");
            int sleepSensorStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepSensorStatus");
            int airDeviceTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "airDeviceType");
            int innovationDeviceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "innovationDeviceId");
            int innovationStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "innovationStatus");
            int airConditioningDeviceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "airConditioningDeviceId");
            int airConditioningNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "airConditioningName");
            int airConditioningStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "airConditioningStatus");
            int lightGWDeviceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lightGWDeviceId");
            int lightGWStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lightGWStatus");
            int lightPleasantSleepIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lightPleasantSleepId");
            int lightPleasantSleepNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lightPleasantSleepName");
            int lightPleasantSleepStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lightPleasantSleepStatus");
            int airConditioningAutoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "airConditioningAuto");
            int lightAutoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lightAuto");
            int sleepEndTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepEndTime");
            int mainAccountUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mainAccountUserId");
            int studyStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "studyStatus");
            int studyEndPopUpFlagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "studyEndPopUpFlag");
            int studyEndPopUpFlagRealIndex = CursorUtil.getColumnIndexOrThrow(cursor, "studyEndPopUpFlagReal");
            // The list is sized to the cursor's row count, so filling it does not need to grow it.
            List<DeviceEntry> list = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one.
            // The loop stops after the last row, and an empty result skips it entirely.
            while (cursor.moveToNext()) {
                DeviceEntry deviceEntry = new DeviceEntry();
                // Each column is null-checked before it is read, so absent values come back as
                // null rather than getInt's 0 or an empty string.
                deviceEntry.pleasantSleepId = cursor.isNull(pleasantSleepIdIndex) ? null : Integer.valueOf(cursor.getInt(pleasantSleepIdIndex));
                deviceEntry.pleasantSleepName = cursor.isNull(pleasantSleepNameIndex) ? null : cursor.getString(pleasantSleepNameIndex);
                deviceEntry.pleasantSleepActionStatus = cursor.isNull(pleasantSleepActionStatusIndex) ? null : Integer.valueOf(cursor.getInt(pleasantSleepActionStatusIndex));
                deviceEntry.sleepSensorDeviceId = cursor.isNull(sleepSensorDeviceIdIndex) ? null : cursor.getString(sleepSensorDeviceIdIndex);
                deviceEntry.sleepSensorDeviceName = cursor.isNull(sleepSensorDeviceNameIndex) ? null : cursor.getString(sleepSensorDeviceNameIndex);
                deviceEntry.sleepSensorStatus = cursor.isNull(sleepSensorStatusIndex) ? null : Integer.valueOf(cursor.getInt(sleepSensorStatusIndex));
                deviceEntry.airDeviceType = cursor.isNull(airDeviceTypeIndex) ? null : Integer.valueOf(cursor.getInt(airDeviceTypeIndex));
                deviceEntry.innovationDeviceId = cursor.isNull(innovationDeviceIdIndex) ? null : cursor.getString(innovationDeviceIdIndex);
                deviceEntry.innovationStatus = cursor.isNull(innovationStatusIndex) ? null : Integer.valueOf(cursor.getInt(innovationStatusIndex));
                // Read back as an int, matching how bind stored this id as a number.
                deviceEntry.airConditioningDeviceId = cursor.isNull(airConditioningDeviceIdIndex) ? null : Integer.valueOf(cursor.getInt(airConditioningDeviceIdIndex));
                deviceEntry.airConditioningName = cursor.isNull(airConditioningNameIndex) ? null : cursor.getString(airConditioningNameIndex);
                deviceEntry.airConditioningStatus = cursor.isNull(airConditioningStatusIndex) ? null : Integer.valueOf(cursor.getInt(airConditioningStatusIndex));
                deviceEntry.lightGWDeviceId = cursor.isNull(lightGWDeviceIdIndex) ? null : cursor.getString(lightGWDeviceIdIndex);
                deviceEntry.lightGWStatus = cursor.isNull(lightGWStatusIndex) ? null : Integer.valueOf(cursor.getInt(lightGWStatusIndex));
                deviceEntry.lightPleasantSleepId = cursor.isNull(lightPleasantSleepIdIndex) ? null : Integer.valueOf(cursor.getInt(lightPleasantSleepIdIndex));
                deviceEntry.lightPleasantSleepName = cursor.isNull(lightPleasantSleepNameIndex) ? null : cursor.getString(lightPleasantSleepNameIndex);
                deviceEntry.lightPleasantSleepStatus = cursor.isNull(lightPleasantSleepStatusIndex) ? null : Integer.valueOf(cursor.getInt(lightPleasantSleepStatusIndex));
                deviceEntry.airConditioningAuto = cursor.isNull(airConditioningAutoIndex) ? null : Integer.valueOf(cursor.getInt(airConditioningAutoIndex));
                deviceEntry.lightAuto = cursor.isNull(lightAutoIndex) ? null : Integer.valueOf(cursor.getInt(lightAutoIndex));
                deviceEntry.sleepEndTime = cursor.isNull(sleepEndTimeIndex) ? null : cursor.getString(sleepEndTimeIndex);
                deviceEntry.mainAccountUserId = cursor.isNull(mainAccountUserIdIndex) ? null : cursor.getString(mainAccountUserIdIndex);
                deviceEntry.studyStatus = cursor.isNull(studyStatusIndex) ? null : Integer.valueOf(cursor.getInt(studyStatusIndex));
                deviceEntry.studyEndPopUpFlag = cursor.isNull(studyEndPopUpFlagIndex) ? null : Integer.valueOf(cursor.getInt(studyEndPopUpFlagIndex));
                deviceEntry.studyEndPopUpFlagReal = cursor.isNull(studyEndPopUpFlagRealIndex) ? null : Integer.valueOf(cursor.getInt(studyEndPopUpFlagRealIndex));
                list.add(deviceEntry);
            }
            // Returns an empty list, never null, when no row matches.
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns all rows of the table, mapped the same way as getBySensorDeviceIdAndId.
     */
    @Override
    public List<DeviceEntry> getAll() {
        // The query has no placeholders, hence an argument count of 0. The ORDER BY makes the list
        // ascend by pleasantSleepId.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PleasantSleepInfoTb ORDER BY pleasantSleepId", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Looked up once per call. A result without one of these 24 columns makes the lookup
            // throw before any row is read.
            int pleasantSleepIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pleasantSleepId");
            int pleasantSleepNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pleasantSleepName");
            int pleasantSleepActionStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pleasantSleepActionStatus");
            int sleepSensorDeviceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepSensorDeviceId");
            int sleepSensorDeviceNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepSensorDeviceName");
            int sleepSensorStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepSensorStatus");
            int airDeviceTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "airDeviceType");
            int innovationDeviceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "innovationDeviceId");
            int innovationStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "innovationStatus");
            int airConditioningDeviceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "airConditioningDeviceId");
            int airConditioningNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "airConditioningName");
            int airConditioningStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "airConditioningStatus");
            int lightGWDeviceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lightGWDeviceId");
            int lightGWStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lightGWStatus");
            int lightPleasantSleepIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lightPleasantSleepId");
            int lightPleasantSleepNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lightPleasantSleepName");
            int lightPleasantSleepStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lightPleasantSleepStatus");
            int airConditioningAutoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "airConditioningAuto");
            int lightAutoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lightAuto");
            int sleepEndTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepEndTime");
            int mainAccountUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mainAccountUserId");
            int studyStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "studyStatus");
            int studyEndPopUpFlagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "studyEndPopUpFlag");
            int studyEndPopUpFlagRealIndex = CursorUtil.getColumnIndexOrThrow(cursor, "studyEndPopUpFlagReal");
            List<DeviceEntry> list = new ArrayList<>(cursor.getCount());
            // Each row yields a new DeviceEntry, so entries in the returned list share no state
            // with one another.
            while (cursor.moveToNext()) {
                DeviceEntry deviceEntry = new DeviceEntry();
                deviceEntry.pleasantSleepId = cursor.isNull(pleasantSleepIdIndex) ? null : Integer.valueOf(cursor.getInt(pleasantSleepIdIndex));
                deviceEntry.pleasantSleepName = cursor.isNull(pleasantSleepNameIndex) ? null : cursor.getString(pleasantSleepNameIndex);
                deviceEntry.pleasantSleepActionStatus = cursor.isNull(pleasantSleepActionStatusIndex) ? null : Integer.valueOf(cursor.getInt(pleasantSleepActionStatusIndex));
                deviceEntry.sleepSensorDeviceId = cursor.isNull(sleepSensorDeviceIdIndex) ? null : cursor.getString(sleepSensorDeviceIdIndex);
                deviceEntry.sleepSensorDeviceName = cursor.isNull(sleepSensorDeviceNameIndex) ? null : cursor.getString(sleepSensorDeviceNameIndex);
                deviceEntry.sleepSensorStatus = cursor.isNull(sleepSensorStatusIndex) ? null : Integer.valueOf(cursor.getInt(sleepSensorStatusIndex));
                deviceEntry.airDeviceType = cursor.isNull(airDeviceTypeIndex) ? null : Integer.valueOf(cursor.getInt(airDeviceTypeIndex));
                deviceEntry.innovationDeviceId = cursor.isNull(innovationDeviceIdIndex) ? null : cursor.getString(innovationDeviceIdIndex);
                deviceEntry.innovationStatus = cursor.isNull(innovationStatusIndex) ? null : Integer.valueOf(cursor.getInt(innovationStatusIndex));
                deviceEntry.airConditioningDeviceId = cursor.isNull(airConditioningDeviceIdIndex) ? null : Integer.valueOf(cursor.getInt(airConditioningDeviceIdIndex));
                deviceEntry.airConditioningName = cursor.isNull(airConditioningNameIndex) ? null : cursor.getString(airConditioningNameIndex);
                deviceEntry.airConditioningStatus = cursor.isNull(airConditioningStatusIndex) ? null : Integer.valueOf(cursor.getInt(airConditioningStatusIndex));
                deviceEntry.lightGWDeviceId = cursor.isNull(lightGWDeviceIdIndex) ? null : cursor.getString(lightGWDeviceIdIndex);
                deviceEntry.lightGWStatus = cursor.isNull(lightGWStatusIndex) ? null : Integer.valueOf(cursor.getInt(lightGWStatusIndex));
                deviceEntry.lightPleasantSleepId = cursor.isNull(lightPleasantSleepIdIndex) ? null : Integer.valueOf(cursor.getInt(lightPleasantSleepIdIndex));
                deviceEntry.lightPleasantSleepName = cursor.isNull(lightPleasantSleepNameIndex) ? null : cursor.getString(lightPleasantSleepNameIndex);
                deviceEntry.lightPleasantSleepStatus = cursor.isNull(lightPleasantSleepStatusIndex) ? null : Integer.valueOf(cursor.getInt(lightPleasantSleepStatusIndex));
                deviceEntry.airConditioningAuto = cursor.isNull(airConditioningAutoIndex) ? null : Integer.valueOf(cursor.getInt(airConditioningAutoIndex));
                deviceEntry.lightAuto = cursor.isNull(lightAutoIndex) ? null : Integer.valueOf(cursor.getInt(lightAutoIndex));
                deviceEntry.sleepEndTime = cursor.isNull(sleepEndTimeIndex) ? null : cursor.getString(sleepEndTimeIndex);
                deviceEntry.mainAccountUserId = cursor.isNull(mainAccountUserIdIndex) ? null : cursor.getString(mainAccountUserIdIndex);
                deviceEntry.studyStatus = cursor.isNull(studyStatusIndex) ? null : Integer.valueOf(cursor.getInt(studyStatusIndex));
                deviceEntry.studyEndPopUpFlag = cursor.isNull(studyEndPopUpFlagIndex) ? null : Integer.valueOf(cursor.getInt(studyEndPopUpFlagIndex));
                deviceEntry.studyEndPopUpFlagReal = cursor.isNull(studyEndPopUpFlagRealIndex) ? null : Integer.valueOf(cursor.getInt(studyEndPopUpFlagRealIndex));
                list.add(deviceEntry);
            }
            // An empty table gives an empty list.
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Deletes the rows with the given id and returns how many were removed: 0 if none matched. The
     * parameter is a primitive int, so unlike the getters this method cannot be called with a null
     * id.
     */
    @Override
    public int deleteById(int pleasantSleepId) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is taken for this call and handed back in the finally block after
        // the transaction ends.
        SupportSQLiteStatement statement = this.deleteByIdStatement.acquire();
        // Binding happens before the transaction begins. Each acquire gets a freshly bound value,
        // so an id from an earlier call is not reused.
        statement.bindLong(1, pleasantSleepId);
        this.database.beginTransaction();
        try {
            // The count covers only rows whose id matched the bound value.
            int rows = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return rows;
        } finally {
            this.database.endTransaction();
            this.deleteByIdStatement.release(statement);
        }
    }

    /**
     * Returns the first row with the given id fully mapped into a DeviceEntry, or null if there is
     * none.
     */
    @Override
    public DeviceEntry getById(Integer pleasantSleepId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PleasantSleepInfoTb where pleasantSleepId = ?", 1);
        // As in the other lookups, a null id binds SQL NULL, which matches no row, so the result
        // is null.
        if (pleasantSleepId == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, pleasantSleepId.intValue());
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Looked up before the emptiness check, so a missing column throws even when no row
            // would match.
            int pleasantSleepIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pleasantSleepId");
            int pleasantSleepNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pleasantSleepName");
            int pleasantSleepActionStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pleasantSleepActionStatus");
            int sleepSensorDeviceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepSensorDeviceId");
            int sleepSensorDeviceNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepSensorDeviceName");
            int sleepSensorStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepSensorStatus");
            int airDeviceTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "airDeviceType");
            int innovationDeviceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "innovationDeviceId");
            int innovationStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "innovationStatus");
            int airConditioningDeviceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "airConditioningDeviceId");
            int airConditioningNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "airConditioningName");
            int airConditioningStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "airConditioningStatus");
            int lightGWDeviceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lightGWDeviceId");
            int lightGWStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lightGWStatus");
            int lightPleasantSleepIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lightPleasantSleepId");
            int lightPleasantSleepNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lightPleasantSleepName");
            int lightPleasantSleepStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lightPleasantSleepStatus");
            int airConditioningAutoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "airConditioningAuto");
            int lightAutoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lightAuto");
            int sleepEndTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sleepEndTime");
            int mainAccountUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mainAccountUserId");
            int studyStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "studyStatus");
            int studyEndPopUpFlagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "studyEndPopUpFlag");
            int studyEndPopUpFlagRealIndex = CursorUtil.getColumnIndexOrThrow(cursor, "studyEndPopUpFlagReal");
            // Stays null unless a row is found, which is how "not found" reaches the caller.
            DeviceEntry deviceEntry = null;
            // Only the first row is mapped. Any further rows with the same id are not read.
            if (cursor.moveToFirst()) {
                deviceEntry = new DeviceEntry();
                deviceEntry.pleasantSleepId = cursor.isNull(pleasantSleepIdIndex) ? null : Integer.valueOf(cursor.getInt(pleasantSleepIdIndex));
                deviceEntry.pleasantSleepName = cursor.isNull(pleasantSleepNameIndex) ? null : cursor.getString(pleasantSleepNameIndex);
                deviceEntry.pleasantSleepActionStatus = cursor.isNull(pleasantSleepActionStatusIndex) ? null : Integer.valueOf(cursor.getInt(pleasantSleepActionStatusIndex));
                deviceEntry.sleepSensorDeviceId = cursor.isNull(sleepSensorDeviceIdIndex) ? null : cursor.getString(sleepSensorDeviceIdIndex);
                deviceEntry.sleepSensorDeviceName = cursor.isNull(sleepSensorDeviceNameIndex) ? null : cursor.getString(sleepSensorDeviceNameIndex);
                deviceEntry.sleepSensorStatus = cursor.isNull(sleepSensorStatusIndex) ? null : Integer.valueOf(cursor.getInt(sleepSensorStatusIndex));
                deviceEntry.airDeviceType = cursor.isNull(airDeviceTypeIndex) ? null : Integer.valueOf(cursor.getInt(airDeviceTypeIndex));
                deviceEntry.innovationDeviceId = cursor.isNull(innovationDeviceIdIndex) ? null : cursor.getString(innovationDeviceIdIndex);
                deviceEntry.innovationStatus = cursor.isNull(innovationStatusIndex) ? null : Integer.valueOf(cursor.getInt(innovationStatusIndex));
                deviceEntry.airConditioningDeviceId = cursor.isNull(airConditioningDeviceIdIndex) ? null : Integer.valueOf(cursor.getInt(airConditioningDeviceIdIndex));
                deviceEntry.airConditioningName = cursor.isNull(airConditioningNameIndex) ? null : cursor.getString(airConditioningNameIndex);
                deviceEntry.airConditioningStatus = cursor.isNull(airConditioningStatusIndex) ? null : Integer.valueOf(cursor.getInt(airConditioningStatusIndex));
                deviceEntry.lightGWDeviceId = cursor.isNull(lightGWDeviceIdIndex) ? null : cursor.getString(lightGWDeviceIdIndex);
                deviceEntry.lightGWStatus = cursor.isNull(lightGWStatusIndex) ? null : Integer.valueOf(cursor.getInt(lightGWStatusIndex));
                deviceEntry.lightPleasantSleepId = cursor.isNull(lightPleasantSleepIdIndex) ? null : Integer.valueOf(cursor.getInt(lightPleasantSleepIdIndex));
                deviceEntry.lightPleasantSleepName = cursor.isNull(lightPleasantSleepNameIndex) ? null : cursor.getString(lightPleasantSleepNameIndex);
                deviceEntry.lightPleasantSleepStatus = cursor.isNull(lightPleasantSleepStatusIndex) ? null : Integer.valueOf(cursor.getInt(lightPleasantSleepStatusIndex));
                deviceEntry.airConditioningAuto = cursor.isNull(airConditioningAutoIndex) ? null : Integer.valueOf(cursor.getInt(airConditioningAutoIndex));
                deviceEntry.lightAuto = cursor.isNull(lightAutoIndex) ? null : Integer.valueOf(cursor.getInt(lightAutoIndex));
                deviceEntry.sleepEndTime = cursor.isNull(sleepEndTimeIndex) ? null : cursor.getString(sleepEndTimeIndex);
                deviceEntry.mainAccountUserId = cursor.isNull(mainAccountUserIdIndex) ? null : cursor.getString(mainAccountUserIdIndex);
                deviceEntry.studyStatus = cursor.isNull(studyStatusIndex) ? null : Integer.valueOf(cursor.getInt(studyStatusIndex));
                deviceEntry.studyEndPopUpFlag = cursor.isNull(studyEndPopUpFlagIndex) ? null : Integer.valueOf(cursor.getInt(studyEndPopUpFlagIndex));
                deviceEntry.studyEndPopUpFlagReal = cursor.isNull(studyEndPopUpFlagRealIndex) ? null : Integer.valueOf(cursor.getInt(studyEndPopUpFlagRealIndex));
            }
            // Either the mapped entry or null; no list is built here.
            return deviceEntry;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Reads only the sleepSensorDeviceId column for one id. It returns null when no row matches,
     * when the id is null, or when the stored value is NULL.
     */
    @Override
    public String getSleepSensorDeviceId(Integer pleasantSleepId) {
        String result = null;
        // Selecting a single column avoids mapping the whole entry when only this value is needed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select sleepSensorDeviceId from PleasantSleepInfoTb where pleasantSleepId = ?", 1);
        if (pleasantSleepId == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, pleasantSleepId.intValue());
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Only the first matching row is used. An empty result leaves result as null.
            if (cursor.moveToFirst()) {
                // The NULL check avoids relying on how getString treats a NULL column, so NULL
                // always comes back as Java null.
                if (!cursor.isNull(0)) {
                    result = cursor.getString(0);
                }
            }
            return result;
        } finally {
            // Closes the cursor and returns the query to the pool on every path, including when
            // reading throws.
            cursor.close();
            query.release();
        }
    }
}
