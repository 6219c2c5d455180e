/*
 * Plugs the salat book into the shared master screen, supplying the book and a chapter adapter
 * whose click callback opens the salat detail screen.
 */
package fr.ixvetia.app.time4dhikr.fragments.salat;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.salat.SalatAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

public class FragmentSalat extends AbstractFragmentMaster {

	@Override
	protected Book getBook() {
		return Book.SALAT;
	}

	@Override
	protected AbstractBookAdapter getAdapter() {
		// The detail argument is the id plus one, so id 4 becomes chapter 5.
		return new SalatAdapter(getContext(), chapter -> navigate(FragmentSalatDirections.actionSalatDetail(chapter.id + 1)), mListener);
	}
}
