/*
 * Serves the rabbana table of the SQLite database as results for the Book.RABBANA book. Each query
 * opens a readable database through the wrapped SqliteHelper and passes the open cursor either to
 * a RabbanaEntity or straight to the caller, which then reads it. listChapter and findListChapter
 * return the title shape read by RabbanaEntity.getChapter. getChapter(id) returns the full text
 * shape read by RabbanaEntity.getText.
 */
package fr.ixvetia.app.time4dhikr.helpers.rabbana;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.Category;
import fr.ixvetia.app.time4dhikr.helpers.BookEntity;
import fr.ixvetia.app.time4dhikr.helpers.BookHelper;
import fr.ixvetia.app.time4dhikr.helpers.SqliteHelper;

import java.util.List;

public class RabbanaHelper implements BookHelper {
    private final SqliteHelper db;

    private RabbanaHelper(Context context) {
        this.db = SqliteHelper.getInstance(context);

    }

    /**
     * Builds a new helper on every call; only the wrapped database helper comes from
     * SqliteHelper.getInstance.
     */
    public static BookHelper getInstance(Context context) {
        return new RabbanaHelper(context);
    }

    @Override
    public Book getBook() {
        return Book.RABBANA;
    }

    @Override
    public BookEntity getChapter(int id) {
        SQLiteDatabase readableDatabase = this.db.getReadableDatabase();
        // The int id is concatenated into the selection, so the cursor holds the rows whose _id
        // equals id, or none if no row matches.
        Cursor cursor = readableDatabase.query("rabbana", new String[]{"_id", "arabic", "latin", "fr", "reference"}, "_id=" + id, null, null, null, "_id");

        return new RabbanaEntity(cursor);
    }

    @Override
    public BookEntity listChapter() {
        SQLiteDatabase readableDatabase = this.db.getReadableDatabase();
        Cursor cursor = readableDatabase.query("rabbana", new String[]{"_id", "title", "reference"}, null, null, null, null, "_id");
        return new RabbanaEntity(cursor);
    }

    @Override
    public BookEntity findListChapter(String keyword) {
        SQLiteDatabase readableDatabase = this.db.getReadableDatabase();

        // Filters on the fr column, not the title, and has no ORDER BY, so row order is left to
        // SQLite. The keyword is wrapped in % so it matches anywhere, and any % or _ inside it
        // also acts as a LIKE wildcard.
        String sql = "SELECT _id,title,reference FROM rabbana WHERE fr like ?";
        Cursor cursor = readableDatabase.rawQuery(sql, new String[]{"%" + keyword + "%"});

        BookEntity entityBook = new RabbanaEntity(cursor);
        return entityBook;
    }

    @Override
    public Cursor searchText(String keyword) {
        SQLiteDatabase readableDatabase = this.db.getReadableDatabase();
        // The book id is spliced in as a constant third column, so each row reads (_id, fr, book
        // id, title).
        String sql = "SELECT _id,fr," + getBook().id + ",title FROM rabbana WHERE fr like ?";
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
