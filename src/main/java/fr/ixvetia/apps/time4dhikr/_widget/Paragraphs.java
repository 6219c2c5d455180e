/*
 * Fixed paragraph data of a book, split into rows: either a single image row or text broken into
 * rows at HTML paragraph ends or at line breaks.
 */
package fr.ixvetia.apps.time4dhikr._widget;

public class Paragraphs {
    public final int id;
    public final String title;
    public final String content;
    public final boolean isHtml;
    public final String[] data;
    public final int ROWCOUNT;
    public final int img;

    /**
     * Image form: one row with no text, and img holds the image value.
     */
    public Paragraphs(int _id, String _title, int _img) {
        ROWCOUNT = 1;
        isHtml = false;
        data = null;
        content = null;
        id = _id;
        title = _title;
        img = _img;
    }

    /**
     * Text form, with img set to -1. Null content gives a title with a marker prefix and no
     * underscores, plus one empty row. Otherwise a fixed trailer is added, "_n_" in the title
     * becomes a line break, and the text counts as HTML when "</p>" appears after its first
     * character. For example, "a_n_b" splits into "a", "b", an empty row and the trailer, so
     * ROWCOUNT is 4.
     */
    public Paragraphs(int _id, String _title, String _content) {
        img = -1;
        id = _id;
        if (_content == null) {
            content =null;
            title = ("¤" + _title.replaceAll("_", "")) ;
            data = new String[] {""};
            ROWCOUNT = 1;
            isHtml = false;
        }
        else {
            content = _content.concat("\n\n¤C¤30¤ ");
            title = (_title.replaceAll("_n_", "\n")) ;
            isHtml = (content.indexOf("</p>") > 0);
            if (isHtml) {
                data = content.split("</p>");
            }
            else {
                data = content.replaceAll("_n_", "\n").split("\\n");
            }
            ROWCOUNT = data.length;
        }
    }
}
