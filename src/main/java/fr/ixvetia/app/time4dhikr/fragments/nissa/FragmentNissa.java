/*
 * Master list screen for the NISSA book: it gives its base class the book and a NissaAdapter whose
 * click handler navigates to the NISSA detail screen with the tapped chapter's id.
 */
package fr.ixvetia.app.time4dhikr.fragments.nissa;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.nissa.NissaAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

public class FragmentNissa extends AbstractFragmentMaster {

    @Override
    protected Book getBook()
    {
        return Book.NISSA;
    }

    @Override
    protected AbstractBookAdapter getAdapter()
    {
        return new NissaAdapter(this.getContext(), chapter -> navigate(FragmentNissaDirections.actionNissaDetail(chapter.id)), mListener);
    }
}
