/*
 * Stores LinkageSettingInfo records in IntegrationInfoTb and reads them back, keeping two list
 * fields as JSON text. The insertion adapter, built once in the constructor, writes the id, the
 * name and both lists with INSERT OR REPLACE; insert and insertAll run it inside a transaction.
 * Two shared statements, also built once, delete every row or the row with one integrationId.
 * getAll reverses the mapping. It decodes each JSON column with Gson, using a Type taken from a
 * token object that is given one of the two converter fields.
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

import app.data.model.LinkageSettingInfo;
import app.data.tokens.InnovationSettingListToken;
import app.data.tokens.InnovationSettingTypeArg;
import app.data.tokens.LightSettingListToken;
import app.data.tokens.LightSettingTypeArg;


import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class IntegrationInfoDaoImpl implements  DeviceInfoDao{
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<LinkageSettingInfo> __insertionAdapterOfLinkageSettingInfo;

    /**
     * Deletes every row; reused by deleteAll.
     */
    private final SharedSQLiteStatement SharedSQLiteStatement_1;

    /**
     * Deletes by integrationId; used by deleteById.
     */
    private final SharedSQLiteStatement SharedSQLiteStatement_2;

    private final AtomicBoolean __preparedStmtOfDeleteAll = new AtomicBoolean(false);

    /**
     * Passed to LightSettingListToken in getAll to obtain the Type that Gson uses to decode the
     * lightSettingInfos column.
     */
    private final LightSettingTypeArg lightSettingConverter = new LightSettingTypeArg();

    /**
     * Passed to InnovationSettingListToken in getAll for decoding the integrationLists column.
     */
    private final InnovationSettingTypeArg integrationListConverter = new InnovationSettingTypeArg();

    public IntegrationInfoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLinkageSettingInfo = new EntityInsertionAdapter<LinkageSettingInfo>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `IntegrationInfoTb` (`integrationId`,`integrationName`,`lightSettingInfos`,`integrationLists`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LinkageSettingInfo value) {
                if (value.integrationId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.integrationId);
                }
                if (value.integrationName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.integrationName);
                }
                String tmp;
                // list columns are stored as JSON text
                tmp = new Gson().toJson(value.lightSettings);
                // Gson renders a null list as the text "null", and that text is what gets stored;
                // getAll's fromJson turns it back into null.
                if (tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, tmp);
                }
                // innovationSettings goes to placeholder 4, the integrationLists column, by the
                // same rule.
                tmp = new Gson().toJson(value.innovationSettings);
                if (tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, tmp);
                }
            }
        };
        this.SharedSQLiteStatement_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from IntegrationInfoTb";
                return _query;
            }
        };
        this.SharedSQLiteStatement_2 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from IntegrationInfoTb where integrationId = ?";
                return _query;
            }
        };
    }

    @Override
    public List<Long> insertAll(final List<LinkageSettingInfo> obj) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list goes in one transaction: if any row fails, the finally block ends the
            // transaction without success and none of the rows is kept. Ids come back in list
            // order.
            List<Long> _result = this.__insertionAdapterOfLinkageSettingInfo.insertAndReturnIdsList(obj);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int deleteById(int integrationId){
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in the finally
        // block so the next caller can reuse it, and the id is bound as a long. The result counts
        // deleted rows: 0 when no row has that id.
        final SupportSQLiteStatement _stmt = this.SharedSQLiteStatement_2.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, integrationId);
        this.__db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            this.SharedSQLiteStatement_2.release(_stmt);
        }
    }

    @Override
    public int deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // Returns how many rows were removed, for example 3 for a table of three rows and 0 for an
        // empty one.
        SupportSQLiteStatement _stmt = this.SharedSQLiteStatement_1.acquire();
        this.__db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            this.SharedSQLiteStatement_1.release(_stmt);
        }
    }

    @Override
    public Long insert(LinkageSettingInfo obj) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Writes one row in its own transaction; the returned Long is the row id the insert
            // reports.
            long _result = this.__insertionAdapterOfLinkageSettingInfo.insertAndReturnId(obj);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<LinkageSettingInfo> getAll() {
        final String _sql = "SELECT * FROM IntegrationInfoTb";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfIntegrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "integrationId");
            final int _cursorIndexOfIntegrationName = CursorUtil.getColumnIndexOrThrow(_cursor, "integrationName");
            final int _cursorIndexOfLightSettingInfos = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSettingInfos");
            final int _cursorIndexOfIntegrationLists = CursorUtil.getColumnIndexOrThrow(_cursor, "integrationLists");
            // Presized to the row count. Rows come in the order SQLite returns them, since the
            // query has no ORDER BY.
            final List<LinkageSettingInfo> _result = new ArrayList<LinkageSettingInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LinkageSettingInfo _item;
                _item = new LinkageSettingInfo();
                if (_cursor.isNull(_cursorIndexOfIntegrationId)) {
                    _item.integrationId = null;
                } else {
                    _item.integrationId = _cursor.getInt(_cursorIndexOfIntegrationId);
                }
                if (_cursor.isNull(_cursorIndexOfIntegrationName)) {
                    _item.integrationName = null;
                } else {
                    _item.integrationName = _cursor.getString(_cursorIndexOfIntegrationName);
                }
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfLightSettingInfos)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfLightSettingInfos);
                }
                // The Type is built from a token for each row and handed to Gson. A NULL column
                // leaves _tmp null, and fromJson of a null string returns null, so lightSettings
                // ends up null.
                final Type _type = new LightSettingListToken(lightSettingConverter).getType();
                _item.lightSettings = new Gson().fromJson(_tmp, _type);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIntegrationLists)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfIntegrationLists);
                }
                // The integrationLists column is decoded into innovationSettings the same way.
                final Type _type_1 = new InnovationSettingListToken(integrationListConverter).getType();
                _item.innovationSettings = new Gson().fromJson(_tmp_1, _type_1);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
