/*
 * List screen for the TAWHID book: it names the book and builds a TawhidAdapter, and the base
 * class uses both to show the chapters.
 */
package fr.ixvetia.app.time4dhikr.fragments.tawhid;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.tawhid.TawhidAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

public class FragmentTawhid extends AbstractFragmentMaster {

	@Override
	protected Book getBook() {
		return Book.TAWHID;
	}

	@Override
	protected AbstractBookAdapter getAdapter() {
		// When a chapter row is clicked, the callback moves to the TAWHID detail screen with that
		// chapter's id as the required "chapter" argument; mListener is passed through to the
		// adapter.
		return new TawhidAdapter(getContext(), (Chapter chapter) -> navigate(FragmentTawhidDirections.actionTawhidDetail(chapter.id)), mListener);
	}
}
