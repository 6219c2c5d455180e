/*
 * Chapter list screen for the EXHORT book: it supplies the book and a list adapter whose click
 * callback opens the detail screen for the clicked chapter.
 */
package fr.ixvetia.app.time4dhikr.fragments.exhort;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.exhort.ExhortAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

public class FragmentExhort extends AbstractFragmentMaster {

     @Override
    protected Book getBook() {
        return Book.EXHORT;
    }

    @Override
    protected AbstractBookAdapter getAdapter() {
        // The chapter id is passed unchanged as the detail argument, and mListener is handed on to
        // the adapter.
        return new ExhortAdapter(getContext(), chapter ->
                navigate(FragmentExhortDirections.actionExhortDetail(chapter.id)), mListener
        );
    }

}
