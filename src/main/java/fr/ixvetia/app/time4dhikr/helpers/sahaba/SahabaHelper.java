/*
 * Serves the sahaba table of the SQLite database as results for the Book.SAHABA book. Each query
 * opens a readable database through the wrapped SqliteHelper and passes the open cursor either to
 * a SahabaEntity or straight to the caller. The column sets differ from the rabbana table: there
 * is no reference column. Keyword listing matches on title, while searchText matches on the fr
 * column.
 */
package fr.ixvetia.app.time4dhikr.helpers.sahaba;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.Category;
import fr.ixvetia.app.time4dhikr.helpers.BookEntity;
import fr.ixvetia.app.time4dhikr.helpers.BookHelper;
import fr.ixvetia.app.time4dhikr.helpers.SqliteHelper;

import java.util.List;

public class SahabaHelper implements BookHelper {
    private final SqliteHelper db;

    private SahabaHelper(Context context) {
        this.db = SqliteHelper.getInstance(context);

    }

    /**
     * Builds a new helper on every call; only the wrapped database helper comes from
     * SqliteHelper.getInstance.
     */
    public static BookHelper getInstance(Context context) {
        return new SahabaHelper(context);
    }

    @Override
    public Book getBook() {
        return Book.SAHABA;
    }

    @Override
    public BookEntity getChapter(int id) {
        SQLiteDatabase readableDatabase = this.db.getReadableDatabase();
        // The detail query returns four columns (_id, arabic, latin, fr). The concatenated int id
        // selects the rows whose _id equals it, or none if no row matches.
        Cursor cursor = readableDatabase.query("sahaba", new String[]{"_id", "arabic", "latin", "fr"}, "_id=" + id, null, null, null, "_id");

        return new SahabaEntity(cursor);
    }

    @Override
    public BookEntity listChapter() {
        SQLiteDatabase readableDatabase = this.db.getReadableDatabase();
        // List rows carry only _id and title, ordered by _id.
        Cursor cursor = readableDatabase.query("sahaba", new String[]{"_id", "title"}, null, null, null, null, "_id");
        return new SahabaEntity(cursor);
    }

    @Override
    public BookEntity findListChapter(String keyword) {
        SQLiteDatabase readableDatabase = this.db.getReadableDatabase();

        // Filters on title, unlike searchText below. The keyword is wrapped in % so it matches
        // anywhere, and any % or _ inside it also acts as a LIKE wildcard.
        String sql = "SELECT _id,title FROM sahaba WHERE title like ?";
        Cursor cursor = readableDatabase.rawQuery(sql, new String[]{"%" + keyword + "%"});

        BookEntity entityBook = new SahabaEntity(cursor);
        return entityBook;
    }

    @Override
    public Cursor searchText(String keyword) {
        SQLiteDatabase readableDatabase = this.db.getReadableDatabase();
        // The book id is spliced in as a constant third column, so each row reads (_id, fr, book
        // id, title).
        String sql = "SELECT _id,fr," + getBook().id + ",title FROM sahaba WHERE fr like ?";
        Cursor cursor = readableDatabase.rawQuery(sql, new String[]{"%" + keyword + "%"});

        return cursor;
    }

    @Override
    public List<Category> listCategory(int rootId) {
        // There are no categories here: null is returned instead of a list, so callers must check
        // for null.
        return null;
    }
}
