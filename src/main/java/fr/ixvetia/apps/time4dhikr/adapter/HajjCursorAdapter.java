/*
 * Binds cursor rows into hajj_row list items, each with a number, a reading-progress wheel and a
 * label. bindView reads the id from column 0, loads that page's saved progress through Main's book
 * switch and tags llTop with the id. Ids below 7 get labels generated from the id, and larger ids
 * use the title in column 1.
 */
package fr.ixvetia.apps.time4dhikr.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import fr.ixvetia.apps.time4dhikr.Main;
import fr.ixvetia.apps.time4dhikr.R;
import fr.ixvetia.apps.time4dhikr._widget.ProgressWheel;

import org.amr.arabic.ArabicUtilities;

public class HajjCursorAdapter extends CursorAdapter {

	public HajjCursorAdapter(Context context, Cursor c) {
		super(context, c);
	}

	@Override
	public void bindView(View v, Context context, Cursor cursor) {
		
		// Column 0 is the page id; it drives the progress lookup, the tag and every label.
		int id = cursor.getInt(0);
		
		int progress = ((Main) context).getBookSwitch().loadPageProgession(id);
		
		ProgressWheel pg =  (ProgressWheel) v.findViewById(R.id.progressBar);
		pg.setProgress(progress);

		v.findViewById(R.id.llTop).setTag(Integer.valueOf(id));

		TextView t1 = (TextView) v.findViewById(R.id.tv1);
		TextView t2 = (TextView) v.findViewById(R.id.tv2);
		TextView t3 = (TextView) v.findViewById(R.id.tv3);
		TextView t4 = (TextView) v.findViewById(R.id.tv4);

		// Ids below 7 ignore column 1: id 3, for example, shows "page 3" plus its Arabic-numeral
		// form followed by the reshaped Arabic word, with any newline removed from the reshaped
		// text.
		if (id < 7) {
			t4.setTypeface(((Main)context).mFace);
			t2.setTypeface(((Main)context).mFace);
			t1.setText(id+"");
			t2.setText(ArabicUtilities.arabicNumber(id + "")+ArabicUtilities.reshape(" صفحة").replace("\n", ""));
			t3.setText("page "+id);
			t4.setText( ArabicUtilities.arabicNumber(id+"") );
		} else {
			String title = cursor.getString(1);
			t4.setTypeface(((Main)context).mFace);
			t1.setText(id+"");
			t2.setText("");
			t3.setText(title);
			t4.setText( ArabicUtilities.arabicNumber(id+"") );
		}
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// Inflates hajj_row without attaching it to the parent and binds it at once.
		LayoutInflater i = LayoutInflater.from(context);
		final View v = i.inflate(R.layout.hajj_row, parent, false);
		bindView(v, context, cursor);
		
		return v;
	}
}
