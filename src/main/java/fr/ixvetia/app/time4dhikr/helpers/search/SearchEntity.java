/*
 * Wraps a search cursor and builds a SearchResult from the row at a given position, reading
 * columns by index: id, title, a text value and book id.
 */
package fr.ixvetia.app.time4dhikr.helpers.search;

import android.database.Cursor;

import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.SearchResult;

public class SearchEntity {
    protected final Cursor cursor;

    public SearchEntity(Cursor cursor) {
        this.cursor = cursor;
        cursor.moveToFirst();
    }

    public int size() {
        return cursor.getCount();
    }

    public SearchResult getResult(int position) {
        cursor.moveToPosition(position);
        int chapterId = cursor.getInt(0);
        String chapterTitle = cursor.getString(1);
        String chapterSimpleTitle = cursor.getString(2);
        int textBookId = cursor.getInt(3);
        // Quran rows carry their parent id as text in the third column, so it is parsed; other
        // books reuse the row id.
        int textChapterId = (textBookId == Book.QURAN.id ? Integer.parseInt(chapterSimpleTitle) : chapterId);
        return new SearchResult(chapterId, chapterTitle, textBookId, chapterSimpleTitle, textChapterId, chapterId);
    }
}
