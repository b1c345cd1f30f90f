/*
 * Implements the HomeIdDao queries for HomeIdInfoTb on top of the RoomDatabase passed in. The
 * constructor builds three reusable pieces: an insertion adapter for whole FamilyHome rows, and
 * two shared statements for the delete and the family-name update. Each call acquires one of those
 * statements, binds it, runs it inside a transaction and releases it. Reads instead acquire a
 * pooled query per call, map the cursor to one string or to a list of FamilyHome objects, then
 * close the cursor and release the query in finally. The default methods of HomeIdDao are not
 * overridden here, so they reach these implementations through the interface.
 */
package app.sleep.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.FamilyHome;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class HomeIdDaoImpl implements HomeIdDao {
  private final RoomDatabase __db;

  /**
   * Compiled once and reused by insert and insertAll; binds all eight columns of a FamilyHome.
   */
  private final EntityInsertionAdapter<FamilyHome> __insertionAdapterOfDefault;

  /**
   * Shared statements are compiled once and handed out by acquire; each caller must release its
   * statement, which the methods below do in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUser;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFamilyName;

  /**
   * All three helpers are tied to the same __db, so they run inside its transactions.
   */
  public HomeIdDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDefault = new EntityInsertionAdapter<FamilyHome>(__db) {
      @Override
      public String createQuery() {
        // On a key clash the stored row is replaced instead of the insert failing. The eight
        // placeholders follow this column order, which bind must keep.
        return "INSERT OR REPLACE INTO `HomeIdInfoTb` (`userId`,`homeId`,`homeLabel`,`familyName`,`userType`,`communityName`,`buildingName`,`ownerAuth`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FamilyHome value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        if (value.homeId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.homeId);
        }
        if (value.homeLabel == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.homeLabel);
        }
        if (value.familyName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.familyName);
        }
        // userType is the only numeric column; bindLong needs a primitive, so a null boxed value
        // must take the bindNull branch.
        if (value.userType == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.userType);
        }
        if (value.communityName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.communityName);
        }
        if (value.buildingName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.buildingName);
        }
        // ownerAuth is stored as text; getOwnerHomes later matches only the exact string 'true'.
        if (value.ownerAuth == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.ownerAuth);
        }
      }
    };
    this.__preparedStmtOfDeleteByUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HomeIdInfoTb where userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFamilyName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE HomeIdInfoTb SET familyName = ? where homeId = ? and userId = ?";
        return _query;
      }
    };
  }

  /**
   * All elements are inserted in one transaction, so either every row is written or, if one
   * throws, none are. Ids come back in list order.
   */
  @Override
  public List<Long> insertAll(final List<FamilyHome> Default) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfDefault.insertAndReturnIdsList(Default);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transactional pattern as insertAll, for one row; returns the row id of the written row.
   */
  @Override
  public Long insert(final FamilyHome Default) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfDefault.insertAndReturnId(Default);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is acquired and bound before the transaction begins; the delete and the success
   * mark then run inside it. Returns the rows removed, e.g. 2 when the user has two homes, or 0.
   */
  @Override
  public int deleteByUserId(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUser.acquire();
    int _argIndex = 1;
    // A null userId binds NULL, which userId = NULL never matches, so nothing is deleted.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; the statement is released
      // after that, so the shared statement can be acquired again.
      __db.endTransaction();
      __preparedStmtOfDeleteByUser.release(_stmt);
    }
  }

  /**
   * Placeholders are bound in SQL order, not parameter order: for updateFamilyName("u1", "h1",
   * "Home"), position 1 gets "Home", 2 gets "h1" and 3 gets "u1".
   */
  @Override
  public int updateFamilyName(final String userId, final String homeId, final String familyName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFamilyName.acquire();
    int _argIndex = 1;
    if (familyName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, familyName);
    }
    _argIndex = 2;
    if (homeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, homeId);
    }
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // Returns how many rows took the new name; 0 means no row has that homeId and userId pair.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFamilyName.release(_stmt);
    }
  }

  /**
   * homeId is bound first and userId second, matching the WHERE clause rather than the parameter
   * list.
   */
  @Override
  public String getHomeLabel(final String userId, final String homeId) {
    final String _sql = "SELECT homeLabel FROM HomeIdInfoTb where homeId = ? and userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (homeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, homeId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first row is read: no match and a NULL homeLabel both yield null, and any further
      // matching rows are ignored.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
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

  /**
   * The literal 'true' is compared as text, so values such as 'TRUE' or '1' do not count as owned.
   */
  @Override
  public List<FamilyHome> getOwnerHomes(final String userId) {
    final String _sql = "SELECT * FROM HomeIdInfoTb where userId = ? and ownerAuth = 'true'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once per query, so the SELECT * column order does
      // not matter; a missing column throws here.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfHomeId = CursorUtil.getColumnIndexOrThrow(_cursor, "homeId");
      final int _cursorIndexOfHomeLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "homeLabel");
      final int _cursorIndexOfFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "familyName");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfCommunityName = CursorUtil.getColumnIndexOrThrow(_cursor, "communityName");
      final int _cursorIndexOfBuildingName = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingName");
      final int _cursorIndexOfOwnerAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerAuth");
      // Presized to the row count; with no owned homes the loop is skipped and an empty list is
      // returned.
      final List<FamilyHome> _result = new ArrayList<FamilyHome>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FamilyHome _item;
        _item = new FamilyHome();
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfHomeId)) {
          _item.homeId = null;
        } else {
          _item.homeId = _cursor.getString(_cursorIndexOfHomeId);
        }
        if (_cursor.isNull(_cursorIndexOfHomeLabel)) {
          _item.homeLabel = null;
        } else {
          _item.homeLabel = _cursor.getString(_cursorIndexOfHomeLabel);
        }
        if (_cursor.isNull(_cursorIndexOfFamilyName)) {
          _item.familyName = null;
        } else {
          _item.familyName = _cursor.getString(_cursorIndexOfFamilyName);
        }
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _item.userType = null;
        } else {
          // userType is read with getInt, the only non-string field of FamilyHome.
          _item.userType = _cursor.getInt(_cursorIndexOfUserType);
        }
        if (_cursor.isNull(_cursorIndexOfCommunityName)) {
          _item.communityName = null;
        } else {
          _item.communityName = _cursor.getString(_cursorIndexOfCommunityName);
        }
        if (_cursor.isNull(_cursorIndexOfBuildingName)) {
          _item.buildingName = null;
        } else {
          _item.buildingName = _cursor.getString(_cursorIndexOfBuildingName);
        }
        if (_cursor.isNull(_cursorIndexOfOwnerAuth)) {
          _item.ownerAuth = null;
        } else {
          _item.ownerAuth = _cursor.getString(_cursorIndexOfOwnerAuth);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on return and on exception alike, closing the cursor and returning the query to its
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same lookup as getHomeLabel but for familyName: homeId binds first, and null comes back when
   * no row matches or the column is NULL.
   */
  @Override
  public String getFamilyName(final String userId, final String homeId) {
    final String _sql = "SELECT familyName FROM HomeIdInfoTb where homeId = ? and userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (homeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, homeId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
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

  /**
   * Same mapping as getOwnerHomes without the ownerAuth filter, so every home of the user is
   * returned, owned or not.
   */
  @Override
  public List<FamilyHome> getByUserId(final String userId) {
    final String _sql = "SELECT * FROM HomeIdInfoTb where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfHomeId = CursorUtil.getColumnIndexOrThrow(_cursor, "homeId");
      final int _cursorIndexOfHomeLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "homeLabel");
      final int _cursorIndexOfFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "familyName");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfCommunityName = CursorUtil.getColumnIndexOrThrow(_cursor, "communityName");
      final int _cursorIndexOfBuildingName = CursorUtil.getColumnIndexOrThrow(_cursor, "buildingName");
      final int _cursorIndexOfOwnerAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerAuth");
      final List<FamilyHome> _result = new ArrayList<FamilyHome>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FamilyHome _item;
        _item = new FamilyHome();
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfHomeId)) {
          _item.homeId = null;
        } else {
          _item.homeId = _cursor.getString(_cursorIndexOfHomeId);
        }
        if (_cursor.isNull(_cursorIndexOfHomeLabel)) {
          _item.homeLabel = null;
        } else {
          _item.homeLabel = _cursor.getString(_cursorIndexOfHomeLabel);
        }
        if (_cursor.isNull(_cursorIndexOfFamilyName)) {
          _item.familyName = null;
        } else {
          _item.familyName = _cursor.getString(_cursorIndexOfFamilyName);
        }
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _item.userType = null;
        } else {
          _item.userType = _cursor.getInt(_cursorIndexOfUserType);
        }
        if (_cursor.isNull(_cursorIndexOfCommunityName)) {
          _item.communityName = null;
        } else {
          _item.communityName = _cursor.getString(_cursorIndexOfCommunityName);
        }
        if (_cursor.isNull(_cursorIndexOfBuildingName)) {
          _item.buildingName = null;
        } else {
          _item.buildingName = _cursor.getString(_cursorIndexOfBuildingName);
        }
        if (_cursor.isNull(_cursorIndexOfOwnerAuth)) {
          _item.ownerAuth = null;
        } else {
          _item.ownerAuth = _cursor.getString(_cursorIndexOfOwnerAuth);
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
