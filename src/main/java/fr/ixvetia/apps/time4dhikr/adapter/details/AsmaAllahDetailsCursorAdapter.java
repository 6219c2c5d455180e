/*
 * Builds pages for the names of Allah from the database row that the id selects, in two forms.
 * getArticle turns a row into a Paragraphs object whose content joins sections with marker
 * prefixes. buildView and getView fill the asmallah_page layout with the same fields, colored from
 * the inherited color scheme. Both read the Arabic name, transliteration and reference by column
 * positions 1, 4 and 7, and the translation and meaning from columns named after Main.LANG, so the
 * query's column order and per-language columns must match.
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
import fr.ixvetia.apps.time4dhikr.persistence.Time4DhikrDB;

import org.amr.arabic.ArabicUtilities;

public class AsmaAllahDetailsCursorAdapter extends PageBuilder {
	
	public AsmaAllahDetailsCursorAdapter(Context context, Time4DhikrDB time4DhikrDB){
		super(context, time4DhikrDB);
	}
	
	@Override
	protected Cursor getCursor(int id) {
		// The id goes to the database unchanged, unlike the Firdaws adapter, which subtracts one.
		return time4DhikrDB.getAsmaAllahCursor(id);
	}
	
	@Override
	protected Paragraphs getArticle(int index) {
		final Paragraphs article;
		Cursor cursor = getCursor(index);
		int id = cursor.getInt(cursor.getColumnIndex("_id"));
		String title = ArabicUtilities.reshape(cursor.getString(1));
		// With Main.LANG set to FRENCH, the translation comes from column FRENCH and the meaning
		// from FRENCH_MEANING.
		String translation = cursor.getString(cursor.getColumnIndex(Main.LANG));
		String transliteration = cursor.getString(4);
		String meaning = cursor.getString(cursor.getColumnIndex(Main.LANG + "_MEANING"));
		String reference = cursor.getString(7);
		
		// Sections are separated by blank lines, and the title, translation and transliteration
		// each get their own marker prefix; the meaning has none.
		String content = "\u00a4C\u00a470\u00a4 ".concat(title)
		 .concat("\n\n").concat("\u00a4C\u00a420\u00a4 ").concat(translation)
		 .concat("\n\n").concat("\u00a4C\u00a418\u00a4 ").concat(transliteration)
		 .concat("\n\n").concat(meaning)
		 .concat("\n\n");
		// The Quran reference section is added only when the trimmed reference has more than three
		// characters. Null, empty or short values such as "2:5" leave it out.
		if(reference != null && reference.trim().length() > 3)
			content = content
					.concat("\u00a4R\u00a412\u00a4 ").concat(context.getString(R.string.quranref))
					.concat("\n\n")
					.concat("\u00a4R\u00a410\u00a4 ").concat(reference);
		
		// The cursor is closed once every field has been copied into strings, since getArticle
		// opens its own cursor for each call.
		cursor.close();
		
		article = new Paragraphs(id, title, content);
		return article;
	}
	
	@Override
	protected void buildView(Context context, Cursor cursor, View v) {
		int id = cursor.getInt(cursor.getColumnIndex("_id"));
		String arabic = cursor.getString(1);
		String translation = cursor.getString(cursor.getColumnIndex(Main.LANG));
		String transliteration = cursor.getString(4);
		String meaning = cursor.getString(cursor.getColumnIndex(Main.LANG + "_MEANING"));
		String reference = cursor.getString(7);
		
		v.findViewById(R.id.llTop).setTag(id);
		TextView t2 = (TextView) v.findViewById(R.id.tv2);
		TextView t3 = (TextView) v.findViewById(R.id.tv3);
		TextView t4 = (TextView) v.findViewById(R.id.tv4);
		TextView t5 = (TextView) v.findViewById(R.id.tv5);
		TextView t6 = (TextView) v.findViewById(R.id.tv6);
		TextView t7 = (TextView) v.findViewById(R.id.tv7);
		TextView t8 = (TextView) v.findViewById(R.id.tv8);
		
		// The context must be a Main, whose typeface is applied to both Arabic views.
		t2.setTypeface(((Main)context).mFace);
		t6.setTypeface(((Main)context).mFace);
		
		t2.setText(ArabicUtilities.reshape(arabic).replace("\n", ""));
		t2.setTextColor(color.getArabic());
		t3.setText(translation);
		t3.setTextColor(color.getTranslat());
		t4.setText(transliteration);
		t4.setTextColor(color.getTranslit());
		t5.setText(""+id);
		t5.setTextColor(color.getTitle());
		t6.setText(ArabicUtilities.arabicNumber(""+id));
		t6.setTextColor(color.getArabic());
		
		
		t7.setText(meaning);
		t7.setTextColor(color.getTitle());
		t8.setText(context.getString(R.string.quranref)+"\n"+reference);
		t8.setTextColor(color.getTranslat());
	}
	
	@Override
	protected View getView(Context context, Cursor cursor) {
		View v = LayoutInflater.from(context).inflate(R.layout.asmallah_page, null, false);
		buildView(context, cursor, v);
		return v;
	}

	@Override
	public String[] getTitle(int id) {
		String[] s = {"",""};
		// Ids of zero or less give two empty strings without a query; otherwise both entries hold
		// the unshaped Arabic name from column 1.
		if(id>0){
			s[0] = s[1] = getCursor(id).getString(1);
		}
		return s;
	}

	@Override
	public String getAudioTag(int page) {
		// The audio tag is just the page number in decimal, so page 12 gives "12".
		return Integer.toString(page);
	}
}
