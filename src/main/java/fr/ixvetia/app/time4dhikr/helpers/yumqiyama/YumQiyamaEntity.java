/*
 * Turns cursor rows into Chapter or Text objects by moving the cursor to the requested position
 * and reading columns by index.
 */
package fr.ixvetia.app.time4dhikr.helpers.yumqiyama;

import android.database.Cursor;

import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Text;
import fr.ixvetia.app.time4dhikr.helpers.BookEntity;

public class YumQiyamaEntity extends BookEntity {

    public YumQiyamaEntity(Cursor cursor) {
        super(cursor);
    }

    @Override
    public Chapter getChapter(int position) {
        // Expects the columns id then title, as a chapter list query returns them.
        cursor.moveToPosition(position);
        int id = cursor.getInt(0);
        String title = cursor.getString(1);
        return new Chapter(id, title, null, "1");
    }

    @Override
    public Text getText(int position) {
        // Expects the columns in the order id, arabic, latin, fr.
        cursor.moveToPosition(position);
        int id = cursor.getInt(0);
        String arabic = cursor.getString(1);
        String latin = cursor.getString(2);
        String fr = cursor.getString(3);
        return new Text(id, arabic, latin, fr, null, null, 0 ,0);
    }
}
