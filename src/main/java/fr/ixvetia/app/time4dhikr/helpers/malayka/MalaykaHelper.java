/*
 * Serves the malayka table as a BookHelper, each row being both a chapter and its text. Listing
 * and search queries select _id and title, getChapter selects one row's _id, arabic, latin and fr,
 * and each cursor is wrapped unclosed in a MalaykaEntity that reads those columns by position.
 * searchText returns a raw cursor for cross-book results.
 */
package fr.ixvetia.app.time4dhikr.helpers.malayka;

import android.content.Context;
import android.database.Cursor;

import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.Category;
import fr.ixvetia.app.time4dhikr.helpers.BookEntity;
import fr.ixvetia.app.time4dhikr.helpers.BookHelper;
import fr.ixvetia.app.time4dhikr.helpers.SqliteHelper;

import java.util.List;

public class MalaykaHelper implements BookHelper {

	private final SqliteHelper db;

	private MalaykaHelper(Context context) {
		this.db = SqliteHelper.getInstance(context);
	}

	public static BookHelper getInstance(Context context) {
		return new MalaykaHelper(context);
	}

	@Override
	public Book getBook() {
		return Book.MALAYKA;
	}

	@Override
	public BookEntity getChapter(final int id) {
		String cols[] = { "_id", "arabic", "latin", "fr" };
		final Cursor query = db.getReadableDatabase().query("malayka", cols, "_id=" + id, null,
				null, null, "_id");
		return new MalaykaEntity(query);
	}

	@Override
	public BookEntity listChapter() {
		String cols[] = { "_id", "title" };
		// Returns every row ordered by _id, so chapter positions in the entity follow _id order.
		final Cursor query = db.getReadableDatabase().query("malayka", cols, null, null,
				null, null, "_id");
		return new MalaykaEntity(query);
	}

	@Override
	public List<Category> listCategory(final int parentCat) {
		return null;
	}

	/**
	 * Declares MalaykaEntity as its return type, narrowing the BookEntity of the interface so
	 * callers need no cast.
	 */
	@Override
	public MalaykaEntity findListChapter(final String filter) {
		final String query = "SELECT _id,title FROM malayka WHERE fr like  ?";
		final Cursor cursor = this.db.getReadableDatabase().rawQuery(query, new String[] { "%" + filter + "%" });
		return new MalaykaEntity(cursor);
	}

	@Override
	public Cursor searchText(final String filter) {
		// Columns are id, French text, the id of Book.MALAYKA as a constant and title; the percent
		// signs make the filter a substring match.
		final String query = "SELECT _id,fr,"
						+ this.getBook().id
						+ ",title FROM malayka WHERE fr like  ?";
		return this.db.getReadableDatabase().rawQuery(query, new String[] { "%" + filter + "%" });
	}
}
