/*
 * Opens the app's SQLite database from the external files directory through one shared helper
 * instance. isOK runs an integrity check and, only when it passes, adds a QURAN_CHAPTER view over
 * QURAN_AYAT. The create and upgrade callbacks do nothing, so no tables are made here.
 */
package fr.ixvetia.app.time4dhikr.helpers;
import fr.ixvetia.app.time4dhikr.datas.Constant;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

public class SqliteHelper extends SQLiteOpenHelper {

    private static SqliteHelper instance = null;
    private final Context context;
    private final String DB_CHECK = "PRAGMA integrity_check;";
    /**
     * Each view row gets idx = parent_id * 1000 + _id, so parent_id 2 and _id 5 give 2005. Rows
     * with _id 0 or below are left out, and rows are ordered by parent then _id.
     */
    private final String DB_VIEW_QC = "CREATE VIEW IF NOT EXISTS QURAN_CHAPTER AS SELECT(a.parent_id * 1000 + a._id) idx, a.parent_id, a._id, a.ARABIC, a.TRANSLITERATION, a.ARABIC_RAW FROM QURAN_AYAT a WHERE a._id > 0 order by a.parent_id, a._id;";

    public SqliteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
    }

    public static SqliteHelper getInstance(Context context) {
        // The helper is built on the first call with the context given then, and later calls
        // return that same helper whatever context they pass.
        if (instance == null) {
            String file = context.getExternalFilesDir(null).getAbsolutePath() + File.separator + Constant.DB_NAME;
            instance = new SqliteHelper(context, file, null, Constant.DB_VERS);
        }
        return instance;
    }

    public boolean isOK() {
        Cursor cursor = this.getReadableDatabase().rawQuery(DB_CHECK, null);
        cursor.moveToFirst();
        boolean ok = "ok".equalsIgnoreCase(cursor.getString(0));
        cursor.close();
        if (ok) {
            // IF NOT EXISTS lets this run on every passing check without failing once the view
            // exists.
            this.getWritableDatabase().execSQL(DB_VIEW_QC);
        }
        return ok;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
    }
}
