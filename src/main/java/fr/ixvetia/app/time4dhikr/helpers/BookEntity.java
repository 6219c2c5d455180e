/*
 * Wraps a query cursor so subclasses can read rows by position as Text or Chapter. The constructor
 * moves to the first row, and size reports the cursor's row count.
 */
package fr.ixvetia.app.time4dhikr.helpers;

import android.database.Cursor;

import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Text;

public abstract class BookEntity {
    protected final Cursor cursor;

    public BookEntity(Cursor cursor) {
        this.cursor = cursor;
        cursor.moveToFirst();
    }

    public int size() {
        return cursor.getCount();
    }

    public abstract Text getText(int position);

    public abstract Chapter getChapter(int position);
}
