/*
 * Binds the chapter list for Book.SAHABA: it supplies the book and a SahabaAdapter whose click
 * callback navigates to the Sahaba detail screen with the tapped chapter's id.
 */
package fr.ixvetia.app.time4dhikr.fragments.sahaba;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.sahaba.SahabaAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

public class FragmentSahaba extends AbstractFragmentMaster
{
	@Override
	protected Book getBook()
	{
		return Book.SAHABA;
	}

	@Override
	protected AbstractBookAdapter getAdapter()
	{
		return new SahabaAdapter(getContext(), chapter -> navigate(FragmentSahabaDirections.actionSahabaDetail(chapter.id)), mListener);
	}
}
