/*
 * Plugs the caliph book into the detail behaviour inherited from AbstractFragmentDetail. It names
 * Book.CALIPH, reads the chapter number from the fragment's arguments, and builds a CaliphPager
 * for that chapter, passing the inherited scrollListener along.
 */
package fr.ixvetia.app.time4dhikr.fragments.caliph;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.caliph.CaliphPager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

/**
 * Caliph detail fragment class.
 */
public class FragmentCaliphDetail extends AbstractFragmentDetail {

    /*******************************
     * ABSTRACT METHODS
     *******************************/

    @Override
    protected Book getBook() {
        return Book.CALIPH;
    }

    @Override
    protected int getChapter() {
        // Throws IllegalArgumentException when the arguments carry no "chapter" key, and
        // NullPointerException when the fragment has no arguments at all.
        return FragmentCaliphDetailArgs.fromBundle(this.getArguments()).getChapter();
    }

    @Override
    protected PagerAdapter getAdapter(Context context, int chapter, NavController navController, IFragment fragment) {
        return new CaliphPager(context, chapter, navController, fragment, this.scrollListener);
    }

}
