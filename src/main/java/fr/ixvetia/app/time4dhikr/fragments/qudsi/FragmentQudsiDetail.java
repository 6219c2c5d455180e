/*
 * Shows the qudsi book one chapter at a time in a pager. The starting chapter comes from the
 * navigation arguments, and the pager also gets the context, controller, host fragment and the
 * inherited scroll listener.
 */
package fr.ixvetia.app.time4dhikr.fragments.qudsi;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.qudsi.QudsiPager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

public class FragmentQudsiDetail extends AbstractFragmentDetail {
    @Override
    protected Book getBook() {
        return Book.QUDSI;
    }

    @Override
    protected int getChapter() {
        // Throws IllegalArgumentException through fromBundle when the arguments have no "chapter"
        // key, so every route into this screen must pass one.
        return FragmentQudsiDetailArgs.fromBundle(getArguments()).getChapter();
    }

    @Override
    protected PagerAdapter getAdapter(Context context, int currentChapter, NavController navController, IFragment fragment) {
        return new QudsiPager(context, currentChapter, navController, fragment, scrollListener);
    }
}
