/*
 * Plugs the Sahih Mouslim book into the shared master screen: it names the book and builds the
 * chapter adapter, whose click callback opens the detail screen.
 */
package fr.ixvetia.app.time4dhikr.fragments.sahihmouslim;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.sahihmouslim.SahihMouslimAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

public class FragmentSahihMouslim extends AbstractFragmentMaster {

	@Override
	protected Book getBook() {
		return Book.SAHIH_MOUSLIM;
	}

	@Override
	protected AbstractBookAdapter getAdapter() {
		// The argument sent is the chapter id plus one, so a chapter with id 0 opens detail
		// chapter 1.
		return new SahihMouslimAdapter(getContext(), chapter -> navigate(FragmentSahihMouslimDirections.actionSahihMouslimDetail(chapter.id + 1)), mListener);
	}
}
