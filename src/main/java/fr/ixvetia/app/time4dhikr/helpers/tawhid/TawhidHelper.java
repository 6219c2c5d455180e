/*
 * Reads the "tawhid" table of the app's SQLite database for one book and wraps each result cursor
 * in a TawhidEntity. getChapter fetches one row's arabic, latin and fr text by _id. listChapter
 * and findListChapter fetch _id and title rows for a chapter list. searchText returns a bare
 * cursor over rows whose fr text contains the search string.
 */
package fr.ixvetia.app.time4dhikr.helpers.tawhid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.Category;
import fr.ixvetia.app.time4dhikr.helpers.BookEntity;
import fr.ixvetia.app.time4dhikr.helpers.BookHelper;
import fr.ixvetia.app.time4dhikr.helpers.SqliteHelper;

import java.util.List;

public class TawhidHelper implements BookHelper {
    private final SqliteHelper db;

    private TawhidHelper(Context context) {
        this.db = SqliteHelper.getInstance(context);
    }

    public static BookHelper getInstance(Context context) {
        // Each call builds a new helper; only the database helper it holds comes from
        // SqliteHelper.getInstance.
        return new TawhidHelper(context);
    }

    @Override
    public Book getBook() {
        return Book.TAWHID;
    }

    @Override
    public BookEntity getChapter(int index) {
        SQLiteDatabase readable = db.getReadableDatabase();
        String[] columns = new String[]{"_id", "arabic", "latin", "fr"};
        // The int index is written straight into the selection, so index 3 gives the clause _id=3,
        // and ordering by _id keeps rows in id order.
        Cursor cursor = readable.query("tawhid", columns, "_id=" + index, null, null, null, "_id");
        return new TawhidEntity(cursor);
    }

    @Override
    public BookEntity listChapter() {
        SQLiteDatabase readable = db.getReadableDatabase();
        String[] columns = new String[]{"_id", "title"};
        Cursor cursor = readable.query("tawhid", columns, null, null, null, null, "_id");
        return new TawhidEntity(cursor);
    }

    @Override
    public BookEntity findListChapter(String text) {
        String query = "SELECT _id,title FROM tawhid WHERE title like ?";
        // The text is wrapped as %text%, so "foi" matches any title containing foi; a % or _
        // inside the text still acts as a wildcard.
        Cursor cursor = db.getReadableDatabase().rawQuery(query, new String[]{"%" + text + "%"});
        return new TawhidEntity(cursor);
    }

    @Override
    public Cursor searchText(String text) {
        // getBook().id is spliced into the select list as the third column, between fr and title.
        String query = "SELECT _id,fr,"+getBook().id+",title FROM tawhid WHERE fr like ?";
        return db.getReadableDatabase().rawQuery(query, new String[]{"%" + text + "%"});
    }

    @Override
    public List<Category> listCategory(int categoryMap) {
        return null;
    }
}
