/*
 * Binds cursor rows (id in column 0, title in column 1) into bukhari_two_row list items. Each item
 * shows the number, its Arabic-numeral form, a progress wheel loaded through Main's book switch
 * and an HTML-rendered title. Titles starting with an underscore are treated as headings: every
 * underscore is removed, and the Latin number and the wheel are hidden.
 */
package fr.ixvetia.apps.time4dhikr.adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import fr.ixvetia.apps.time4dhikr.Main;
import fr.ixvetia.apps.time4dhikr.R;
import fr.ixvetia.apps.time4dhikr._widget.ProgressWheel;

import org.amr.arabic.ArabicUtilities;

public class SahihBukhariTomeTwoCursorAdapter extends CursorAdapter {

	public SahihBukhariTomeTwoCursorAdapter(Context context, Cursor c) {
		super(context, c);
	}

	@Override
	public void bindView(View v, Context context, Cursor cursor) {

		int id = cursor.getInt(0);
		String title = cursor.getString(1); 
		
		int progress = ((Main) context).getBookSwitch().loadPageProgession(id);
		
		ProgressWheel pg =  (ProgressWheel) v.findViewById(R.id.progressBar);
		pg.setProgress(progress);

		TextView t1 = (TextView) v.findViewById(R.id.tv1);
		TextView t3 = (TextView) v.findViewById(R.id.tv3);
		TextView t4 = (TextView) v.findViewById(R.id.tv4);

		v.findViewById(R.id.llTop).setTag(Integer.valueOf(id));

		// Both branches set visibility explicitly because a reused view may still carry a heading
		// row's state; e.g. "_Livre_" becomes "Livre" with no number or wheel.
		if (title.startsWith("_")) {
			title = title.replaceAll("_", "");
			t1.setVisibility(View.GONE);
			pg.setVisibility(View.GONE);
		} else {
			t1.setVisibility(View.VISIBLE);
			pg.setVisibility(View.VISIBLE);
		}

		t4.setTypeface(((Main)context).mFace);
		
		t1.setText(id+"");
		
		String aid = ArabicUtilities.arabicNumber(id+"");
		
		t4.setText( aid );

		// The title is parsed as HTML only after the underscores are removed.
		t3.setText(Html.fromHtml(title));
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// Inflates bukhari_two_row without attaching it to the parent and binds it immediately.
		LayoutInflater i = LayoutInflater.from(context);
		final View v = i.inflate(R.layout.bukhari_two_row, parent, false);
		bindView(v, context, cursor);
		
		return v;
	}
}
