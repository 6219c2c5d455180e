/*
 * Lists the chapters of Book.SAHIH_BUKHARI_TWO through the shared master screen. When a chapter is
 * clicked, the callback navigates to the detail destination with that chapter's id as the only
 * argument.
 */
package fr.ixvetia.app.time4dhikr.fragments.sahihboukharitwo;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.sahihboukharitwo.SahihBoukhariTwoAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

public class FragmentSahihBoukhariTwo extends AbstractFragmentMaster {

    @Override
    protected Book getBook() {
        return Book.SAHIH_BUKHARI_TWO;
    }

    @Override
    protected AbstractBookAdapter getAdapter() {
        // Each call creates a new adapter; the click lambda uses only chapter.id from the clicked
        // item.
        return new SahihBoukhariTwoAdapter(getContext(),
                chapter -> navigate(FragmentSahihBoukhariTwoDirections.actionSahihBoukhariTwoDetail(chapter.id)),
                mListener);
    }
}
