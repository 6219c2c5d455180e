/*
 * Builds Chapter and Text objects from rows of the Cursor inherited from BookEntity, moving it to
 * the requested row and reading columns by index.
 */
package fr.ixvetia.app.time4dhikr.helpers.caliph;

import android.database.Cursor;

import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Text;
import fr.ixvetia.app.time4dhikr.helpers.BookEntity;

public class CaliphEntity extends BookEntity {

    public CaliphEntity(Cursor cursor) {
        super(cursor);
    }

    @Override
    public Chapter getChapter(int position) {
        cursor.moveToPosition(position);

        // Only columns 0 and 1 are read; the other two Chapter arguments are fixed as null and an
        // empty string.
        return new Chapter(cursor.getInt(0), cursor.getString(1), null,"");
    }

    @Override
    public Text getText(int position) {
        cursor.moveToPosition(position);

        // Columns 0 to 3 fill the first four arguments; the rest are constant empty strings and
        // zeros.
        return new Text(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                cursor.getString(3), "", "", 0, 0);
    }
}
