/*
 * Stores DeleteAccountRecord rows in the DeleteAccountTb table through Room: an upsert, a delete
 * matched on userId, a read of every row and a read filtered by userId. The constructor builds two
 * reusable statement adapters over the shared RoomDatabase. Each write runs inside its own
 * transaction, which is rolled back unless the statement finishes. Both reads run a pooled query
 * and turn each cursor row into a new record column by column, keeping SQL NULL as a Java null.
 * They close the cursor and release the query in a finally block, even when mapping throws.
 */
package app.sleep.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.DeleteAccountRecord;


import java.util.ArrayList;
import java.util.List;

public final class DeleteAccountDao implements LightSettingDao {
    /**
     * Database handle shared by both adapters and all four methods; every transaction and query in
     * this class runs against it.
     */
    public final RoomDatabase __db;

    /**
     * Upsert adapter built once in the constructor; its bind fills the five placeholders in the
     * column order of the INSERT text.
     */
    public final EntityInsertionAdapter<DeleteAccountRecord> __insertionAdapterOfDeleteAccountRecord;

    /**
     * Delete adapter keyed on userId alone; delete() acquires its statement and binds userId by
     * hand rather than going through this bind.
     */
    public final EntityDeletionOrUpdateAdapter<DeleteAccountRecord> __deletionAdapterOfDeleteAccountRecord;

    public DeleteAccountDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDeleteAccountRecord = new EntityInsertionAdapter<DeleteAccountRecord>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that collides on a primary or unique key is replaced
                // instead of failing, so the whole stored row is overwritten by the new record's
                // five values.
                return "INSERT OR REPLACE INTO `DeleteAccountTb` (`userId`,`phoneNum`,`deletingFlag`,`deleteRetryFlag`,`deleteCount`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeleteAccountRecord value) {
                // Each nullable field is bound as SQL NULL when null; the three Integer fields are
                // widened to long for bindLong, so a deleteCount of 3 is stored as 3.
                if (value.userId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.userId);
                }
                if (value.phoneNum == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.phoneNum);
                }
                if (value.deletingFlag == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.deletingFlag);
                }
                if (value.deleteRetryFlag == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.deleteRetryFlag);
                }
                if (value.deleteCount == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.deleteCount);
                }
            }
        };
        this.__deletionAdapterOfDeleteAccountRecord = new EntityDeletionOrUpdateAdapter<DeleteAccountRecord>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `DeleteAccountTb` WHERE `userId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DeleteAccountRecord value) {
                if (value.userId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.userId);
                }
            }
        };
    }

    @Override
    public Long insert(DeleteAccountRecord record) {
        // Room check that rejects the call when it is made inside a suspending transaction, before
        // a blocking transaction is opened on this thread.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the SQLite row id of the written row; if the insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the write back.
            long _result = __insertionAdapterOfDeleteAccountRecord.insertAndReturnId(record);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(DeleteAccountRecord record) {
        // Running count of deleted rows; with one record it ends as that statement's count, for
        // example 1 when the userId matched a row and 0 when it did not.
        int _total = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final SupportSQLiteStatement _stmt = __deletionAdapterOfDeleteAccountRecord.acquire();
            final int _count;
            try {
                // Binding NULL makes the WHERE clause compare userId = NULL, which is never true
                // in SQL, so a record without a userId deletes nothing and returns 0.
                if (record.userId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, record.userId);
                }
                _count = _stmt.executeUpdateDelete();
            } finally {
                // the shared statement is handed back whether or not the delete succeeded
                __deletionAdapterOfDeleteAccountRecord.release(_stmt);
            }
            _total += _count;
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<DeleteAccountRecord> getAll() {
        final String _sql = "SELECT * FROM DeleteAccountTb";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first and null means no cancellation
        // signal; the cursor is read directly in the loop below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved by name once before the loop; getColumnIndexOrThrow
            // throws if the result lacks any of the five columns.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfPhoneNum = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNum");
            final int _cursorIndexOfDeletingFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "deletingFlag");
            final int _cursorIndexOfDeleteRetryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteRetryFlag");
            final int _cursorIndexOfDeleteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteCount");
            // Sized to the row count; an empty table gives an empty list, never null.
            final List<DeleteAccountRecord> _result = new ArrayList<DeleteAccountRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DeleteAccountRecord _item = new DeleteAccountRecord();
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _item.userId = null;
                } else {
                    _item.userId = _cursor.getString(_cursorIndexOfUserId);
                }
                if (_cursor.isNull(_cursorIndexOfPhoneNum)) {
                    _item.phoneNum = null;
                } else {
                    _item.phoneNum = _cursor.getString(_cursorIndexOfPhoneNum);
                }
                // Each Integer column is checked with isNull first, so a NULL value stays a null
                // field rather than being read as a number.
                if (_cursor.isNull(_cursorIndexOfDeletingFlag)) {
                    _item.deletingFlag = null;
                } else {
                    _item.deletingFlag = _cursor.getInt(_cursorIndexOfDeletingFlag);
                }
                if (_cursor.isNull(_cursorIndexOfDeleteRetryFlag)) {
                    _item.deleteRetryFlag = null;
                } else {
                    _item.deleteRetryFlag = _cursor.getInt(_cursorIndexOfDeleteRetryFlag);
                }
                if (_cursor.isNull(_cursorIndexOfDeleteCount)) {
                    _item.deleteCount = null;
                } else {
                    _item.deleteCount = _cursor.getInt(_cursorIndexOfDeleteCount);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and returning the query to Room's pool happen even when a column
            // lookup or row mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<DeleteAccountRecord> getByKey(String userId) {
        final String _sql = "SELECT * FROM DeleteAccountTb where userId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null userId binds NULL, and since userId = NULL never matches, the method then returns
        // an empty list.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfPhoneNum = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNum");
            final int _cursorIndexOfDeletingFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "deletingFlag");
            final int _cursorIndexOfDeleteRetryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteRetryFlag");
            final int _cursorIndexOfDeleteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteCount");
            // Returned as a list although only rows with this userId are read; callers get every
            // matching row, or none.
            final List<DeleteAccountRecord> _result = new ArrayList<DeleteAccountRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DeleteAccountRecord _item = new DeleteAccountRecord();
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _item.userId = null;
                } else {
                    _item.userId = _cursor.getString(_cursorIndexOfUserId);
                }
                if (_cursor.isNull(_cursorIndexOfPhoneNum)) {
                    _item.phoneNum = null;
                } else {
                    _item.phoneNum = _cursor.getString(_cursorIndexOfPhoneNum);
                }
                if (_cursor.isNull(_cursorIndexOfDeletingFlag)) {
                    _item.deletingFlag = null;
                } else {
                    _item.deletingFlag = _cursor.getInt(_cursorIndexOfDeletingFlag);
                }
                if (_cursor.isNull(_cursorIndexOfDeleteRetryFlag)) {
                    _item.deleteRetryFlag = null;
                } else {
                    _item.deleteRetryFlag = _cursor.getInt(_cursorIndexOfDeleteRetryFlag);
                }
                if (_cursor.isNull(_cursorIndexOfDeleteCount)) {
                    _item.deleteCount = null;
                } else {
                    _item.deleteCount = _cursor.getInt(_cursorIndexOfDeleteCount);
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
