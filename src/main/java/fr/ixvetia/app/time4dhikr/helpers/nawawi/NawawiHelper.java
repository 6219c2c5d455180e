/*
 * Queries the nawawi and cats tables through a SqliteHelper and returns a NawawiEntity over an
 * open cursor, a bare cursor, or a list of Category objects. Queries that select id and title feed
 * chapter lists. The single-chapter query selects id and the three text columns, so each of its
 * rows can be read as a Text. Only listCategory closes its cursor; for the other methods, whoever
 * receives the entity or cursor must close it.
 */
package fr.ixvetia.app.time4dhikr.helpers.nawawi;

import android.content.Context;
import android.database.Cursor;

import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.Category;
import fr.ixvetia.app.time4dhikr.helpers.BookEntity;
import fr.ixvetia.app.time4dhikr.helpers.BookHelper;
import fr.ixvetia.app.time4dhikr.helpers.SqliteHelper;

import java.util.ArrayList;
import java.util.List;

public class NawawiHelper implements BookHelper {

	private final SqliteHelper db;
	
	private NawawiHelper(Context context) {
		db = SqliteHelper.getInstance(context);
	}
	/**
	 * Builds a new helper on every call, so only the SqliteHelper comes from a shared getInstance.
	 */
	public static BookHelper getInstance(Context context) {
		return new NawawiHelper(context);
	}
	public Book getBook() {
		return Book.NAWAWI;
	}
	/**
	 * Selects the rows whose _id equals chapterNumber, in the id, arabic, latin, fr layout that a
	 * Text row needs.
	 */
	public BookEntity getChapter(int chapterNumber) {
		Cursor c = db.getReadableDatabase().query("nawawi", new String[]{
				"_id",
				"arabic",
				"latin",
				"fr",}, "_id="+chapterNumber, null, null, null, "_id");
		return new NawawiEntity(c);
	}

	/**
	 * Reads the id and title of every row, ordered by _id.
	 */
	public BookEntity listChapter() {
		Cursor c = db.getReadableDatabase().query("nawawi", new String[]{
				"_id",
				"title",}, null, null, null, null, "_id");
		return new NawawiEntity(c);
	}

	public List<Category> listCategory(int chapterNumber) {
		
		// subcat is a comma-separated list of chapter numbers: match first, middle or last entry
		String catList = "select _id,fr,subcat from cats where subcat = \""+chapterNumber+"\" or subcat like \""+chapterNumber+",%\" or subcat like \"%,"+chapterNumber+",%\" or subcat like \"%,"+chapterNumber+"\"";
		// For chapterNumber 3, subcat values "3", "3,7", "1,3,7" and "1,3" match, while "13" and
		// "1,33" do not, because each pattern is tied to a comma or to the whole value.
		Cursor c = db.getReadableDatabase().rawQuery(catList, null);
		
		List<Category> catTab = new ArrayList<Category>();
		for (int i=0; i<c.getCount(); i++) {
			c.moveToPosition(i);
			int id = c.getInt(0);
			String fr = c.getString(1);
			String sub = c.getString(2);

			Category category = new Category(id, fr, sub);
			catTab.add(category);
		}
		// The cursor can be closed here because every row has already been copied into a Category.
		c.close();
		return catTab;
	}

	/**
	 * Searches the text anywhere in fr, but returns only id and title, the chapter-list layout.
	 */
	public BookEntity findListChapter(String query) {
		String sql = "SELECT _id,title FROM nawawi WHERE fr like ?";
		Cursor c = db.getReadableDatabase().rawQuery(sql, new String[]{"%" + query + "%"});
		return new NawawiEntity(c);
	}


	public Cursor searchText(String query)
	{
		// The book id is concatenated into the select list, so every row carries it as a constant
		// third column between fr and title.
		String sql = "SELECT _id,fr," + this.getBook().id + ",title FROM nawawi WHERE fr like ?";
		Cursor cursor = db.getReadableDatabase().rawQuery(sql, new String[]{"%" + query + "%"});
		return cursor;
	}

}
