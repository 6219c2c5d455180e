/*
 * Fills in the shared detail screen for the MALAYKA book: the chapter number comes from the
 * fragment's navigation arguments, and the pages come from a MalaykaPager that also receives the
 * parent's scrollListener.
 */
package fr.ixvetia.app.time4dhikr.fragments.malayka;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.malayka.MalaykaPager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

public class FragmentMalaykaDetail extends AbstractFragmentDetail {
    @Override
    protected Book getBook() {
        return Book.MALAYKA;
    }

    @Override
    protected int getChapter() {
        // fromBundle throws IllegalArgumentException when the arguments hold no "chapter" key, so
        // this screen must be opened with that argument set.
        return FragmentMalaykaDetailArgs.fromBundle(getArguments()).getChapter();
    }

    @Override
    protected PagerAdapter getAdapter(Context context, int id, NavController navController, IFragment fragment) {
        return new MalaykaPager(context, id, navController, fragment, scrollListener);
    }
}
