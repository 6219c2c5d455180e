/*
 * Supplies the sira book to the shared list screen in AbstractFragmentMaster. getBook selects
 * Book.SIRA, and getAdapter builds a SiraAdapter whose click callback navigates to the chosen
 * chapter's detail screen.
 */
package fr.ixvetia.app.time4dhikr.fragments.sira;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.sira.SiraAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

/***************************************************************
 * FragmentSira
 * 
 * Liste des chapitres de la sira
 * 
 ***************************************************************/

public class FragmentSira extends AbstractFragmentMaster {

    @Override
    protected Book getBook() {
        return Book.SIRA;
    }

    @Override
    protected AbstractBookAdapter getAdapter() {
        // A new adapter is built per call. The lambda hands the tapped chapter's id to
        // FragmentSiraDirections.actionSiraDetail, which puts it in the "chapter" bundle entry.
        return new SiraAdapter(this.getContext(),
                (chapter) -> this.navigate(FragmentSiraDirections.actionSiraDetail(chapter.id)),
                this.mListener);
    }
}
