/*
 * Binds the ghayb book to the shared chapter-list screen, supplying a GhaybAdapter whose click
 * callback navigates to the detail screen with the tapped chapter's id.
 */
package fr.ixvetia.app.time4dhikr.fragments.ghayb;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.ghayb.GhaybAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

public class FragmentGhayb extends AbstractFragmentMaster {

    @Override
    protected Book getBook() {
        return Book.GHAYB;
    }

    @Override
    protected AbstractBookAdapter getAdapter() {
        return new GhaybAdapter(getContext(),
                chapter -> navigate( FragmentGhaybDirections.actionGhaybDetail(chapter.id) ),
                this.mListener);
    }
}
