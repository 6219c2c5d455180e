/*
 * Reads and fills one translator's translation rows of parent_id, _id and translation text.
 * getTranslations, searchText, insert and reset all use the table named by translator.table, while
 * isLoaded counts rows in TR_ plus translator.name() upper-cased.
 */
package fr.ixvetia.app.time4dhikr.helpers.quran;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.Translator;
import fr.ixvetia.app.time4dhikr.helpers.SqliteHelper;

import java.io.IOException;
import java.util.List;

public class TranslationHelper {

    private static final String CREATION = "CREATE TABLE TR_%s(parent_id INTEGER,_id INTEGER,translation TEXT);";

    private final SqliteHelper db;

    private final Translator translator;

    private TranslationHelper(Context context, Translator translator) {
        this.db = SqliteHelper.getInstance(context);
        this.translator = translator;
    }

    public static TranslationHelper getInstance(Context context, Translator translator) {
        return new TranslationHelper(context, translator);
    }

    public Cursor getTranslations(int id) {
        // Returns the rows of one parent_id ordered by _id, already moved to the first row; when
        // nothing matches the cursor is empty, so callers should check getCount.
        Cursor cursor = db.getReadableDatabase().query(translator.table, new String[]{"_id", "TRANSLATION"}, "PARENT_ID=" + id, null, null, null, "_id");
        cursor.moveToFirst();
        return cursor;
    }

    public Cursor searchText(String text) {
        // Book.QURAN.id is a literal column that tags each hit as Quran text; hits are ordered by
        // parent_id, then _id.
        String sql = "SELECT _id,TRANSLATION,".concat(Book.QURAN.id + "").concat(",parent_id FROM ")
                .concat(translator.table).concat(" WHERE TRANSLATION like ?")
                .concat(" order by parent_id,_id");

        return db.getReadableDatabase().rawQuery(sql, new String[]{"%" + text + "%"});
    }


    public boolean isLoaded() {
        // count(1) yields exactly one row, so moveToFirst always lands on it.
        Cursor cursor = db.getReadableDatabase().rawQuery("SELECT count (1) FROM TR_".concat(translator.name().toUpperCase()), null);
        cursor.moveToFirst();
        int nb_trans = cursor.getInt(0);
        cursor.close();
        return (nb_trans > 0);
    }

    public void insert(List<String[]> result) throws IOException {
        SQLiteDatabase DB = db.getWritableDatabase();
        DB.beginTransaction();
        ContentValues record;
        // Each array holds parent_id, _id and translation in that order; the single transaction
        // commits every row together at endTransaction once marked successful.
        for (String[] transl : result) {
            record = new ContentValues();
            record.put("parent_id", transl[0]);
            record.put("_id", transl[1]);
            record.put("translation", transl[2]);
            DB.insert(translator.table, null, record);
        }
        DB.setTransactionSuccessful();
        DB.endTransaction();
    }

    public void reset() {
        // Only the rows are deleted; the table itself stays.
        db.getWritableDatabase().execSQL("DELETE FROM " + translator.table);
    }
}
