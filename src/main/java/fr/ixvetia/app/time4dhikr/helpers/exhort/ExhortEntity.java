/*
 * Turns rows of an SQLite query cursor into Chapter or Text objects. Columns are read by index, so
 * the cursor must have the column order each method expects.
 */
package fr.ixvetia.app.time4dhikr.helpers.exhort;

import android.database.Cursor;

import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Text;
import fr.ixvetia.app.time4dhikr.helpers.BookEntity;

public class ExhortEntity extends BookEntity {

    public ExhortEntity(Cursor cursor) {
        super(cursor);
    }

    @Override
    public Chapter getChapter(int position) {
        // position must be a valid row index; the columns are then read from that row.
        this.cursor.moveToPosition(position);
        int id = this.cursor.getInt(0);
        String title = this.cursor.getString(1);
        return new Chapter(id, title, null, "");
    }

    @Override
    public Text getText(int position) {
        this.cursor.moveToPosition(position);
        int id = this.cursor.getInt(0);
        String ar = this.cursor.getString(1);
        String lt = this.cursor.getString(2);
        String fr = this.cursor.getString(3);
        // Only the id and the three text columns come from the row; the other fields get empty
        // strings and zeros.
        return new Text(id, ar, lt, fr, "", "", 0, 0);
    }

}
