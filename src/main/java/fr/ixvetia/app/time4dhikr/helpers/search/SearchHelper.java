/*
 * Runs a substring search over a fixed list of book tables in the SQLite database and returns the
 * matches as a SearchEntity. The query text picks the Quran source: the Arabic ayah columns when
 * it contains an Arabic code point, the French translation otherwise. The same choice sets which
 * column the other books are matched on. One SQL string is assembled with placeholder tokens,
 * which are rewritten into bound parameters that all receive the same LIKE pattern.
 */
package fr.ixvetia.app.time4dhikr.helpers.search;

import android.content.Context;
import android.database.Cursor;

import java.util.Arrays;
import java.util.Objects;

import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.Translator;
import fr.ixvetia.app.time4dhikr.helpers.SqliteHelper;

public class SearchHelper {

    private final Context context;
    private final Translator translator;

    public SearchHelper(Context context, Translator translator) {
        this.context = context;
        this.translator = translator;
    }

    public static SearchHelper getInstance(Context context, Translator translator) {
        // Throws NullPointerException when the app's external files directory is unavailable, so
        // no helper is created in that state; the directory itself isn't kept.
        Objects.requireNonNull(context.getExternalFilesDir(null));
        return new SearchHelper(context, translator);
    }

    /**
     * Returns true as soon as one code point falls in 0x0600–0x06E0, so a single Arabic letter
     * among Latin text counts as Arabic, and an empty string returns false. Advancing by charCount
     * steps over surrogate pairs whole.
     */
    public static boolean isProbablyArabic(String s) {
        for (int i = 0; i < s.length(); ) {
            int c = s.codePointAt(i);
            if (c >= 0x0600 && c <= 0x06E0)
                return true;
            i += Character.charCount(c);
        }
        return false;
    }

    public SearchEntity search(final String query) {
        // Wrapping the query in % makes LIKE match it anywhere in the column; a % or _ typed by
        // the user still acts as a wildcard.
        String likeArg = "%" + query + "%";
        Cursor cursor;
        boolean probablyArabic = isProbablyArabic(query);
        SqliteHelper db = SqliteHelper.getInstance(context);

        // The chosen name later replaces each _2 token, so every non-Quran table is matched on
        // either its arabic or its fr column.
        String applyColumn = probablyArabic ? "arabic" : "fr";
        // Every branch returns four columns in the positions SearchEntity reads: row id, matched
        // text, parent id or title, and a constant book id. union all keeps duplicates, so an ayah
        // matching both arabic_raw and arabic appears twice. The Hisnul branch joins its menu
        // table and returns the menu id and the menu's fr title instead of the chapter's own.
        String querySql = (probablyArabic ?
            // support for arabic without taches
            "select _id,arabic_raw,parent_id," + Book.QURAN.id + " from QURAN_AYAT where arabic_raw like '%_1%'\n" +
                    // support for exact arabic sentences
                    " union all select _id,arabic,parent_id," + Book.QURAN.id + " from QURAN_AYAT where arabic like '%_1%'\n" :
            "select _id,translation,parent_id," + Book.QURAN.id + " from TR_FR_HAMIDULLAH where TRANSLATION like '%_1%'\n"
        ) +
                // search all books except quran
                (" union all select _id,_2,title," + Book.NAWAWI.id + " from NAWAWI where _2 like '%_1%'\n") +
                " union all select c.menu,c._2,m.fr," + Book.HUSNIMUSLIM.id +
                " from HISNUL_CHAPTER C,HISNUL_MENU m where c.menu=m._id and c._2 like '%_1%'\n" +
                (" union all select _id,_2,title," + Book.RABBANA.id + " from RABBANA where _2 like '%_1%'\n") +
                (" union all select _id,_2,title," + Book.ASMA_ALLAH.id + " from ASMA where _2 like '%_1%'\n") +
                (" union all select _id,_2,title," + Book.HAJJ.id + " from HAJJ where _2 like '%_1%'\n") +
                (" union all select _id,_2,title," + Book.QUDSI.id + " from QUDSI where _2 like '%_1%'\n") +
                (" union all select _id,_2,title," + Book.SIRA.id + " from SIRA where _2 like '%_1%'\n") +
                (" union all select _id,_2,title," + Book.JARADA.id + " from JARADA where _2 like '%_1%'\n") +
                (" union all select _id,_2,title," + Book.TAWHID.id + " from TAWHID where _2 like '%_1%'\n") +
                (" union all select _id,_2,title," + Book.KABAYR.id + " from KABAYR where _2 like '%_1%'\n") +
                (" union all select _id,_2,title," + Book.RAMADHAN.id + " from RAMADHAN where _2 like '%_1%'\n") +
                (" union all select _id,_2,title," + Book.SALAT.id + " from SALAT where _2 like '%_1%'\n") +
                (" union all select _id,_2,title," + Book.RIYAD.id + " from RIYAD where _2 like '%_1%'\n") +
                (" union all select _id,_2,title," + Book.ANBIYA.id + " from ANBIYA where _2 like '%_1%'\n") +
                (" union all select _id,_2,title," + Book.SAHIH_MOUSLIM.id + " from SAHIHMOUSLIM where _2 like '%_1%'\n") +
                (" union all select _id,_2,title," + Book.CHARH_NAWAWI.id + " from CHARHNAWAWI where _2 like '%_1%'\n") +
                (" union all select _id,_2,title," + Book.MOUWATTA.id + " from MOUWATTA where _2 like '%_1%'\n") +
                (" union all select _id,_2,title," + Book.DAJJAL.id + " from DAJJAL where _2 like '%_1%'\n") +
                (" union all select _id,_2,title," + Book.FIRDAWS.id + " from FIRDAWS where _2 like '%_1%'\n") +
                (" union all select _id,_2,title," + Book.YUM_QIYAMA.id + " from YUMQIYAMA where _2 like '%_1%'\n") +
                (" union all select _id,_2,title," + Book.MALAYKA.id + " from MALAYKA where _2 like '%_1%'\n") +
                (" union all select _id,_2,title," + Book.NAWAQID.id + " from NAWAQID where _2 like '%_1%'\n") +
                (" union all select _id,_2,title," + Book.SAHIH_BUKHARI_ONE.id + " from SAHIHBOUKHARIONE where _2 like '%_1%'\n") +
                (" union all select _id,_2,title," + Book.SAHIH_BUKHARI_TWO.id + " from SAHIHBOUKHARITWO where _2 like '%_1%'")
                ;
        // Each '%_1%' literal becomes a ? placeholder so the user text is bound rather than
        // spliced into the SQL, then _2 becomes the chosen column.
        String finalQuery = querySql.replace("'%_1%'", "?").replace("_2", applyColumn);
        // One argument per placeholder: 26 for an Arabic query (two Quran branches plus 24
        // others), 25 otherwise, each holding the same pattern.
        String[] args = new String[countParameters(finalQuery)];
        Arrays.fill(args, likeArg);
        cursor = db.getReadableDatabase().rawQuery(finalQuery, args);
        cursor.moveToFirst();
        return new SearchEntity(cursor);
    }

    /**
     * Counts ? characters, which equals the placeholder count because the assembled SQL contains
     * no other ?.
     */
    private static int countParameters(String sql) {
        int count = 0;
        for (int i = 0; i < sql.length(); i++) {
            if (sql.charAt(i) == '?')
                count++;
        }
        return count;
    }
}
