/*
 * Binds each row of a verse cursor into an inflated row layout. The first row becomes a surah
 * header built from SuratInfo, and every later row shows one verse with its Arabic text,
 * transliteration and translation. newView inflates the row and binds it at once. bindView reads
 * the _id, ARABIC and TRANSLITERATION columns and asks the hosting Main activity for the
 * translation. The bind context is stored and cast to Main, so the adapter needs a Main context,
 * and dipsToPixels works only after a first bind. Visibility and text sizes come from the
 * QuranPreferences given at construction, and colours come from Main.THEME.
 */
package fr.ixvetia.apps.time4dhikr.adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.ixvetia.apps.time4dhikr.Main;
import fr.ixvetia.apps.time4dhikr.QuranPreferences;
import fr.ixvetia.apps.time4dhikr.R;
import fr.ixvetia.apps.time4dhikr.SuratInfo;
import fr.ixvetia.apps.time4dhikr.utils.ColorHolo;

import org.amr.arabic.ArabicUtilities;

public class AyatCursorAdapter extends CursorAdapter {

	/**
	 * Reassigned from the context on every bindView call; it supplies the surah number, the
	 * translation lookup and the Arabic typeface.
	 */
	private Main main;
	final private QuranPreferences quranPreferences;
	/**
	 * Set by bindView so that dipsToPixels can reach the display metrics; it stays null until the
	 * first bind.
	 */
	Context context = null;

	public AyatCursorAdapter(Context context, Cursor c, QuranPreferences quranPreferences) {
		super(context, c);
		this.quranPreferences = quranPreferences;
	}

	@Override
	public void bindView(View v, Context context, Cursor cursor)
	{
		this.context = context;
		main = (Main)context;
		// Columns are looked up by name, so the cursor must expose _id, ARABIC and
		// TRANSLITERATION; the id is also the verse number shown and the value put in the tags.
		int id = cursor.getInt(cursor.getColumnIndex("_id"));
		String arabic =  cursor.getString(cursor.getColumnIndex("ARABIC"));
		String translation =  main.getTranslation(id);
		String transliteration =  cursor.getString(cursor.getColumnIndex("TRANSLITERATION"));


		LinearLayout llTop =  (LinearLayout)v.findViewById(R.id.llTop);
		LinearLayout llRow =  (LinearLayout)v.findViewById(R.id.llRow);
		LinearLayout llRowId =  (LinearLayout)v.findViewById(R.id.llRowId);
		LinearLayout header =  (LinearLayout)v.findViewById(R.id.llRow2);

		// Both containers carry the id, so code reading either tag recovers the verse id.
		llTop.setTag(id);
		llRowId.setTag(id);

		ColorHolo color = Main.THEME.getColor();
		// Header children are created on each bind, so they are cleared first; otherwise a reused
		// view would keep the previous header or trailing spacer.
		header.removeAllViews();
		
		// The first cursor row is not shown as a verse: its slot holds the header for the surah
		// that Main is displaying.
		if (cursor.isFirst()) {
			SuratInfo suratInfo = SuratInfo.getSuratInfo( main.getSurat() );
			llRowId.setVisibility(View.GONE);
			llRow.setVisibility(View.GONE);
			header.setVisibility(View.VISIBLE);

			TextView t1T = new TextView(context);
			t1T.setTextColor(color.getTitle());
			t1T.setGravity(Gravity.RIGHT);
			// The 80 dp top padding is converted for the current density, e.g. 160 px at a density
			// factor of 2.
			t1T.setPadding(0, dipsToPixels(80), dipsToPixels(5), 0);
			t1T.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
			t1T.setText(suratInfo.translit);
			header.addView(t1T);

			TextView t1A = new TextView(context);
			t1A.setTextColor(color.getTitle());
			t1A.setGravity(Gravity.RIGHT);
			t1A.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
			t1A.setText(ArabicUtilities.reshape(suratInfo.arabic));
			header.addView(t1A);

			TextView t2 = new TextView(context);
			t2.setTextColor(color.getTranslat());
			t2.setGravity(Gravity.LEFT);
			t2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
			t2.setText(suratInfo.french);
			header.addView(t2);

			TextView t3 = new TextView(context);
			t3.setTextColor(color.getTranslat());
			t3.setGravity(Gravity.LEFT);
			t3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			t3.setText(suratInfo.origin);
			header.addView(t3);

			TextView t3a = new TextView(context);
			t3a.setTextColor(color.getTranslat());
			t3a.setGravity(Gravity.LEFT);
			t3a.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			t3a.setText(suratInfo.size+" versets");						
			header.addView(t3a);

			TextView t3b = new TextView(context);
			t3b.setTextColor(color.getTranslat());
			t3b.setGravity(Gravity.LEFT);
			t3b.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			t3b.setText("Ordre de révélation : "+suratInfo.order);						
			header.addView(t3b);
			

			// extra1 gates both initial-letter lines, and the second line shows extra2.
			if (suratInfo.extra1.length()>0){
				
				TextView t3c = new TextView(context);
				t3c.setTextColor(color.getTranslat());
				t3c.setGravity(Gravity.LEFT);
				t3c.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
				t3c.setText("lettres initiales : "+suratInfo.extra1);						
				header.addView(t3c);

				TextView t3d = new TextView(context);
				t3d.setTextColor(color.getTranslat());
				t3d.setGravity(Gravity.LEFT);
				t3d.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
				t3d.setText("lettres initiales : "+suratInfo.extra2);						
				header.addView(t3d);

			} 
			// The prostration line is added only when extra3 is non-empty.
			if (suratInfo.extra3.length()>0){

				TextView t3c = new TextView(context);
				t3c.setTextColor(color.getTranslat());
				t3c.setGravity(Gravity.LEFT);
				t3c.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
				t3c.setText("Sujud (prosternations) au Verset "+suratInfo.extra3);						
				header.addView(t3c); 
			} 
			// An empty TextView with 40 dp of top padding gives vertical space before the optional
			// bismillah image.
			TextView t3_T = new TextView(context);
			t3_T.setPadding(0, dipsToPixels(40), dipsToPixels(5), 0);

			header.addView(t3_T);
			
			
			// The bismillah image is added for every surah except 1 and 9.
			if (main.getSurat()!=9 && main.getSurat()!=1) {
				ImageView bism = new ImageView(context);
				bism.setImageResource(R.drawable.bismillah_w);

				header.addView(bism);
			}
		} else {
			// A view reused from the header position has its verse containers hidden, so they are
			// made visible again here.
			v.setVisibility(View.VISIBLE);
			llRowId.setVisibility(View.VISIBLE);
			llRow.setVisibility(View.VISIBLE);
			header.setVisibility(View.GONE);
			
			TextView t1 = (TextView)v.findViewById(R.id.tv1);
			TextView t2 = (TextView)v.findViewById(R.id.tv2);
			TextView t3 = (TextView)v.findViewById(R.id.tv3);
			TextView t4 = (TextView)v.findViewById(R.id.tv4);
			TextView t5 = (TextView)v.findViewById(R.id.tv5);
			
			t5.setText(id+"");

			if (quranPreferences.showQArabic) {
				t2.setTypeface(main.mFace);
				t2.setText(ArabicUtilities.reshape(arabic));

				t2.setTextColor(color.getTranslat());
				t2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, quranPreferences.sizeQArabic);
				
				t1.setTypeface(main.mFace);
				// The verse number is converted by arabicNumber and wrapped in the ornate
				// parentheses U+FD3E and U+FD3F.
				t1.setText("\uFD3E"+ArabicUtilities.arabicNumber( id+"" )+"\uFD3F");
			} else {
				t2.setVisibility(View.GONE);
				t1.setVisibility(View.GONE);
			}
			if (quranPreferences.showQTranslation) {
				// The translation is parsed as HTML, so markup in the stored text is rendered
				// instead of shown literally; the transliteration below is treated the same way.
				t4.setText(Html.fromHtml(translation));
				t4.setTextColor(color.getTranslat());
				t4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, quranPreferences.sizeQTranslation);
			} else {
				t4.setVisibility(View.GONE);
			}

			if (quranPreferences.showQTransliteration) {
				t3.setText(Html.fromHtml(transliteration));
				t3.setTextColor(color.getTranslit());
				t3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, quranPreferences.sizeQTransliteration);
			} else {
				t3.setVisibility(View.GONE);
			}

			// On the last row the header container is reused as a bottom spacer, an empty TextView
			// with 80 dp of top padding below the final verse.
			if (cursor.isLast()) {
				header.setVisibility(View.VISIBLE);

				TextView t3_T = new TextView(context);
				t3_T.setPadding(0, dipsToPixels(80), dipsToPixels(5), 0);
				header.addView(t3_T);
				
				System.out.println("IS LAST");
			}

		}
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent)
	{
		// Inflates ayat_row without attaching it to the parent and binds it immediately, so the
		// returned view is already filled.
		LayoutInflater i = LayoutInflater.from(context);
		final View v = i.inflate(R.layout.ayat_row, parent, false);
		bindView(v, context, cursor);

		return v;
	}
	
	/**
	 * Converts dp to pixels with the stored context's display metrics and drops the fraction, e.g.
	 * 5 dp at density 1.5 gives 7.
	 */
	protected final int dipsToPixels(float dips) {
		   DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		   final int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips, metrics);
		   return size;
		}
}
