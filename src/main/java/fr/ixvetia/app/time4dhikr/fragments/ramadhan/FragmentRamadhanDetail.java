/*
 * Shows one RAMADHAN chapter in a pager. The parent detail fragment asks this subclass for the
 * book, the starting chapter read from the fragment arguments, and a RamadhanPager wired to the
 * parent's scrollListener.
 */
package fr.ixvetia.app.time4dhikr.fragments.ramadhan;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.ramadhan.RamadhanPager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

public class FragmentRamadhanDetail
        extends AbstractFragmentDetail {

    // region [ IMPLEMENTS ]

    /**
     * Method to deal with the specific book, and the argment find in bundle
     */
    @Override
    protected Book getBook() {
        return Book.RAMADHAN;
    }

    @Override
    protected int getChapter() {
        // fromBundle throws IllegalArgumentException when the arguments lack "chapter"; the value
        // read is the id-plus-one number that FragmentRamadhan sends.
        return FragmentRamadhanDetailArgs.fromBundle(getArguments()).getChapter();
    }

    @Override
    protected PagerAdapter getAdapter(Context context, int position,
                                      NavController navigate, IFragment iFragment) {
        return new RamadhanPager(context, position, navigate, iFragment, scrollListener);
    }
    // endregion
}
