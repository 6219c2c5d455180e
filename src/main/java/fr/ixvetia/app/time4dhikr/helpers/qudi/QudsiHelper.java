/*
 * Queries the qudsi table through the shared SqliteHelper and wraps each result cursor in a
 * QudsiEntity, except searchText, which returns the raw cursor. listChapter and findListChapter
 * select only _id and title, while getChapter selects _id with three text columns. Each call opens
 * a readable database and leaves the cursor with the caller.
 */
package fr.ixvetia.app.time4dhikr.helpers.qudi;

import android.content.Context;
import android.database.Cursor;

import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.Category;
import fr.ixvetia.app.time4dhikr.helpers.BookEntity;
import fr.ixvetia.app.time4dhikr.helpers.BookHelper;
import fr.ixvetia.app.time4dhikr.helpers.SqliteHelper;

import java.util.List;

public class QudsiHelper implements BookHelper {

    private final SqliteHelper db;

    private QudsiHelper(Context context) {
        db = SqliteHelper.getInstance(context);
    }

    public static BookHelper getInstance(Context context) {
        return new QudsiHelper(context);
    }

    @Override
    public Book getBook() {
        return Book.QUDSI;
    }

    @Override
    public BookEntity getChapter(int _id) {
        // The id is concatenated into the filter, so only rows whose _id equals it are returned.
        Cursor cursor = db.getReadableDatabase().query("qudsi", new String[]{"_id", "arabic", "latin", "fr"}, "_id=" + _id, null, null, null, "_id");
        return new QudsiEntity(cursor);
    }

    @Override
    public BookEntity listChapter() {
        Cursor cursor = db.getReadableDatabase().query("qudsi", new String[]{"_id", "title"}, null, null, null, null, "_id");
        return new QudsiEntity(cursor);
    }

    public List<Category> listCategory(int parent_id) {
        return null;
    }

    @Override
    public BookEntity findListChapter(String subject) {
        String sql = "SELECT _id,title FROM qudsi WHERE title like ?";
        // The subject is wrapped in % wildcards, so any title containing it matches.
        Cursor cursor = db.getReadableDatabase().rawQuery(sql, new String[]{"%" + subject + "%"});

        return new QudsiEntity(cursor);

    }

    @Override
    public Cursor searchText(String text) {
        // The book's numeric id becomes a constant third column, so each row records its book;
        // matching is on fr, not title.
        String sql = "SELECT _id,fr,".concat(getBook().id + "").concat(",title FROM qudsi")
                .concat(" WHERE fr like ?");
        return db.getReadableDatabase().rawQuery(sql, new String[]{"%" + text + "%"});
    }

}
