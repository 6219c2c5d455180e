/*
 * Sets up the detail screen for the JARADA book. The chapter to open comes from the fragment's
 * navigation arguments, and each page comes from a JaradaPager.
 */
package fr.ixvetia.app.time4dhikr.fragments.jarada;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.jarada.JaradaPager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

public class FragmentJaradaDetail extends AbstractFragmentDetail {

    @Override
    protected Book getBook() {
        return Book.JARADA;
    }

    @Override
    protected int getChapter() {
        // fromBundle throws IllegalArgumentException if the Bundle has no "chapter" key, so this
        // screen can only be opened through a route that supplies the chapter.
        return FragmentJaradaDetailArgs.fromBundle(getArguments()).getChapter();
    }

    @Override
    protected PagerAdapter getAdapter(Context pContext, int pPosition,
                                      NavController pNavController,
                                      IFragment pFragment) {
        // Passes the position, NavController and fragment on as received, and adds the
        // scrollListener field inherited from the detail base class.
        return new JaradaPager(pContext, pPosition, pNavController, pFragment, scrollListener);
    }
}
