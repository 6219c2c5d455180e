/*
 * Binds the founder book to the shared chapter-list screen by naming the book and supplying a
 * FounderAdapter, whose click callback opens the detail screen for the tapped chapter using its
 * id.
 */
package fr.ixvetia.app.time4dhikr.fragments.founder;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.founder.FounderAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

public class FragmentFounder extends AbstractFragmentMaster {

    @Override
    protected Book getBook() {
        return Book.FOUNDER;
    }

    @Override
    protected AbstractBookAdapter getAdapter() {
        return new FounderAdapter(getContext(),
                chapter -> navigate( FragmentFounderDirections.actionFounderDetail(chapter.id) ),
                this.mListener);
    }

}
