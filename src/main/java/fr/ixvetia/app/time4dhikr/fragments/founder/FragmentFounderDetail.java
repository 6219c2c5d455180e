/*
 * Shows one founder-book chapter in a pager, giving the base detail fragment the book, the chapter
 * id read from the navigation arguments, and a FounderPager built from them.
 */
package fr.ixvetia.app.time4dhikr.fragments.founder;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.founder.FounderPager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

public class FragmentFounderDetail extends AbstractFragmentDetail {

    @Override
    protected Book getBook() {
        return Book.FOUNDER;
    }

    @Override
    protected int getChapter() {
        return FragmentFounderDetailArgs.fromBundle(getArguments()).getChapter();
    }

    @Override
    protected PagerAdapter getAdapter(Context context, int idChapter, NavController navController, IFragment fragment) {
        // The base class's scrollListener is handed to the pager together with the navigation
        // controller and this fragment.
        return new FounderPager(context, idChapter, navController, fragment, this.scrollListener);
    }
}
