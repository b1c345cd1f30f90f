/*
 * Keeps notice records in NotifyInfoEntityTb through Room: single and batch inserts, deletes by
 * noticeId or of all rows, and reads of all rows or of one row. The constructor prepares an
 * insertion adapter plus two reusable delete statements over the shared RoomDatabase. Each write
 * runs in its own transaction, which commits only after setTransactionSuccessful and always ends
 * in finally, where borrowed statements are returned. Reads borrow a pooled query, map cursor rows
 * into NoticeRecord objects and release both in finally. Inserts use INSERT OR REPLACE, so
 * inserting an existing key overwrites that row.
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

import app.data.model.NoticeRecord;

import java.util.ArrayList;
import java.util.List;

public final class NotifyInfoDaoImpl implements SystemInfoDao {
    /**
     * Shared database for all statements, queries and transactions in this class.
     */
    public final RoomDatabase __db;

    /**
     * Insert SQL plus field binding for NoticeRecord, reused by both insert and insertAll.
     */
    public final EntityInsertionAdapter<NoticeRecord> __insertionAdapterOfNoticeRecord;

    /**
     * Reusable compiled deletes. Each acquire() is paired with a release() in finally so the
     * cached statement can be handed out again.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public NotifyInfoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNoticeRecord = new EntityInsertionAdapter<NoticeRecord>(__db) {
            @Override
            public String createQuery() {
                // The seven placeholders map in order to the indexes bound below: noticeId is 1
                // and pleasantSleepName is 7.
                return "INSERT OR REPLACE INTO `NotifyInfoEntityTb` (`noticeId`,`noticeTime`,`noticeAlreadyReadStatus`,`noticeType`,`noticeMessage`,`pleasantSleepId`,`pleasantSleepName`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NoticeRecord value) {
                if (value.noticeId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.noticeId);
                }
                if (value.noticeTime == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.noticeTime);
                }
                if (value.noticeAlreadyReadStatus == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.noticeAlreadyReadStatus);
                }
                if (value.noticeType == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.noticeType);
                }
                if (value.noticeMessage == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.noticeMessage);
                }
                if (value.pleasantSleepId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, value.pleasantSleepId);
                }
                if (value.pleasantSleepName == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.pleasantSleepName);
                }
            }
        };
        // noticeId is bound per call by deleteById.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM NotifyInfoEntityTb  where noticeId = ?";
                return _query;
            }
        };
        // Has no parameters; deleteAll runs it as is.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM NotifyInfoEntityTb";
                return _query;
            }
        };
    }

    @Override
    public Long insert(final NoticeRecord info) {
        // Room's check that this blocking call is not made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row id SQLite reports for the written row.
            long _result = __insertionAdapterOfNoticeRecord.insertAndReturnId(info);
            // If the insert throws, this line is skipped and endTransaction rolls the write back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> insertAll(final List<NoticeRecord> devList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfNoticeRecord.insertAndReturnIdsList(devList);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes the notice with this noticeId and returns the number of rows removed, 0 when no
     * notice has that id.
     */
    @Override
    public int deleteById(final Integer id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        // id must not be null: unboxing it for bindLong throws NullPointerException.
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Released after endTransaction so the next deleteById can reuse the compiled
            // statement.
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public int deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Returns the number of notices removed; an empty table gives 0.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Reads every notice. Returns an empty list, not null, when the table is empty.
     */
    @Override
    public List<NoticeRecord> getAll() {
        // There is no ORDER BY, so the list order is whatever SQLite returns.
        final String _sql = "SELECT * FROM NotifyInfoEntityTb";
        // Zero-argument pooled query, released in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are resolved by column name once, outside the loop, and reused for every
            // row. A missing column throws here.
            final int _cursorIndexOfNoticeId = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeId");
            final int _cursorIndexOfNoticeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeTime");
            final int _cursorIndexOfNoticeReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeAlreadyReadStatus");
            final int _cursorIndexOfNoticeType = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeType");
            final int _cursorIndexOfNoticeMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeMessage");
            final int _cursorIndexOfPleasantSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "pleasantSleepId");
            final int _cursorIndexOfPleasantSleepName = CursorUtil.getColumnIndexOrThrow(_cursor, "pleasantSleepName");
            // The capacity is taken from the row count, so the list does not grow while it is
            // being filled.
            final List<NoticeRecord> _result = new ArrayList<NoticeRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final NoticeRecord _item;
                // A fresh NoticeRecord for each row; NULL columns map to null fields through the
                // isNull checks below.
                _item = new NoticeRecord();
                if (_cursor.isNull(_cursorIndexOfNoticeId)) {
                    _item.noticeId = null;
                } else {
                    _item.noticeId = _cursor.getInt(_cursorIndexOfNoticeId);
                }
                if (_cursor.isNull(_cursorIndexOfNoticeTime)) {
                    _item.noticeTime = null;
                } else {
                    // noticeTime is read with getLong while the other numeric fields use getInt,
                    // so it keeps its full 64-bit value.
                    _item.noticeTime = _cursor.getLong(_cursorIndexOfNoticeTime);
                }
                if (_cursor.isNull(_cursorIndexOfNoticeReadStatus)) {
                    _item.noticeAlreadyReadStatus = null;
                } else {
                    _item.noticeAlreadyReadStatus = _cursor.getInt(_cursorIndexOfNoticeReadStatus);
                }
                if (_cursor.isNull(_cursorIndexOfNoticeType)) {
                    _item.noticeType = null;
                } else {
                    _item.noticeType = _cursor.getInt(_cursorIndexOfNoticeType);
                }
                if (_cursor.isNull(_cursorIndexOfNoticeMessage)) {
                    _item.noticeMessage = null;
                } else {
                    _item.noticeMessage = _cursor.getString(_cursorIndexOfNoticeMessage);
                }
                if (_cursor.isNull(_cursorIndexOfPleasantSleepId)) {
                    _item.pleasantSleepId = null;
                } else {
                    _item.pleasantSleepId = _cursor.getInt(_cursorIndexOfPleasantSleepId);
                }
                if (_cursor.isNull(_cursorIndexOfPleasantSleepName)) {
                    _item.pleasantSleepName = null;
                } else {
                    _item.pleasantSleepName = _cursor.getString(_cursorIndexOfPleasantSleepName);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up one notice by noticeId. Returns null when none matches, and maps only the first row
     * if several do.
     */
    @Override
    public NoticeRecord getById(final Integer id) {
        final String _sql = "select * from NotifyInfoEntityTb where noticeId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Same precondition as deleteById: a null id fails while it is unboxed.
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        // Read directly from the cursor, with no copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfNoticeId = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeId");
            final int _cursorIndexOfNoticeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeTime");
            final int _cursorIndexOfNoticeReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeAlreadyReadStatus");
            final int _cursorIndexOfNoticeType = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeType");
            final int _cursorIndexOfNoticeMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeMessage");
            final int _cursorIndexOfPleasantSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "pleasantSleepId");
            final int _cursorIndexOfPleasantSleepName = CursorUtil.getColumnIndexOrThrow(_cursor, "pleasantSleepName");
            final NoticeRecord _result;
            // When the cursor has no first row, the result is null instead of an empty record.
            if (_cursor.moveToFirst()) {
                _result = new NoticeRecord();
                if (_cursor.isNull(_cursorIndexOfNoticeId)) {
                    _result.noticeId = null;
                } else {
                    _result.noticeId = _cursor.getInt(_cursorIndexOfNoticeId);
                }
                if (_cursor.isNull(_cursorIndexOfNoticeTime)) {
                    _result.noticeTime = null;
                } else {
                    _result.noticeTime = _cursor.getLong(_cursorIndexOfNoticeTime);
                }
                if (_cursor.isNull(_cursorIndexOfNoticeReadStatus)) {
                    _result.noticeAlreadyReadStatus = null;
                } else {
                    _result.noticeAlreadyReadStatus = _cursor.getInt(_cursorIndexOfNoticeReadStatus);
                }
                if (_cursor.isNull(_cursorIndexOfNoticeType)) {
                    _result.noticeType = null;
                } else {
                    _result.noticeType = _cursor.getInt(_cursorIndexOfNoticeType);
                }
                if (_cursor.isNull(_cursorIndexOfNoticeMessage)) {
                    _result.noticeMessage = null;
                } else {
                    _result.noticeMessage = _cursor.getString(_cursorIndexOfNoticeMessage);
                }
                if (_cursor.isNull(_cursorIndexOfPleasantSleepId)) {
                    _result.pleasantSleepId = null;
                } else {
                    _result.pleasantSleepId = _cursor.getInt(_cursorIndexOfPleasantSleepId);
                }
                if (_cursor.isNull(_cursorIndexOfPleasantSleepName)) {
                    _result.pleasantSleepName = null;
                } else {
                    _result.pleasantSleepName = _cursor.getString(_cursorIndexOfPleasantSleepName);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released on every path, including a not-found
            // result.
            _cursor.close();
            _statement.release();
        }
    }
}
