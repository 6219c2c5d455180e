/*
 * Shows prayer pages whose description is a newline-separated list of lines, where the first
 * character of a line marks its kind. getArticle flattens a page into plain text. buildView
 * instead creates one styled TextView per line inside llTop of the riyad_page layout. getCursor
 * shifts the page by one, so page 1 reads index 0 of getSalatCursor. getTitle returns the raw
 * title twice, or two empty strings for page 0 and below.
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

public class SalatDetailsCursorAdapter extends PageBuilder{
	public SalatDetailsCursorAdapter(Context mContext, Time4DhikrDB db) {
		super(mContext, db);
	}

	@Override
	protected Paragraphs getArticle(int page) {
		Cursor cursor =  getCursor(page);
		int number = cursor.getInt(0);
		String title = cursor.getString(1);
		String description = cursor.getString(2);
		StringBuffer sb = new StringBuffer();
		// Each line gets a blank line after it, so "a\nb" becomes "a\n\nb\n\n". Lines starting
		// with _, *, $, (, ), ^, @ or « lose that first character. A "#" line keeps its marker but
		// is passed through ArabicUtilities.reshape, with newlines removed. Any other line is
		// copied unchanged.
		for(String s : description.split("\\n")){
			if(s.startsWith("_")){
				sb.append(s.substring(1));	
			}else if(s.startsWith("*")){
				sb.append(s.substring(1));	
			}else if(s.startsWith("#")){
				sb.append(ArabicUtilities.reshape(s).replace("\n", ""));
			}else if(s.startsWith("$")){
				sb.append(s.substring(1));
			}else if(s.startsWith(")") || s.startsWith("(")){
				sb.append(s.substring(1));
			}else if(s.startsWith("^")){
				sb.append(s.substring(1));
			}else if(s.startsWith("@")){
				sb.append(s.substring(1));
			}else if(s.startsWith("«")){
				sb.append(s.substring(1));
			}else {
				sb.append(s);
			}
			sb.append("\n\n");
		}
		cursor.close();
		Paragraphs article = new Paragraphs(number, title, sb.toString());
		return article;
	}

	@Override
	protected void buildView(Context context, Cursor cursor, View rl) {
		final int number = cursor.getInt(0);
		final String title = cursor.getString(1);
		final String description = cursor.getString(2);
		final LinearLayout lltop = (LinearLayout)rl.findViewById(R.id.llTop);
		lltop.setTag(number);
		// Existing children of llTop are cleared first, so the page holds only the title followed
		// by one view per description line.
		lltop.removeAllViews();
        final TextView tv = new TextView(context);
        tv.setTextColor(color.getTitle());
        // The title is set as plain text here, not parsed as HTML.
        tv.setText(title);
        tv.setGravity(Gravity.RIGHT);
        tv.setPadding(0,dipsToPixels(40),dipsToPixels(5),dipsToPixels(40));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,22);
        lltop.addView(tv);
		for(String s : description.split("\\n")){
            TextView tx = new TextView(context);
            // Every "#" in the line becomes a space before reshaping, not just the leading one.
            // The typeface comes from mFace, so context must be a Main, or the cast throws
            // ClassCastException.
            if(s.startsWith("#")){
                tx.setTypeface(((Main)context).mFace);
                tx.setGravity(Gravity.RIGHT);
                tx.setTextColor(color.getArabic());
                tx.setText(ArabicUtilities.reshape(s.replace("#"," ")).replace("\n", ""));
                tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP,28);
            }else if(s.startsWith("$")){
                // replace swaps every "$" in the line for a space.
                tx.setText(s.replace("$"," "));
                tx.setTextColor(color.getTranslit());
                tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
            }else if(s.startsWith("@")){
                tx.setText(s.replace("@"," "));
                tx.setTextColor(color.getArabic());
                tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
                tx.setTypeface(Typeface.DEFAULT, Typeface.ITALIC);
            }else if(s.startsWith("«")){
                // Unlike getArticle, the « marker is kept in the displayed text, and the line gets
                // the citation background.
                tx.setText(s);
                tx.setTextColor(color.getTranslat());
                tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
                tx.setBackgroundResource(R.drawable.citation);
            }else {
                tx.setText(s);
                tx.setTextColor(color.getTranslat());
                tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
            }
            lltop.addView(tx);
		}
	}

	@Override
	protected View getView(Context context, Cursor cursor) {
		View rl= LayoutInflater.from(context).inflate(R.layout.riyad_page, null, false);
		buildView( context,  cursor,  rl);
		return rl;
	}

	@Override
	protected Cursor getCursor(int page) {
		// Pages are 1-based while the salat rows are 0-based, so page 3 requests index 2.
		return time4DhikrDB.getSalatCursor(page-1);
	}
	
	@Override
	public String[] getTitle(int page) {
		String s[] = {"",""};
		if(page>0){
			Cursor cursor = getCursor(page);
			s[0] = s[1] = cursor.getString(1);
		}
		return s;
	}

	@Override
	public String getAudioTag(int page) {
		return Integer.toString(page);
	}
}
