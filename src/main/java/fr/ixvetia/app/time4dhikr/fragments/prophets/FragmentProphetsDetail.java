/*
 * Shows the prophets book one chapter at a time in a pager. The starting chapter is read from the
 * navigation arguments bundle, and the pager gets the context, controller, host fragment and the
 * inherited scroll listener.
 */
package fr.ixvetia.app.time4dhikr.fragments.prophets;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.prophets.ProphetsPager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

public class FragmentProphetsDetail extends AbstractFragmentDetail {
    @Override
    protected Book getBook() {
        return Book.PROPHETS;
    }

    @Override
    protected int getChapter() {
        // fromBundle throws IllegalArgumentException when the bundle has no "chapter" entry, so
        // this screen must be reached through an action that supplies one.
        return FragmentProphetsDetailArgs.fromBundle(getArguments()).getChapter();
    }

    @Override
    protected PagerAdapter getAdapter(Context context, int currentChapter, NavController navController, IFragment fragment) {
        return new ProphetsPager(context, currentChapter, navController, fragment, scrollListener);
    }
}
