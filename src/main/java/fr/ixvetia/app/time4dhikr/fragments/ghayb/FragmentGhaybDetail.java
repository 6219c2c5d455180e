/*
 * Shows one ghayb chapter in a pager, giving the base detail fragment the book, the chapter id
 * taken from the navigation arguments, and a GhaybPager built from both.
 */
package fr.ixvetia.app.time4dhikr.fragments.ghayb;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.ghayb.GhaybPager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

public class FragmentGhaybDetail extends AbstractFragmentDetail {

    @Override
    protected Book getBook() {
        return Book.GHAYB;
    }

    @Override
    protected int getChapter() {
        // Throws IllegalArgumentException if the arguments lack a chapter entry, because that
        // argument has no default.
        return FragmentGhaybDetailArgs.fromBundle(getArguments()).getChapter();
    }

    @Override
    protected PagerAdapter getAdapter(Context context, int idChapter, NavController navController, IFragment fragment) {
        return new GhaybPager(context, idChapter, navController, fragment, this.scrollListener);
    }
}
