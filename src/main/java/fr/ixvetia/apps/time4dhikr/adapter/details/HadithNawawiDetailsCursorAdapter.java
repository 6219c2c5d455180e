/*
 * Presents one hadith row as a page with fixed views for title, transliteration, Arabic and
 * translation, plus a plain-text copy. The row is chosen by page number and by Main.LANG, which
 * also names the translation column. In the stored text, "_n_" marks line breaks; each method
 * swaps it for real newlines after reshaping removes its own.
 */
package fr.ixvetia.apps.time4dhikr.adapter.details;

import android.content.Context;
import android.database.Cursor;
import android.util.TypedValue;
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

public class HadithNawawiDetailsCursorAdapter extends PageBuilder {

    public HadithNawawiDetailsCursorAdapter(Context pContext, Time4DhikrDB pTime4DhikrDB) {
        super(pContext, pTime4DhikrDB);
    }

    public Cursor getCursor(int pPage){
        return time4DhikrDB.getHadithNawawiCursor(pPage, Main.LANG);
    }


    @Override
    protected Paragraphs getArticle(int pPage) {

        Cursor lCursor = getCursor(pPage);

        // The id is looked up by column name, while Arabic and transliteration are read from fixed
        // positions 1 and 2.
        int pageId =  lCursor.getInt(lCursor.getColumnIndex("_id"));
        String title =  "Hadith " + pageId;

        String arabe = lCursor.getString(1);
        String translit = lCursor.getString(2);
        String traduction =  lCursor.getString(lCursor.getColumnIndex(Main.LANG));

        // The markers become "\n#" so each Arabic line starts with "#". For example, "A_n_B"
        // becomes "#A'\n#B'", where A' and B' are the reshaped parts.
        arabe = "#" + ArabicUtilities.reshape(arabe).replaceAll("\n", "").replaceAll("_n_", "\n#");

        // The order is translation, then Arabic, then transliteration, with a blank line between
        // each.
        String content = traduction.concat("\n\n").concat(arabe).concat("\n\n").concat(translit);
        lCursor.close();

        Paragraphs article = new Paragraphs(pageId, title, content);
        return article;
    }

    protected void buildView(Context context, Cursor pCursor, View root){

        int pageId =  pCursor.getInt(pCursor.getColumnIndex("_id"));

        String arabe = pCursor.getString(1);
        String translit = pCursor.getString(2);
        String traduction =  pCursor.getString(pCursor.getColumnIndex(Main.LANG));

        View lltop = root.findViewById(R.id.llTop);
        lltop.setTag(Integer.valueOf(pageId));

        TextView tv0 = (TextView) root.findViewById(R.id.tv0);
        TextView tv1 = (TextView) root.findViewById(R.id.tv1);
        TextView tv2 = (TextView) root.findViewById(R.id.tv2);
        TextView tv3 = (TextView) root.findViewById(R.id.tv3);

        // cancelAll is called before the new hadith's text is put into the views.
        UIMediaPlayer.cancelAll();

        tv0.setTextColor(color.getTitle());
        tv0.setText(this.getTitle(pageId)[0]);

        tv1.setText(translit.replace("_n_","\n"));
        tv1.setTextColor(color.getTranslit());

        tv2.setTypeface(((Main) context).mFace);
        tv2.setText(ArabicUtilities.reshape(arabe).replaceAll("\n","").replaceAll("_n_","\n"));
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
        tv2.setTextColor(color.getArabic());

        tv3.setText(traduction.replace("_n_", "\n"));
        tv3.setTextColor(color.getTranslat());

    }

    protected View getView(Context pContext, Cursor pCursor) {
        LayoutInflater inflater =  LayoutInflater.from(pContext);
        View pageRoot= inflater.inflate(R.layout.hadith_nawawi_page, null, false);

        buildView(pContext, pCursor, pageRoot);
        return pageRoot;
    }

    public String[] getTitle(int pPage){

        String[] s = { "", "" };
        // Any non-zero page, negative ones included, gets a title. For page 7 this gives "Hadith
        // 7" and the Arabic digits of 7 followed by the reshaped Arabic label.
        if (pPage!=0){
            s[0] = "Hadith " + pPage;
            s[1] = ArabicUtilities.arabicNumber(pPage+"") + ArabicUtilities.reshape(" الحديث").replace("\n", "");
        }
        return s;
    }

    public String getAudioTag(int pPage){

        // The tag is the page number in decimal, the same form the other page adapter uses.
        return Integer.toString(pPage);
    }
}
