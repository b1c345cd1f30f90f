package app.sleep.dao;

import androidx.room.RoomDatabase;

import app.data.model.RoomInfo;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements AlarmDao but writes RoomInfo rows into RoomInfoEntity. Only insertAll is offered.
 */
public final class RoomInfoDaoImpl implements AlarmDao {
  private final RoomDatabase __db;

  private final c.u.f_2<RoomInfo> __insertionAdapterOfRoomInfo;

  public RoomInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomInfo = new c.u.f_2<RoomInfo>(__db) {
      @Override
      public String c() {
        // INSERT OR REPLACE replaces a conflicting row instead of failing. Placeholders 1 to 5
        // follow this column order.
        return "INSERT OR REPLACE INTO `RoomInfoEntity` (`homeId`,`deviceId`,`roomId`,`acEr`,`acTeC`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void e(c.x.a.f_2 statement, RoomInfo value) {
        if (value.homeId == null) {
          statement.s(1);
        } else {
          statement.n(1, value.homeId);
        }
        if (value.deviceId == null) {
          statement.s(2);
        } else {
          statement.n(2, value.deviceId);
        }
        if (value.roomId == null) {
          statement.s(3);
        } else {
          statement.P(3, value.roomId);
        }
        if (value.acEr == null) {
          statement.s(4);
        } else {
          statement.P(4, value.acEr);
        }
        if (value.acTeC == null) {
          statement.s(5);
        } else {
          statement.P(5, value.acTeC);
        }
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public List<Long> insertAll(final List<RoomInfo> dto) {
    __db.b();
    __db.c();
    // o() runs only if g() returns, while f() in finally runs either way.
    try {
      List<Long> _result = __insertionAdapterOfRoomInfo.g(dto);
      __db.o();
      return _result;
    } finally {
      __db.f();
    }
  }

}
