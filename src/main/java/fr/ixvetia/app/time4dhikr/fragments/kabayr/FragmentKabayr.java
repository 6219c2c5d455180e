/*
 * Ties the shared master list screen to the KABAYR book by naming the book and building the
 * adapter; tapping a chapter passes that chapter's id to the detail action and navigates there.
 */
package fr.ixvetia.app.time4dhikr.fragments.kabayr;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.kabayr.KabayrAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

public class FragmentKabayr extends AbstractFragmentMaster {

    @Override
    protected Book getBook() {
        return Book.KABAYR;
    }

    @Override
    protected AbstractBookAdapter getAdapter() {
        return new KabayrAdapter(getContext(), chapter -> navigate(FragmentKabayrDirections.actionKabayrDetail(chapter.id)), mListener);
    }
}
