/*
 * Lists the chapters of Book.SAHIH_BUKHARI_ONE through the shared master screen. The adapter's
 * click callback navigates to the detail destination and passes only the clicked chapter's id.
 */
package fr.ixvetia.app.time4dhikr.fragments.sahihboukharione;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.sahihboukharione.SahihBoukhariOneAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

public class FragmentSahihBoukhariOne extends AbstractFragmentMaster {

    @Override
    protected Book getBook() {
        return Book.SAHIH_BUKHARI_ONE;
    }

    @Override
    protected AbstractBookAdapter getAdapter() {
        // Each call builds a new adapter; the lambda reads chapter.id and hands it to the typed
        // detail action.
        return new SahihBoukhariOneAdapter(getContext(),
                chapter -> navigate(FragmentSahihBoukhariOneDirections.actionSahihBoukhariOneDetail(chapter.id)),
                mListener);
    }
}
