/*
 * Detail screen for Book.ASMA_ALLAH: it takes the chapter from its fragment arguments through
 * FragmentAsmaDetailArgs and hands it, with the base class's scrollListener, to a new AsmaPager.
 */
package fr.ixvetia.app.time4dhikr.fragments.asma;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.asma.AsmaPager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

public class FragmentAsmaDetail extends AbstractFragmentDetail {
    @Override
    protected Book getBook() {
        return Book.ASMA_ALLAH;
    }

    @Override
    protected int getChapter() {
        // FragmentAsmaDetailArgs.fromBundle throws IllegalArgumentException when the bundle has no
        // "chapter" key, so this screen cannot open without that argument.
        return FragmentAsmaDetailArgs.fromBundle(getArguments()).getChapter();
    }

    @Override
    protected PagerAdapter getAdapter(Context context, int chapter, NavController navController, IFragment fragment) {
        return new AsmaPager(context, chapter, navController, fragment, scrollListener);
    }
}
