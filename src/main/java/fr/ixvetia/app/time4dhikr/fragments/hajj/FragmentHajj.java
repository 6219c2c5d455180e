/*
 * Chapter list screen for the HAJJ book: it gives the shared master fragment that book and an
 * adapter whose chapter callback navigates to the detail screen, passing the tapped chapter's id
 * as its argument.
 */
package fr.ixvetia.app.time4dhikr.fragments.hajj;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.hajj.HajjAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

public class FragmentHajj extends AbstractFragmentMaster {

    @Override
    protected Book getBook() {
        return Book.HAJJ;
    }

    @Override
    protected AbstractBookAdapter getAdapter() {
        return new HajjAdapter(getContext(),
                chapter -> navigate(FragmentHajjDirections.actionHajjDetail(chapter.id)),
                mListener);
    }
}
