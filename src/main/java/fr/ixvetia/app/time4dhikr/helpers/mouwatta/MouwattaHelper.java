/*
 * Runs read-only queries on the mouwatta table through a SqliteHelper fetched at construction.
 * Single chapters project _id, arabic, latin and fr, and listings project _id and title, both
 * ordered by _id and wrapped in a MouwattaEntity. Text search instead returns the raw cursor for
 * the caller to read and close.
 */
package fr.ixvetia.app.time4dhikr.helpers.mouwatta;

import android.content.Context;
import android.database.Cursor;

import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.Category;
import fr.ixvetia.app.time4dhikr.helpers.BookEntity;
import fr.ixvetia.app.time4dhikr.helpers.BookHelper;
import fr.ixvetia.app.time4dhikr.helpers.SqliteHelper;

import java.util.List;

public class MouwattaHelper implements BookHelper {

	private final SqliteHelper db;
	
	private MouwattaHelper(Context context) {
		db = SqliteHelper.getInstance(context);
	}
	public static BookHelper getInstance(Context context) {
		return new MouwattaHelper(context);
	}
	public Book getBook() {
		return Book.MOUWATTA;
	}
	/**
	 * The chapter number goes into the selection as an int literal, for example 12 becomes _id=12.
	 * No match gives an empty cursor.
	 */
	public BookEntity getChapter(int numeroDuChapitre) {
		Cursor c = db.getReadableDatabase().query("mouwatta", new String[]{
				"_id",
				"arabic",
				"latin",
				"fr",}, "_id="+numeroDuChapitre, null, null, null, "_id");
		return new MouwattaEntity(c);
	}

	public BookEntity listChapter() {
		Cursor c = db.getReadableDatabase().query("mouwatta", new String[]{
				"_id",
				"title",}, null, null, null, null, "_id");
		return new MouwattaEntity(c);
	}

	/**
	 * The filter runs on fr, but only _id and title are returned, so the entity sees the same two
	 * columns as listChapter.
	 */
	public MouwattaEntity findListChapter(String query) {
		String sql = "SELECT _id,title FROM mouwatta WHERE fr like ?";
		Cursor c = db.getReadableDatabase().rawQuery(sql, new String[]{"%" + query + "%"});
		return new MouwattaEntity(c);
	}


	public Cursor searchText(String query)
	{
		// Each matching row holds _id, fr, the book's id as a constant third column, then title.
		// LIKE wildcards in the query pass through unescaped.
		String sql = "SELECT _id,fr," + this.getBook().id + ",title FROM mouwatta WHERE fr like ?";
		Cursor cursor = db.getReadableDatabase().rawQuery(sql, new String[]{"%" + query + "%"});
		return cursor;
	}

	public List<Category> listCategory(int numeroDuChapitre) {
		return null;
	}
}
