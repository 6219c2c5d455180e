/*
 * Reads the app's content database through a helper and returns Android cursors for screens to
 * display. After init creates the helper from a Context, each getter asks the helper for one table
 * with a fixed column list. It fetches either all rows or the single row whose _id matches, and
 * moves the cursor to its first row before returning it. A search method merges two raw queries
 * into one cursor. Bookmark writes build SQL text and send it to the helper's upsert. The
 * remaining methods forward download and translation calls unchanged.
 */
package fr.ixvetia.apps.time4dhikr.persistence;

import android.content.Context;
import android.database.Cursor;
import android.database.MergeCursor;

import fr.ixvetia.apps.time4dhikr.TanzilTranslation;

public class Time4DhikrDB {

	/**
	 * Created by the first init call and kept afterwards. Every other method dereferences it, so
	 * init must run before any of them.
	 */
	private Time4DhikrDBHelper time4DhikrDBHelper;

	/**
	 * Returns whatever cursor the helper currently holds; no query runs here.
	 */
	public Cursor getCursor() {
		return time4DhikrDBHelper.getCursor();
	}

	/**
	 * Builds the helper only when none exists, so a later call with another Context keeps the
	 * first helper. The helper's own init still runs on every call, and its result is returned.
	 */
	public boolean init(Context context) {
		if (time4DhikrDBHelper == null) {
			time4DhikrDBHelper = new Time4DhikrDBHelper(context);
		}
		return time4DhikrDBHelper.init();
	}

	/**
	 * Each getter below follows this shape: query one table with fixed columns, call moveToFirst
	 * so callers can read columns at once, and return the cursor. On an empty result moveToFirst
	 * returns false and there is no current row, so readers should check getCount before reading.
	 * The listing getters pass null and "_id" as the last two arguments; the single-row getters
	 * pass only a selection.
	 */
	public Cursor getAllSuratesCursor() {
		Cursor c = time4DhikrDBHelper.query("SURATE", new String[] { "_id", "REVELATION_ID", "AYAT_SIZE", "ARABIC", "FRENCH", "TRANSLITERATION", "ORIGINE" }, null, "_id");
		c.moveToFirst();
		return c;
	}

	/**
	 * id is an int, so the text after "_id=" is always a plain number; for id 5 the selection is
	 * _id=5.
	 */
	public Cursor getSurateCursor(int id) {
		Cursor c = time4DhikrDBHelper.query("SURATE", new String[] { "_id", "REVELATION_ID", "AYAT_SIZE", "ARABIC", "FRENCH", "ENGLISH", "TRANSLITERATION" }, "_id=" + id);
		c.moveToFirst();
		return c;
	}

	public Cursor getAyatsForSurateCursor(int id) {
		// Matches on PARENT_ID rather than _id, so one call returns every AYAT row belonging to
		// surate id, usually many rows.
		Cursor c = time4DhikrDBHelper.query("AYAT", new String[] { "_id", "ARABIC", "TRANSLITERATION" }, "PARENT_ID=" + id, "_id");
		c.moveToFirst();
		return c;
	}

	public Cursor getAllRabannasCursor() {
		Cursor c = time4DhikrDBHelper.query("RABANNA", new String[] { "_id", "REFERENCE" }, null, "_id");
		c.moveToFirst();
		return c;
	}

	public Cursor getRabannaCursor(int id) {
		Cursor c = time4DhikrDBHelper.query("RABANNA", new String[] { "_id", "ARABIC", "ENGLISH", "FRENCH", "TRANSLITERATION", "REFERENCE", "AUDIO" }, "_id=" + id);
		c.moveToFirst();
		return c;
	}

	public Cursor getAllAsmaAllahCursor() {
		Cursor c = time4DhikrDBHelper.query("ASMA_ALLAH", new String[] { "_id", "ARABIC", "ENGLISH", "FRENCH", "TRANSLITERATION" }, null, "_id");
		c.moveToFirst();
		return c;
	}

	public Cursor getAsmaAllahCursor(int id) {
		Cursor c = time4DhikrDBHelper.query("ASMA_ALLAH", new String[] { "_id", "ARABIC", "ENGLISH", "FRENCH", "TRANSLITERATION", "FRENCH_MEANING", "ENGLISH_MEANING", "REFERENCE", "AUDIO" }, "_id=" + id);
		c.moveToFirst();
		return c;
	}

	/**
	 * lang is placed in the column list, not used as a value, so it must name an existing NAWAWI
	 * column; that column's text is then the fourth column of the returned row.
	 */
	public Cursor getHadithNawawiCursor(int id, String lang) {
		Cursor c = time4DhikrDBHelper.query("NAWAWI", new String[] { "_id", "ARABIC", "TRANSLITERATION", lang }, "_id=" + id);
		c.moveToFirst();
		return c;
	}

	public Cursor getAllHadithNawawiCursor() {
		Cursor c = time4DhikrDBHelper.query("NAWAWI", new String[] { "_id" }, null, "_id");
		c.moveToFirst();
		return c;
	}

	public Cursor getHadithQudsiCursor(int id) {
		Cursor c = time4DhikrDBHelper.query("QUDSI", new String[] { "_id", "TITLE", "DESCRIPTION" }, "_id=" + id);
		c.moveToFirst();
		return c;
	}

	public Cursor getHadithNaabiCursor(int id) {
		Cursor c = time4DhikrDBHelper.query("MUHAMMAD", new String[] { "_id", "TITLE", "DESCRIPTION" }, "_id=" + id);
		c.moveToFirst();
		return c;
	}

	public Cursor getAllHadithNaabiCursor() {
		Cursor c = time4DhikrDBHelper.query("MUHAMMAD", new String[] { "_id", "TITLE" }, null, "_id");
		c.moveToFirst();
		return c;
	}

	public Cursor getHisnulMuslimCursor(int id) {
		Cursor c = time4DhikrDBHelper.query("HISNUL_MUSLIM", new String[] { "_id", "TITLE", "DESCRIPTION" }, "_id=" + id);
		c.moveToFirst();
		return c;
	}

	public Cursor getAllHadithQudsiCursor() {
		Cursor c = time4DhikrDBHelper.query("QUDSI", new String[] { "_id", "TITLE" }, null, "_id");
		c.moveToFirst();
		return c;
	}

	public Cursor getAllHadithJadaraCursor() {
		Cursor c = time4DhikrDBHelper.query("JADARA", new String[] { "_id", "TITLE" }, null, "_id");
		c.moveToFirst();
		return c;
	}

	public Cursor getHadithJadaraCursor(int id) {
		Cursor c = time4DhikrDBHelper.query("JADARA", new String[] { "_id", "TITLE", "DESCRIPTION" }, "_id=" + id);
		c.moveToFirst();
		return c;
	}

	public Cursor getAllFondementCursor() {
		Cursor c = time4DhikrDBHelper.query("FONDEMENT", new String[] { "_id", "TITLE" }, null, "_id");
		c.moveToFirst();
		return c;
	}

	public Cursor getFondementCursor(int id) {
		Cursor c = time4DhikrDBHelper.query("FONDEMENT", new String[] { "_id", "TITLE", "DESCRIPTION" }, "_id=" + id);
		c.moveToFirst();
		return c;
	}

	public Cursor getAllKabayrCursor() {
		Cursor c = time4DhikrDBHelper.query("KABAYR", new String[] { "_id", "TITLE" }, null, "_id");
		c.moveToFirst();
		return c;
	}

	public Cursor getKabayrCursor(int id) {
		Cursor c = time4DhikrDBHelper.query("KABAYR", new String[] { "_id", "TITLE", "DESCRIPTION" }, "_id=" + id);
		c.moveToFirst();
		return c;
	}

	public Cursor getAllProphetCursor() {
		Cursor c = time4DhikrDBHelper.query("PROPHET", new String[] { "_id", "TITLE" }, null, "_id");
		c.moveToFirst();
		return c;
	}

	public Cursor getProphetCursor(int id) {
		Cursor c = time4DhikrDBHelper.query("PROPHET", new String[] { "_id", "TITLE", "DESCRIPTION" }, "_id=" + id);
		c.moveToFirst();
		return c;
	}

	public Cursor getAllHisnulMuslimCursor() {
		Cursor c = time4DhikrDBHelper.query("HISNUL_MUSLIM", new String[] { "_id", "TITLE" }, null, "_id");
		c.moveToFirst();
		return c;
	}

	/**
	 * The helper's dedicated query methods used from here on may return null. The listing getters
	 * then skip moveToFirst and pass the null on, so callers must check for it.
	 */
	public Cursor getAllHadithMouslimCursor() {
		Cursor c = time4DhikrDBHelper.queryMouslim("MOUSLIM", new String[] { "_id", "TITLE" }, null, "_id");
		if(c!=null){
			c.moveToFirst();
		}
		return c;
	}

	public Cursor getHadithMouslimCursor(int id) {
		Cursor c = time4DhikrDBHelper.queryMouslim("MOUSLIM", new String[] { "_id", "TITLE", "DESCRIPTION" }, "_id=" + id);
		c.moveToFirst();
		return c;
	}

	public Cursor getAllCharhNawawiCursor() {
		Cursor c = time4DhikrDBHelper.queryCharhNawawi("CHARH_NAWAWI", new String[] { "_id", "TITLE" }, null, "_id");
		if(c!=null){
			c.moveToFirst();
		}
		return c;
	}

	public Cursor getCharhNawawiCursor(int id) {
		Cursor c = time4DhikrDBHelper.queryCharhNawawi("CHARH_NAWAWI", new String[] { "_id", "TITLE", "DESCRIPTION" }, "_id=" + id);
		c.moveToFirst();
		return c;
	}

	public Cursor getAllMouwattaCursor() {
		Cursor c = time4DhikrDBHelper.queryMouwatta("MOUWATTA", new String[] { "_id", "TITLE" }, null, "_id");
		if(c!=null){
			c.moveToFirst();
		}
		return c;
	}

	public Cursor getMouwattaCursor(int id) {
		Cursor c = time4DhikrDBHelper.queryMouwatta("MOUWATTA", new String[] { "_id", "TITLE", "DESCRIPTION" }, "_id=" + id);
		c.moveToFirst();
		return c;
	}

	public Cursor getAllMassihDajjalCursor() {
		Cursor c = time4DhikrDBHelper.queryMassihDajjal("DAJJAL", new String[] { "_id", "TITLE" }, null, "_id");
		if(c!=null){
			c.moveToFirst();
		}
		return c;
	}

	public Cursor getMassihDajjalCursor(int id) {
		Cursor c = time4DhikrDBHelper.queryMassihDajjal("DAJJAL", new String[] { "_id", "TITLE", "DESCRIPTION" }, "_id=" + id);
		c.moveToFirst();
		return c;
	}

	public Cursor getAllSahihBukhariTomeTwoCursor() {
		Cursor c = time4DhikrDBHelper.querySahihBukhariTomeTwo("BUKHARI_T2", new String[] { "_id", "TITLE" }, null, "_id");
		if(c!=null){
			c.moveToFirst();
		}
		return c;
	}

	public Cursor getAllSahihBukhariTomeOneCursor() {
		Cursor c = time4DhikrDBHelper.querySahihBukhariTomeOne("BUKHARI_T1", new String[] { "_id", "TITLE" }, null, "_id");
		if(c!=null){
			c.moveToFirst();
		}
		return c;
	}
	
	public Cursor getAllNawaqidCursor() {
		Cursor c = time4DhikrDBHelper.queryNawaqid("MAWAQID", new String[] { "_id", "TITLE" }, null, "_id");
		if(c!=null){
			c.moveToFirst();
		}
		return c;
	}
	
	public Cursor getAllMalaIkaCursor() {
		Cursor c = time4DhikrDBHelper.queryMalaIka("MALA_IKA", new String[] { "_id", "TITLE" }, null, "_id");
		if(c!=null){
			c.moveToFirst();
		}
		return c;
	}
	
	public Cursor getAllFirdawsCursor() {
		Cursor c = time4DhikrDBHelper.queryFirdaws("FIRDAWS", new String[] { "_id", "TITLE" }, null, "_id");
		if(c!=null){
			c.moveToFirst();
		}
		return c;
	}
	
	public Cursor getAllYumQiyamaCursor() {
		Cursor c = time4DhikrDBHelper.queryYumQiyama("YUM_QIYAMA", new String[] { "_id", "TITLE" }, null, "_id");
		if(c!=null){
			c.moveToFirst();
		}
		return c;
	}

	/**
	 * The Bukhari getters and the single-row getters after them also check for null, returning
	 * null instead of moving the cursor.
	 */
	public Cursor getSahihBukhariTomeTwoCursor(int id) {
		Cursor c = time4DhikrDBHelper.querySahihBukhariTomeTwo("BUKHARI_T2", new String[] { "_id", "TITLE", "DESCRIPTION" }, "_id=" + id);
		if(c!=null){
			c.moveToFirst();
		}
		return c;
	}

	public Cursor getSahihBukhariTomeOneCursor(int id) {
		Cursor c = time4DhikrDBHelper.querySahihBukhariTomeOne("BUKHARI_T1", new String[] { "_id", "TITLE", "DESCRIPTION" }, "_id=" + id);
		if(c!=null){
			c.moveToFirst();
		}
		return c;
	}
	
	public Cursor getNawaqidCursor(int id) {
		Cursor c = time4DhikrDBHelper.queryNawaqid("MAWAQID", new String[] { "_id", "TITLE", "DESCRIPTION" }, "_id=" + id);
		if(c!=null){
			c.moveToFirst();
		}
		return c;
	}
	
	public Cursor getMalaIkaCursor(int id) {
		Cursor c = time4DhikrDBHelper.queryMalaIka("MALA_IKA", new String[] { "_id", "TITLE", "DESCRIPTION" }, "_id=" + id);
		if(c!=null){
			c.moveToFirst();
		}
		return c;
	}
	
	public Cursor getFirdawsCursor(int id) {
		Cursor c = time4DhikrDBHelper.queryFirdaws("FIRDAWS", new String[] { "_id", "TITLE", "DESCRIPTION" }, "_id=" + id);
		if(c!=null){
			c.moveToFirst();
		}
		return c;
	}

	public Cursor getYumQiyamaCursor(int id) {
		Cursor c = time4DhikrDBHelper.queryYumQiyama("YUM_QIYAMA", new String[] { "_id", "TITLE", "DESCRIPTION" }, "_id=" + id);
		if(c!=null){
			c.moveToFirst();
		}
		return c;
	}
	
	public Cursor getAllHajjCursor() {
		Cursor c = time4DhikrDBHelper.query("HAJJ", new String[] { "_id,TITLE" }, null, "_id");
		c.moveToFirst();
		return c;
	}

	public Cursor getHajjCursor(int id) {
		Cursor c = time4DhikrDBHelper.query("HAJJ", new String[] { "_id", "TITLE", "DESCRIPTION" }, "_id=" + id);
		c.moveToFirst();
		return c;
	}

	public Cursor getRamadanCursor(int id) {
		Cursor c = time4DhikrDBHelper.query("RAMADAN", new String[] { "_id", "TITLE", "DESCRIPTION" }, "_id=" + id);
		c.moveToFirst();
		return c;
	}

	public Cursor getAllRamadanCursor() {
		Cursor c = time4DhikrDBHelper.query("RAMADAN", new String[] { "_id", "TITLE" }, null, "_id");
		c.moveToFirst();
		return c;
	}

	public Cursor getSalatCursor(int id) {
		Cursor c = time4DhikrDBHelper.query("SALAT", new String[] { "_id", "TITLE", "DESCRIPTION" }, "_id=" + id);
		c.moveToFirst();
		return c;
	}

	public Cursor getAllSalatCursor() {
		Cursor c = time4DhikrDBHelper.query("SALAT", new String[] { "_id", "TITLE" }, null, "_id");
		c.moveToFirst();
		return c;
	}

	public Cursor getRiyadCursor(int id) {
		Cursor c = time4DhikrDBHelper.query("RIYAD", new String[] { "_id", "TITLE", "DESCRIPTION" }, "_id=" + id);
		c.moveToFirst();
		return c;
	}

	public Cursor getAllRiyadCursor() {
		Cursor c = time4DhikrDBHelper.query("RIYAD", new String[] { "_id", "TITLE" }, null, "_id");
		c.moveToFirst();
		return c;
	}

	public Cursor getAllBookmark() {
		// Bookmarks are read through query2, a different helper entry point from the one the
		// content tables use.
		Cursor c = time4DhikrDBHelper.query2("BOOKMARK", new String[] { "_id", "NAME", "BOOK", "CHAPTER", "PAGE", "POSITION" }, null, "_id");
		c.moveToFirst();
		return c;
	}

	// Doubles single quotes so the value stays inside its SQL string literal
	private static String escape(String value) {
		// Example: l'eau becomes l''eau, while a null input stays null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Every SELECT here yields five columns in the same order: a source label, an id used to open
	 * the item, the row _id, the matched text, and a title or reference. For the Quran the first
	 * id and the last column are both PARENT_ID; for NAWAWI the last column is _id. UNION ALL
	 * needs that equal column count and keeps duplicate rows.
	 */
	public Cursor getSearchCursor(String searchText, String LANG, TanzilTranslation translation) {
		searchText = escape(searchText);
		Cursor[] c = new Cursor[2];
		// The pattern is '%text%', so a row matches when the text appears anywhere in the column.
		// Because escape only doubles quotes, a % or _ typed by the user keeps its LIKE wildcard
		// meaning.
		String sqlQuran = " SELECT 'CORAN',PARENT_ID,_id,TRANSLATION,PARENT_ID FROM TAFSEER WHERE TRANSLATION like  '%" + searchText + "%'";
		String sqlRiyad = " SELECT 'RIYAD AS SALIHIN',_id,_id,DESCRIPTION,TITLE FROM RIYAD WHERE DESCRIPTION like  '%" + searchText + "%'";
		String sqlHisnul = " UNION ALL SELECT 'HISNUL MUSLIM',_id,_id,DESCRIPTION,TITLE FROM HISNUL_MUSLIM WHERE DESCRIPTION like  '%" + searchText + "%'";
		String sqlRamadan = " UNION ALL SELECT 'RAMADAN',_id,_id,DESCRIPTION,TITLE FROM RAMADAN WHERE DESCRIPTION like  '%" + searchText + "%'";
		String sqlSalat = " UNION ALL SELECT 'SALAT',_id,_id,DESCRIPTION,TITLE FROM SALAT WHERE DESCRIPTION like  '%" + searchText + "%'";
		// LANG is spliced in as both the selected column and the searched column, so it must name
		// a column that exists in both NAWAWI and RABANNA.
		String sqlNawawi = " UNION ALL SELECT 'NAWAWI',_id,_id," + LANG + ",_id FROM NAWAWI WHERE " + LANG + " like  '%" + searchText + "%'";
		String sqlRabanna = " UNION ALL SELECT 'RABANNA',_id,_id," + LANG + ",REFERENCE FROM RABANNA WHERE " + LANG + " like  '%" + searchText + "%'";
		// The TAFSEER query runs through rawQuery with the chosen translation; the other five
		// tables go through rawQuery2 as one statement. MergeCursor then presents c[0]'s rows
		// followed by c[1]'s, so Quran matches come first.
		c[0] = time4DhikrDBHelper.rawQuery(sqlQuran, translation);
		c[1] = time4DhikrDBHelper.rawQuery2(sqlRiyad + sqlHisnul + sqlRamadan + sqlSalat + sqlNawawi + sqlRabanna);
		MergeCursor mc = new MergeCursor(c);
		mc.moveToFirst();
		return mc;
	}

	// Crée un bookmark
	public void createBookmark(String name, int book, String chapter, String page, String position) {
		// The ?n markers are replaced as plain text, not bound as parameters. Quoted slots get
		// their quotes doubled, so the name Ali's becomes 'Ali''s'. book and position are inserted
		// without quotes, so position's text must already form a SQL value such as 120.
		String query = "insert into BOOKMARK (NAME,BOOK,CHAPTER,PAGE,POSITION) values ('?0',?1,'?2','?3',?4);";
		query = query.replace("?0", name.replace("'", "''"));
		query = query.replace("?1", book + "");
		query = query.replace("?2", chapter.replace("'", "''"));
		query = query.replace("?3", page.replace("'", "''"));
		query = query.replace("?4", position);
		System.out.println("\n\n" + query + "\n\n");
		// upsert is the single write path shared by create, update and delete.
		time4DhikrDBHelper.upsert(query);
	}

	public void updateBookmark(String id, String name) {
		// id goes in without quotes, so it must be the numeric text of a bookmark _id. name has
		// its quotes doubled, as in createBookmark.
		String query = "update BOOKMARK set NAME='?0' where _id=?1;";
		query = query.replace("?0", name.replace("'", "''"));
		query = query.replace("?1", id + "");
		time4DhikrDBHelper.upsert(query);
	}

	public void deleteBookmark(int id) {
		// The int id makes the statement exact; for id 7 it reads delete from BOOKMARK where
		// _id=7;.
		String query = "delete from BOOKMARK where _id=" + id + ";";
		time4DhikrDBHelper.upsert(query);
	}

	/**
	 * From here on each method forwards to the helper unchanged, so download state and the current
	 * translation live in the helper, not in this class.
	 */
	public boolean isDownloading() {
		return time4DhikrDBHelper.isDownloading();
	}

	public void endSuccess() {
		time4DhikrDBHelper.endSuccess();
	}

	public void getTanzilTranslation(TanzilTranslation tag) {
		time4DhikrDBHelper.getTanzilTranslation(tag);
	}

	public void downloadExtraBook(int active, String bookTitle) {
		time4DhikrDBHelper.downloadExtraBook(active,bookTitle);
	}

	public boolean hasTranslation(String link) {
		return time4DhikrDBHelper.hasTranslation(link);
	}

	public void setTranslation(TanzilTranslation translation) {
		time4DhikrDBHelper.setTranslation(translation);
	}

	public String getStringTranslation(int surat, int id) {
		// Ids below 1 return an empty string without calling the helper; for id 0 the result is ""
		// whatever surat is.
		return id<1?"":time4DhikrDBHelper.getStringTranslation(surat,id);
	}
}
