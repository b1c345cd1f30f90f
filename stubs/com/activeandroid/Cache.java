/*
 * Opens one SQLite database when it is first used and creates each Model table the first time that
 * table is asked for, while ActiveAndroid needs ActiveAndroid.initialize to run first and uses
 * Application.db as its default database name.
 */
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for ActiveAndroid's database cache (ActiveAndroid is not served by any registry). Opens one SQLite
 * database file ("activeandroid.db" in the application's database folder; in memory when no application is
 * running) and creates each Model table on first use from its @Table/@Column annotations, read by reflection.
 */
public final class Cache {

    public static final String DATABASE_NAME = "activeandroid.db";

    private static SQLiteDatabase database;
    private static Context databaseContext;
    private static final Map<Class<?>, TableInfo> TABLES = new HashMap<>();

    private Cache() {
    }

    /** Column layout of one Model class. */
    public static final class TableInfo {
        public final String tableName;
        public final List<Field> fields = new ArrayList<>();
        public final List<String> columnNames = new ArrayList<>();

        TableInfo(Class<?> type) {
            Table table = type.getAnnotation(Table.class);
            tableName = table != null ? table.name() : type.getSimpleName();
            for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    Column column = field.getAnnotation(Column.class);
                    if (column == null || Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                    columnNames.add(column.name().isEmpty() ? field.getName() : column.name());
                }
            }
        }

        String createSql() {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName)
                    .append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (int i = 0; i < fields.size(); i++) {
                Field field = fields.get(i);
                Column column = field.getAnnotation(Column.class);
                sql.append(", ").append(columnNames.get(i)).append(' ').append(sqlType(field.getType()));
                if (column.unique()) {
                    sql.append(" UNIQUE ON CONFLICT ").append(column.onUniqueConflict().name());
                }
            }
            return sql.append(')').toString();
        }
    }

    static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || Model.class.isAssignableFrom(type)) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        // Types that match no branch here, such as dates, fall back to TEXT, while ActiveAndroid
        // first converts them through its type serializers.
        return "TEXT";
    }

    /** The database of the running application (reopened when the application changes, e.g. from one test to the next). */
    public static synchronized SQLiteDatabase openDatabase() {
        Context context = currentApplication();
        if (database == null || !database.isOpen() || context != databaseContext) {
            if (database != null && database.isOpen()) {
                database.close();
            }
            databaseContext = context;
            database = context != null
                    ? context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null)
                    : SQLiteDatabase.create(null);
            TABLES.clear();
        }
        return database;
    }

    /** The table of a Model class, created in the database on first use. */
    public static synchronized TableInfo getTableInfo(Class<?> type) {
        SQLiteDatabase db = openDatabase();
        TableInfo info = TABLES.get(type);
        if (info == null) {
            info = new TableInfo(type);
            db.execSQL(info.createSql());
            TABLES.put(type, info);
        }
        return info;
    }

    public static String getTableName(Class<?> type) {
        return getTableInfo(type).tableName;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
