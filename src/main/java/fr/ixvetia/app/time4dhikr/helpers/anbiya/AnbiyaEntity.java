/*
 * Maps rows of an anbiya cursor to Text or Chapter by column index, so the column order of the
 * query that built the cursor decides what each field receives.
 */
package fr.ixvetia.app.time4dhikr.helpers.anbiya;

import android.database.Cursor;

import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Text;
import fr.ixvetia.app.time4dhikr.helpers.BookEntity;

public class AnbiyaEntity extends BookEntity {

    public AnbiyaEntity(Cursor cursor) {
        super(cursor);
    }

    @Override
    public Text getText(int position) {
        // Columns 0 to 3 are read as the id and then three strings, which matches the four-column
        // list in AnbiyaHelper.getChapter. The remaining Text fields get null or 0.
        cursor.moveToPosition(position);
        int id = cursor.getInt(0);
        String arbic = cursor.getString(1);
        String latin = cursor.getString(2);
        String french = cursor.getString(3);
        return new Text(id, arbic, latin, french, null, null, 0, 0);
    }

    @Override
    public Chapter getChapter(int position) {
        cursor.moveToPosition(position);
        int id = cursor.getInt(0);
        // Column 1 is read as the title, which matches the two-column queries in listChapter and
        // findListChapter, and every chapter gets "1" as its last argument.
        String title = cursor.getString(1);
        return new Chapter(id, title, null, "1");
    }
}
