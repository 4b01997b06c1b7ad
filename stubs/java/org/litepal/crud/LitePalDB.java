/* Stand-in for the LitePal library (not served here): the SQLite side - reads litepal.xml, maps the non-static non-transient fields of a model class to columns of a table named after the class, with an auto "id" column. */
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Used by LitePal and DataSupport only (not part of the library's API). */
public final class LitePalDB {

    private static Context context;
    private static Helper helper;
    private static final Set<Class<?>> ensured = new HashSet<>();

    private LitePalDB() {
    }

    public static synchronized void init(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
        if (helper != null) {
            helper.close();
        }
        helper = null;
        ensured.clear();
    }

    private static class Helper extends SQLiteOpenHelper {
        final List<String> mappings;

        Helper(Context c, String name, int version, List<String> mappings) {
            super(c, name, null, version);
            this.mappings = mappings;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            for (String m : mappings) {
                Class<?> cls = mappedClass(m);
                if (cls != null) {
                    db.execSQL(createSql(cls));
                }
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // A new version in litepal.xml rebuilds the mapped tables.
            for (String m : mappings) {
                Class<?> cls = mappedClass(m);
                if (cls != null) {
                    // Dropping the tables loses every stored row on a version bump, whereas a
                    // LitePal upgrade keeps the data and adds or removes columns and tables to
                    // match the models.
                    db.execSQL("DROP TABLE IF EXISTS " + table(cls));
                }
            }
            onCreate(db);
        }
    }

    private static Class<?> mappedClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** Opens the database named in assets/litepal.xml (dbname, version, list/mapping class). */
    private static synchronized SQLiteDatabase db(Class<?> cls) {
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        if (helper == null) {
            // Without a dbname entry the stub falls back to litepal.db, while LitePal itself
            // rejects a litepal.xml that names no database.
            String dbName = "litepal";
            int version = 1;
            List<String> mappings = new ArrayList<>();
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser p = Xml.newPullParser();
                p.setInput(in, "UTF-8");
                for (int ev = p.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = p.next()) {
                    if (ev != XmlPullParser.START_TAG) {
                        continue;
                    }
                    String value = p.getAttributeValue(null, "value");
                    String mapClass = p.getAttributeValue(null, "class");
                    if ("dbname".equals(p.getName()) && value != null) {
                        dbName = value;
                    } else if ("version".equals(p.getName()) && value != null) {
                        version = Integer.parseInt(value.trim());
                    } else if ("mapping".equals(p.getName()) && mapClass != null) {
                        mappings.add(mapClass.trim());
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot read assets/litepal.xml", e);
            }
            if (!dbName.endsWith(".db")) {
                dbName = dbName + ".db";
            }
            helper = new Helper(context, dbName, version, mappings);
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        if (ensured.add(cls)) {
            // A class missing from the mapping list still gets its table on first use.
            db.execSQL(createSql(cls));
        }
        return db;
    }

    static String table(Class<?> cls) {
        // Table and column names keep the declared case here and the cases setting of litepal.xml
        // is not read, while LitePal by default turns them to lower case.
        return cls.getSimpleName();
    }

    /** The stored fields: declared in the class and its supers below DataSupport. */
    private static List<Field> fields(Class<?> cls) {
        List<Field> out = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || sqlType(f.getType()) == null || f.getName().equalsIgnoreCase("id")) {
                    continue;
                }
                f.setAccessible(true);
                out.add(f);
            }
        }
        return out;
    }

    /**
     * Only strings, whole numbers, booleans and floating types map to a column, so any other
     * field, such as a java.util.Date or a char, is left out of the table, while LitePal stores
     * those too.
     */
    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == int.class || t == long.class || t == short.class || t == byte.class || t == boolean.class
                || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == double.class || t == float.class || t == Double.class || t == Float.class) {
            return "REAL";
        }
        return null;
    }

    private static String createSql(Class<?> cls) {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(cls))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields(cls)) {
            sb.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
        }
        return sb.append(')').toString();
    }

    private static ContentValues values(Object model) throws IllegalAccessException {
        ContentValues cv = new ContentValues();
        for (Field f : fields(model.getClass())) {
            Object v = f.get(model);
            String col = f.getName();
            if (v == null) {
                cv.putNull(col);
            } else if (v instanceof Boolean) {
                cv.put(col, (Boolean) v ? 1 : 0);
            } else if (v instanceof Number) {
                Class<?> t = f.getType();
                if (t == double.class || t == float.class || t == Double.class || t == Float.class) {
                    cv.put(col, ((Number) v).doubleValue());
                } else {
                    cv.put(col, ((Number) v).longValue());
                }
            } else {
                cv.put(col, v.toString());
            }
        }
        return cv;
    }

    /** Inserts the model, or updates its row if it was saved before. Returns the row id. */
    static long save(Object model, long rowId) throws IllegalAccessException {
        SQLiteDatabase db = db(model.getClass());
        ContentValues cv = values(model);
        if (rowId > 0 && db.update(table(model.getClass()), cv, "id = ?", new String[]{String.valueOf(rowId)}) > 0) {
            return rowId;
        }
        return db.insertOrThrow(table(model.getClass()), null, cv);
    }

    public static int delete(Class<?> cls, String[] conditions) {
        String where = null;
        String[] args = null;
        if (conditions != null && conditions.length > 0) {
            where = conditions[0];
            args = new String[conditions.length - 1];
            System.arraycopy(conditions, 1, args, 0, args.length);
        }
        return db(cls).delete(table(cls), where, args);
    }

    public static <T> List<T> query(Class<T> cls, String where, String[] args, String limit) {
        List<T> out = new ArrayList<>();
        try (Cursor c = db(cls).query(table(cls), null, where, args, null, null, "id", limit)) {
            List<Field> fields = fields(cls);
            while (c.moveToNext()) {
                T model = newInstance(cls);
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (i >= 0) {
                        f.set(model, read(c, i, f.getType()));
                    }
                }
                if (model instanceof DataSupport) {
                    ((DataSupport) model).baseObjId = c.getLong(c.getColumnIndexOrThrow("id"));
                }
                out.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + cls.getName(), e);
        }
        return out;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        boolean isNull = c.isNull(i);
        if (t == String.class) {
            return isNull ? null : c.getString(i);
        }
        if (isNull && !t.isPrimitive()) {
            return null;
        }
        if (t == int.class || t == Integer.class) {
            return c.getInt(i);
        }
        if (t == long.class || t == Long.class) {
            return c.getLong(i);
        }
        if (t == short.class || t == Short.class) {
            return c.getShort(i);
        }
        if (t == byte.class || t == Byte.class) {
            return (byte) c.getInt(i);
        }
        if (t == boolean.class || t == Boolean.class) {
            return c.getInt(i) != 0;
        }
        if (t == float.class || t == Float.class) {
            return c.getFloat(i);
        }
        return c.getDouble(i);
    }

    /** Uses the no-argument constructor, or else the one with fewest parameters given default values. */
    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> cls) throws ReflectiveOperationException {
        Constructor<?> best = null;
        for (Constructor<?> k : cls.getDeclaredConstructors()) {
            if (best == null || k.getParameterTypes().length < best.getParameterTypes().length) {
                best = k;
            }
        }
        if (best == null) {
            throw new InstantiationException("no constructor in " + cls.getName());
        }
        Class<?>[] types = best.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            args[i] = defaultValue(types[i]);
        }
        best.setAccessible(true);
        return (T) best.newInstance(args);
    }

    private static Object defaultValue(Class<?> t) {
        if (!t.isPrimitive()) {
            return null;
        }
        if (t == boolean.class) {
            return false;
        }
        if (t == float.class) {
            return 0f;
        }
        if (t == double.class) {
            return 0d;
        }
        if (t == long.class) {
            return 0L;
        }
        if (t == short.class) {
            return (short) 0;
        }
        if (t == byte.class) {
            return (byte) 0;
        }
        return 0;
    }
}
