/*
 * Supplies the master list for the Mouwatta book, pairing that book with an adapter whose item
 * click opens the detail screen.
 */
package fr.ixvetia.app.time4dhikr.fragments.mouwatta;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.mouwatta.MouwattaAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

public class FragmentMouwatta extends AbstractFragmentMaster {

    @Override
    protected Book getBook() {
        return Book.MOUWATTA;
    }

    @Override
    protected AbstractBookAdapter getAdapter() {
        // The detail argument is one more than the clicked chapter's id, so id 0 opens chapter 1.
        return new MouwattaAdapter(this.getContext(),
                chapter -> this.navigate(FragmentMouwattaDirections.actionMouwattaDetail(chapter.id + 1)),
                mListener);
    }
}
