/*
 * Answers BookHelper calls from the kabayr table through the SQLite helper. listChapter and
 * findListChapter select _id and title, getChapter selects one row's _id, arabic, latin and fr,
 * and both shapes are wrapped unclosed in a KabayrEntity that reads them by column position.
 * searchText hands back a plain cursor whose third column is this book's id.
 */
package fr.ixvetia.app.time4dhikr.helpers.kabayr;

import android.content.Context;
import android.database.Cursor;

import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.Category;
import fr.ixvetia.app.time4dhikr.helpers.BookEntity;
import fr.ixvetia.app.time4dhikr.helpers.BookHelper;
import fr.ixvetia.app.time4dhikr.helpers.SqliteHelper;

import java.util.List;

public class KabayrHelper implements BookHelper {

	private final SqliteHelper db;

	private KabayrHelper(Context context) {
		this.db = SqliteHelper.getInstance(context);
	}

	public static BookHelper getInstance(Context context) {
		return new KabayrHelper(context);
	}

	@Override
	public Book getBook() {
		return Book.KABAYR;
	}

	@Override
	public BookEntity getChapter(final int id) {
		String cols[] = { "_id", "arabic", "latin", "fr" };
		// Filters on _id, so an id absent from the table gives an empty cursor, not an exception.
		Cursor query = db.getReadableDatabase().query("kabayr", cols, "_id=" + id, null, null, null,
				"_id");
		return new KabayrEntity(query);
	}

	@Override
	public BookEntity listChapter() {
		String cols[] = { "_id", "title" };
		Cursor query = db.getReadableDatabase().query("kabayr", cols, null, null, null, null, "_id");
		return new KabayrEntity(query);
	}

	@Override
	public List<Category> listCategory(final int parentCat) {
		return null;
	}

	@Override
	public BookEntity findListChapter(final String filter) {
		// Only titles are searched here; searchText searches the French text instead.
		String query =  "SELECT _id,title FROM kabayr WHERE title like  ?";
        Cursor cursor = this.db.getReadableDatabase().rawQuery(query, new String[] { "%" + filter + "%" });
        return new KabayrEntity(cursor);
	}

	@Override
	public Cursor searchText(final String filter) {
		// The id of Book.KABAYR becomes a literal third column, so the rows carry which book they
		// came from.
		String query =   "SELECT _id,fr," + this.getBook().id + ",title FROM kabayr WHERE fr like  ?";
        return this.db.getReadableDatabase().rawQuery(query, new String[] { "%" + filter + "%" });
	}

}
