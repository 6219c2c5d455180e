/*
 * Runs read-only queries on the miracle table through a SqliteHelper obtained once per instance.
 * Chapter lookups, chapter listing and title search come back wrapped in a MiracleEntity, while
 * text search returns the raw cursor.
 */
package fr.ixvetia.app.time4dhikr.helpers.miracle;

import android.content.Context;
import android.database.Cursor;

import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.Category;
import fr.ixvetia.app.time4dhikr.helpers.BookEntity;
import fr.ixvetia.app.time4dhikr.helpers.BookHelper;
import fr.ixvetia.app.time4dhikr.helpers.SqliteHelper;

import java.util.List;

public class MiracleHelper implements BookHelper {

	private final SqliteHelper db;
	
	/**
	 * Private, so instances come only from getInstance; the helper kept here serves every later
	 * query.
	 */
	private MiracleHelper(Context context) {
		db = SqliteHelper.getInstance(context);
	}
	/**
	 * Builds a new helper on each call rather than caching one.
	 */
	public static BookHelper getInstance(Context context) {
		return new MiracleHelper(context);
	}
	public Book getBook() {
		return Book.MIRACLE;
	}
	/**
	 * The int is concatenated into the selection, so 3 gives _id=3. An unknown number yields an
	 * empty cursor.
	 */
	public BookEntity getChapter(int numeroDuChapitre) {
		Cursor c = db.getReadableDatabase().query("miracle", new String[]{
				"_id",
				"arabic",
				"latin",
				"fr",}, "_id="+numeroDuChapitre, null, null, null, "_id");
		return new MiracleEntity(c);
	}

	public BookEntity listChapter() {
		Cursor c = db.getReadableDatabase().query("miracle", new String[]{
				"_id",
				"title",}, null, null, null, null, "_id");
		return new MiracleEntity(c);
	}

	/**
	 * Substring match on title, unordered. An empty query matches every row, and % or _ inside the
	 * query act as LIKE wildcards.
	 */
	public BookEntity findListChapter(String query) {
		String sql = "SELECT _id,title FROM miracle WHERE title like ?";
		Cursor c = db.getReadableDatabase().rawQuery(sql, new String[]{"%" + query + "%"});
		return new MiracleEntity(c);
	}


	public Cursor searchText(String query)
	{
		// The book's id is spliced into the select list, so each row carries it as the third
		// column. The cursor is left open for the caller.
		String sql = "SELECT _id,fr," + this.getBook().id + ",title FROM miracle WHERE fr like ?";
		Cursor cursor = db.getReadableDatabase().rawQuery(sql, new String[]{"%" + query + "%"});
		return cursor;
	}

	public List<Category> listCategory(int numeroDuChapitre) {
		return null;
	}
}
