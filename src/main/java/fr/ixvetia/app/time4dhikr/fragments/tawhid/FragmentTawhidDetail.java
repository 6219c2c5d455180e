/*
 * Detail screen for one TAWHID chapter: the base class asks it for the book, the chapter number
 * taken from the navigation arguments, and a TawhidPager built from them.
 */
package fr.ixvetia.app.time4dhikr.fragments.tawhid;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.tawhid.TawhidPager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

public class FragmentTawhidDetail extends AbstractFragmentDetail {

    @Override
    protected Book getBook() {
        return Book.TAWHID;
    }

    @Override
    protected int getChapter() {
        // If the "chapter" key is missing from the arguments, fromBundle throws
        // IllegalArgumentException, so this screen must be opened through actionTawhidDetail.
        return FragmentTawhidDetailArgs.fromBundle(getArguments()).getChapter();
    }
    @Override
    protected PagerAdapter getAdapter(Context context, int chapterNumber, NavController navController, IFragment fragment) {
        // The inherited scrollListener is given to the pager so that scroll events from its pages
        // reach the base class.
        return new TawhidPager(context, chapterNumber, navController, fragment, scrollListener);
    }
}
