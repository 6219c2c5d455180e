/*
 * Binds the chapter list for Book.RIYAD: it supplies the book and a RiyadAdapter whose click
 * callback navigates to the detail screen with the tapped chapter's id.
 */
package fr.ixvetia.app.time4dhikr.fragments.riyad;

import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.adapters.riyad.RiyadAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentMaster;

public class FragmentRiyad extends AbstractFragmentMaster
{
	@Override
	protected Book getBook()
	{
		return Book.RIYAD;
	}

	@Override
	protected AbstractBookAdapter getAdapter()
	{
		return new RiyadAdapter(getContext(), chapter -> navigate(FragmentRiyadDirections.actionRiyadDetail(chapter.id)), mListener);
	}
}
