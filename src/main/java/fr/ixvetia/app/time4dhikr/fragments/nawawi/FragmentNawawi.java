/*
 * Supplies the NAWAWI book and a list adapter whose click callback navigates to that chapter's
 * detail screen.
 */
package fr.ixvetia.app.time4dhikr.fragments.nawawi;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.nawawi.NawawiAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

public class FragmentNawawi extends AbstractFragmentMaster {

    @Override
    protected Book getBook() {
        return Book.NAWAWI;
    }

    @Override
    protected AbstractBookAdapter getAdapter() {
        // Passes chapter.id unchanged, so chapter id 0 opens detail chapter 0.
        return new NawawiAdapter(getContext(), chapter -> navigate(FragmentNawawiDirections.actionNawawiDetail(chapter.id)), mListener);
    }
}
