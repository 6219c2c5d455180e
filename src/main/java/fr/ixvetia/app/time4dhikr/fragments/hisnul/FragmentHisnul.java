/*
 * Chapter list screen for the HUSNIMUSLIM book: it gives the shared master fragment that book and
 * an adapter whose chapter callback navigates to the detail screen, passing the tapped chapter's
 * id.
 */
package fr.ixvetia.app.time4dhikr.fragments.hisnul;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.hisnul.HisnulAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

public class FragmentHisnul extends AbstractFragmentMaster {

    @Override
    protected Book getBook() {
        return Book.HUSNIMUSLIM;
    }

    @Override
    protected AbstractBookAdapter getAdapter() {
        return new HisnulAdapter(getContext(),
                chapter -> navigate(FragmentHisnulDirections.actionHisnulDetail(chapter.id)),
                mListener);
    }


}
