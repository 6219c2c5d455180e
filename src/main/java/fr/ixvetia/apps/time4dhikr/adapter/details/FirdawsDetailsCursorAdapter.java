/*
 * Builds Firdaws pages from database rows whose column 0 is the id, column 1 the title and column
 * 2 an HTML body. getArticle packs a row into a Paragraphs object and keeps the HTML as text.
 * getView inflates swipe_page, and buildView shows a right-aligned title above the body rendered
 * through Html.fromHtml. Both paths rewrite h2 headings the same way.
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

public class FirdawsDetailsCursorAdapter extends PageBuilder {
	
	public FirdawsDetailsCursorAdapter(Context context, Time4DhikrDB time4DhikrDB){
		super(context, time4DhikrDB);
	}

	@Override
	public Cursor getCursor(int id) {
		// Page ids are one-based while the lookup takes id - 1, so page 1 reads record 0.
		return time4DhikrDB.getFirdawsCursor(id - 1);
	}
	
	@Override
	protected Paragraphs getArticle(int index) {
		final Paragraphs article;
		Cursor cursor = getCursor(index);
		int id = cursor.getInt(0);
		String title = cursor.getString(1);
		// Each h2 heading becomes an h3 wrapped in a colored font tag: <h2>X</h2> becomes
		// <h3><font color=#019fde>X</font></h3>.
		String content = cursor.getString(2)
				.replaceAll("<h2>", "<h3><font color=#019fde>")
				.replaceAll("</h2>", "</font></h3>");
		cursor.close();
		article = new Paragraphs(id, title, content);
		return article;
	}
	
	@Override
	protected void buildView(Context context, Cursor cursor, View v) {
		
		int id = cursor.getInt(0);
		String t0 = cursor.getString(1);
		String t1 = cursor.getString(2);
		
		LinearLayout llTop = (LinearLayout)v.findViewById(R.id.llTop);
		llTop.setTag(id);
		TextView tv = (TextView)v.findViewById(R.id.tv0);
		TextView tv1 = (TextView)v.findViewById(R.id.tv1);
		
		t1 = t1.replaceAll("<h2>", "<h3><font color=#019fde>").replaceAll("</h2>", "</font></h3>");
		
		tv.setTextColor(color.getTitle());
		tv.setText(t0);
		tv.setGravity(Gravity.RIGHT);
		// Padding is given in dips and converted to pixels so it scales with screen density: 40
		// dip above and below, 5 dip on the right.
		tv.setPadding(0, dipsToPixels(40), dipsToPixels(5), dipsToPixels(40));
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
		
		tv1.setText(Html.fromHtml(t1));
	}
	
	@Override
	protected View getView(Context context, Cursor cursor) {
		View v = LayoutInflater.from(context).inflate(R.layout.swipe_page, null, false);
		buildView(context, cursor, v);
		return v;
	}

	@Override
	public String[] getTitle(int id) {
		String[] s = {"",""};
		// Ids of zero or less yield two empty strings; otherwise both entries hold the title of
		// record id - 1 through getCursor.
		if(id>0){
			s[0] = s[1] = getCursor(id).getString(1);
		}
		return s;
	}

	@Override
	public String getAudioTag(int page) {
		return Integer.toString(page);
	}
}
