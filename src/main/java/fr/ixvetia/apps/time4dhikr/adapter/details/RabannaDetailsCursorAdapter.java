/*
 * Builds pages for Rabanna verses from rows that hold an id, the Arabic text, a translation in the
 * column named by Main.LANG, a transliteration in column 4 and a surah/verse reference in column
 * 5. Each time the reference is read, "0/0" is replaced with a fixed default, and that reference
 * drives the page heading, the Arabic view's tag, the audio tag and the titles. buildView fills
 * four text views of the rabanas_page layout, while getArticle joins the same fields into one
 * plain text block.
 */
package fr.ixvetia.apps.time4dhikr.adapter.details;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import fr.ixvetia.apps.time4dhikr.Main;
import fr.ixvetia.apps.time4dhikr.R;
import fr.ixvetia.apps.time4dhikr._widget.PageBuilder;
import fr.ixvetia.apps.time4dhikr._widget.Paragraphs;
import fr.ixvetia.apps.time4dhikr.audiomanager.UIMediaPlayer;
import fr.ixvetia.apps.time4dhikr.persistence.Time4DhikrDB;

import org.amr.arabic.ArabicUtilities;

public class RabannaDetailsCursorAdapter extends PageBuilder {

	public RabannaDetailsCursorAdapter(Context context, Time4DhikrDB time4DhikrDB) {
		super(context, time4DhikrDB);
	}

	@Override
	protected Cursor getCursor(int id) {
		return time4DhikrDB.getRabannaCursor(id);
	}

	@Override
	protected Paragraphs getArticle(int index) {
		Cursor cursor = getCursor(index);
		int id = cursor.getInt(0);
        String arabic = cursor.getString(1);
        // The translation column is looked up by name through Main.LANG, so the row must contain a
        // column with that name.
        String translation = cursor.getString(cursor.getColumnIndex(Main.LANG));
        String transliteration = cursor.getString(4);
        String reference = cursor.getString(5);
        
        // A '#' prefix goes in front of the reshaped Arabic, and line breaks in the reshaped text
        // are removed.
        arabic =  "#" + ArabicUtilities.reshape(arabic).replace("\n", "");
    	if("0/0".equals(reference)){reference = "37/{180-182}";}
    	// A reference such as "2/201" becomes the surate label, then "2", the verse label and
    	// "201", separated by spaces.
    	String title =  context.getString(R.string.surate) + " " + reference.replace("/", " " +  context.getString(R.string.verse) + " ");
        // Literal backslash-n sequences in the translation become paragraph breaks, then
        // translation, Arabic and transliteration are joined with blank lines between them.
        String content = translation.replace("\\n","\n\n").concat("\n\n").concat(arabic).concat("\n\n").concat(transliteration);
                
        cursor.close();
		Paragraphs article = new Paragraphs(id, title, content);
		return article;
	}
	
	@Override
	protected void buildView(Context context, Cursor cursor, View v) {
        int id = cursor.getInt(0);
        String arabic = cursor.getString(1);
        String translation = cursor.getString(cursor.getColumnIndex(Main.LANG));
        String transliteration = cursor.getString(4);
        String reference = cursor.getString(5);
        if("0/0".equals(reference)){reference = "37/{180-182}";}
        v.findViewById(R.id.llTop).setTag(Integer.valueOf(id));
        // UIMediaPlayer.cancelAll runs each time a page is built, before its views are filled.
        UIMediaPlayer.cancelAll();
        
        TextView t0, t1, t2, t3;
        t0 = (TextView)v.findViewById(R.id.tv0);
        t1 	= (TextView)v.findViewById(R.id.tv1);
        t2 = (TextView)v.findViewById(R.id.tv2);
        t3 = (TextView)v.findViewById(R.id.tv3);
        
        t0.setText(new StringBuilder()
        				.append(context.getString(R.string.surate) )
        				.append(" ")
        				.append(reference.replace("/", " " + context.getString(R.string.verse) + " "))
        				.toString());
        
        // The context must be a Main instance here, since its mFace typeface is read through a
        // cast.
        t1.setTypeface(((Main)context).mFace);
        t1.setTag(reference);
        // Escaped newlines in the Arabic become real ones before reshaping, and any newlines in
        // the reshaped result are then removed, so the Arabic shows as one run.
        t1.setText(ArabicUtilities.reshape(arabic.replace("\\n","\n")).replace("\n", ""));
        t1.setTextColor(color.getArabic());
        t2.setText(transliteration.replace("\\n","\n"));
        t2.setTextColor(color.getTranslit());
        t3.setText(translation.replace("\\n","\n"));
        t3.setTextColor(color.getTranslat());
    }
	

	@Override
    protected View getView(Context context, Cursor cursor){
    	LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.rabanas_page, null, false);
    	buildView( context, cursor, v );
        return v;
    }

	@Override
	public String getAudioTag(int page) {
        String reference = "";
        // Page 0 yields an empty tag without a database query, while other pages use the verse
        // reference.
        if(page != 0){
            Cursor cursor = getCursor(page);
            reference = cursor.getString(5);
            if("0/0".equals(reference)){reference = "37/{180-182}";}
        }
		return reference;
	}

	@Override
	public String[] getTitle(int id) {
		String[] s = new String[]{"",""};
		// Only id 0 is skipped here, so any other id, negative ones included, is looked up.
		if(id != 0){
            Cursor cursor = getCursor(id);
            String reference = cursor.getString(5);
            if("0/0".equals(reference)){reference = "37/{180-182}";}
            s[0] = context.getString(R.string.surate) + " " + reference.replace("/", " " +  context.getString(R.string.verse) + " ");
            // The second title holds the reference in Arabic numerals followed by a reshaped
            // Arabic label, with newlines stripped.
            s[1] = ArabicUtilities.arabicNumber(reference)+ ArabicUtilities.reshape(" سورة").replace("\n", "");
		}
		return s;
	}
}
