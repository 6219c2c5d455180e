/*
 * Reads the "salat" table through a shared SQLite helper for the book screens. Chapter lookup by
 * id, the full title listing and title search wrap their cursors in SalatEntity, while text search
 * returns its cursor directly.
 */
package fr.ixvetia.app.time4dhikr.helpers.salat;

import android.content.Context;
import android.database.Cursor;

import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.Category;
import fr.ixvetia.app.time4dhikr.helpers.BookEntity;
import fr.ixvetia.app.time4dhikr.helpers.BookHelper;
import fr.ixvetia.app.time4dhikr.helpers.SqliteHelper;

import java.util.List;

public class SalatHelper implements BookHelper {

    private final SqliteHelper db;

    private SalatHelper(Context context) {
        this.db = SqliteHelper.getInstance(context);
    }

    /**
     * Each call builds a new SalatHelper, but all of them share the database helper from
     * SqliteHelper.getInstance.
     */
    public static BookHelper getInstance(Context context) {
        return new SalatHelper(context);
    }

    @Override
    public BookEntity getChapter(int chapitreId) {
        // The id is an int, so concatenating it can only add digits to the selection.
        Cursor cursor = db.getReadableDatabase().query("salat", new String[]{"_id", "arabic", "latin", "fr"}, "_id=" + chapitreId, null, null, null, "_id");
        return new SalatEntity(cursor);
    }

    @Override
    public BookEntity listChapter() {
        Cursor cursor = db.getReadableDatabase().query("salat", new String[]{"_id", "title"}, null, null, null, null, "_id");
        return new SalatEntity(cursor);
    }

    @Override
    public BookEntity findListChapter(String chapitre) {
        String sql = "SELECT _id,title FROM salat WHERE title like ?";
        // The % on both sides matches the text anywhere in the title. Without an ORDER BY, row
        // order is left to SQLite.
        Cursor cursor = db.getReadableDatabase().rawQuery(sql, new String[]{"%" + chapitre + "%"});
        return new SalatEntity(cursor);
    }

    @Override
    public Cursor searchText(String text) {
        // The book id becomes a literal column, so every row has the same value in its third
        // position.
        String sql = "SELECT _id,fr," + getBook().id + ",title FROM salat WHERE fr like ?";
        return db.getReadableDatabase().rawQuery(sql, new String[]{"%" + text + "%"});
    }

    @Override
    public Book getBook() {
        return Book.SALAT;
    }

    @Override
    public List<Category> listCategory(int categoryId) {
        return null;
    }
}
