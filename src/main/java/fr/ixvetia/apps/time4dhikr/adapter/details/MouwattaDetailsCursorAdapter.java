/*
 * Supplies swipe pages for Mouwatta entries, reading rows whose columns 0, 1 and 2 hold an id, a
 * title and an HTML body. getView inflates the swipe_page layout and buildView fills its title and
 * body text views, while getArticle returns the same three columns as a Paragraphs object. Page
 * positions are one ahead of the index handed to getMouwattaCursor.
 */
package fr.ixvetia.apps.time4dhikr.adapter.details;

import android.content.Context;
import android.database.Cursor;
import android.text.Html;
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

public class MouwattaDetailsCursorAdapter extends PageBuilder {

	public MouwattaDetailsCursorAdapter(Context context, Time4DhikrDB time4DhikrDB) {
		super(context, time4DhikrDB);
	}

	@Override
	public Cursor getCursor(int position) {
		// Positions start one above the database index, so position 1 reads index 0.
		return time4DhikrDB.getMouwattaCursor(position-1);
	}
	
	@Override
	protected Paragraphs getArticle(int index) {
		Cursor cursor = getCursor(index);
		int id = cursor.getInt(0);
    	String title = cursor.getString(1);
    	String content = cursor.getString(2);
    	// The cursor is closed only after all three columns are copied into local values.
    	cursor.close();
    	Paragraphs article = new Paragraphs(id, title, content);
		return article;
	}
	
	@Override
	protected void buildView(Context context, Cursor cursor, View v) {
		// An empty cursor leaves the inflated layout untouched.
		if(cursor.getCount()>=1){
	    	int id = cursor.getInt(0);
	    	String title = cursor.getString(1);
	    	String description = cursor.getString(2);
	    	LinearLayout llTop = (LinearLayout) v.findViewById(R.id.llTop);
			llTop.setTag(Integer.valueOf(id));
			TextView tv = (TextView)v.findViewById(R.id.tv0);
	        TextView t1 	= (TextView)v.findViewById(R.id.tv1);
	        // Level-two headings become level-three headings wrapped in a colored font tag before
	        // Html.fromHtml renders them, so "<h2>A</h2>" turns into "<h3><font
	        // color=#019fde>A</font></h3>".
	        description = description.replaceAll("<h2>", "<h3><font color=#019fde>")
	        						 .replaceAll("</h2>", "</font></h3>");
	        tv.setTextColor(color.getTitle());
	        tv.setText(title);
	        tv.setGravity(Gravity.RIGHT);
	        tv.setPadding(0, this.dipsToPixels(40), 
	        			  this.dipsToPixels(5), 
	        			  dipsToPixels(40));
	        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,22);
	        t1.setText(Html.fromHtml(description));
		}
    }

	@Override
    protected View getView(Context context, Cursor cursor){
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.swipe_page, null, false);
        buildView( context, cursor, v );
        return v;
    }

	@Override
	public String[] getTitle(int id) {
		String[] s = new String[]{"",""};
		// An id of 0 or below yields two empty strings without a query; otherwise both entries
		// hold the title column, read through getCursor, so id 1 maps to database index 0.
		if(id>0){
			Cursor c = getCursor(id);
			s[0] = s[1] = c.getString(1);
		}
		return s;
	}
	
	@Override
	public String getAudioTag(int page) {
		// The audio tag is simply the page number as text.
		return Integer.toString(page);
	}
}
