/*
 * Shows NAWAWI chapters in a pager: the overrides return the book, the starting chapter read from
 * the navigation arguments, and a NawawiPager built from its parameters and the inherited
 * scrollListener.
 */
package fr.ixvetia.app.time4dhikr.fragments.nawawi;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.nawawi.NawawiPager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

public class FragmentNawawiDetail extends AbstractFragmentDetail {

    @Override
    protected Book getBook() {
        return Book.NAWAWI;
    }

    @Override
    protected int getChapter() {
        // Receives chapter.id unchanged, as sent by the list screen.
        return FragmentNawawiDetailArgs.fromBundle(getArguments()).getChapter();
    }

    @Override
    protected PagerAdapter getAdapter(Context context, int currentChapter, NavController navController, IFragment fragment) {
        return new NawawiPager(context, currentChapter, navController, fragment, scrollListener);
    }
}
