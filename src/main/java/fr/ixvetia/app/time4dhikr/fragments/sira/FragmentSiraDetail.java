/*
 * Shows the pages of one sira chapter for AbstractFragmentDetail. It selects Book.SIRA, reads the
 * chapter from the fragment's navigation arguments, and wraps the base class's context, chapter,
 * navigation controller and listener into a SiraPager.
 */
package fr.ixvetia.app.time4dhikr.fragments.sira;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.sira.SiraPager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

/***************************************************************
 * FragmentSiraDetail
 * 
 * le détail du chapitre choisi
 * 
 ***************************************************************/

public class FragmentSiraDetail extends AbstractFragmentDetail {

    @Override
    protected Book getBook() {
        return Book.SIRA;
    }

    @Override
    protected int getChapter() {
        // The arguments are reparsed on each call. If the "chapter" key is missing,
        // FragmentSiraDetailArgs.fromBundle throws IllegalArgumentException.
        return FragmentSiraDetailArgs.fromBundle(this.getArguments()).getChapter();
    }

    @Override
    protected PagerAdapter getAdapter(Context context, int chapter, NavController navController, IFragment listener) {
        // The pager also receives this fragment's inherited scrollListener, in addition to the
        // given parameters.
        return new SiraPager(context, chapter, navController, listener, this.scrollListener);
    }
}
