/*
 * Detail screen for the HAJJ book: it tells the shared detail fragment which book to show, which
 * chapter to open and how to build the pager that displays it.
 */
package fr.ixvetia.app.time4dhikr.fragments.hajj;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.hajj.HajjPager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

public class FragmentHajjDetail extends AbstractFragmentDetail {

    @Override
    protected Book getBook() {
        return Book.HAJJ;
    }

    @Override
    protected int getChapter() {
        // fromBundle throws IllegalArgumentException when the arguments hold no "chapter" entry,
        // so this screen must be reached through an action that sets it.
        return FragmentHajjDetailArgs.fromBundle(getArguments()).getChapter();
    }

    @Override
    protected PagerAdapter getAdapter(Context mContext, int chapter, NavController mController, IFragment mParent) {
        return new HajjPager(mContext, chapter, mController, mParent, scrollListener);
    }
}
