/*
 * Fills each row of a surah list from a cursor. The row's _id selects static details from
 * SuratInfo, and Main supplies the saved verse position. Together they set a progress wheel next
 * to the Arabic name, transliteration, localized title, verse count, origin and order. bindView
 * assumes the Context is a Main.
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
import fr.ixvetia.apps.time4dhikr.SuratInfo;
import fr.ixvetia.apps.time4dhikr._widget.ProgressWheel;

import org.amr.arabic.ArabicUtilities;

public class SurateCursorAdapter extends CursorAdapter {

	public SurateCursorAdapter(Context context, Cursor c) {
		super(context, c);
	}

	@Override
	public void bindView(View v, Context context, Cursor cursor) {
		int id = cursor.getInt(cursor.getColumnIndex("_id"));
		String arabic = cursor.getString(cursor.getColumnIndex("ARABIC"));
		String transliteration = cursor.getString(cursor.getColumnIndex("TRANSLITERATION"));
		
		SuratInfo info = SuratInfo.getSuratInfo(id);
		
    	String juzz = info.origin;
    	String m_id = ""+info.order;
        String stitle;
    	// Only the exact value FRENCH selects the French title; any other language, null included,
    	// falls back to English.
    	if("FRENCH".equals(Main.LANG))
    		stitle = info.french;
    	else
    		stitle = info.english;
    	int ayat_size = info.size;
    	
    	// Titles longer than 18 characters are cut to their first 18 and given an ellipsis, so a
    	// 25-character title shows 18 characters plus "...". An 18-character title is left
    	// unchanged.
    	String tmp = stitle.substring(0, Math.min(stitle.length(), 18));
    	stitle = (!tmp.equals(stitle) ? tmp + "..." : stitle );
		
		int progress = ((Main)context).loadAyatPosition(id);
        // Integer arithmetic truncates the percentage: 7 of 286 verses gives 700 / 286 = 2.
        int percent = 100*progress/ayat_size; 
        TextView t1 = (TextView)v.findViewById(R.id.tv1);
    	TextView t2 = (TextView)v.findViewById(R.id.tv2);
    	TextView t3 = (TextView)v.findViewById(R.id.tv3);
    	TextView t4 = (TextView)v.findViewById(R.id.tv4);

    	TextView l1 = (TextView)v.findViewById(R.id.label1);
    	TextView l2 = (TextView)v.findViewById(R.id.label2);
    	TextView l3 = (TextView)v.findViewById(R.id.label3);
    	TextView l4 = (TextView)v.findViewById(R.id.label4);
    	ProgressWheel pg = (ProgressWheel)v.findViewById(R.id.progressBar);        

        pg.setProgress(percent);
        // The surah id is stored as the tag of the top layout so it can be read back from that
        // view.
        v.findViewById(R.id.llTop).setTag(id);
        t1.setText(""+id);
        // Newlines are removed from the Arabic strings so they stay on one line.
        t4.setText(ArabicUtilities.arabicNumber(""+id).replace("\n", ""));
        t2.setText(ArabicUtilities.reshape(arabic).replace("\n", ""));
        t3.setText(id + " - " +((Main)context).getString(R.string.surate)+" "+transliteration);
        t2.setBackgroundDrawable(null);
        l1.setText(stitle);
        l2.setText(ayat_size+" "+((Main)context).getString(R.string.verses));
        l3.setText(juzz);
        l4.setText("Rev. "+m_id);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		 View v = LayoutInflater.from(context).inflate(R.layout.quran_row, parent, false);
		 bindView(v, context, cursor);
		return v;
	}

}
