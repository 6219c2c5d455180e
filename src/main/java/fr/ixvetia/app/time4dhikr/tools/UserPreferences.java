/*
 * Keeps the app's settings in one lazily created instance backed by the default SharedPreferences.
 * The constructor reads the theme, reciter, translator, chapter mode, bookmarks and six text
 * appearances into public fields, with defaults for absent keys. Callers change those fields and
 * call save() to write most of them back in one commit. Per-page reading progress is cached in a
 * map filled lazily from preferences and flushed by saveBooksProgression. Bookmarks live in a list
 * mirrored to one JSON array string, which is rewritten whole on each add or delete.
 */
package fr.ixvetia.app.time4dhikr.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import fr.ixvetia.app.time4dhikr.datas.Bookmark;
import fr.ixvetia.app.time4dhikr.datas.Font;
import fr.ixvetia.app.time4dhikr.datas.Reciter;
import fr.ixvetia.app.time4dhikr.datas.TextAppearance;
import fr.ixvetia.app.time4dhikr.datas.Translator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserPreferences {
    /**
     * Created by the first getInstance call and returned unchanged after that.
     */
    private static UserPreferences userPreferences;
    private final SharedPreferences sharedPreferences;

    private final static String THEME = "theme";
    private final static String QURAN_RECITER = "quranReciter";


    private final static String SIZE_Q_ARABIC = "sizeQArabic";
    private final static String FONT_Q_ARABIC = "fontQArabic";
    private final static String SHOW_Q_ARABIC = "showQArabic";

    private final static String SIZE_Q_TRANSLATION = "sizeQTranslation";
    private final static String FONT_Q_TRANSLATION = "fontQTranslation";
    private final static String SHOW_Q_TRANSLATION = "showQTranslation";

    private final static String SIZE_Q_TRANSLITERATION = "sizeQTransliteration";
    private final static String FONT_Q_TRANSLITERATION = "fontQTransliteration";
    private final static String SHOW_Q_TRANSLITERATION = "showQTransliteration";

    private final static String SIZE_T_ARABIC = "sizeTArabic";
    private final static String FONT_T_ARABIC = "fontTArabic";
    private final static String SHOW_T_ARABIC = "showTArabic";

    private final static String SIZE_T_TRANSLATION = "sizeTTranslation";
    private final static String FONT_T_TRANSLATION = "fontTTranslation";
    private final static String SHOW_T_TRANSLATION = "showTTranslation";

    private final static String SIZE_T_TRANSLITERATION = "sizeTTransliteration";
    private final static String FONT_T_TRANSLITERATION = "fontTTransliteration";
    private final static String SHOW_T_TRANSLITERATION = "showTTransliteration";
    private final AssetManager assetManager;
    /**
     * Cache of page progressions keyed by book * 10000 + page, so book 3 page 12 is stored under
     * 30012.
     */
    private final Map<Integer, BookProgression> booksProgression;
    /**
     * POS and RAT are placed between book and page in the stored keys, so book 3 page 12 uses
     * "page_3_pos_12" and "page_3_rat_12".
     */
    private final static String POS = "_pos_";

    private final static String RAT = "_rat_";

    private final static String PAGE = "page_";
    private final static String TRANSLATOR = "translator";
    private final static String BOOKMARKS = "bookmarks";

    /**
     * Changes made straight to this list reach storage only when addBookmark or deleteBookmark
     * next rewrites the JSON.
     */
    public final List<Bookmark> bookmarks;

    private UserPreferences(Context context) {
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.assetManager = context.getAssets();
        this.booksProgression = new HashMap<>();

        // Stored ids are mapped back to values, and the named defaults apply when a key has never
        // been written.
        this.theme = Themizer.parse(this.sharedPreferences.getInt(THEME, Themizer.NIGHT.id));
        this.reciter = Reciter.valueOf(this.sharedPreferences.getInt(QURAN_RECITER, Reciter.AFASY.id));
        this.translator = Translator.valueOf(this.sharedPreferences.getInt(TRANSLATOR, Translator.fr_hamidullah.id));
        // The "[]" default gives an empty list on first run.
        this.bookmarks = parseBookmark(this.sharedPreferences.getString(BOOKMARKS, "[]"));

        // Q_MODE is declared further down, but as a static constant it is already set when the
        // constructor runs.
        this.chapterMode = this.sharedPreferences.getBoolean(Q_MODE, false);

        // The Arabic appearances default to size 24 and the other four to 16; all six default to
        // visible.
        this.arabicQuran = getAppareance(this.sharedPreferences.getInt(FONT_Q_ARABIC, Font.JAZEERA.id), this.sharedPreferences.getInt(SIZE_Q_ARABIC, 24), this.sharedPreferences.getBoolean(SHOW_Q_ARABIC, true));
        this.translatQuran = getAppareance(this.sharedPreferences.getInt(FONT_Q_TRANSLATION, Font.COMFORTAA.id), this.sharedPreferences.getInt(SIZE_Q_TRANSLATION, 16), this.sharedPreferences.getBoolean(SHOW_Q_TRANSLATION, true));
        this.translitQuran = getAppareance(this.sharedPreferences.getInt(FONT_Q_TRANSLITERATION, Font.COMFORTAA_LIGHT.id), this.sharedPreferences.getInt(SIZE_Q_TRANSLITERATION, 16), this.sharedPreferences.getBoolean(SHOW_Q_TRANSLITERATION, true));

        this.arabicText = getAppareance(this.sharedPreferences.getInt(FONT_T_ARABIC, Font.JAZEERA.id), this.sharedPreferences.getInt(SIZE_T_ARABIC, 24), this.sharedPreferences.getBoolean(SHOW_T_ARABIC, true));
        this.translatText = getAppareance(this.sharedPreferences.getInt(FONT_T_TRANSLATION, Font.COMFORTAA.id), this.sharedPreferences.getInt(SIZE_T_TRANSLATION, 16), this.sharedPreferences.getBoolean(SHOW_T_TRANSLATION, true));
        this.translitText = getAppareance(this.sharedPreferences.getInt(FONT_T_TRANSLITERATION, Font.COMFORTAA_LIGHT.id), this.sharedPreferences.getInt(SIZE_T_TRANSLITERATION, 16), this.sharedPreferences.getBoolean(SHOW_T_TRANSLITERATION, true));
    }

    /**
     * The outer catch turns a string that is not a JSON array into an empty list. The inner catch
     * skips only the element that fails, so the readable bookmarks are still kept.
     */
    private List<Bookmark> parseBookmark(final String s) {
        List<Bookmark> bookmarks = new ArrayList<>();

        try {
            JSONArray array = new JSONArray(s);
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject json = array.getJSONObject(i);
                    Bookmark bookmark = new Bookmark(json);
                    bookmarks.add(bookmark);
                } catch (JSONException e) {
                }
            }
        } catch (JSONException e) {
        }
        return bookmarks;
    }

    /**
     * The context is used only on the first call; the contexts passed to later calls are ignored.
     */
    public static UserPreferences getInstance(Context context) {
        if (UserPreferences.userPreferences == null) {
            UserPreferences.userPreferences = new UserPreferences(context);
        }

        return UserPreferences.userPreferences;
    }

    private static final String Q_MODE = "QMode";

    public Themizer theme;
    public Reciter reciter;

    public boolean chapterMode;

    public TextAppearance arabicQuran;
    public TextAppearance translatQuran;
    public TextAppearance translitQuran;

    public TextAppearance arabicText;
    public TextAppearance translatText;
    public TextAppearance translitText;
    public Translator translator;

    /**
     * Fonts are stored by id. Chapter mode and bookmarks are left out because their own methods
     * persist them. commit() writes synchronously.
     */
    public void save() {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putInt(THEME, this.theme.id);
        editor.putInt(QURAN_RECITER, this.reciter.id);

        editor.putInt(FONT_Q_ARABIC, this.arabicQuran.font.id);
        editor.putInt(SIZE_Q_ARABIC, this.arabicQuran.size);
        editor.putBoolean(SHOW_Q_ARABIC, this.arabicQuran.visible);

        editor.putInt(FONT_Q_TRANSLATION, this.translatQuran.font.id);
        editor.putInt(SIZE_Q_TRANSLATION, this.translatQuran.size);
        editor.putBoolean(SHOW_Q_TRANSLATION, this.translatQuran.visible);

        editor.putInt(FONT_Q_TRANSLITERATION, this.translitQuran.font.id);
        editor.putInt(SIZE_Q_TRANSLITERATION, this.translitQuran.size);
        editor.putBoolean(SHOW_Q_TRANSLITERATION, this.translitQuran.visible);

        editor.putInt(FONT_T_ARABIC, this.arabicText.font.id);
        editor.putInt(SIZE_T_ARABIC, this.arabicText.size);
        editor.putBoolean(SHOW_T_ARABIC, this.arabicText.visible);

        editor.putInt(FONT_T_TRANSLATION, this.translatText.font.id);
        editor.putInt(SIZE_T_TRANSLATION, this.translatText.size);
        editor.putBoolean(SHOW_T_TRANSLATION, this.translatText.visible);

        editor.putInt(FONT_T_TRANSLITERATION, this.translitText.font.id);
        editor.putInt(SIZE_T_TRANSLITERATION, this.translitText.size);
        editor.putBoolean(SHOW_T_TRANSLITERATION, this.translitText.visible);

        editor.putInt(TRANSLATOR, this.translator.id);

        editor.commit();
    }

    /**
     * Replaces any cached entry for the same book and page. It does not touch storage until
     * saveBooksProgression runs.
     */
    public void setPageProgression(int book, int page, BookProgression progression) {
        this.booksProgression.put(book * 10000 + page, progression);
    }

    /**
     * On a cache hit the same object is returned, so a caller's edits to it are seen later by
     * saveBooksProgression. On a miss both values default to 0, the result is marked unchanged,
     * and it is cached.
     */
    public BookProgression getPageProgression(int book, int page) {
        BookProgression progression = this.booksProgression.get(book * 10000 + page);
        if (progression == null) {
            int pos = this.sharedPreferences.getInt(PAGE + book + POS + page, 0);
            int rat = this.sharedPreferences.getInt(PAGE + book + RAT + page, 0);
            progression = new BookProgression(pos, rat, false);
            this.setPageProgression(book, page, progression);
        }
        return progression;
    }

    public void saveBooksProgression() {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        for (Integer key : this.booksProgression.keySet()) {
            BookProgression progression = this.booksProgression.get(key);
            // Pages that were only loaded and never modified are not rewritten.
            if (!progression.hasChanged) {
                continue;
            }
            // Reverses the key encoding: 30012 / 10000 = 3 for the book, and 30012 - 30000 = 12
            // for the page.
            int book = key / 10000;
            int page = key - book * 10000;

            editor.putInt(PAGE + book + POS + page, progression.progression);
            editor.putInt(PAGE + book + RAT + page, progression.ratio);
        }

        editor.commit();
    }

    /**
     * Passes the font id, size and visibility to TextAppearance along with the context's
     * AssetManager.
     */
    public TextAppearance getAppareance(int font, int size, boolean visible) {
        return new TextAppearance(this.assetManager, font, size, visible);
    }

    /**
     * Reads the "bookmark_migration" flag, which is false when absent; store(String, boolean) can
     * set it.
     */
    public boolean isBookmarkMigrated() {
        return this.sharedPreferences.getBoolean("bookmark_migration", false);
    }

    /**
     * Each store overload writes one key and commits it at once, independently of save().
     */
    public void store(String key, int value) {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public void store(String key, boolean value) {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void store(String key, String value) {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * TextView.setTextSize(float) treats the value as scaled pixels, so a stored 16 means 16sp.
     */
    public void applyAppareance(TextAppearance appareance, TextView textView) {
        textView.setVisibility(appareance.visibility);
        textView.setTypeface(appareance.typeface);
        textView.setTextSize(appareance.size);
    }

    /**
     * The new bookmark's id is the current time in milliseconds. The whole list, including the new
     * entry, is then serialized again and stored.
     */
    public void addBookmark(String note, int book, String chapter, int page, int position) {
        this.bookmarks.add(new Bookmark(System.currentTimeMillis(), note, book, chapter, page, position));
        JSONArray array = new JSONArray();
        for (Bookmark b : this.bookmarks) {
            array.put(b.toJson());
        }

        this.store(BOOKMARKS, array.toString());
    }

    /**
     * Passing a zero-length array makes toArray allocate a new array of the list's size, so
     * changing the array does not change the list.
     */
    public Bookmark[] listBookmark() {
        Bookmark[] bookmarksList = new Bookmark[0];
        return this.bookmarks.toArray(bookmarksList);
    }

    /**
     * Builds the JSON from every bookmark except those whose id matches, and remembers the match.
     * If nothing matches, remove(null) leaves the list as it was and the same contents are stored
     * again.
     */
    public void deleteBookmark(long id) {
        JSONArray array = new JSONArray();
        Bookmark bookmark = null;
        for (Bookmark b : this.bookmarks) {
            if (b.id != id) {
                array.put(b.toJson());
            } else {
                bookmark = b;
            }
        }

        this.bookmarks.remove(bookmark);

        this.store(BOOKMARKS, array.toString());
    }

    /**
     * Flips the mode and commits it under Q_MODE at once, because save() does not write chapter
     * mode.
     */
    public void toggleChapterMode() {
        this.chapterMode = !this.chapterMode;
        this.store(Q_MODE, this.chapterMode);
    }
}
