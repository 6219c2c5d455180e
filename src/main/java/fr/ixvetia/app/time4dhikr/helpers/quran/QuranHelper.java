/*
 * Builds SQL over QURAN_AYAT and QURAN_CHAPTER, joined with the translation table named by
 * Translator.table, and returns cursors either raw or wrapped in a SurahEntity. The join requires
 * equal parent_id and _id in both tables, so a verse with no row in the translation table is left
 * out.
 */
package fr.ixvetia.app.time4dhikr.helpers.quran;

import android.content.Context;
import android.database.Cursor;

import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.QuranChapter;
import fr.ixvetia.app.time4dhikr.datas.Translator;
import fr.ixvetia.app.time4dhikr.helpers.SqliteHelper;

public class QuranHelper {

    private final SqliteHelper db;
    private final Context context;

    private QuranHelper(Context context) {
        this.db = SqliteHelper.getInstance(context);
        this.context = context;
    }

    public static QuranHelper getInstance(Context context) {
        return new QuranHelper(context);
    }

    public SurahEntity getSurah(int id, Translator translator) {
        // Selects six columns in the order SurahEntity.getAyah reads them by index, sorted by
        // verse id within the surah.
        String sql = "SELECT a._id,a.ARABIC,a.TRANSLITERATION,b.TRANSLATION,a.parent_id,a.ARABIC_RAW FROM QURAN_AYAT a,".concat(translator.table).concat(" b WHERE a.parent_id=b.parent_id and a._id=b._id and a.parent_id =").concat(id + "").concat(" order by a.parent_id,a._id");
        Cursor cursor = db.getReadableDatabase().rawQuery(sql, null);
        return new SurahEntity(id, cursor);
    }

    public Cursor searchText(String text) {
        // Book.QURAN's id is added as a constant third column, matching the layout of the qudsi
        // search.
        String sql = "SELECT _id,ARABIC,".concat(Book.QURAN.id + "").concat(",PARENT_ID FROM QURAN_AYAT")
                .concat(" WHERE ARABIC like ? order by parent_id,_id");
        return db.getReadableDatabase().rawQuery(sql, new String[]{"%" + text + "%"});
    }

    public SurahEntity getChapter(QuranChapter chapter, Translator translator) {
        String sql = "SELECT a._id,a.ARABIC,a.TRANSLITERATION,b.TRANSLATION,a.parent_id,a.ARABIC_RAW FROM QURAN_CHAPTER a, " + translator.table + " b" +
                " WHERE  a.parent_id=b.parent_id  AND a._id=b._id AND idx between " + chapter.begin + " and " + chapter.finish + " ORDER BY idx;";
        Cursor cursor = db.getReadableDatabase().rawQuery(sql, null);
        return new SurahEntity(chapter.id, cursor);
    }
}
