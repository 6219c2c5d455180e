/*
 * List screen for the SOUL book: it names the book and builds a SoulAdapter, and the base class
 * uses both to show the chapters.
 */
package fr.ixvetia.app.time4dhikr.fragments.soul;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.soul.SoulAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

public class FragmentSoul extends AbstractFragmentMaster {

	@Override
	protected Book getBook() {
		return Book.SOUL;
	}

	@Override
	protected AbstractBookAdapter getAdapter() {
		// When a chapter row is clicked, the callback moves to the detail screen and passes that
		// chapter's id as the required "chapter" argument; mListener is handed to the adapter
		// unchanged.
		return new SoulAdapter(getContext(), (Chapter chapter) -> navigate(FragmentSoulDirections.actionSoulDetail(chapter.id)), mListener);
	}
}
