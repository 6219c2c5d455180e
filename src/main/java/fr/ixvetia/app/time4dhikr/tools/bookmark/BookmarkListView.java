package fr.ixvetia.app.time4dhikr.tools.bookmark;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import fr.ixvetia.app.time4dhikr.R;
import fr.ixvetia.app.time4dhikr.tools.search.SearchListView;

/** Slide-up list of the bookmarks: the same list, swipe options and animations as the search results. */
public class BookmarkListView extends SearchListView {

    public BookmarkListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookmarkListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ((TextView) findViewById(R.id.bookmark_list_title)).setText("Marque-pages");
    }
}
