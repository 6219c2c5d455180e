/*
 * Turns one stored article into a paged view and a plain-text copy, both driven by a one-character
 * prefix on each line of its text. getCursor fetches the page's row and getArticle flattens it
 * into a Paragraphs object. getView inflates a page layout and hands it to buildView, which fills
 * it with one styled TextView per line. getTitle and getAudioTag give the page's labels, and the
 * shared database and colour fields come from PageBuilder.
 */
package fr.ixvetia.apps.time4dhikr.adapter.details;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.ixvetia.apps.time4dhikr.Main;
import fr.ixvetia.apps.time4dhikr.R;
import fr.ixvetia.apps.time4dhikr._widget.PageBuilder;
import fr.ixvetia.apps.time4dhikr._widget.Paragraphs;
import fr.ixvetia.apps.time4dhikr.persistence.Time4DhikrDB;

import org.amr.arabic.ArabicUtilities;

public class FondementDetailsCursorAdapter extends PageBuilder {

    public FondementDetailsCursorAdapter(Context pContext, Time4DhikrDB pTime4DhikrDB) {
        super(pContext, pTime4DhikrDB);
    }

    protected Cursor getCursor(int pPage){
        return time4DhikrDB.getFondementCursor(pPage);
    }

    protected Paragraphs getArticle(int page) {
        // The columns are read with no move of the cursor, so this relies on getFondementCursor
        // returning a cursor already on the page's row; column 0 is the id, 1 the title and 2 the
        // text.
        Cursor lCursor = getCursor(page);
        int pageId = lCursor.getInt(0);
        String title = lCursor.getString(1);
        String content = lCursor.getString(2);

        StringBuffer buffer = new StringBuffer();

        // Each line's marker is dropped and the line is followed by a blank line, including the
        // last one. For example, "*Intro\nplain" becomes "Intro\n\nplain\n\n".
        for(String paragraph : content.split("\\n")){
            if(paragraph.startsWith("_")){
                buffer.append(paragraph.substring(1));
            }
            else if (paragraph.startsWith("*")){
                buffer.append(paragraph.substring(1));
            }
            else if (paragraph.startsWith("#")){
                // The split has already taken every "\n" out of the line, so any newline removed
                // below comes from reshape; removing it keeps the Arabic on one paragraph.
                String reshaped =  ArabicUtilities.reshape(paragraph);

                reshaped = reshaped.replace("\n","");

                buffer.append(reshaped);
            }
            else if (paragraph.startsWith("$")){
                buffer.append(paragraph.substring(1));
            }
            else if(paragraph.startsWith(")") || paragraph.startsWith("(")){
                buffer.append(paragraph.substring(1));
            }
            else if(paragraph.startsWith("^")){
                buffer.append(paragraph.substring(1));
            }
            else {
                buffer.append(paragraph);
            }
            buffer.append("\n\n");
        }
        // The cursor is opened and closed inside this method, so the Paragraphs object holds only
        // copied strings.
        lCursor.close();

        Paragraphs article = new Paragraphs(pageId, title, buffer.toString());
        return article;
    }

    protected void buildView(Context pContext, Cursor pCursor, View root){

        int pAdithId = pCursor.getInt(0);
        String pAdithName = pCursor.getString(1);
        String pAdithText = pCursor.getString(2);

        LinearLayout lltop = (LinearLayout) root.findViewById(R.id.llTop);

        // The tag lets other code find the page id from the layout.
        lltop.setTag(Integer.valueOf(pAdithId));
        // Clearing first means a second call on the same root rebuilds the page and does not
        // append duplicate views.
        lltop.removeAllViews();

        TextView tvHadithName = new TextView(pContext);
        tvHadithName.setTextColor(this.color.getTitle());
        tvHadithName.setText(pAdithName);
        tvHadithName.setGravity(Gravity.RIGHT);
        // The title's padding goes through dipsToPixels, while the paragraph paddings below are
        // passed as raw pixels.
        tvHadithName.setPadding(0, dipsToPixels(40), dipsToPixels(5), dipsToPixels(40));
        tvHadithName.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                22);
        lltop.addView(tvHadithName);

        // Lines with no known marker fall to the last branch and are shown whole. A "(" or ")"
        // line is set in italics with the transliteration colour, and a "^" line in italics with
        // the translation colour.
        for(String paragraph : pAdithText.split("\\n")) {
            TextView tx = new TextView(pContext);


            if (paragraph.startsWith("_")) {
                // Translation
                tx.setTextColor(this.color.getTranslat());
                tx.setText(paragraph.substring(1));
                tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                tx.setPadding(0, 0, 0, 10);
            }
            else if (paragraph.startsWith("*")) {/* Sub Title*/

                tx.setText(paragraph.substring(1));
                tx.setTextColor(this.color.getTranslat());
                tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                tx.setPadding(10, 10, 10, 10);
            }
            else if (paragraph.startsWith("#")) {/* Arabic */

                // The cast means the context must be a Main instance for Arabic lines, or this
                // throws ClassCastException.
                tx.setTypeface(((Main) pContext).mFace);
                tx.setGravity(Gravity.RIGHT);
                tx.setText(ArabicUtilities.reshape(paragraph.substring(1).replaceAll("\n", "")));
                tx.setTextColor(this.color.getArabic());
                tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36);
                tx.setPadding(10, 10, 10, 10);
            }
            else if (paragraph.startsWith("$")){

                tx.setText(paragraph.substring(1));
                tx.setTextColor(this.color.getTranslit());
                tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                tx.setPadding(10, 10, 10, 10);
            }
            else if(paragraph.startsWith(")") || paragraph.startsWith("(")){


                tx.setText(paragraph.substring(1));
                tx.setTextColor(this.color.getTranslit());
                tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                tx.setTypeface(Typeface.DEFAULT, Typeface.ITALIC);
                tx.setPadding(0, 10, 0, 0);
            }
            else if(paragraph.startsWith("^")){

                tx.setText(paragraph.substring(1));
                tx.setTextColor(this.color.getTranslat());
                tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                tx.setTypeface(Typeface.DEFAULT, Typeface.ITALIC);
                tx.setPadding(0, 10, 0, 0);
            }
            else{

                tx.setText(paragraph);
                tx.setTextColor(this.color.getTranslat());
                tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                tx.setPadding(0, 10, 0, 10);
            }

            lltop.addView(tx);
        }
    }

    protected View getView(Context pContext, Cursor pCursor) {
        LayoutInflater inflater =  LayoutInflater.from(pContext);
        // The page is inflated with no parent, so the caller decides where it is attached.
        View pageRoot= inflater.inflate(R.layout.citadelle_page, null, false);

        buildView(pContext, pCursor, pageRoot);
        return pageRoot;
    }

    @Override
    public String[] getTitle(int pPage){

        String[] s = { "", "" };

        // Pages at or below 0 get two empty strings. Any other page gets its column-1 text in both
        // entries.
        if (pPage>0){
            s[0] = s[1] = getCursor(pPage).getString(1);
        }
        return s;
    }

    public String getAudioTag(int pPage){
        // The tag is just the page number in decimal, for example page 7 gives "7".
        return Integer.toString(pPage);
    }
}
