/*
 * Serves the jarada table, where each row is both a chapter and its text, and returns cursors
 * wrapped in a JaradaEntity so callers get the concrete entity type. The list and title-search
 * queries select _id and title in that order, which JaradaEntity.getChapter reads by position.
 * getChapter selects _id, arabic, latin and fr for JaradaEntity.getText.
 */
package fr.ixvetia.app.time4dhikr.helpers.jarada;

import android.content.Context;
import android.database.Cursor;

import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.Category;
import fr.ixvetia.app.time4dhikr.helpers.BookHelper;
import fr.ixvetia.app.time4dhikr.helpers.SqliteHelper;

import java.util.List;

public class JaradaHelper implements BookHelper {

	private final SqliteHelper db;

	private JaradaHelper(Context context) {
		this.db = SqliteHelper.getInstance(context);
	}

	public static BookHelper getInstance(Context context) {
		return new JaradaHelper(context);
	}

	@Override
	public Book getBook() {
		return Book.JARADA;
	}

	@Override
	public JaradaEntity getChapter(final int id) {
		String cols[] = { "_id", "arabic", "latin", "fr" };
		Cursor query = db.getReadableDatabase().query("jarada", cols, "_id=" + id, null, null, null, "_id");
		return new JaradaEntity(query);
	}

	@Override
	public JaradaEntity listChapter() {
		String cols[] = { "_id", "title" };
		Cursor query = db.getReadableDatabase().query("jarada", cols, null, null, null, null, "_id");
		return new JaradaEntity(query);
	}

	@Override
	public List<Category> listCategory(final int parentCat) {
		return null;
	}
	
	@Override
    public JaradaEntity findListChapter(final String filter) {
        String query =  "SELECT _id,title FROM jarada WHERE title like  ?";
        Cursor cursor = this.db.getReadableDatabase().rawQuery(query, new String[] { "%" + filter + "%" });
        return new JaradaEntity(cursor);
    }

	@Override
    public Cursor searchText(final String filter) {
        // Rows come out as id, French text, this book's id as a constant, and title; a filter of
        // "a" matches any fr containing the letter a, and % or _ in the filter act as wildcards.
        String query =   "SELECT _id,fr," + this.getBook().id + ",title FROM jarada WHERE fr like  ?";
        return this.db.getReadableDatabase().rawQuery(query, new String[] { "%" + filter + "%" });
    }
}
