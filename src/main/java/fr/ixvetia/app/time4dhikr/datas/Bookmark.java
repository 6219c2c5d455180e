/*
 * Holds one saved reading position (a note, book, chapter, page and position) as immutable public
 * fields, and converts it to and from a compact JSON object. The JSON constructor and toJson use
 * the same one-letter keys, so an object written by toJson can be read back into an equal
 * Bookmark.
 */
package fr.ixvetia.app.time4dhikr.datas;

import org.json.JSONException;
import org.json.JSONObject;

public class Bookmark {

    public final long id;

    public final String note;

    public final Book book;

    public final String chapter;

    public final int page;

    public final int position;

    public Bookmark(long id, String note, int book, String chapter, int page, int position)
    {
        this.id = id;
        this.note = note;
        this.book = Book.fromId(book);
        this.chapter = chapter;
        this.page = page;
        this.position = position;
    }

    /**
     * Reads every field with the strict org.json getters, so a missing key or a value of the wrong
     * type throws JSONException and no Bookmark is built.
     */
    public Bookmark(JSONObject json) throws JSONException
    {
        this.id = json.getLong("i");
        this.note = json.getString("n");
        // The book is stored in JSON as its numeric id and turned back into a Book here through
        // Book.fromId.
        this.book = Book.fromId(json.getInt("b"));
        this.chapter = json.getString("c");
        this.page = json.getInt("p");
        this.position = json.getInt("q");
    }

    public JSONObject toJson()
    {
        JSONObject result = new JSONObject();

        try
        {
            result.put("i", this.id);
            result.put("n", this.note);
            // Writes the book's id rather than the object, matching what the JSON constructor
            // feeds to Book.fromId.
            result.put("b", this.book.id);
            result.put("c", this.chapter);
            result.put("p", this.page);
            result.put("q", this.position);
        }
        catch (JSONException exc)
        {

        }

        return result;
    }
}
