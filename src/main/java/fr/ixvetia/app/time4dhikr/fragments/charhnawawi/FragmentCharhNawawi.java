/*
 * Plugs the charh nawawi book into the list behaviour inherited from AbstractFragmentMaster,
 * supplying Book.CHARH_NAWAWI as its book and a CharhNawawiAdapter for its entries.
 */
package fr.ixvetia.app.time4dhikr.fragments.charhnawawi;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.charhnawawi.CharhNawawiAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

/**
 * Charh nawawi fragment class.
 */
public class FragmentCharhNawawi extends AbstractFragmentMaster {

    /*******************************
     * ABSTRACT METHODS
     *******************************/

    @Override
    protected Book getBook() {
        return Book.CHARH_NAWAWI;
    }

    @Override
    protected AbstractBookAdapter getAdapter() {
        // Each call builds a new adapter; tapping a chapter navigates through
        // actionCharhNawawiDetail with chapter.id as its int argument, and mListener is handed on
        // unchanged.
        return new CharhNawawiAdapter(this.getContext(), chapter -> this.navigate(FragmentCharhNawawiDirections.actionCharhNawawiDetail(chapter.id)), this.mListener);
    }

}
