/*
 * Detail screen for one FIRDAWS chapter, filling the hooks of AbstractFragmentDetail with the
 * book, the chapter number parsed from the navigation arguments by FragmentFirdawsDetailArgs, and
 * a FirdawsPager.
 */
package fr.ixvetia.app.time4dhikr.fragments.firdaws;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.firdaws.FirdawsPager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

public class FragmentFirdawsDetail extends AbstractFragmentDetail {

    @Override
    protected Book getBook() {
        return Book.FIRDAWS;
    }

    @Override
    protected int getChapter() {
        // fromBundle throws IllegalArgumentException when the arguments carry no chapter key.
        return FragmentFirdawsDetailArgs.fromBundle(getArguments()).getChapter();
    }

    @Override
    protected PagerAdapter getAdapter(Context context, int chapter, NavController controller, IFragment callback) {
        // The inherited scrollListener is handed on to the pager.
        return new FirdawsPager(context, chapter, controller, callback, scrollListener);
    }
}
