/*
 * Implements BookHelper for the Sign book by querying the sign table through the shared
 * SqliteHelper. Chapter lookups and lists are wrapped in SignEntity, while text search returns the
 * raw cursor.
 */
package fr.ixvetia.app.time4dhikr.helpers.sign;

import android.content.Context;
import android.database.Cursor;

import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.Category;
import fr.ixvetia.app.time4dhikr.helpers.BookEntity;
import fr.ixvetia.app.time4dhikr.helpers.BookHelper;
import fr.ixvetia.app.time4dhikr.helpers.SqliteHelper;

import java.util.List;

public class SignHelper implements BookHelper {
    private final SqliteHelper db;

    private SignHelper(Context context) {
        db = SqliteHelper.getInstance(context);
    }

    public static BookHelper getInstance(Context context) {
        return new SignHelper(context);
    }

    @Override
    public Book getBook() {
        return Book.SIGN;
    }

    @Override
    public List<Category> listCategory(int parentId) {
        return null;
    }

    @Override
    public BookEntity getChapter(int id) {
        // The int id is concatenated into the selection, so only a number can reach the SQL. The
        // full entry columns are selected here, whereas listChapter selects only id and title.
        String table = "sign";
        String[] columns = new String[] { "_id", "arabic", "latin", "fr" };
        Cursor cursor = db.getReadableDatabase().query(table,
            columns,
            "_id=" + id,
            null, null, null, "_id");
        return new SignEntity(cursor);
    }

    @Override
    public BookEntity listChapter() {
        String table = "sign";
        String[] columns = new String[] { "_id", "title" };
        Cursor cursor = db.getReadableDatabase().query(table,
            columns,
            null,
            null, null, null, "_id");
        return new SignEntity(cursor);
    }

    @Override
    public BookEntity findListChapter(String text) {
        String sql = "SELECT _id,title FROM sign WHERE title like  ?";
        Cursor cursor = db.getReadableDatabase().rawQuery(sql, new String[] { "%" + text + "%" });
        return new SignEntity(cursor);
    }

    @Override
    public Cursor searchText(String text) {
        // Rows come back as id, fr text, the Sign book id as a constant, and title. The match is
        // on fr, unlike findListChapter, which matches on title.
        String sql = "SELECT _id,fr," + getBook().id + ",title FROM sign WHERE fr like  ?";
        return db.getReadableDatabase().rawQuery(sql, new String[] { "%" + text + "%" });
    }
}
