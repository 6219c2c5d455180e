/*
 * Turns rows of the inherited cursor into Chapter or Text objects, moving that shared cursor to
 * the requested position before each read, so the cursor's columns must match the method called.
 */
package fr.ixvetia.app.time4dhikr.helpers.prophets;

import android.database.Cursor;

import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Text;
import fr.ixvetia.app.time4dhikr.helpers.BookEntity;

public class ProphetsEntity extends BookEntity {

    public ProphetsEntity(Cursor cursor) {
        super(cursor);
    }

    public Chapter getChapter(int position) {
        cursor.moveToPosition(position);
        int _id = cursor.getInt(0);
        String title = cursor.getString(1);
        // Only the id and title come from the row; the remaining Chapter fields get fixed values.
        return new Chapter(_id, title, null, "");
    }

    @Override
    public Text getText(int position) {
        cursor.moveToPosition(position);
        int _id = cursor.getInt(0);
        String ARABIC = cursor.getString(1);
        String LATIN = cursor.getString(2);
        String FR = cursor.getString(3);
        // Columns 1 to 3 are read as three text fields, and the trailing Text arguments are fixed.
        return new Text(_id, ARABIC, LATIN, FR, "", "", 0, 0);
    }
}
