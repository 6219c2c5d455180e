/*
 * Fills in the shared detail screen for the KABAYR book: the chapter number comes from the
 * fragment's navigation arguments, and the pages come from a KabayrPager that also receives the
 * parent's scrollListener.
 */
package fr.ixvetia.app.time4dhikr.fragments.kabayr;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.kabayr.KabayrPager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

public class FragmentKabayrDetail extends AbstractFragmentDetail {
    @Override
    protected Book getBook() {
        return Book.KABAYR;
    }

    @Override
    protected int getChapter() {
        // fromBundle throws IllegalArgumentException when the arguments hold no "chapter" key, so
        // this screen must be opened with that argument set.
        return FragmentKabayrDetailArgs.fromBundle(getArguments()).getChapter();
    }

    @Override
    protected PagerAdapter getAdapter(Context context, int id, NavController navController, IFragment fragment) {
        return new KabayrPager(context, id, navController, fragment, scrollListener);
    }
}
