/*
 * Builds pages for prophet entries whose body is a series of lines, each of which may start with a
 * one-character marker that picks its style. getArticle turns that body into plain text for
 * Paragraphs by removing the markers, while buildView fills the citadelle_page layout with a title
 * and one styled TextView per line. Both methods read id, title and body from columns 0, 1 and 2
 * and split the body on newline characters.
 */
package fr.ixvetia.apps.time4dhikr.adapter.details;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.ixvetia.apps.time4dhikr.R;
import fr.ixvetia.apps.time4dhikr._widget.PageBuilder;
import fr.ixvetia.apps.time4dhikr._widget.Paragraphs;
import fr.ixvetia.apps.time4dhikr.persistence.Time4DhikrDB;

import org.amr.arabic.ArabicUtilities;

public class ProphetDetailsCursorAdapter extends PageBuilder {

	public ProphetDetailsCursorAdapter(Context context,Time4DhikrDB time4DhikrDB) {
		super(context, time4DhikrDB);
	}

	@Override
	protected Cursor getCursor(int id) {
		// Unlike the Mouwatta adapter, the id is passed to the database unshifted.
		return time4DhikrDB.getProphetCursor(id);
	}

	@Override
	protected Paragraphs getArticle(int index) {
		Cursor cursor = getCursor(index);
    	int id = cursor.getInt(0);
    	String title = cursor.getString(1);
    	String description = cursor.getString(2);
    	StringBuffer sb = new StringBuffer();
    	// the first character of each line is a marker that is stripped for the plain text
    	for (String s : description.split("\\n")) {
    		if(s.startsWith("_")){
    			sb.append(s.substring(1));
    		}else if(s.startsWith("*")){
    			sb.append(s.substring(1));
    		}else if(s.startsWith("#")){
    			// Lines marked with '#' are reshaped whole, so their marker stays in the text, and
    			// any newline in the reshaped result is dropped.
    			sb.append(ArabicUtilities.reshape(s).replace("\n", ""));
    		}else if(s.startsWith("$")){
    			sb.append(s.substring(1));
    		}else if(s.startsWith(")") || s.startsWith("(")){
    			sb.append(s.substring(1));
    		}else if(s.startsWith("^")){
    			sb.append(s.substring(1));
			}else{
    			sb.append(s);
    		}
    		// Every source line, an empty one included, is followed by a blank line, so "a\nb"
    		// becomes "a\n\nb\n\n".
    		sb.append("\n\n");
		}
    	cursor.close();
    	Paragraphs article = new Paragraphs(id, title, sb.toString());
		return article;
	}
	
	@Override
	protected void buildView(Context context, Cursor cursor, View v) {
    	int id = cursor.getInt(0);
    	String title = cursor.getString(1);
    	String description = cursor.getString(2);
    	LinearLayout lltop = (LinearLayout) v.findViewById(R.id.llTop);
    	lltop.setTag(Integer.valueOf(id));
		// The layout's children are cleared first, so rebuilding the same view does not stack a
		// second copy of the page.
		lltop.removeAllViews(); 
        // TITRE
        TextView tv = new TextView(context);
        tv.setTextColor(color.getTitle());
        tv.setText(title);
        tv.setGravity(Gravity.RIGHT);
        tv.setPadding(0, dipsToPixels(40), dipsToPixels(5), dipsToPixels(40));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,22);
        lltop.addView(tv);
        //CORPS: the leading marker of each line selects its style
        for (String s : description.split("\\n")) {
            // A new TextView is created for each body line and added to llTop in source order.
            TextView tx = new TextView(context);
            if(s.startsWith("_")){
            	tx.setTextColor(color.getTranslat());
            	tx.setText(s.substring(1));
            	tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
            	tx.setPadding(0, 0, 0, 10);
            }else if(s.startsWith("«")){
            	tx.setPadding(10, 10, 10, 10);
            	tx.setText(s);
            	tx.setTextColor(color.getArabic());
            	tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
            }else if(s.startsWith("#")){
            	tx.setTextColor(color.getTranslit());
            	tx.setText(s.substring(1));
            	tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
            	// Lines marked with '#' get a translucent tinted background with an alpha of 50
            	// out of 255.
            	tx.setBackgroundColor(Color.argb(50, 100, 200, 200));
            	tx.setPadding(10, 10, 10, 10);
            }else if(s.startsWith(")")){
            	tx.setText(s.substring(1));
            	tx.setTextColor(color.getTranslit());
            	tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
            	tx.setTypeface(Typeface.DEFAULT,Typeface.ITALIC);
            	tx.setPadding(0, 10, 0, 0);
            }else if(s.startsWith("^")){
            	tx.setText(s.substring(1));
            	tx.setTextColor(color.getTranslat());
            	tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
            	tx.setTypeface(Typeface.DEFAULT,Typeface.ITALIC);
            	tx.setPadding(0, 10, 0, 0);
            }else{
            	tx.setText(s);
            	tx.setTextColor(color.getTranslat());
            	tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
            	tx.setPadding(0, 10, 0, 10);
            }
            lltop.addView(tx);
		}
    }

	@Override
    protected View getView(Context context, Cursor cursor){
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.citadelle_page, null, false);
        buildView(context, cursor, v);
        return v;
    }

	@Override
	public String[] getTitle(int id) {
		String[] s = new String[]{"",""};
		// An id of 0 or below returns two empty strings; otherwise both entries hold the title
		// column.
		if(id>0){
			Cursor c = getCursor(id);
			s[0] = s[1] = c.getString(1);
		}
		return s;
	}
	
	@Override
	public String getAudioTag(int page) {
		// The audio tag is the page number as text.
		return Integer.toString(page);
	}
}
