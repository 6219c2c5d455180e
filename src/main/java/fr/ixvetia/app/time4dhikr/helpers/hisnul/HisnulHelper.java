/*
 * Serves the hisnul tables of the SQLite database as one BookHelper: chapter lists come from
 * hisnul_menu, chapter texts from hisnul_chapter and categories from hisnul_categories. The
 * listing, search and chapter queries hand their open cursor to a HisnulEntity and do not close
 * it. listCategory instead copies its rows into Category objects and closes its own cursor.
 * searchText joins each text to its menu entry so every hit carries its chapter title.
 */
package fr.ixvetia.app.time4dhikr.helpers.hisnul;

import android.content.Context;
import android.database.Cursor;

import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.Category;
import fr.ixvetia.app.time4dhikr.helpers.BookEntity;
import fr.ixvetia.app.time4dhikr.helpers.BookHelper;
import fr.ixvetia.app.time4dhikr.helpers.SqliteHelper;

import java.util.ArrayList;
import java.util.List;

public class HisnulHelper implements BookHelper {

    private final SqliteHelper db;

    private HisnulHelper(final Context context) {
        this.db = SqliteHelper.getInstance(context);
    }

    public static BookHelper getInstance(final Context context) {
        return new HisnulHelper(context);
    }

    @Override
    public Book getBook() {
        return Book.HUSNIMUSLIM;
    }

    @Override
    public BookEntity getChapter(final int id) {
        String cols[] = {"_id", "arabic", "latin", "fr", "source",
                "audio", "cat"};
        // Selects the text rows whose menu column equals the given id, so one menu entry can yield
        // several texts, ordered by _id.
        final Cursor query = this.db.getReadableDatabase().query("hisnul_chapter",
                cols, "menu=" + id, null, null, null, "_id");
        return new HisnulEntity(query);
    }

    @Override
    public BookEntity listChapter() {
        String cols[] = {"_id", "fr", "size"};
        final Cursor query = this.db.getReadableDatabase().query("hisnul_menu",
                cols, null, null, null, null, "_id");
        return new HisnulEntity(query);
    }

    @Override
    public List<Category> listCategory(final int parentCat) {

        // subcat holds a comma-separated id list, so the four clauses match parentCat as the whole
        // value, the first item, a middle item or the last item; for 3 they match "3", "3,8",
        // "1,3,8" and "1,3" but not "13" or "31,4".
        String where = " where subcat = \"" + parentCat + "\" or subcat like \"" + parentCat + ",%\" or subcat like \"%," + parentCat + ",%\" or subcat like \"%," + parentCat + "\"";

        String sql = "select _id,fr,subcat from hisnul_categories" + where;
        Cursor c = this.db.getReadableDatabase().rawQuery(sql, null);
        List<Category> categories = new ArrayList<Category>();
        // Each row becomes one Category, in the order the query returns them; no match gives an
        // empty list, not null.
        for (int i = 0; i < c.getCount(); i++) {
            c.moveToPosition(i);
            int catId = c.getInt(0);
            String fr = c.getString(1);
            String subCat = c.getString(2);
            categories.add(new Category(catId, fr, subCat));
        }
        c.close();
        return categories;
    }

    @Override
    public BookEntity findListChapter(final String filter) {
        final String query = "SELECT _id,fr,size FROM hisnul_menu WHERE fr like  ?";
        final Cursor cursor = this.db.getReadableDatabase().rawQuery(query, new String[]{"%" + filter + "%"});
        return new HisnulEntity(cursor);
    }

    @Override
    public Cursor searchText(final String filter) {
        // The book id is written into the select list as a constant third column, and the join on
        // dua.menu=menu._id makes the fourth column the chapter's menu title.
        final String query = "SELECT dua._id,dua.fr," + this.getBook().id + ",menu.fr FROM hisnul_chapter dua,hisnul_menu menu WHERE dua.menu=menu._id AND dua.fr like  ?";
        return this.db.getReadableDatabase().rawQuery(query, new String[]{"%" + filter + "%"});
    }

}
