/*
 * Sets up the detail screen for the IMAN book. The chapter to open comes from the fragment's
 * navigation arguments, and each page comes from an ImanPager.
 */
package fr.ixvetia.app.time4dhikr.fragments.iman;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.iman.ImanPager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

public class FragmentImanDetail extends AbstractFragmentDetail {

    @Override
    protected Book getBook() {
        return Book.IMAN;
    }

    @Override
    protected int getChapter() {
        // Parses the int that the list screen's detail action stored under the key "chapter" in
        // the argument Bundle.
        return FragmentImanDetailArgs.fromBundle(getArguments()).getChapter();
    }

    @Override
    protected PagerAdapter getAdapter(Context pContext, int pPosition,
                                      NavController pNavController,
                                      IFragment pFragment) {
        // Passes the position, NavController and fragment on as received, and adds the
        // scrollListener field inherited from the detail base class.
        return new ImanPager(pContext, pPosition, pNavController, pFragment, scrollListener);
    }
}
