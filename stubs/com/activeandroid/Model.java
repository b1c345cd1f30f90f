package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.query.Select;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ActiveAndroid's Model (ActiveAndroid is not served by any registry). A subclass annotated with
 * @Table and @Column is stored as one row of a real SQLite table (see Cache): save() inserts or updates the row,
 * delete() removes it, getMany() reads the rows of another Model whose foreign-key column points at this one.
 * A Model-typed column holds the referenced row's Id.
 */
public abstract class Model {

    private Long mId = null;

    public Model() {
    }

    public final Long getId() {
        return mId;
    }

    public final Long save() {
        SQLiteDatabase db = Cache.openDatabase();
        Cache.TableInfo info = Cache.getTableInfo(getClass());
        ContentValues values = new ContentValues();
        try {
            for (int i = 0; i < info.fields.size(); i++) {
                putValue(values, info.columnNames.get(i), info.fields.get(i).get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // Saving writes the row and nothing else; ActiveAndroid's save() also notifies the content
        // resolver of a change to this entity.
        if (mId == null) {
            mId = db.insert(info.tableName, null, values);
        } else {
            db.update(info.tableName, values, "Id=?", new String[]{String.valueOf(mId)});
        }
        return mId;
    }

    /**
     * Only the row is deleted here; ActiveAndroid's delete() also drops the instance from its
     * entity cache and notifies a content change.
     */
    public final void delete() {
        if (mId == null) {
            return;
        }
        Cache.TableInfo info = Cache.getTableInfo(getClass());
        Cache.openDatabase().delete(info.tableName, "Id=?", new String[]{String.valueOf(mId)});
        mId = null;
    }

    protected final <T extends Model> List<T> getMany(Class<T> type, String foreignKey) {
        if (mId == null) {
            return new ArrayList<>();
        }
        return new Select().from(type).where(Cache.getTableName(type) + "." + foreignKey + " = ?", getId()).execute();
    }

    /** Reads every row of the cursor as an instance of type. */
    public static <T extends Model> List<T> fromCursor(Class<T> type, Cursor cursor) {
        // Every row always yields a fresh instance here, even for an Id read before; ActiveAndroid
        // looks each Id up in its entity cache and returns the cached instance when there is one.
        List<T> list = new ArrayList<>();
        Cache.TableInfo info = Cache.getTableInfo(type);
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T entity = constructor.newInstance();
                ((Model) entity).mId = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
                for (int i = 0; i < info.fields.size(); i++) {
                    int index = cursor.getColumnIndex(info.columnNames.get(i));
                    if (index >= 0) {
                        readValue(entity, info.fields.get(i), cursor, index);
                    }
                }
                list.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    /**
     * No registered TypeSerializer is consulted here, unlike ActiveAndroid, which converts a value
     * through its type's serializer before storing it.
     */
    private static void putValue(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Model) {
            values.put(column, ((Model) value).getId());
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            values.put(column, ((Number) value).intValue());
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else if (value instanceof byte[]) {
            values.put(column, (byte[]) value);
        } else {
            values.put(column, value.toString());
        }
    }

    @SuppressWarnings("unchecked")
    private static void readValue(Object entity, Field field, Cursor cursor, int index)
            throws IllegalAccessException {
        Class<?> type = field.getType();
        boolean isNull = cursor.isNull(index);
        if (type == int.class) {
            field.setInt(entity, cursor.getInt(index));
        } else if (type == long.class) {
            field.setLong(entity, cursor.getLong(index));
        } else if (type == boolean.class) {
            field.setBoolean(entity, cursor.getInt(index) != 0);
        } else if (type == double.class) {
            field.setDouble(entity, cursor.getDouble(index));
        } else if (type == float.class) {
            field.setFloat(entity, cursor.getFloat(index));
        } else if (type == short.class) {
            field.setShort(entity, cursor.getShort(index));
        } else if (isNull) {
            field.set(entity, null);
        } else if (type == Integer.class) {
            field.set(entity, cursor.getInt(index));
        } else if (type == Long.class) {
            field.set(entity, cursor.getLong(index));
        } else if (type == Boolean.class) {
            field.set(entity, cursor.getInt(index) != 0);
        } else if (type == Double.class) {
            field.set(entity, cursor.getDouble(index));
        } else if (type == Float.class) {
            field.set(entity, cursor.getFloat(index));
        } else if (type == byte[].class) {
            field.set(entity, cursor.getBlob(index));
        } else if (Model.class.isAssignableFrom(type)) {
            field.set(entity, new Select().from((Class<? extends Model>) type)
                    .where("Id = ?", cursor.getLong(index)).executeSingle());
        } else if (type.isEnum()) {
            field.set(entity, Enum.valueOf((Class) type, cursor.getString(index)));
        } else {
            field.set(entity, cursor.getString(index));
        }
    }
}
