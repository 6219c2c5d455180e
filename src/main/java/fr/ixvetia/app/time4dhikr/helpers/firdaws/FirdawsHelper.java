/*
 * Serves the "firdaws" table, reading it through SqliteHelper and wrapping each result cursor in a
 * FirdawsEntity. listChapter and findListChapter return (_id, title) rows for listing. getChapter
 * returns (_id, arabic, latin, fr) rows for reading. searchText hands back a raw cursor. Each
 * getInstance call builds a new helper, and cursors are passed on open.
 */
package fr.ixvetia.app.time4dhikr.helpers.firdaws;

import android.content.Context;
import android.database.Cursor;

import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.Category;
import fr.ixvetia.app.time4dhikr.helpers.BookEntity;
import fr.ixvetia.app.time4dhikr.helpers.BookHelper;
import fr.ixvetia.app.time4dhikr.helpers.SqliteHelper;

import java.util.List;

public class FirdawsHelper implements BookHelper {

    private final SqliteHelper db;

    private FirdawsHelper(Context context) {
        this.db = SqliteHelper.getInstance(context);
    }

    public static BookHelper getInstance(Context context) {
        return new FirdawsHelper(context);
    }

    @Override
    public Book getBook() {
        return Book.FIRDAWS;
    }

    @Override
    public BookEntity getChapter(int id) {
        // The int id is concatenated as a numeric literal, so the selection matches at most the
        // rows with that exact _id, ordered by _id.
        Cursor cursor = this.db.getReadableDatabase().query("firdaws", new String[]{"_id", "arabic", "latin", "fr"}, "_id=" + id, null, null, null, "_id");
        return new FirdawsEntity(cursor);
    }

    @Override
    public BookEntity listChapter() {
        Cursor cursor = this.db.getReadableDatabase().query("firdaws", new String[]{"_id", "title"}, null, null, null, null, "_id");
        return new FirdawsEntity(cursor);
    }

    @Override
    public List<Category> listCategory(int id) {
        // No categories are provided for this book, so callers receive null.
        return null;
    }

    @Override
    public BookEntity findListChapter(String query) {
        // Matches on the French text but returns only id and title. For example, "paix" becomes
        // the pattern "%paix%".
        String query_sql = "SELECT _id,title FROM firdaws WHERE fr like ?";
        Cursor cursor = this.db.getReadableDatabase().rawQuery(query_sql, new String[]{"%" + query + "%"});
        return new FirdawsEntity(cursor);
    }

    @Override
    public Cursor searchText(String query) {
        // The book id is written into the SQL as a constant column, so every row is (_id, fr, book
        // id, title).
        String query_sql = "SELECT _id,fr," + this.getBook().id + ",title FROM firdaws WHERE fr like ?";
        return this.db.getReadableDatabase().rawQuery(query_sql, new String[]{"%" + query + "%"});
    }

}
