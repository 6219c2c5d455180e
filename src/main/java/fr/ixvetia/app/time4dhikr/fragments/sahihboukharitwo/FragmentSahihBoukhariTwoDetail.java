/*
 * Shows a single chapter of Book.SAHIH_BUKHARI_TWO. The shared detail base class gets the book,
 * the chapter number and a pager from these overrides. The chapter number comes from the
 * fragment's navigation arguments.
 */
package fr.ixvetia.app.time4dhikr.fragments.sahihboukharitwo;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.sahihboukharitwo.SahihBoukhariTwoPager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

public class FragmentSahihBoukhariTwoDetail extends AbstractFragmentDetail {

    @Override
    protected Book getBook() {
        return Book.SAHIH_BUKHARI_TWO;
    }

    @Override
    protected int getChapter() {
        // If the "chapter" entry is absent, fromBundle throws IllegalArgumentException; there is
        // no default value.
        return FragmentSahihBoukhariTwoDetailArgs.fromBundle(getArguments()).getChapter();
    }

    @Override
    protected PagerAdapter getAdapter(Context context, int chapter, NavController navController, IFragment listener) {
        // The pager receives the inherited scrollListener as well as the context, chapter,
        // controller and listener passed in.
        return new SahihBoukhariTwoPager(context, chapter, navController, listener, scrollListener);
    }
}
