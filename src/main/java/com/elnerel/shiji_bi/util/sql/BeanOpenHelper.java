/*
 * Stores bean objects in SQLite by reflection. Every table access goes through db(clz), which
 * creates the class's table once per process and records it in createdTables. save and delete bind
 * field values as SQL arguments, and query maps cursor columns back onto fields by name and Java
 * type. saveAll and deleteAll run the single-bean calls inside one transaction, so a batch is
 * stored entirely or not at all.
 */
package com.elnerel.shiji_bi.util.sql;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * IOpenHelper over SQLite: one table per bean class, named after the class, with one column per
 * declared non-static field. The field named "key" (or else the first field) is the primary key.
 * Tables are created on first use. Beans read back need a no-arg constructor.
 */
public class BeanOpenHelper extends SQLiteOpenHelper implements IOpenHelper {
    /**
     * Classes whose CREATE TABLE has already run through this helper, also used as the lock for
     * table creation. The set lives only in memory, so after a restart the IF NOT EXISTS statement
     * runs once more per class.
     */
    private final Set<Class> createdTables = new HashSet<>();

    public BeanOpenHelper(Context context, String dbName) {
        // Version 1 with empty onCreate and onUpgrade: the schema comes only from the bean fields,
        // and an existing table keeps the columns it was created with.
        super(context, dbName, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Only fields declared on clz itself are used, not inherited ones; static and synthetic fields
     * are skipped and the rest are made accessible, so private fields are stored too.
     */
    private static List<Field> fields(Class clz) {
        List<Field> list = new ArrayList<>();
        for (Field field : clz.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                list.add(field);
            }
        }
        return list;
    }

    /**
     * For AnimaSqlBean this picks key. Without a field named key, the first declared field is
     * used; a class with no stored fields makes get(0) throw.
     */
    private static Field keyField(List<Field> fields) {
        for (Field field : fields) {
            if (field.getName().equals("key")) {
                return field;
            }
        }
        return fields.get(0);
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }

    /**
     * Booleans go into INTEGER columns as 0 or 1, and query reads any non-zero value as true.
     * Types in neither list get TEXT.
     */
    private static boolean isInteger(Class type) {
        return type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class;
    }

    private static boolean isReal(Class type) {
        return type == double.class || type == Double.class || type == float.class || type == Float.class;
    }

    private SQLiteDatabase db(Class clz) {
        SQLiteDatabase db = getWritableDatabase();
        synchronized (createdTables) {
            if (!createdTables.contains(clz)) {
                List<Field> fields = fields(clz);
                Field key = keyField(fields);
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                        .append(quote(clz.getSimpleName())).append(" (");
                for (int i = 0; i < fields.size(); i++) {
                    Field field = fields.get(i);
                    Class type = field.getType();
                    // For AnimaSqlBean this builds CREATE TABLE IF NOT EXISTS "AnimaSqlBean"
                    // ("key" TEXT PRIMARY KEY, "id" TEXT, "boardId" TEXT).
                    sql.append(i == 0 ? "" : ", ").append(quote(field.getName()))
                            .append(isInteger(type) ? " INTEGER" : isReal(type) ? " REAL" : " TEXT");
                    if (field == key) {
                        sql.append(" PRIMARY KEY");
                    }
                }
                db.execSQL(sql.append(")").toString());
                // Recorded only after execSQL succeeds, so a failed CREATE is tried again on the
                // next call.
                createdTables.add(clz);
            }
        }
        return db;
    }

    @Override
    public void save(Object bean) {
        Class clz = bean.getClass();
        SQLiteDatabase db = db(clz);
        List<Field> fields = fields(clz);
        StringBuilder columns = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        Object[] args = new Object[fields.size()];
        try {
            for (int i = 0; i < fields.size(); i++) {
                columns.append(i == 0 ? "" : ", ").append(quote(fields.get(i).getName()));
                marks.append(i == 0 ? "?" : ", ?");
                args[i] = fields.get(i).get(bean);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        // INSERT OR REPLACE: a bean whose key already has a row replaces that row, so saving the
        // same key twice leaves one row. Null fields are stored as NULL.
        db.execSQL("INSERT OR REPLACE INTO " + quote(clz.getSimpleName()) + " (" + columns + ") VALUES (" + marks + ")", args);
    }

    @Override
    public void saveAll(Collection collection) {
        SQLiteDatabase db = getWritableDatabase();
        // save calls getWritableDatabase again and gets this same database, so every insert joins
        // this transaction. An exception skips setTransactionSuccessful, and endTransaction then
        // rolls all of the inserts back.
        db.beginTransaction();
        try {
            for (Object bean : collection) {
                save(bean);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(Object bean) {
        Class clz = bean.getClass();
        SQLiteDatabase db = db(clz);
        Field key = keyField(fields(clz));
        try {
            // Matches on the key field's value only; a bean with no stored row deletes nothing.
            db.execSQL("DELETE FROM " + quote(clz.getSimpleName()) + " WHERE " + quote(key.getName()) + " = ?",
                    new Object[]{key.get(bean)});
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void deleteAll(Collection collection) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (Object bean : collection) {
                delete(bean);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void clear(Class clz) {
        // Empties the table but keeps it, creating it first if needed.
        db(clz).execSQL("DELETE FROM " + quote(clz.getSimpleName()));
    }

    @Override
    public <T> List<T> queryAll(Class<T> clz) {
        return queryAll(clz, null, 0);
    }

    @Override
    public <T> List<T> queryAll(Class<T> clz, String orderBy) {
        return queryAll(clz, orderBy, 0);
    }

    /**
     * orderBy is an ORDER BY clause without the keywords (e.g. "boardId DESC"); a limit of 0 or
     * less means no limit.
     */
    @Override
    public <T> List<T> queryAll(Class<T> clz, String orderBy, int limit) {
        // Example: queryAll(AnimaSqlBean.class, "boardId DESC", 5) runs SELECT * FROM
        // "AnimaSqlBean" ORDER BY boardId DESC LIMIT 5; orderBy goes into the SQL exactly as
        // given.
        String sql = "SELECT * FROM " + quote(clz.getSimpleName())
                + (orderBy == null ? "" : " ORDER BY " + orderBy)
                + (limit > 0 ? " LIMIT " + limit : "");
        return query(clz, sql, null);
    }

    /**
     * Every row whose "id" column equals id.
     */
    @Override
    public <T> List<T> queryById(Class<T> clz, Object id) {
        // The class needs a field named id, or the query fails on a missing column; id is bound as
        // its String.valueOf text.
        return query(clz, "SELECT * FROM " + quote(clz.getSimpleName()) + " WHERE " + quote("id") + " = ?",
                new String[]{String.valueOf(id)});
    }

    private <T> List<T> query(Class<T> clz, String sql, String[] args) {
        List<T> list = new ArrayList<>();
        List<Field> fields = fields(clz);
        // db(clz) creates the table if needed, so querying a class that was never saved returns an
        // empty list.
        Cursor cursor = db(clz).rawQuery(sql, args);
        try {
            // Needs a no-arg constructor, which may be private; without one, the
            // NoSuchMethodException is wrapped in the RuntimeException below.
            Constructor<T> constructor = clz.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T bean = constructor.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    // A column missing from the table, or one holding NULL, leaves the field at
                    // the value the constructor gave it.
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    Class type = field.getType();
                    if (type == int.class || type == Integer.class) {
                        field.set(bean, cursor.getInt(index));
                    } else if (type == long.class || type == Long.class) {
                        field.set(bean, cursor.getLong(index));
                    } else if (type == boolean.class || type == Boolean.class) {
                        field.set(bean, cursor.getInt(index) != 0);
                    } else if (type == double.class || type == Double.class) {
                        field.set(bean, cursor.getDouble(index));
                    } else if (type == float.class || type == Float.class) {
                        field.set(bean, cursor.getFloat(index));
                    } else {
                        // Any other field type receives a String, so stored fields outside the
                        // numeric and boolean types must be String.
                        field.set(bean, cursor.getString(index));
                    }
                }
                list.add(bean);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return list;
    }
}
