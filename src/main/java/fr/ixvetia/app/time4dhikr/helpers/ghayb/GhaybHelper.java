/*
 * Serves the "ghayb" table through SqliteHelper, wrapping cursors in GhaybEntity for chapter lists
 * and single chapters. searchText returns a raw cursor instead. The only difference from the other
 * book helpers' queries is that findListChapter filters on title. Every getInstance call creates a
 * new helper object. Cursors are returned open to the caller.
 */
package fr.ixvetia.app.time4dhikr.helpers.ghayb;

import android.content.Context;
import android.database.Cursor;

import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.Category;
import fr.ixvetia.app.time4dhikr.helpers.BookEntity;
import fr.ixvetia.app.time4dhikr.helpers.BookHelper;
import fr.ixvetia.app.time4dhikr.helpers.SqliteHelper;

import java.util.List;

public class GhaybHelper implements BookHelper {

    private final SqliteHelper db;

    private GhaybHelper(Context context) {
        this.db = SqliteHelper.getInstance(context);
    }

    public static BookHelper getInstance(Context context) {
        return new GhaybHelper(context);
    }

    @Override
    public Book getBook() {
        return Book.GHAYB;
    }

    @Override
    public BookEntity getChapter(int id) {
        // Selects the reading columns of the one chapter whose _id equals the integer, ordered by
        // _id.
        Cursor cursor = this.db.getReadableDatabase().query("ghayb", new String[]{"_id", "arabic", "latin", "fr"}, "_id=" + id, null, null, null, "_id");
        return new GhaybEntity(cursor);
    }

    @Override
    public BookEntity listChapter() {
        Cursor cursor = this.db.getReadableDatabase().query("ghayb", new String[]{"_id", "title"}, null, null, null, null, "_id");
        return new GhaybEntity(cursor);
    }

    @Override
    public List<Category> listCategory(int id) {
        // No categories exist for this book, so callers receive null.
        return null;
    }

    @Override
    public BookEntity findListChapter(String query) {
        // Filters on title rather than on the French text. For example, "nuit" becomes the pattern
        // "%nuit%".
        String query_sql = "SELECT _id,title FROM ghayb WHERE title like ?";
        Cursor cursor = this.db.getReadableDatabase().rawQuery(query_sql, new String[]{"%" + query + "%"});
        return new GhaybEntity(cursor);
    }

    @Override
    public Cursor searchText(String query) {
        // The book id is inlined as a constant column, giving rows of (_id, fr, book id, title)
        // whose fr contains the query.
        String query_sql = "SELECT _id,fr," + this.getBook().id + ",title FROM ghayb WHERE fr like ?";
        return this.db.getReadableDatabase().rawQuery(query_sql, new String[]{"%" + query + "%"});
    }

}
