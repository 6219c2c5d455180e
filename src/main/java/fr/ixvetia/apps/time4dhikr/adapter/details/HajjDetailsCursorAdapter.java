/*
 * Builds Hajj pages from rows returned by time4DhikrDB.getHajjCursor, where column 0 is the id,
 * column 1 the title and column 2 the description. Rows with an id above 6 are text pages whose
 * description lines are styled by their first character, and ids 1 to 6 are image pages tied to
 * the hajj_0 to hajj_5 drawables. getArticle turns a row into a Paragraphs value, holding either
 * flattened text or a drawable id, and closes its cursor. getView inflates hajj_page and hands it
 * to buildView, which refills the llTop container from the cursor it is given.
 */
package fr.ixvetia.apps.time4dhikr.adapter.details;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.ixvetia.apps.time4dhikr.Main;
import fr.ixvetia.apps.time4dhikr.R;
import fr.ixvetia.apps.time4dhikr._widget.PageBuilder;
import fr.ixvetia.apps.time4dhikr._widget.Paragraphs;
import fr.ixvetia.apps.time4dhikr.persistence.Time4DhikrDB;

import org.amr.arabic.ArabicUtilities;

public class HajjDetailsCursorAdapter extends PageBuilder
{
	public HajjDetailsCursorAdapter(Context mcontext, Time4DhikrDB time4DhikrDB)
	{
		super(mcontext, time4DhikrDB);		
	}

	@Override
	protected Cursor getCursor(int id)
	{
		return time4DhikrDB.getHajjCursor(id);
	}

	@Override
	protected Paragraphs getArticle(int index)
	{
		Cursor cursor = getCursor(index);
		int id = cursor.getInt(0);
		Paragraphs a;

		// The id decides the page kind, so the same id test is repeated in buildView.
		if(id > 6)
		{
			final String title = cursor.getString(1);
			final String description = cursor.getString(2);
			final StringBuffer sb = new StringBuffer();
			// Each line loses one leading marker character, so "_Intro" becomes "Intro" and
			// "(note" becomes "note".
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
					// The '#' marker is not cut here, and newlines in the reshaped result are
					// removed so the line stays a single paragraph.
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
				// A blank line follows every source line, the last one included, so the text
				// always ends with "\n\n".
				sb.append("\n\n");
			}
			// This method opened the cursor, so it closes it once the row has been read.
			cursor.close();
			a = new Paragraphs(id, title, sb.toString());
		}
		else
		{
			// The value stays 0 when the id is not between 1 and 6.
			int img = 0;
			if("FRENCH".equals(Main.LANG))
			{
				switch(id)
				{
				case 1:
					img = R.drawable.hajj_0;
					break;
				case 2:
					img = R.drawable.hajj_1;
					break;
				case 3:
					img = R.drawable.hajj_2;
					break;
				case 4:
					img = R.drawable.hajj_3;
					break;
				case 5:
					img = R.drawable.hajj_4;
					break;
				case 6:
					img = R.drawable.hajj_5;
					break;
				}
			}
			else
			{
				switch(id)
				{
				case 1:
					img = R.drawable.hajj_0;
					break;
				case 2:
					img = R.drawable.hajj_1;
					break;
				case 3:
					img = R.drawable.hajj_2;
					break;
				case 4:
					img = R.drawable.hajj_3;
					break;
				case 5:
					img = R.drawable.hajj_4;
					break;
				case 6:
					img = R.drawable.hajj_5;
					break;
				}
			}

			// Image pages get a generated title, for example id 3 gives "page 3".
			final String title = "page " + id;
			a = new Paragraphs(id, title, img);
		}
		return a;
	}

	@Override
	protected void buildView(Context mcontext, Cursor cursor, View v)
	{
		// Unlike getArticle, the id is read here by the "_id" column name rather than by index 0.
		int id = cursor.getInt(cursor.getColumnIndex("_id"));			
		LinearLayout lltop = (LinearLayout) v.findViewById(R.id.llTop);
		lltop.setTag(id);
		// The tag keeps the row id on the container, and removeAllViews stops a reused view from
		// stacking old content under the new.
		lltop.removeAllViews();

		String title = "";
		String description = "";	

		if(id > 6)
		{
			title = cursor.getString(1);
			description = cursor.getString(2);
			final TextView tv = new TextView(mcontext);
			tv.setTextColor(color.getTitle());
			tv.setText(title);
			tv.setGravity(Gravity.RIGHT);
			tv.setPadding(0, dipsToPixels(40), dipsToPixels(5), dipsToPixels(40));
			tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
			lltop.addView(tv);

			// Each description line becomes its own TextView, styled by its first character, while
			// lines with other markers such as '_' or '*' are shown unchanged.
			for (final String i : description.split("\\n"))
			{
				final TextView tx = new TextView(mcontext);

				if (i.startsWith("#"))
				{
					tx.setTypeface(((Main) mcontext).mFace);
					tx.setGravity(Gravity.RIGHT);
					tx.setTextColor(color.getTranslat());
					// Every '#' in the line is replaced by a space, not only the leading one,
					// before the Arabic text is reshaped.
					tx.setText(ArabicUtilities.reshape(i.replace("#", " ")).replace("\n", ""));
					tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
				}
				else if (i.startsWith("$")) //translate
				{
					tx.setText(i.replace("$", " "));
					tx.setTextColor(color.getTranslat());
					tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
				}
				else if (i.startsWith("@"))
				{
					tx.setText(i.replace("@", " "));
					tx.setTextColor(color.getTranslit());
					tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
					tx.setTypeface(Typeface.DEFAULT, Typeface.ITALIC);
				}
				else if (i.startsWith("«")) //citation
				{
					tx.setText(i);
					tx.setTextColor(color.getArabic());
					tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
					tx.setBackgroundResource(R.drawable.citation);
				}
				else // default
				{
					tx.setText(i);
					tx.setTextColor(color.getTranslat());
					tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
				}

				lltop.addView(tx);
			}
		}
		else
		{
			// The ImageView is added to the container whether or not a drawable was decoded into
			// it.
			final ImageView img = new ImageView(mcontext);
			img.setVisibility(View.VISIBLE);
			if("FRENCH".equals(Main.LANG))
			{
				switch(id)
				{
				case 1:
					resample(mcontext, img, R.drawable.hajj_0);
					break;
				case 2:
					resample(mcontext, img, R.drawable.hajj_1);
					break;
				case 3:
					resample(mcontext, img, R.drawable.hajj_2);
					break;
				case 4:
					resample(mcontext, img, R.drawable.hajj_3);
					break;
				case 5:
					resample(mcontext, img, R.drawable.hajj_4);
					break;
				case 6:
					resample(mcontext, img, R.drawable.hajj_5);
					break;
				}
			}

			lltop.addView(img);
		}
	}

	@Override
	protected View getView(Context mcontext, Cursor cursor)
	{
		final View v = LayoutInflater.from(mcontext).inflate(R.layout.hajj_page,	null, false);
		buildView(mcontext, cursor, v);
		return v;
	}
	
	@Override
	public String[] getTitle(int id)
	{
		// Page 0 gets two empty strings; for example, page 2 gives "page 2" and the Arabic digit
		// for 2 followed by the reshaped Arabic word.
		String[] s = { "", "" };
		if(id != 0)
		{
			s[0] = "page " + id;
			s[1] = ArabicUtilities.arabicNumber("" + id) + ArabicUtilities.reshape(" صفحة").replace("\n", "");
		}
		return s;
	}
	
	@Override
	public String getAudioTag(int page)
	{
		return Integer.toString(page);
	}
	
	private void resample(Context mcontext, ImageView img, int drawable)
	{
		// Decodes the drawable at full size with density scaling off, in ARGB_8888.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		options.inDither = false;
		options.inSampleSize = 1;
		options.inScaled = false;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inPurgeable = true;
		
		Bitmap b = BitmapFactory.decodeResource(mcontext.getResources(), drawable, options);
		img.setImageBitmap(b);
	}
}
