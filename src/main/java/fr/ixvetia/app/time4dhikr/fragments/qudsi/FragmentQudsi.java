/*
 * Lists the qudsi book through the shared master screen. Tapping a chapter builds a navigation
 * action that carries that chapter's id and passes it to navigate, which opens the qudsi detail
 * screen.
 */
package fr.ixvetia.app.time4dhikr.fragments.qudsi;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.qudsi.QudsiAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

public class FragmentQudsi extends AbstractFragmentMaster {
    @Override
    protected Book getBook() {
        return Book.QUDSI;
    }

    @Override
    protected AbstractBookAdapter getAdapter() {
        // Only chapter.id goes into the action, so the detail screen rebuilds everything else from
        // that id.
        return new QudsiAdapter(getContext(), chapter -> navigate(FragmentQudsiDirections.actionQudsiDetail(chapter.id)), mListener);
    }
}
