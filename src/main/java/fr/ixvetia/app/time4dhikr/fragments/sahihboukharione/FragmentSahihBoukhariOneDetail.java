/*
 * Shows one chapter of Book.SAHIH_BUKHARI_ONE through the shared detail screen. That screen asks
 * this class for the book, the chapter number and a pager. The chapter number is read from this
 * fragment's navigation arguments.
 */
package fr.ixvetia.app.time4dhikr.fragments.sahihboukharione;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.sahihboukharione.SahihBoukhariOnePager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

public class FragmentSahihBoukhariOneDetail extends AbstractFragmentDetail {

    @Override
    protected Book getBook() {
        return Book.SAHIH_BUKHARI_ONE;
    }

    @Override
    protected int getChapter() {
        // If the arguments have no "chapter" entry, fromBundle throws IllegalArgumentException
        // instead of returning a default.
        return FragmentSahihBoukhariOneDetailArgs.fromBundle(getArguments()).getChapter();
    }

    @Override
    protected PagerAdapter getAdapter(Context context, int chapter, NavController navController, IFragment listener) {
        // The base class's scrollListener goes to the pager along with the context, chapter,
        // controller and listener the caller supplies.
        return new SahihBoukhariOnePager(context, chapter, navController, listener, scrollListener);
    }
}
