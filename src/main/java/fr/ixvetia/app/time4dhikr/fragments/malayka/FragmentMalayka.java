/*
 * Ties the shared master list screen to the MALAYKA book by naming the book and building the
 * adapter; tapping a chapter passes that chapter's id to the detail action and navigates there.
 */
package fr.ixvetia.app.time4dhikr.fragments.malayka;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.malayka.MalaykaAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

public class FragmentMalayka extends AbstractFragmentMaster {

    @Override
    protected Book getBook() {
        return Book.MALAYKA;
    }

    @Override
    protected AbstractBookAdapter getAdapter() {
        return new MalaykaAdapter(getContext(), chapter -> navigate(FragmentMalaykaDirections.actionMalaykaDetail(chapter.id)), mListener);
    }
}
