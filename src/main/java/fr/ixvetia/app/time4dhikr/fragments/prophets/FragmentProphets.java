/*
 * Lists the prophets book through the shared master screen. Tapping a chapter builds a navigation
 * action that carries that chapter's id and passes it to navigate, which opens the detail screen
 * for that chapter.
 */
package fr.ixvetia.app.time4dhikr.fragments.prophets;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.prophets.ProphetsAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

public class FragmentProphets extends AbstractFragmentMaster {
    @Override
    protected Book getBook() {
        return Book.PROPHETS;
    }

    @Override
    protected AbstractBookAdapter getAdapter() {
        // The click lambda reads only chapter.id, so the detail screen receives the id and nothing
        // else about the chapter.
        return new ProphetsAdapter(getContext(), chapter -> navigate(FragmentProphetsDirections.actionProphetsDetail(chapter.id)), mListener);
    }
}
