/*
 * Master list screen for the NECTAR book: it gives its base class the book and a NectarAdapter
 * whose click handler navigates to the NECTAR detail screen with the tapped chapter's id.
 */
package fr.ixvetia.app.time4dhikr.fragments.nectar;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.nectar.NectarAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

public class FragmentNectar extends AbstractFragmentMaster {

    @Override
    protected Book getBook()
    {
        return Book.NECTAR;
    }

    @Override
    protected AbstractBookAdapter getAdapter()
    {
        return new NectarAdapter(this.getContext(), chapter -> navigate(FragmentNectarDirections.actionNectarDetail(chapter.id)), mListener);
    }
}
