/*
 * Mouwatta detail screen: the shared detail base asks it for its book, its chapter number and a
 * pager adapter, and it answers from the navigation arguments and the base's scroll listener.
 */
package fr.ixvetia.app.time4dhikr.fragments.mouwatta;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.mouwatta.MouwattaPager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

public class FragmentMouwattaDetail extends AbstractFragmentDetail {

    @Override
    protected Book getBook() {
        return Book.MOUWATTA;
    }

    @Override
    protected int getChapter() {
        // Reads the chapter that the list's ActionMouwattaDetail put into the arguments; a missing
        // key makes fromBundle throw IllegalArgumentException.
        return FragmentMouwattaDetailArgs.fromBundle(getArguments()).getChapter();
    }

    @Override
    protected PagerAdapter getAdapter(Context context, int chapter, NavController nav, IFragment fragment) {
        return new MouwattaPager(context, chapter, nav, fragment, scrollListener);
    }
}
