/*
 * Miracle detail screen: the shared detail base asks it for its book, its chapter number and a
 * pager adapter, and it answers from the navigation arguments and the base's scroll listener.
 */
package fr.ixvetia.app.time4dhikr.fragments.miracle;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.miracle.MiraclePager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

public class FragmentMiracleDetail extends AbstractFragmentDetail {

    @Override
    protected Book getBook() {
        return Book.MIRACLE;
    }

    @Override
    protected int getChapter() {
        // fromBundle throws IllegalArgumentException when the arguments lack the chapter key, so
        // this screen must be reached through an action that sets a chapter.
        return FragmentMiracleDetailArgs.fromBundle(getArguments()).getChapter();
    }

    @Override
    protected PagerAdapter getAdapter(Context context, int chapter, NavController nav, IFragment fragment) {
        return new MiraclePager(context, chapter, nav, fragment, scrollListener);
    }
}
