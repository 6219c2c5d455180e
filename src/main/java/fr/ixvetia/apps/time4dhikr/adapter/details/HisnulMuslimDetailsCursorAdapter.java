/*
 * Shows Hisnul Muslim entries read from time4DhikrDB.getHisnulMuslimCursor, each row holding an
 * id, a title and a description. getArticle flattens the description into plain text the same way
 * the Hajj text pages do, and closes its cursor. getView inflates citadelle_page and calls
 * buildView, which stops all UIMediaPlayer playback and then rebuilds the llTop container as a
 * title followed by one styled TextView per description line. getTitle reads the row title for
 * both of its entries.
 */
package fr.ixvetia.apps.time4dhikr.adapter.details;

import android.content.Context;
import android.database.Cursor;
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
import fr.ixvetia.apps.time4dhikr.audiomanager.UIMediaPlayer;
import fr.ixvetia.apps.time4dhikr.persistence.Time4DhikrDB;

import org.amr.arabic.ArabicUtilities;

public class HisnulMuslimDetailsCursorAdapter extends PageBuilder
{
	public HisnulMuslimDetailsCursorAdapter(Context mcontext, Time4DhikrDB time4DhikrDB)
	{
		super(mcontext, time4DhikrDB);		
	}

	@Override
	protected Paragraphs getArticle(int index)
	{
		final Cursor cursor = getCursor(index);
		final int id = cursor.getInt(0);
		final String title = cursor.getString(1);
		final String description = cursor.getString(2);
		final StringBuffer sb = new StringBuffer();
		// Every line loses a single leading marker, except '#' lines, which keep it and are
		// reshaped as Arabic text with their newlines removed.
		for (final String i : description.split("\\n"))
		{
			if (i.startsWith("_"))
			{
				sb.append(i.substring(1));
			}
			else if (i.startsWith("*"))
			{
				sb.append(i.substring(1));
			}
			else if (i.startsWith("#"))
			{
				sb.append(ArabicUtilities.reshape(i).replace("\n", ""));
			}
			else if (i.startsWith("$"))
			{
				sb.append(i.substring(1));
			}
			else if (i.startsWith(")") || i.startsWith("("))
			{
				sb.append(i.substring(1));
			}
			else if (i.startsWith("^"))
			{
				sb.append(i.substring(1));
			}
			else
			{
				sb.append(i);
			}
			// Each line is followed by a blank line, the last one too.
			sb.append("\n\n");
		}
		cursor.close();
		Paragraphs a = new Paragraphs(id, title, sb.toString());
		return a;
	}

	@Override
	protected void buildView(Context mcontext, Cursor cursor, View v)
	{
		int id = cursor.getInt(0);
		final String title = cursor.getString(1);
		final String description = cursor.getString(2);
		LinearLayout lltop = (LinearLayout) v.findViewById(R.id.llTop);
		lltop.setTag(id);
		lltop.removeAllViews();
		// All audio is cancelled each time a page is built, before its views are created.
		UIMediaPlayer.cancelAll();

		final TextView tv = new TextView(mcontext);
		tv.setTextColor(color.getTitle());
		tv.setText(title);
		tv.setGravity(Gravity.RIGHT);
		tv.setPadding(0, dipsToPixels(40), dipsToPixels(5), dipsToPixels(40));
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
		lltop.addView(tv);

		for (final String i : description.split("\\n"))
		{
			final TextView tx = new TextView(mcontext);
			
			// Only the '#' and '$' markers get their own style here, and every other line is shown
			// as it is.
			if (i.startsWith("#"))
			{
				tx.setTypeface(((Main) mcontext).mFace);
				tx.setGravity(Gravity.RIGHT);
				tx.setTextColor(color.getArabic());
				// Every '#' becomes a space before reshaping, and newlines from the reshaper are
				// removed.
				tx.setText(ArabicUtilities.reshape(i.replace("#", " ")).replace("\n", ""));
				tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
			}
			else if (i.startsWith("$"))
			{
				// Every '$' in the line is turned into a space, not only the leading one.
				tx.setText(i.replace("$", " "));
				tx.setTextColor(color.getTranslit());
				tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
			}
			else 
			{
				tx.setText(i);
				tx.setTextColor(color.getTranslat());
				tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
			}

			lltop.addView(tx);
		}
	}

	@Override
	protected View getView(Context mcontext, Cursor cursor)
	{
		final View v = LayoutInflater.from(mcontext).inflate(R.layout.citadelle_page,	null, false);
		buildView(mcontext, cursor, v);
		return v;
	}

	@Override
	protected Cursor getCursor(int id)
	{
		return time4DhikrDB.getHisnulMuslimCursor(id);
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
