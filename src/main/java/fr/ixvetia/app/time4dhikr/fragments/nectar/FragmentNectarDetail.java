/*
 * Detail screen for the NECTAR book. The base class asks it for three things: the book, the
 * chapter to open and a pager adapter. It returns the fixed NECTAR book, the chapter read from its
 * navigation arguments, and a NectarPager built from the base class's context, chapter, controller
 * and fragment plus the inherited scroll listener.
 */
package fr.ixvetia.app.time4dhikr.fragments.nectar;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.nectar.NectarPager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

public class FragmentNectarDetail extends AbstractFragmentDetail
{
    @Override
    protected Book getBook()
    {
        return Book.NECTAR;
    }

    @Override
    protected int getChapter()
    {
        return FragmentNectarDetailArgs.fromBundle(getArguments()).getChapter();
    }

    @Override
    protected PagerAdapter getAdapter(Context ap_oContext,
                                      int ap_iChapter,
                                      NavController           ap_oCtrl,
                                      IFragment               ap_oFragment)
    {
        return new NectarPager(ap_oContext, ap_iChapter, ap_oCtrl, ap_oFragment, scrollListener);
    }
}
