/*
 * Base for the page sources of a book. Subclasses map a pager position to a database cursor, an
 * article, a title array and an audio tag, and this class turns an article into list rows.
 * BookController reads titles and audio tags from it, and SwipePagerAdapter calls updateView for
 * each content page.
 */
package fr.ixvetia.apps.time4dhikr._widget;

import android.content.Context;
import android.database.Cursor;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;

import fr.ixvetia.apps.time4dhikr.adapter.details.SwipePageListAdapter;
import fr.ixvetia.apps.time4dhikr.persistence.TextCursor;
import fr.ixvetia.apps.time4dhikr.persistence.Time4DhikrDB;
import fr.ixvetia.apps.time4dhikr.utils.ColorFlatUI;
import fr.ixvetia.apps.time4dhikr.utils.ColorHolo;

public abstract class PageBuilder {
    protected Context context;
    protected Time4DhikrDB time4DhikrDB;
    protected ColorHolo color = ColorFlatUI.getInstance();


    public PageBuilder(Context context, Time4DhikrDB time4DhikrDB) {
        this.time4DhikrDB = time4DhikrDB;
        this.context = context;
    }

    protected abstract void buildView(Context context, Cursor cursor, View convertView);

    protected abstract View getView(Context context, Cursor cursor);

    protected abstract Cursor getCursor(int position);

    protected abstract Paragraphs getArticle(int position);

    protected abstract String[] getTitle(int position);


    protected abstract String getAudioTag(int position);

    /**
     * Builds the article at cur_index into a SwipePageListAdapter at the given text scale and sets
     * it on the list. It returns the cursor's row count, which the pager later divides by when it
     * works out the reading ratio.
     */
    protected final int updateView( ListView list, int cur_index, int scaleText) {
        Paragraphs article = getArticle(cur_index);
        TextCursor tc = new TextCursor(article);
        SwipePageListAdapter tca = new SwipePageListAdapter(context, tc, scaleText);
        list.setAdapter(tca);
        return tc.getCount();
    }

    /**
     * Scales by display density and the cast truncates; for example 10.3 dp at density 2.0 gives
     * 20.6, which becomes 20.
     */
    protected final int dipsToPixels(float value){
        // Convert the dps to pixels, based on density scale
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                value, context.getResources().getDisplayMetrics());
    }

}
