/*
 * Detail screen for one EXHORT chapter, filling the hooks of AbstractFragmentDetail with the book,
 * the chapter number read from the navigation arguments, and a pager built from those values.
 */
package fr.ixvetia.app.time4dhikr.fragments.exhort;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.exhort.ExhortPager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

public class FragmentExhortDetail extends AbstractFragmentDetail {

    @Override
    protected Book getBook() {
        return Book.EXHORT;
    }

    @Override
    protected int getChapter() {
        return FragmentExhortDetailArgs.fromBundle(getArguments()).getChapter();
    }

    @Override
    protected PagerAdapter getAdapter(Context context, int chapter, NavController controller, IFragment callback) {
        // The inherited scrollListener is handed to the pager along with the given context,
        // chapter, controller and callback.
        return new ExhortPager(context, chapter, controller, callback, scrollListener);
    }
}
