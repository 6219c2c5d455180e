/*
 * Shows NAWAQID chapters in a pager: the overrides return the book, the starting chapter read from
 * the navigation arguments, and a NawaqidPager built from its parameters and the inherited
 * scrollListener.
 */
package fr.ixvetia.app.time4dhikr.fragments.nawaqid;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.nawaqid.NawaqidPager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

public class FragmentNawaqidDetail extends AbstractFragmentDetail {

    @Override
    protected Book getBook() {
        return Book.NAWAQID;
    }

    @Override
    protected int getChapter() {
        // Receives chapter.id plus one, as sent by the list screen.
        return FragmentNawaqidDetailArgs.fromBundle(getArguments()).getChapter();
    }

    @Override
    protected PagerAdapter getAdapter(Context context, int currentChapter, NavController navController, IFragment fragment) {
        return new NawaqidPager(context, currentChapter, navController, fragment, scrollListener);
    }
}
