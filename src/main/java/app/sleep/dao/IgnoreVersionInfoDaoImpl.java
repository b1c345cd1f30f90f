/*
 * Implements IgnoreVersionDao over the given RoomDatabase. insert writes one version record
 * through a reusable insertion adapter inside a transaction. getVersionInfo reads the record with
 * the highest version, mapping columns by fixed position.
 */
package app.sleep.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.IgnoreVersionInfoEntity;

@SuppressWarnings("unchecked")
public final class IgnoreVersionInfoDaoImpl implements IgnoreVersionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<IgnoreVersionInfoEntity> __insertionAdapterOfIgnoreVersionInfoEntity;

  public IgnoreVersionInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIgnoreVersionInfoEntity = new EntityInsertionAdapter<IgnoreVersionInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // REPLACE overwrites a stored row that clashes on the key. The placeholders follow this
        // column order, which bind must match.
        return "INSERT OR REPLACE INTO `IgnoreVersionInfoTb` (`version`,`level`,`url`,`msg`,`versionName`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IgnoreVersionInfoEntity value) {
        // version and level are boxed numbers bound with bindLong, so a null must go through
        // bindNull rather than be unboxed.
        if (value.version == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.version);
        }
        if (value.level == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.level);
        }
        if (value.url == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.url);
        }
        if (value.msg == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.msg);
        }
        if (value.versionName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.versionName);
        }
      }
    };
  }

  /**
   * Returns the row id; if the insert throws, endTransaction runs without the success mark and
   * nothing is kept.
   */
  @Override
  public Long insert(final IgnoreVersionInfoEntity bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfIgnoreVersionInfoEntity.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public IgnoreVersionInfoEntity getVersionInfo() {
    // SQLite fills the bare columns level, url, msg and versionName from the row holding
    // max(version). For example, rows with versions 3 and 5 yield version 5 together with that
    // row's other values.
    final String _sql = "SELECT max(version) version, level, url, msg, versionName FROM IgnoreVersionInfoTb";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final IgnoreVersionInfoEntity _result;
      // An aggregate without GROUP BY returns one row even on an empty table, with every column
      // NULL, so the caller then gets an entity whose fields are all null.
      if(_cursor.moveToFirst()) {
        _result = new IgnoreVersionInfoEntity();
        // Indexes 0 to 4 follow the SELECT list order; reordering the columns in the query would
        // shift these reads.
        if (_cursor.isNull(0)) {
          _result.version = null;
        } else {
          _result.version = _cursor.getInt(0);
        }
        if (_cursor.isNull(1)) {
          _result.level = null;
        } else {
          _result.level = _cursor.getInt(1);
        }
        if (_cursor.isNull(2)) {
          _result.url = null;
        } else {
          _result.url = _cursor.getString(2);
        }
        if (_cursor.isNull(3)) {
          _result.msg = null;
        } else {
          _result.msg = _cursor.getString(3);
        }
        if (_cursor.isNull(4)) {
          _result.versionName = null;
        } else {
          _result.versionName = _cursor.getString(4);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
