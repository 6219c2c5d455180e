/*
 * Binds search results into search_row items, each with a source label, a reference and a snippet
 * of matched text with the query highlighted. The constructor lowercases the query for matching
 * and builds a bold, coloured HTML wrapper from the query as typed. bindView lowercases the text
 * in column 3, trims it around the first match and replaces the matches with that wrapper. Column
 * 0 names the book, columns 1 and 2 hold reference numbers, and column 4 holds the surah id for
 * CORAN rows.
 */
package fr.ixvetia.apps.time4dhikr.adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.ixvetia.apps.time4dhikr.R;
import fr.ixvetia.app.time4dhikr.datas.Surah;

import java.util.Locale;

public class SearchCursorAdapter extends CursorAdapter {

	private String query;
	private String hQuery;
	
	public SearchCursorAdapter(Context context, Cursor c, String query) {
		super(context, c);
		// The query is lowercased so it matches the lowercased text, while hQuery keeps the typed
		// casing so the highlight shows the word as entered.
		this.query  = query.toLowerCase(Locale.getDefault());
		hQuery = "<b><font color=#F1C40F>  "+query+"  </font></b>";
	}

	@Override
	public void bindView(View v, Context context, Cursor cursor) { 

		String book = cursor.getString(0); 
		String title1 = book; 
		String title2 = null; 
		String title3 = cursor.getString(3).toLowerCase(Locale.getDefault()); 
		
		// CORAN rows show the surah's latin name with S and V numbers, e.g. columns 1 and 2 of 2
		// and 255 give "<latin> (S2V255)"; other books show only the number in column 1.
		if (book.equals("CORAN")) {
			
			Surah suratInfo = Surah.fromId( cursor.getInt(4) );
			title1 = "CORAN ";
			title2 = suratInfo.latin + " (S" + cursor.getString(1) + "V" + cursor.getString(2) + ")";
		} else {
			title2 = " (§" + cursor.getString(1) + ")";
		}

		/* Reduction du texte trouve */
		if (title3.length() > 250) {
			// This cuts a 250-character window starting 125 before the first match; a match at
			// 1000 keeps 875 to 1125 with ellipses on both sides. A match near the start, or none
			// at all (indexOf gives -1), clamps the start to 0 without a leading ellipsis, and a
			// window past the end keeps the tail without a trailing one.
			int i = title3.indexOf(query) - 125;
			int j = i + 250;
			String k = "";
			if (i < 0) {
				i = 0;
			} else {
				k = "..."; 				
			}
			if (j > title3.length()) {
				title3 = k + title3.substring(i);
			} else {
				title3 = k + title3.substring(i, j) + "...";				
			}
		} 

		LinearLayout llTop =  (LinearLayout)v.findViewById(R.id.llTop);

		// The tag packs the book and both reference columns into a comma-separated string, e.g.
		// "CORAN,2,255".
		llTop.setTag(book+","+cursor.getString(1)+","+cursor.getString(2));

		TextView t1 = (TextView) v.findViewById(R.id.tv1);
		TextView t2 = (TextView) v.findViewById(R.id.tv2);
		TextView t3 = (TextView) v.findViewById(R.id.tv3);

		t1.setText(title1);
		t2.setText(title2);
		// The highlight is applied first, and then each _n_ marker becomes a space before the HTML
		// is parsed.
		t3.setText( Html.fromHtml( title3.replace(query, hQuery).replaceAll("_n_", " ") ) );
		t3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		LayoutInflater i = LayoutInflater.from(context);
		final View v = i.inflate(R.layout.search_row, parent, false);
		bindView(v, context, cursor);

		return v;
	}
}
