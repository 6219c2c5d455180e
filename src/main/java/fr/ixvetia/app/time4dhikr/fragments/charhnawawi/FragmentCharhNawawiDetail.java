/*
 * Plugs the charh nawawi book into the detail behaviour inherited from AbstractFragmentDetail. It
 * names Book.CHARH_NAWAWI, reads the chapter number from the fragment's arguments, and builds a
 * CharhNawawiPager for that chapter, passing the inherited scrollListener along.
 */
package fr.ixvetia.app.time4dhikr.fragments.charhnawawi;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.charhnawawi.CharhNawawiPager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

/**
 * Charh nawawi detail fragment class.
 */
public class FragmentCharhNawawiDetail extends AbstractFragmentDetail {

    /*******************************
     * ABSTRACT METHODS
     *******************************/

    @Override
    protected Book getBook() {
        return Book.CHARH_NAWAWI;
    }

    @Override
    protected int getChapter() {
        // Throws IllegalArgumentException when the arguments carry no "chapter" key, and
        // NullPointerException when the fragment has no arguments at all, so the screen needs its
        // chapter argument.
        return FragmentCharhNawawiDetailArgs.fromBundle(this.getArguments()).getChapter();
    }

    @Override
    protected PagerAdapter getAdapter(Context context, int chapter, NavController navController, IFragment fragment) {
        return new CharhNawawiPager(context, chapter, navController, fragment, this.scrollListener);
    }

}
