/*
 * Shows the detail pages of one sign chapter for AbstractFragmentDetail. It selects Book.SIGN,
 * reads the chosen chapter from the fragment's navigation arguments, and builds a SignPager from
 * the context, chapter, navigation controller and listener that the base class passes in.
 */
package fr.ixvetia.app.time4dhikr.fragments.sign;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.sign.SignPager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

/***************************************************************
 * FragmentSignDetail
 * 
 * le détail du signe choisi
 * 
 ***************************************************************/

public class FragmentSignDetail extends AbstractFragmentDetail {

    @Override
    protected Book getBook() {
        return Book.SIGN;
    }

    @Override
    protected int getChapter() {
        // The arguments are parsed again on every call. fromBundle throws IllegalArgumentException
        // when the bundle has no "chapter" key, so the fragment must be opened with that argument.
        return FragmentSignDetailArgs.fromBundle(this.getArguments()).getChapter();
    }

    @Override
    protected PagerAdapter getAdapter(Context context, int chapter, NavController navController, IFragment listener) {
        // Besides the parameters it receives, the pager also gets this fragment's inherited
        // scrollListener field.
        return new SignPager(context, chapter, navController, listener, this.scrollListener);
    }
}
