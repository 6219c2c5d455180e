/*
 * Detail screen for the HUSNIMUSLIM book: it tells the shared detail fragment which book to show,
 * which chapter to open and how to build the pager that displays it.
 */
package fr.ixvetia.app.time4dhikr.fragments.hisnul;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.hisnul.HisnulPager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

public class FragmentHisnulDetail extends AbstractFragmentDetail {

    @Override
    protected Book getBook() {
        return Book.HUSNIMUSLIM;
    }

    @Override
    protected int getChapter() {
        // fromBundle throws IllegalArgumentException when the arguments hold no "chapter" entry,
        // so this screen must be reached through an action that sets it.
        return FragmentHisnulDetailArgs.fromBundle(getArguments()).getChapter();
    }

    @Override
    protected PagerAdapter getAdapter(Context mContext, int chapter, NavController mController, IFragment mParent) {
        return new HisnulPager(mContext, chapter, mController, mParent, scrollListener);
    }
}
