/*
 * Shows the RAMADHAN book as a chapter list whose rows open the Ramadhan detail screen, supplying
 * the book and adapter that the parent master fragment asks for.
 */
package fr.ixvetia.app.time4dhikr.fragments.ramadhan;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.ramadhan.RamadhanAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

/**
 * A simple {@link AbstractFragmentMaster} subclass.
 */
public class FragmentRamadhan
        extends AbstractFragmentMaster {

    // region [ IMPLEMENTS ]

    /**
     * All abstract methods AbstractFragmentMaster parent
     */
    @Override
    protected Book getBook() {
        return Book.RAMADHAN;
    }

    @Override
    protected AbstractBookAdapter getAdapter() {
        // The detail argument is the chapter id plus one, so chapter id 0 opens detail chapter 1;
        // mListener is handed to the adapter as well.
        return new RamadhanAdapter(getContext(), (Chapter chapter) ->
                navigate(FragmentRamadhanDirections.actionRamadhanDetail(chapter.id + 1)), mListener);
    }
    // endregion
}
