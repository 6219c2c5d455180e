/*
 * Supplies the sign book to the shared list screen in AbstractFragmentMaster. getBook selects
 * Book.SIGN, and getAdapter builds a SignAdapter whose click callback opens the detail screen for
 * the tapped chapter.
 */
package fr.ixvetia.app.time4dhikr.fragments.sign;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.sign.SignAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

/***************************************************************
 * FragmentSign
 * 
 * Liste des signes
 * 
 ***************************************************************/

public class FragmentSign extends AbstractFragmentMaster {

    @Override
    protected Book getBook() {
        return Book.SIGN;
    }


    @Override
    protected AbstractBookAdapter getAdapter() {
        // A new adapter is built on each call. The lambda passes the tapped chapter's id to
        // actionSignDetail, and mListener is handed through unchanged.
        return new SignAdapter(this.getContext(),
                (chapter) -> this.navigate(FragmentSignDirections.actionSignDetail(chapter.id)),
                this.mListener);
    }
}
