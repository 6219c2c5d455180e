/*
 * Declares what a book's data source must provide: one chapter, all chapters, chapters matching a
 * key, a raw text-search cursor, categories, and the Book it serves.
 */
package fr.ixvetia.app.time4dhikr.helpers;

import android.database.Cursor;

import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.Category;

import java.util.List;

public interface BookHelper {
    public BookEntity getChapter(int chapter);

    public BookEntity listChapter();

    public BookEntity findListChapter(String key);

    public Book getBook();

    public Cursor searchText(String key);

    public List<Category> listCategory(int arg);
}
