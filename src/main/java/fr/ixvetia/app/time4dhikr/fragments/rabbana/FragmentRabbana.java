/*
 * Shows the RABBANA book as a chapter list whose rows open the Rabbana detail screen, supplying
 * the book and adapter that the parent master fragment asks for.
 */
package fr.ixvetia.app.time4dhikr.fragments.rabbana;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.rabbana.RabbanaAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

/**
 * A simple {@link AbstractFragmentMaster} subclass.
 */
public class FragmentRabbana
        extends AbstractFragmentMaster {

    // region [ IMPLEMENTS ]

    /**
     * All abstract methods AbstractFragmentMaster parent
     */
    @Override
    protected Book getBook() {
        return Book.RABBANA;
    }

    @Override
    protected AbstractBookAdapter getAdapter() {
        // The chapter id is passed unchanged as the detail argument, so chapter id 3 opens detail
        // chapter 3; mListener is handed to the adapter as well.
        return new RabbanaAdapter(getContext(), (Chapter chapter) ->
                navigate(FragmentRabbanaDirections.actionRabbanaDetail(chapter.id)), mListener);
    }
    // endregion
}
