/*
 * Detail screen for the NISSA book. The base class asks it for the book, the chapter to open and a
 * pager adapter. It returns the fixed NISSA book, the chapter read from its navigation arguments,
 * and a NissaPager built from the values the base class passes plus the inherited scroll listener.
 */
package fr.ixvetia.app.time4dhikr.fragments.nissa;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.nissa.NissaPager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

public class FragmentNissaDetail extends AbstractFragmentDetail
{
    @Override
    protected Book getBook()
    {
        return Book.NISSA;
    }

    @Override
    protected int getChapter()
    {
        // FragmentNissaDetailArgs.fromBundle throws IllegalArgumentException when the arguments
        // carry no "chapter" key, so this never returns a default chapter.
        return FragmentNissaDetailArgs.fromBundle(getArguments()).getChapter();
    }

    @Override
    protected PagerAdapter getAdapter(Context ap_oContext,
                                      int ap_iChapter,
                                      NavController           ap_oCtrl,
                                      IFragment               ap_oFragment)
    {
        return new NissaPager(ap_oContext, ap_iChapter, ap_oCtrl, ap_oFragment, scrollListener);
    }

}
