/*
 * Implements SwitchInfoDao over SwitchInfoTb, built the same way as the other DAOs here. The
 * constructor creates one insertion adapter and two shared prepared statements, and each write
 * runs in its own transaction with its statement released in finally. Two nested setting models
 * are stored as JSON text through Gson. A missing model is written as an empty string, and an
 * empty or NULL column reads back as null, so the empty string serves as the "no model" marker.
 * updateControl sets the control value and, in the same statement, resets both JSON columns to
 * that marker.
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

import app.data.model.SwitchSettingInfo;
import app.data.tokens.SwitchInnovationSettingToken;
import app.data.tokens.SwitchInnovationSettingTypeArg;
import app.data.tokens.SwitchPleasantSleepSettingToken;
import app.data.tokens.SwitchPleasantSleepSettingTypeArg;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.SwitchInnovationSettingInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.SwitchPleasantSleepSettingInfoModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SwitchInfoDaoImpl implements SwitchInfoDao {
    /**
     * getAll passes this to SwitchInnovationSettingToken to obtain the Type that Gson deserializes
     * into. There is one instance per DAO, reused on every read.
     */
    public final SwitchInnovationSettingTypeArg __switchInnovationSettingTypeArg = new SwitchInnovationSettingTypeArg();
    /**
     * getAll passes this to SwitchPleasantSleepSettingToken in the same way, for the second JSON
     * column.
     */
    public final SwitchPleasantSleepSettingTypeArg __switchPleasantSleepSettingTypeArg = new SwitchPleasantSleepSettingTypeArg();
    public final RoomDatabase __db;
    /**
     * Writes one SwitchSettingInfo per execution with INSERT OR REPLACE and is shared by insert
     * and insertAll.
     */
    public final EntityInsertionAdapter<SwitchSettingInfo> __insertionAdapterOfSwitchSettingInfo;
    public final SharedSQLiteStatement __preparedStmtOfUpdateControl;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public SwitchInfoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSwitchSettingInfo = new EntityInsertionAdapter<SwitchSettingInfo>(__db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, SwitchSettingInfo value) {
                // Plain columns 1 to 10 bind NULL when their field is null. Integer fields go
                // through bindLong.
                if (value.linkageSceneId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.linkageSceneId);
                }
                if (value.lightGWDeviceId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.lightGWDeviceId);
                }
                if (value.lightGWStatus == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.lightGWStatus);
                }
                if (value.control == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.control);
                }
                if (value.innovationDeviceId == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.innovationDeviceId);
                }
                if (value.pleasantSleepId == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.pleasantSleepId);
                }
                if (value.sourceDeviceType == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.sourceDeviceType);
                }
                if (value.sourceDeviceNo == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.sourceDeviceNo);
                }
                if (value.sourceDeviceName == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.sourceDeviceName);
                }
                if (value.sourceButtonId == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.sourceButtonId);
                }
                // Setting models are stored as JSON, an empty string when absent
                final SwitchInnovationSettingInfoModel _innovationModel = value.innovationSetting;
                final String _innovationJson;
                if (_innovationModel != null) {
                    // A new Gson instance is created for each bound row. The model's JSON text
                    // goes into column 11.
                    _innovationJson = new Gson().toJson(_innovationModel);
                } else {
                    _innovationJson = "";
                }
                if (_innovationJson == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _innovationJson);
                }
                // Follows the same scheme as the innovation model, but presets the empty string
                // instead of using an else branch. The result goes into column 12.
                final SwitchPleasantSleepSettingInfoModel _pleasantSleepModel = value.pleasantSleepSetting;
                String _pleasantSleepJson = "";
                if (_pleasantSleepModel != null) {
                    _pleasantSleepJson = new Gson().toJson(_pleasantSleepModel);
                }
                if (_pleasantSleepJson == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _pleasantSleepJson);
                }
            }

            @Override
            public String createQuery() {
                // The column order fixes bind indexes 1 to 12, with the two JSON columns last. On
                // a key clash, the old row is replaced.
                return "INSERT OR REPLACE INTO `SwitchInfoTb` (`linkageSceneId`,`lightGWDeviceId`,`lightGWStatus`,`control`,`innovationDeviceId`,`pleasantSleepId`,`sourceDeviceType`,`sourceDeviceNo`,`sourceDeviceName`,`sourceButtonId`,`switchInnovationSettingInfoModel`,`switchPleasantSleepSettingInfoModel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Unused lock objects; they have no effect
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.__preparedStmtOfUpdateControl = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders are control, linkageSceneId, lightGWDeviceId. Both JSON columns are
                // reset to '', so after this update getAll returns null for both setting models of
                // every matched row.
                return "UPDATE SwitchInfoTb SET control = ?, switchInnovationSettingInfoModel = '', switchPleasantSleepSettingInfoModel = '' where linkageSceneId =? and lightGWDeviceId =?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every row, and deleteAll returns the count SQLite reports.
                return "DELETE FROM SwitchInfoTb";
            }
        };
    }

    @Override
    public List<Long> insertAll(final List<SwitchSettingInfo> listDeviceInfo) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All rows are written in one transaction, and a failure on any of them rolls back the
            // whole batch. IDs come back in input order.
            List<Long> _result = __insertionAdapterOfSwitchSettingInfo.insertAndReturnIdsList(listDeviceInfo);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it returns to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<SwitchSettingInfo> getAll() {
        // With no arguments, the pooled query has zero bind slots. There is no ORDER BY, so the
        // row order is whatever SQLite returns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SwitchInfoTb", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are resolved once by name, and a missing column throws here before any row
            // is mapped.
            final int _cursorIndexOfLinkageSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkageSceneId");
            final int _cursorIndexOfLightGWDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "lightGWDeviceId");
            final int _cursorIndexOfLightGWStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lightGWStatus");
            final int _cursorIndexOfControl = CursorUtil.getColumnIndexOrThrow(_cursor, "control");
            final int _cursorIndexOfInnovationDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "innovationDeviceId");
            final int _cursorIndexOfPleasantSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "pleasantSleepId");
            final int _cursorIndexOfSourceDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceDeviceType");
            final int _cursorIndexOfSourceDeviceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceDeviceNo");
            final int _cursorIndexOfSourceDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceDeviceName");
            final int _cursorIndexOfSourceButtonId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceButtonId");
            final int _cursorIndexOfSwitchInnovationSettingInfoModel = CursorUtil.getColumnIndexOrThrow(_cursor, "switchInnovationSettingInfoModel");
            final int _cursorIndexOfSwitchPleasantSleepSettingInfoModel = CursorUtil.getColumnIndexOrThrow(_cursor, "switchPleasantSleepSettingInfoModel");
            // The list is sized from the row count, and an empty table yields an empty list, never
            // null.
            final List<SwitchSettingInfo> _result = new ArrayList<SwitchSettingInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SwitchSettingInfo _item = new SwitchSettingInfo();
                // isNull is checked before getInt so that a NULL stays null instead of becoming 0.
                if (_cursor.isNull(_cursorIndexOfLinkageSceneId)) {
                    _item.linkageSceneId = null;
                } else {
                    _item.linkageSceneId = _cursor.getInt(_cursorIndexOfLinkageSceneId);
                }
                if (_cursor.isNull(_cursorIndexOfLightGWDeviceId)) {
                    _item.lightGWDeviceId = null;
                } else {
                    _item.lightGWDeviceId = _cursor.getString(_cursorIndexOfLightGWDeviceId);
                }
                if (_cursor.isNull(_cursorIndexOfLightGWStatus)) {
                    _item.lightGWStatus = null;
                } else {
                    _item.lightGWStatus = _cursor.getInt(_cursorIndexOfLightGWStatus);
                }
                if (_cursor.isNull(_cursorIndexOfControl)) {
                    _item.control = null;
                } else {
                    _item.control = _cursor.getInt(_cursorIndexOfControl);
                }
                if (_cursor.isNull(_cursorIndexOfInnovationDeviceId)) {
                    _item.innovationDeviceId = null;
                } else {
                    _item.innovationDeviceId = _cursor.getString(_cursorIndexOfInnovationDeviceId);
                }
                if (_cursor.isNull(_cursorIndexOfPleasantSleepId)) {
                    _item.pleasantSleepId = null;
                } else {
                    _item.pleasantSleepId = _cursor.getInt(_cursorIndexOfPleasantSleepId);
                }
                if (_cursor.isNull(_cursorIndexOfSourceDeviceType)) {
                    _item.sourceDeviceType = null;
                } else {
                    _item.sourceDeviceType = _cursor.getInt(_cursorIndexOfSourceDeviceType);
                }
                if (_cursor.isNull(_cursorIndexOfSourceDeviceNo)) {
                    _item.sourceDeviceNo = null;
                } else {
                    _item.sourceDeviceNo = _cursor.getInt(_cursorIndexOfSourceDeviceNo);
                }
                if (_cursor.isNull(_cursorIndexOfSourceDeviceName)) {
                    _item.sourceDeviceName = null;
                } else {
                    _item.sourceDeviceName = _cursor.getString(_cursorIndexOfSourceDeviceName);
                }
                if (_cursor.isNull(_cursorIndexOfSourceButtonId)) {
                    _item.sourceButtonId = null;
                } else {
                    _item.sourceButtonId = _cursor.getString(_cursorIndexOfSourceButtonId);
                }
                final String _innovationJson;
                // The JSON column is read as text first, with NULL kept as null, and is parsed
                // just below.
                if (_cursor.isNull(_cursorIndexOfSwitchInnovationSettingInfoModel)) {
                    _innovationJson = null;
                } else {
                    _innovationJson = _cursor.getString(_cursorIndexOfSwitchInnovationSettingInfoModel);
                }
                // An empty or missing JSON value reads back as no model
                final SwitchInnovationSettingInfoModel _innovationModel;
                if (_innovationJson != null && !_innovationJson.isEmpty()) {
                    // The token supplies the generic Type that Gson needs, and a new token and a
                    // new Gson are created for every row. Malformed JSON makes fromJson throw,
                    // which ends getAll after the cursor is closed in finally.
                    final Type _type = new SwitchInnovationSettingToken(__switchInnovationSettingTypeArg).getType();
                    _innovationModel = new Gson().fromJson(_innovationJson, _type);
                } else {
                    _innovationModel = null;
                }
                _item.innovationSetting = _innovationModel;
                final String _pleasantSleepJson;
                if (_cursor.isNull(_cursorIndexOfSwitchPleasantSleepSettingInfoModel)) {
                    _pleasantSleepJson = null;
                } else {
                    _pleasantSleepJson = _cursor.getString(_cursorIndexOfSwitchPleasantSleepSettingInfoModel);
                }
                final SwitchPleasantSleepSettingInfoModel _pleasantSleepModel;
                // The same empty-or-NULL rule applies here, so a value reset to '' by
                // updateControl reads back as a null model.
                if (_pleasantSleepJson != null && !_pleasantSleepJson.isEmpty()) {
                    final Type _type = new SwitchPleasantSleepSettingToken(__switchPleasantSleepSettingTypeArg).getType();
                    _pleasantSleepModel = new Gson().fromJson(_pleasantSleepJson, _type);
                } else {
                    _pleasantSleepModel = null;
                }
                _item.pleasantSleepSetting = _pleasantSleepModel;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Long insert(final SwitchSettingInfo switchSettingInfo) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the rowid of the inserted or replacing row, boxed into Long.
            long _result = __insertionAdapterOfSwitchSettingInfo.insertAndReturnId(switchSettingInfo);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateControl(final int id, final String lightGWDeviceId, final int control) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateControl.acquire();
        // Binds in placeholder order: control at 1, id at 2 (matched against linkageSceneId),
        // lightGWDeviceId at 3. Example: updateControl(5, "gw1", 1) sets control to 1 on rows with
        // linkageSceneId 5 and lightGWDeviceId "gw1".
        _stmt.bindLong(1, control);
        _stmt.bindLong(2, id);
        // A null lightGWDeviceId binds NULL, which matches no row, so nothing changes and 0 is
        // returned.
        if (lightGWDeviceId == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, lightGWDeviceId);
        }
        __db.beginTransaction();
        try {
            // Returns the number of rows updated, which is 0 when no row matches both keys.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // The statement is released only after endTransaction, on both the success and failure
            // paths.
            __preparedStmtOfUpdateControl.release(_stmt);
        }
    }
}
