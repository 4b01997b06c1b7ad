/* Stand-in for the LitePal library (not served here): LitePal 2.0 static CRUD on Android's SQLite, tables from assets/litepal.xml. */
package org.litepal;

import android.content.Context;

import org.litepal.crud.LitePalDB;

import java.util.List;

public class LitePal {

    /** Remembers the context and drops the open database, so the next call opens it again. */
    public static void initialize(Context context) {
        LitePalDB.init(context);
    }

    /** The row with the lowest id, or null when the table is empty. */
    public static <T> T findFirst(Class<T> modelClass) {
        List<T> rows = LitePalDB.query(modelClass, null, null, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** All rows in id order, or only those with the given ids. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) {
            return LitePalDB.query(modelClass, null, null, null);
        }
        StringBuilder where = new StringBuilder("id in (");
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            where.append(i == 0 ? "?" : ",?");
            args[i] = String.valueOf(ids[i]);
        }
        where.append(')');
        return LitePalDB.query(modelClass, where.toString(), args, null);
    }

    /**
     * Deletes every row, or with conditions the rows matching conditions[0] (a where clause with
     * ? placeholders) filled with the rest, e.g. deleteAll(X.class, "userId = ?", "1").
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return LitePalDB.delete(modelClass, conditions);
    }
}
