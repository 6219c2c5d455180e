/*
 * Backs the list screen for the IMAN book. Clicking a chapter in the adapter navigates to the
 * detail destination, with that chapter's id as the int chapter argument.
 */
package fr.ixvetia.app.time4dhikr.fragments.iman;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.iman.ImanAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

public class FragmentIman extends AbstractFragmentMaster {

    @Override
    protected Book getBook() {
        return Book.IMAN;
    }

    @Override
    protected AbstractBookAdapter getAdapter() {
        // A new adapter is made on each call, and the inherited mListener is passed through to it
        // unchanged.
        return new ImanAdapter(getContext(),
                chapter -> navigate(FragmentImanDirections.actionImanDetail(chapter.id)),
                mListener);
    }
}
