/*
 * Supplies the NAWAQID book and a list adapter whose click callback navigates to that chapter's
 * detail screen.
 */
package fr.ixvetia.app.time4dhikr.fragments.nawaqid;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.nawaqid.NawaqidAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

public class FragmentNawaqid extends AbstractFragmentMaster {

    @Override
    protected Book getBook() {
        return Book.NAWAQID;
    }

    @Override
    protected AbstractBookAdapter getAdapter() {
        // The detail argument is chapter.id plus one, so chapter id 0 opens detail chapter 1.
        return new NawaqidAdapter(
                getContext(),
                chapter -> navigate(FragmentNawaqidDirections.actionNawaqidDetail(chapter.id+1)),
                mListener
        );
    }
}
