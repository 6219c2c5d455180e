/*
 * Backs the list screen for the JARADA book. Clicking a chapter in the adapter navigates to the
 * detail destination, with that chapter's id as the int chapter argument.
 */
package fr.ixvetia.app.time4dhikr.fragments.jarada;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.jarada.JaradaAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

public class FragmentJarada extends AbstractFragmentMaster {

    @Override
    protected Book getBook() {
        return Book.JARADA;
    }

    @Override
    protected AbstractBookAdapter getAdapter() {
        // A new adapter is made on each call, and the inherited mListener is passed through to it
        // unchanged.
        return new JaradaAdapter(getContext(),
                chapter -> navigate(FragmentJaradaDirections.actionJaradaDetail(chapter.id)),
                mListener);
    }
}
