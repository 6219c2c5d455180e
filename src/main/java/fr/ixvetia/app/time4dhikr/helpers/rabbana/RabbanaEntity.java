/*
 * Turns rows of a rabbana query cursor, held by the BookEntity base, into Chapter and Text objects
 * by row position. getChapter reads the three-column shape (_id, title, reference) that the list
 * queries return. getText reads the five-column shape (_id, arabic, latin, fr, reference) that a
 * lookup by id returns. Each method must therefore be called on a cursor of the matching shape.
 */
package fr.ixvetia.app.time4dhikr.helpers.rabbana;

import android.database.Cursor;

import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.datas.Text;
import fr.ixvetia.app.time4dhikr.helpers.BookEntity;

public class RabbanaEntity extends BookEntity {
    public RabbanaEntity(Cursor cursor) {
        super(cursor);
    }

    @Override
    public Chapter getChapter(int position) {
        // The result of moveToPosition is not checked, so position must be between 0 and the row
        // count minus one or the reads below fail.
        this.cursor.moveToPosition(position);
        int id = this.cursor.getInt(0);
        String title = this.cursor.getString(1);
        String reference = this.cursor.getString(2);
        // The fourth Chapter argument is the fixed string "1" for every rabbana row.
        return new Chapter(id, title, reference, "1");
    }

    @Override
    public Text getText(int position) {
        this.cursor.moveToPosition(position);
        int id = this.cursor.getInt(0);
        String arabic =this.cursor.getString(1);
        // Text 38 uses a built-in Arabic version instead of the stored one
        if(id == 38)
            arabic  = ARABIC_38;
        String latin =this.cursor.getString(2);
        String fr=this.cursor.getString(3);
        String reference=this.cursor.getString(4);
        // The last three Text arguments are fixed at null, 0 and 0 for every row.
        return new Text(id,arabic,latin,fr,reference,null,0,0);
    }

    private static final String ARABIC_38 = "\\n" +
            "\u0642\u064e\u0627\u0644\u064e \u0631\u064e\u0628\u0651\u0650 \u0627\u0634\u0652\u0631\u064e\u062d\u0652 \u0644\u0650\u064a \u0635\u064e\u062f\u0652\u0631\u0650\u064a\\n" +
            "\u0648\u064e\u064a\u064e\u0633\u0651\u0650\u0631\u0652 \u0644\u0650\u064a \u0623\u064e\u0645\u0652\u0631\u0650\u064a\\n" +
            "\u0648\u064e\u0627\u062d\u0652\u0644\u064f\u0644\u0652 \u0639\u064f\u0642\u0652\u062f\u064e\u0629\u064b \u0645\u0651\u0650\u0646 \u0644\u0651\u0650\u0633\u064e\u0627\u0646\u0650\u064a\\n" +
            "\u064a\u064e\u0641\u0652\u0642\u064e\u0647\u064f\u0648\u0627 \u0642\u064e\u0648\u0652\u0644\u0650\u064a" ;
}
