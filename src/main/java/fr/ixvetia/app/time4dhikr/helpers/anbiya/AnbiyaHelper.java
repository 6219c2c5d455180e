/*
 * Serves the anbiya table as a BookHelper. Each query opens a readable database from the shared
 * SqliteHelper and wraps its cursor in an AnbiyaEntity, whose column indexes depend on the column
 * lists chosen here. getInstance builds a new helper on every call.
 */
package fr.ixvetia.app.time4dhikr.helpers.anbiya;

import android.content.Context;
import android.database.Cursor;

import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.Category;
import fr.ixvetia.app.time4dhikr.helpers.BookEntity;
import fr.ixvetia.app.time4dhikr.helpers.BookHelper;
import fr.ixvetia.app.time4dhikr.helpers.SqliteHelper;

import java.util.List;

public class AnbiyaHelper implements BookHelper {

    private final SqliteHelper db;

    private AnbiyaHelper(Context context) {
        this.db = SqliteHelper.getInstance(context);
    }

    public static BookHelper getInstance(Context context) {
        return new AnbiyaHelper(context);
    }

    @Override
    public BookEntity getChapter(int chapter) {
        String[] cols = new String[]{"_id", "arabic", "latin", "fr"};
        // chapter is an int, so the clause is a plain id comparison: for example, chapter 3 gives
        // "_id=3" and selects the rows whose _id is 3.
        String where = "_id=" + chapter;
        Cursor cursor = this.db.getReadableDatabase().query("anbiya", cols, where, null, null, null, "_id");
        return new AnbiyaEntity(cursor);
    }

    @Override
    public BookEntity listChapter() {
        String[] cols = new String[]{"_id", "title"};
        // With no where clause this returns every row in _id order, fetching only id and title for
        // the chapter list.
        Cursor cursor = this.db.getReadableDatabase().query("anbiya", cols, null, null, null, null, "_id");
        return new AnbiyaEntity(cursor);
    }

    @Override
    public BookEntity findListChapter(String key) {
        String sql = "SELECT _id,title FROM anbiya WHERE fr like  ?";
        // The key is wrapped in % wildcards and bound as a parameter, so a key "abc" matches any
        // row whose fr text contains "abc".
        Cursor cursor = this.db.getReadableDatabase().rawQuery(sql, new String[]{"%" + key + "%"});
        return new AnbiyaEntity(cursor);
    }

    @Override
    public Book getBook() {
        return Book.ANBIYA;
    }

    @Override
    public Cursor searchText(String key) {
        // The book id is concatenated into the select list, so each row carries it as its third
        // column, between the fr text and the title.
        String sql = "SELECT _id,fr," + this.getBook().id + ",title FROM anbiya WHERE fr like  ?";
        return this.db.getReadableDatabase().rawQuery(sql, new String[]{"%" + key + "%"});
    }

    @Override
    public List<Category> listCategory(int arg) {
        return null;
    }
}
