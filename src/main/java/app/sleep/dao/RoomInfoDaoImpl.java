/*
 * Writes batches of RoomInfo into the RoomInfoEntity table through Room. The constructor compiles
 * one INSERT OR REPLACE adapter against the given database. insertAll runs the whole batch in a
 * single transaction, so either every row is stored or, if an insert throws, none is.
 */
package app.sleep.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import app.data.model.RoomInfo;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RoomInfoDaoImpl implements AlarmDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoomInfo> __insertionAdapterOfRoomInfo;

  public RoomInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomInfo = new EntityInsertionAdapter<RoomInfo>(__db) {
      @Override
      public String createQuery() {
        // Five columns in this order; bind must match it placeholder for placeholder.
        return "INSERT OR REPLACE INTO `RoomInfoEntity` (`homeId`,`deviceId`,`roomId`,`acEr`,`acTeC`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomInfo value) {
        if (value.homeId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.homeId);
        }
        if (value.deviceId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.deviceId);
        }
        // The roomIndex field is stored in the roomId column.
        if (value.roomIndex == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.roomIndex);
        }
        if (value.acEr == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.acEr);
        }
        if (value.acTeC == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.acTeC);
        }
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public List<Long> insertAll(final List<RoomInfo> dto) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per item in list order, and an empty list gives an empty list; a clash
      // on a key replaces the stored row instead of failing.
      List<Long> _result = __insertionAdapterOfRoomInfo.insertAndReturnIdsList(dto);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

}
