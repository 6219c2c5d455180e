/*
 * Wraps a verse cursor and reads verses by 1-based number, repositioning the cursor before each
 * read.
 */
package fr.ixvetia.app.time4dhikr.helpers.quran;

import android.database.Cursor;

import fr.ixvetia.app.time4dhikr.datas.Ayah;

public class SurahEntity {

    private final Cursor cursor;
    private int id;

    public SurahEntity(int id, Cursor cursor) {
        this.id = id;
        this.cursor = cursor;
        cursor.moveToFirst();
    }

    public int size() {
        // Reports one more than the row count: 7 rows give 8.
        return cursor.getCount() + 1;
    }

    public Ayah getAyah(int number) {
        // Numbers below 1 clamp to the first row, so 0 and 1 both read row 0, while 3 reads row 2.
        int i = (number - 1) < 0 ? 0 : number - 1;
        cursor.moveToPosition(i);
        int _id = cursor.getInt(0);
        String ARABIC = cursor.getString(1);
        String TRANSLITERATION = cursor.getString(2);
        String TRANSLATION = cursor.getString(3);
        int parent_id = cursor.getInt(4);
        String ARABIC_RAW = cursor.getString(5);
        return new Ayah(_id, parent_id, ARABIC, TRANSLITERATION, TRANSLATION, ARABIC_RAW);
    }
}
