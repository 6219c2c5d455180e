/*
 * Maps cursor rows from BookEntity into Chapter and Text objects, reading columns by fixed index
 * after moving to the requested row. getChapter reads three columns and getText reads seven, both
 * from the same cursor.
 */
package fr.ixvetia.app.time4dhikr.helpers.hisnul;

import android.database.Cursor;

import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Text;
import fr.ixvetia.app.time4dhikr.helpers.BookEntity;

public class HisnulEntity extends BookEntity {

    public HisnulEntity(Cursor cursor) {
        super(cursor);
    }

    @Override
    public Chapter getChapter(int position) {
        this.cursor.moveToPosition(position);
        int id = this.cursor.getInt(0);
        String title = this.cursor.getString(1);
        String size = this.cursor.getString(2);
        // The third column is read as a String and passed as the last argument, while the
        // Chapter's third argument stays null.
        return new Chapter(id, title, null, size);
    }

    @Override
    public Text getText(int position) {
        this.cursor.moveToPosition(position);
        int id = this.cursor.getInt(0);
        String arabic = this.cursor.getString(1);
        String latin = this.cursor.getString(2);
        String fr = this.cursor.getString(3);
        String source = this.cursor.getString(4);
        String audio = this.cursor.getString(5);
        int category = this.cursor.getInt(6);
        // Column 6 is read as an int category, and the Text's last argument is fixed at 0.
        return new Text(id, arabic, latin, fr, source, audio, category, 0);
    }
}
