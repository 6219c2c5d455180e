/*
 * Supplies the miracle book and a list adapter to the shared master fragment, and wires each
 * chapter click to a navigation action that carries that chapter's id to the detail screen.
 */
package fr.ixvetia.app.time4dhikr.fragments.miracle;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.miracle.MiracleAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

public class FragmentMiracle extends AbstractFragmentMaster {

    @Override
    protected Book getBook() {
        return Book.MIRACLE;
    }

    @Override
    protected AbstractBookAdapter getAdapter() {
        // The click callback builds the directions from chapter.id, so the detail screen receives
        // the id rather than the chapter object itself.
        return new MiracleAdapter(this.getContext(),
                chapter -> this.navigate(FragmentMiracleDirections.actionMiracleDetail(chapter.id)),
                mListener);
    }
}
