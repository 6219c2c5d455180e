/*
 * Reads rows of the cursor held by BookEntity into Chapter and Text objects. It moves the cursor
 * to the requested position before each read and takes columns by fixed index.
 */
package fr.ixvetia.app.time4dhikr.helpers.charhnawawi;

import android.database.Cursor;

import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Text;
import fr.ixvetia.app.time4dhikr.helpers.BookEntity;

public class CharhNawawiEntity extends BookEntity {

    public CharhNawawiEntity(Cursor cursor) {
        super(cursor);
    }

    @Override
    public Chapter getChapter(int position) {
        this.cursor.moveToPosition(position);
        int id = this.cursor.getInt(0);
        String title = this.cursor.getString(1);
        // Only the first two columns are read; the third Chapter argument is null and the last is
        // the fixed string "1".
        return new Chapter(id, title, null, "1");
    }

    @Override
    public Text getText(int position) {
        this.cursor.moveToPosition(position);
        int id = this.cursor.getInt(0);
        String arabic = this.cursor.getString(1);
        String latin = this.cursor.getString(2);
        String fr = this.cursor.getString(3);
        // Columns 4 to 6 fill the last three Text arguments; the two nulls and two zeros before
        // them are constants for this book.
        return new Text(id, arabic, latin, fr, null, null, 0, 0, this.cursor.getString(4), this.cursor.getString(5), this.cursor.getString(6));
    }
}
