/*
 * Shows one RABBANA chapter in a pager. The parent detail fragment asks this subclass for the
 * book, the starting chapter read from the fragment arguments, and a RabbanaPager wired to the
 * parent's scrollListener.
 */
package fr.ixvetia.app.time4dhikr.fragments.rabbana;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.rabbana.RabbanaPager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

public class FragmentRabbanaDetail
        extends AbstractFragmentDetail {

    // region [ IMPLEMENTS ]

    /**
     * Method to deal with the specific book, and the argment find in bundle
     */
    @Override
    protected Book getBook() {
        return Book.RABBANA;
    }

    @Override
    protected int getChapter() {
        // Expects the "chapter" int that FragmentRabbanaDirections.actionRabbanaDetail places in
        // the navigation arguments.
        return FragmentRabbanaDetailArgs.fromBundle(getArguments()).getChapter();
    }

    @Override
    protected PagerAdapter getAdapter(Context context, int position,
                                      NavController navigate, IFragment iFragment) {
        return new RabbanaPager(context, position, navigate, iFragment, scrollListener);
    }
    // endregion
}
