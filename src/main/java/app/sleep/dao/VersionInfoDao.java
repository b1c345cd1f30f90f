package app.sleep.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.DeviceInfo2;

import b.a.a.a.g.h_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Room access for VersionInfoTb. The agreement update always targets the row whose id is 1.
 */
public final class VersionInfoDao implements DeviceInfoDao2 {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<DeviceInfo2> __insertionAdapterOfDeviceInfo2;

    public final SharedSQLiteStatement __preparedStmtOfUpdateAgreement;

    public VersionInfoDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDeviceInfo2 = new EntityInsertionAdapter<DeviceInfo2>(__db) {
            @Override
            public String c() {
                // With OR REPLACE, a DeviceInfo2 that collides with an existing row on a primary
                // or unique key overwrites that row.
                return "INSERT OR REPLACE INTO `VersionInfoTb` (`id`,`version`,`level`,`url`,`msg`,`versionName`,`agreementVersion`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void e(SupportSQLiteStatement stmt, DeviceInfo2 value) {
                if (value.id == null) {
                    stmt.s(1);
                } else {
                    stmt.P(1, value.id);
                }
                if (value.version == null) {
                    stmt.s(2);
                } else {
                    stmt.P(2, value.version);
                }
                if (value.level == null) {
                    stmt.s(3);
                } else {
                    stmt.P(3, value.level);
                }
                if (value.url == null) {
                    stmt.s(4);
                } else {
                    stmt.n(4, value.url);
                }
                if (value.msg == null) {
                    stmt.s(5);
                } else {
                    stmt.n(5, value.msg);
                }
                if (value.versionName == null) {
                    stmt.s(6);
                } else {
                    stmt.n(6, value.versionName);
                }
                if (value.agreementVersion == null) {
                    stmt.s(7);
                } else {
                    stmt.n(7, value.agreementVersion);
                }
            }
        };
        new AtomicBoolean(false);
        this.__preparedStmtOfUpdateAgreement = new SharedSQLiteStatement(__db) {
            @Override
            public String c() {
                // The id is fixed in the SQL. If no row with id 1 exists, the update changes
                // nothing.
                final String _query = "UPDATE VersionInfoTb SET agreementVersion = ? WHERE id = 1";
                return _query;
            }
        };
    }

    @Override
    public Long insert(DeviceInfo2 info) {
        __db.b();
        __db.c();
        try {
            long _result = __insertionAdapterOfDeviceInfo2.f(info);
            __db.o();
            // Autoboxed from a primitive long, so this method never returns null.
            return _result;
        } finally {
            __db.f();
        }
    }

    @Override
    public List<DeviceInfo2> getAll() {
        final String _sql = "SELECT * FROM VersionInfoTb";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(_sql, 0);
        __db.b();
        final Cursor _cursor = DBUtil.a(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = h_2.u(_cursor, "id");
            final int _cursorIndexOfVersion = h_2.u(_cursor, "version");
            final int _cursorIndexOfLevel = h_2.u(_cursor, "level");
            final int _cursorIndexOfUrl = h_2.u(_cursor, "url");
            final int _cursorIndexOfMsg = h_2.u(_cursor, "msg");
            final int _cursorIndexOfVersionName = h_2.u(_cursor, "versionName");
            final int _cursorIndexOfAgreementVersion = h_2.u(_cursor, "agreementVersion");
            final List<DeviceInfo2> _result = new ArrayList<DeviceInfo2>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DeviceInfo2 _item = new DeviceInfo2();
                // Checked before getInt so a NULL id stays null rather than becoming a number.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = _cursor.getInt(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfVersion)) {
                    _item.version = null;
                } else {
                    _item.version = _cursor.getInt(_cursorIndexOfVersion);
                }
                if (_cursor.isNull(_cursorIndexOfLevel)) {
                    _item.level = null;
                } else {
                    _item.level = _cursor.getInt(_cursorIndexOfLevel);
                }
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _item.url = null;
                } else {
                    _item.url = _cursor.getString(_cursorIndexOfUrl);
                }
                if (_cursor.isNull(_cursorIndexOfMsg)) {
                    _item.msg = null;
                } else {
                    _item.msg = _cursor.getString(_cursorIndexOfMsg);
                }
                if (_cursor.isNull(_cursorIndexOfVersionName)) {
                    _item.versionName = null;
                } else {
                    _item.versionName = _cursor.getString(_cursorIndexOfVersionName);
                }
                if (_cursor.isNull(_cursorIndexOfAgreementVersion)) {
                    _item.agreementVersion = null;
                } else {
                    _item.agreementVersion = _cursor.getString(_cursorIndexOfAgreementVersion);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.l();
        }
    }

    // Sets the agreement version of the row with id 1; nothing is deleted.
    @Override
    public int delete(String agreementVersion) {
        __db.b();
        // The statement is bound before the try and handed back in the finally, after __db.f().
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAgreement.a();
        if (agreementVersion == null) {
            _stmt.s(1);
        } else {
            _stmt.n(1, agreementVersion);
        }
        __db.c();
        try {
            // This is 0 when no row with id 1 exists.
            final int _result = _stmt.o();
            __db.o();
            return _result;
        } finally {
            __db.f();
            __preparedStmtOfUpdateAgreement.d(_stmt);
        }
    }

    @Override
    public String getName() {
        // There is no WHERE or ORDER BY, so with several rows SQL does not fix which row's value
        // is read.
        final String _sql = "SELECT agreementVersion FROM VersionInfoTb";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.d(_sql, 0);
        __db.b();
        final Cursor _cursor = DBUtil.a(__db, _statement, false, null);
        try {
            final String _result;
            // null is returned both for an empty table and for a NULL agreementVersion, and
            // callers cannot tell the two apart.
            if (_cursor.moveToFirst()) {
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
            _statement.l();
        }
    }
}
