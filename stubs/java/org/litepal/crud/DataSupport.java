/* Stand-in for the LitePal library (not served here): base class of the model tables, save() and the static deleteAll. */
package org.litepal.crud;

import android.util.Log;

import org.litepal.LitePal;

public class DataSupport {

    /** The id of this object's row, 0 until it is saved or when it was not read from the table. */
    long baseObjId;

    /** Inserts this object as a new row, or updates its row if it was saved before. */
    public boolean save() {
        try {
            baseObjId = LitePalDB.save(this, baseObjId);
            return true;
        } catch (Exception e) {
            Log.e("LitePal", "save failed", e);
            return false;
        }
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return LitePal.deleteAll(modelClass, conditions);
    }
}
