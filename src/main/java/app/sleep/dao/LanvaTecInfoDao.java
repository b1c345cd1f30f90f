/*
 * Keeps scene rows per hashed device id through Room with four operations: a batch upsert, a
 * delete of all of one device's scenes, a rename of one scene and a read of one device's scenes
 * sorted by name. The constructor builds one insertion adapter and two shared statements over the
 * same RoomDatabase. Each write acquires its statement, binds its arguments and runs it in its own
 * transaction, handing a shared statement back afterwards. The read maps each cursor row to a new
 * InnovationSettingInfo, keeping SQL NULL columns as Java nulls.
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

import app.data.model.InnovationSettingInfo;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Room access for LanvaTecInfoTb. Its queries select rows by hashedDeviceId, and by
 * hashedDeviceId plus sceneId.
 */
public final class LanvaTecInfoDao implements InnovationSettingDao {
    public final RoomDatabase __db;

    /**
     * Built once; bind fills the four placeholders in INSERT column order, using bindLong for
     * sceneId and binding any null field as SQL NULL.
     */
    public final EntityInsertionAdapter<InnovationSettingInfo> __insertionAdapterOfInnovationSettingInfo;

    /**
     * Reusable statement that removes every scene of one device; each acquire must be matched by a
     * release once the call is done with it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByDevice;

    /**
     * Reusable statement whose placeholders run name first, then device, then scene, which is the
     * order updateName binds them in.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateName;

    public LanvaTecInfoDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfInnovationSettingInfo = new EntityInsertionAdapter<InnovationSettingInfo>(__db) {
            @Override
            public String createQuery() {
                // A row colliding on a primary or unique key is replaced, so storing a scene again
                // overwrites its names rather than failing the batch.
                return "INSERT OR REPLACE INTO `LanvaTecInfoTb` (`hashedDeviceId`,`sceneId`,`sceneName`,`sceneOriginalName`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, InnovationSettingInfo value) {
                if (value.hashedDeviceId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.hashedDeviceId);
                }
                if (value.sceneId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.sceneId);
                }
                if (value.sceneName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.sceneName);
                }
                if (value.sceneOriginalName == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.sceneOriginalName);
                }
            }
        };
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteByDevice = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM LanvaTecInfoTb where hashedDeviceId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE LanvaTecInfoTb SET sceneName =? where hashedDeviceId = ? AND sceneId= ?";
                return _query;
            }
        };
    }

    @Override
    public List<Long> insertAll(List<InnovationSettingInfo> infos) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All rows are written in one transaction, so an exception on any row skips
            // setTransactionSuccessful and rolls back the rows already inserted; the returned ids
            // follow the input order.
            List<Long> _result = __insertionAdapterOfInnovationSettingInfo.insertAndReturnIdsList(infos);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteByDevice(String hashedDeviceId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDevice.acquire();
        // The argument is bound before the transaction opens; a null id binds NULL, which matches
        // no row, so nothing is deleted and 0 is returned.
        if (hashedDeviceId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, hashedDeviceId);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Released only after endTransaction, so the statement stays with this call until the
            // delete has committed or rolled back.
            __preparedStmtOfDeleteByDevice.release(_stmt);
        }
    }

    /**
     * 更新场景名字
     *
     * @param hashedDeviceId 设备id
     * @param sceneId        场景id
     * @param newName        新的名字
     * @return 修改条目数
     */
    @Override
    public int updateName(String hashedDeviceId, int sceneId, String newName) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateName.acquire();
        int _argIndex = 1;
        if (newName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, newName);
        }
        _argIndex = 2;
        if (hashedDeviceId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, hashedDeviceId);
        }
        _argIndex = 3;
        // sceneId is a primitive int, so unlike the two strings it is never bound as NULL;
        // updateName("h1", 3, "Sleep") binds "Sleep", "h1" and 3 at positions 1, 2 and 3.
        _stmt.bindLong(_argIndex, sceneId);
        __db.beginTransaction();
        try {
            // Returns how many rows were renamed: 0 when the device has no scene with that id or
            // the device id is null.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateName.release(_stmt);
        }
    }

    @Override
    public List<InnovationSettingInfo> getByDevice(String hashedDeviceId) {
        // Sorted by sceneName ascending, and SQLite puts NULL before any text, so names "B", null,
        // "A" come back as null, "A", "B".
        final String _sql = "SELECT * FROM LanvaTecInfoTb where hashedDeviceId = ? ORDER BY sceneName";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (hashedDeviceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, hashedDeviceId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Positions are looked up by name once; a missing column throws before any row is
            // read, and the finally block still closes the cursor.
            final int _cursorIndexOfHashedDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "hashedDeviceId");
            final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
            final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneName");
            final int _cursorIndexOfSceneOriginalName = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneOriginalName");
            final List<InnovationSettingInfo> _result = new ArrayList<InnovationSettingInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final InnovationSettingInfo _item = new InnovationSettingInfo();
                if (_cursor.isNull(_cursorIndexOfHashedDeviceId)) {
                    _item.hashedDeviceId = null;
                } else {
                    _item.hashedDeviceId = _cursor.getString(_cursorIndexOfHashedDeviceId);
                }
                if (_cursor.isNull(_cursorIndexOfSceneId)) {
                    _item.sceneId = null;
                } else {
                    _item.sceneId = _cursor.getInt(_cursorIndexOfSceneId);
                }
                if (_cursor.isNull(_cursorIndexOfSceneName)) {
                    _item.sceneName = null;
                } else {
                    _item.sceneName = _cursor.getString(_cursorIndexOfSceneName);
                }
                if (_cursor.isNull(_cursorIndexOfSceneOriginalName)) {
                    _item.sceneOriginalName = null;
                } else {
                    _item.sceneOriginalName = _cursor.getString(_cursorIndexOfSceneOriginalName);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
