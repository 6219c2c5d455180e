/*
 * Runs read-only queries on the nawaqid table through a SqliteHelper fetched when the helper is
 * built. getChapter, listChapter and findListChapter return NawaqidEntity directly, narrowing the
 * interface's return type. searchText hands back an open cursor that the caller reads and closes.
 */
package fr.ixvetia.app.time4dhikr.helpers.nawaqid;

import android.content.Context;
import android.database.Cursor;

import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.Category;
import fr.ixvetia.app.time4dhikr.helpers.BookHelper;
import fr.ixvetia.app.time4dhikr.helpers.SqliteHelper;

import java.util.List;

public class NawaqidHelper implements BookHelper {

	private final SqliteHelper db;
	
	private NawaqidHelper(Context context) {
		db = SqliteHelper.getInstance(context);
	}
	public static BookHelper getInstance(Context context) {
		return new NawaqidHelper(context);
	}
	public Book getBook() {
		return Book.NAWAQID;
	}
	/**
	 * Selects the arabic, latin and fr columns of the row whose _id equals the given number, for
	 * example 5 becomes _id=5.
	 */
	public NawaqidEntity getChapter(int numeroDuChapitre) {
		Cursor c = db.getReadableDatabase().query("nawaqid", new String[]{
				"_id",
				"arabic",
				"latin",
				"fr",}, "_id="+numeroDuChapitre, null, null, null, "_id");
		return new NawaqidEntity(c);
	}

	/**
	 * Lists every row's _id and title ordered by _id, the two-column layout the entity expects for
	 * chapter rows.
	 */
	public NawaqidEntity listChapter() {
		Cursor c = db.getReadableDatabase().query("nawaqid", new String[]{
				"_id",
				"title",}, null, null, null, null, "_id");
		return new NawaqidEntity(c);
	}

	/**
	 * Filters on fr but projects _id and title. The %query% pattern makes an empty query match
	 * every row.
	 */
	public NawaqidEntity findListChapter(String query) {
		String sql = "SELECT _id,title FROM nawaqid WHERE fr like ?";
		Cursor c = db.getReadableDatabase().rawQuery(sql, new String[]{"%" + query + "%"});
		return new NawaqidEntity(c);
	}


	public Cursor searchText(String query)
	{
		// The book's id becomes a constant third column, so each row can be traced back to this
		// book.
		String sql = "SELECT _id,fr," + this.getBook().id + ",title FROM nawaqid WHERE fr like ?";
		Cursor cursor = db.getReadableDatabase().rawQuery(sql, new String[]{"%" + query + "%"});
		return cursor;
	}

	public List<Category> listCategory(int numeroDuChapitre) {
		return null;
	}
}
