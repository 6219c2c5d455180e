/*
 * Chapter list screen for the FIRDAWS book: it supplies the book and a list adapter whose click
 * callback opens the detail screen for the clicked chapter.
 */
package fr.ixvetia.app.time4dhikr.fragments.firdaws;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.firdaws.FirdawsAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

public class FragmentFirdaws extends AbstractFragmentMaster {

     @Override
    protected Book getBook() {
        return Book.FIRDAWS;
    }

    @Override
    protected AbstractBookAdapter getAdapter() {
        // The detail argument is the chapter id plus one, so a chapter with id 0 opens detail
        // chapter 1.
        return new FirdawsAdapter(getContext(), chapter ->
                navigate(FragmentFirdawsDirections.actionFirdawsDetail(chapter.id +1)), mListener
        );
    }

}
