/*
 * Shows hadith entries whose description is HTML, read through time4DhikrDB.getHadithMouslimCursor
 * with the page id shifted down by one. getArticle hands the raw title and content to Paragraphs
 * and closes its cursor. getView inflates swipe_page and buildView fills its existing tv0 and tv1
 * views, so no views are added or removed.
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

public class MouslimDetailsCursorAdapter extends PageBuilder
{
	public MouslimDetailsCursorAdapter(Context mcontext, Time4DhikrDB time4DhikrDB)
	{
		super(mcontext, time4DhikrDB);
	}

	@Override
	protected Cursor getCursor(int id) {
		// The page id is lowered by 1 before the query, so page 1 asks for row index 0.
		return time4DhikrDB.getHadithMouslimCursor(id-1);
	}

	@Override
	protected Paragraphs getArticle(int index) {
		Cursor cursor = getCursor(index);
		int id = cursor.getInt(0);
		final String title = cursor.getString(1);
		final String content = cursor.getString(2);
		cursor.close();
		return new Paragraphs(id, title, content);
	}

	@Override
	protected void buildView(Context mcontext, Cursor cursor, View v)
	{
		int id = cursor.getInt(0);
		final String title = cursor.getString(1);
		String description = cursor.getString(2);
		
		final LinearLayout llTop = (LinearLayout) v.findViewById(R.id.llTop);
		llTop.setTag(id);
		final TextView tv = (TextView) v.findViewById(R.id.tv0);
		final TextView t1 = (TextView) v.findViewById(R.id.tv1);
		
		// Every h2 heading is turned into a smaller h3 with a fixed font colour before the HTML is
		// rendered.
		description = description.replaceAll("<h2>", "<h3><font color=#34495e>").replaceAll("</h2>", "</font></h3>");
		
		tv.setTextColor(color.getTitle());
		tv.setText(title);
		tv.setGravity(Gravity.RIGHT);
		tv.setPadding(0, dipsToPixels(40), dipsToPixels(5), dipsToPixels(40));
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
		
		// The description is rendered as HTML into the second text view, and the title is shown as
		// plain text.
		t1.setText(Html.fromHtml(description));
	}

	@Override
	protected View getView(Context mcontext, Cursor cursor)
	{
		final View v = LayoutInflater.from(mcontext).inflate(R.layout.swipe_page, null, false);
		buildView(mcontext, cursor, v);
		return v;
	}
	
	@Override
	public String[] getTitle(int id)
	{
		String[] s = { "", "" };
		// Ids of 0 or less return two empty strings, while any other id returns the row title
		// twice.
		if(id > 0)
		{
			s[0] = s[1] = getCursor(id).getString(1);
		}
		return s;
	}
	
	@Override
	public String getAudioTag(int page)
	{
		return Integer.toString(page);
	}
}
