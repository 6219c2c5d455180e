/*
 * Holds one search hit as immutable fields, turning the numeric book id into a Book when it is
 * built.
 */
package fr.ixvetia.app.time4dhikr.datas;

public class SearchResult {
    public final int id;
    public final String note;
    public final Book book;
    public final String chapter;
    public final int page;
    public final int position;
    public SearchResult(int id, String note, int book, String chapter, int page, int position) {
        this.id = id;
        this.note = note;
        // Whatever Book.fromId returns for an unknown id is stored as is.
        this.book = Book.fromId(book);
        this.chapter = chapter;
        this.page = page;
        this.position = position;
    }
}
