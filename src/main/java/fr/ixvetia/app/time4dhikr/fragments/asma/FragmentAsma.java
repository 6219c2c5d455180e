/*
 * List screen for Book.ASMA_ALLAH: it supplies its book and an AsmaAdapter whose click callback
 * navigates to the Asma detail action, using the callback argument's id as the chapter and
 * forwarding mListener.
 */
package fr.ixvetia.app.time4dhikr.fragments.asma;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.asma.AsmaAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

public class FragmentAsma extends AbstractFragmentMaster {
    @Override
    protected Book getBook() {
        return Book.ASMA_ALLAH;
    }

    @Override
    protected AbstractBookAdapter getAdapter() {
        return new AsmaAdapter(getContext(),
                s -> navigate(FragmentAsmaDirections.actionAsmaDetail(s.id)),
                mListener);
    }
}
