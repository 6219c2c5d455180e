/*
 * Plugs the caliph book into the list behaviour inherited from AbstractFragmentMaster, supplying
 * Book.CALIPH as its book and a CaliphAdapter for its entries.
 */
package fr.ixvetia.app.time4dhikr.fragments.caliph;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.caliph.CaliphAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

/**
 * Caliph fragment class.
 */
public class FragmentCaliph extends AbstractFragmentMaster {

    /*******************************
     * ABSTRACT METHODS
     *******************************/

    @Override
    protected Book getBook() {
        return Book.CALIPH;
    }

    @Override
    protected AbstractBookAdapter getAdapter() {
        // Each call builds a new adapter; tapping a chapter navigates to the detail action with
        // chapter.id as its int argument, and mListener is handed on unchanged.
        return new CaliphAdapter(getContext(), chapter -> this.navigate(FragmentCaliphDirections.actionCaliphDetail(chapter.id)), this.mListener);
    }

}
