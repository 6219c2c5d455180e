/*
 * Builds swipe pages for one tome from database rows. getCursor fetches the row for a page, and
 * the code reads column 0 as the entry number, column 1 as the title and column 2 as the HTML
 * description. getArticle packs these into a Paragraphs record. getView inflates the swipe_page
 * layout and fills it through buildView. getTitle and getAudioTag give per-page labels. Page 0 or
 * below yields two empty titles without a query.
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

public class SahihBukhariTwoDetailsCursorAdapter extends PageBuilder{
	public SahihBukhariTwoDetailsCursorAdapter(Context mContext, Time4DhikrDB db) {
		super(mContext, db);
	}

	@Override
	public Cursor getCursor(int page) {
		return time4DhikrDB.getSahihBukhariTomeTwoCursor(page);
	}

	@Override
	protected Paragraphs getArticle(int page) {
		// The cursor is closed only after all three columns are read, so the Paragraphs built
		// afterwards does not depend on the cursor.
		Cursor cursor =  getCursor(page);
		int number = cursor.getInt(0);
		String title = cursor.getString(1);
		String description = cursor.getString(2);
		cursor.close();
		Paragraphs article = new Paragraphs(number, title, description);
		return article;
	}

	@Override
	protected void buildView(Context context, Cursor cursor, View rl) {
		int number = cursor.getInt(0);
		String title = cursor.getString(1);
		String description = cursor.getString(2);
		LinearLayout lltop = (LinearLayout)rl.findViewById(R.id.llTop); 
		lltop.setTag(number);
		TextView t0 = (TextView)rl.findViewById(R.id.tv0);
		TextView t1 = (TextView)rl.findViewById(R.id.tv1);
		if(description!=null){
			// Description headings are demoted and coloured before HTML parsing, e.g. "<h2>X</h2>"
			// becomes "<h3><font color=#019fde>X</font></h3>".
			description = description.replaceAll("<h2>","<h3><font color=#019fde>").replaceAll("</h2>","</font></h3>");
			t0.setTextColor(color.getTitle());
			t0.setText(Html.fromHtml(title));
			t0.setGravity(Gravity.RIGHT);
			t0.setPadding(0,dipsToPixels(40),dipsToPixels(5),dipsToPixels(40));
			t0.setTextSize(TypedValue.COMPLEX_UNIT_DIP,22);
			t1.setText(Html.fromHtml(description));
		}else{
			t0.setTextColor(color.getTitle());
			t0.setText(Html.fromHtml(title.replace("_","")));
			t0.setGravity(Gravity.RIGHT);
			t0.setPadding(0,dipsToPixels(40),dipsToPixels(5),dipsToPixels(40));
			t0.setTextSize(TypedValue.COMPLEX_UNIT_DIP,22);
			t1.setText("");
		}
	}

	@Override
	protected View getView(Context context, Cursor cursor) {
		View rl= LayoutInflater.from(context).inflate(R.layout.swipe_page,null, false);
		buildView( context,  cursor,  rl);
		return rl;
	}

	@Override
	public String[] getTitle(int page) {
		String s[] = {"",""};
		if(page>0){
			Cursor cursor = getCursor(page);
			// Both slots hold the same title, with underscores stripped as in the no-description
			// branch of buildView.
			s[0] = s[1] = cursor.getString(1).replace("_","");
		}
		return s;
	}

	@Override
	public String getAudioTag(int page) {
		// The audio tag is just the page number in decimal, e.g. page 12 gives "12".
		return Integer.toString(page);
	}
}
