/*
 * List screen for Book.ANBIYA: it supplies its book and an AnbiyaAdapter whose click callback
 * navigates to the detail action, using the callback argument's id as the chapter and passing
 * mListener along.
 */
package fr.ixvetia.app.time4dhikr.fragments.anbiya;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.anbiya.AnbiyaAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

public class FragmentAnbiya extends AbstractFragmentMaster {

    @Override
    protected Book getBook() {
        return Book.ANBIYA;
    }

    @Override
    protected AbstractBookAdapter getAdapter() {
        return new AnbiyaAdapter(getContext(),
                s -> navigate(FragmentAnbiyaDirections.actionAnbiyaDetail(s.id)),
                mListener);
    }
}
