package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.Cache;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for ActiveAndroid's From (ActiveAndroid is not served by any registry): the FROM part of a Select or
 * Delete. where(..) clauses are joined with AND and their values bound as parameters; execute() runs the query
 * (or the delete) on the real SQLite database of Cache.
 */
public final class From {

    private final Class<? extends Model> type;
    private final boolean delete;
    private final StringBuilder where = new StringBuilder();
    private final List<String> arguments = new ArrayList<>();
    private String orderBy;

    From(Class<? extends Model> type, boolean delete) {
        this.type = type;
        this.delete = delete;
    }

    public From where(String clause, Object... args) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append('(').append(clause).append(')');
        for (Object arg : args) {
            arguments.add(toSqlArgument(arg));
        }
        return this;
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public <T extends Model> List<T> execute() {
        String table = Cache.getTableName(type);
        SQLiteDatabase db = Cache.openDatabase();
        String[] args = arguments.toArray(new String[0]);
        if (delete) {
            // The delete runs with no content change notification, unlike ActiveAndroid, which
            // notifies the table's URI after a delete.
            db.delete(table, where.length() > 0 ? where.toString() : null, args);
            // A delete gives an empty list here; ActiveAndroid's From.execute() returns null for a
            // delete.
            return Collections.emptyList();
        }
        return query(table, null, args);
    }

    public <T extends Model> T executeSingle() {
        String table = Cache.getTableName(type);
        if (delete) {
            execute();
            return null;
        }
        List<T> list = query(table, "1", arguments.toArray(new String[0]));
        return list.isEmpty() ? null : list.get(0);
    }

    @SuppressWarnings("unchecked")
    private <T extends Model> List<T> query(String table, String limit, String[] args) {
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(table);
        if (where.length() > 0) {
            sql.append(" WHERE ").append(where);
        }
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        if (limit != null) {
            sql.append(" LIMIT ").append(limit);
        }
        try (Cursor cursor = Cache.openDatabase().rawQuery(sql.toString(), args)) {
            return (List<T>) Model.fromCursor(type, cursor);
        }
    }

    private static String toSqlArgument(Object arg) {
        if (arg == null) {
            return null;
        }
        if (arg instanceof Model) {
            return String.valueOf(((Model) arg).getId());
        }
        if (arg instanceof Boolean) {
            return (Boolean) arg ? "1" : "0";
        }
        return arg.toString();
    }
}
