/*
 * Feeds the base detail fragment three things: Book.RIYAD, the chapter number taken from this
 * fragment's navigation arguments, and a RiyadPager built for that chapter.
 */
package fr.ixvetia.app.time4dhikr.fragments.riyad;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.riyad.RiyadPager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

public class FragmentRiyadDetail extends AbstractFragmentDetail
{
	@Override
	protected Book getBook()
	{
		return Book.RIYAD;
	}

	@Override
	protected int getChapter()
	{
		return FragmentRiyadDetailArgs.fromBundle(getArguments()).getChapter();
	}

	@Override
	protected PagerAdapter getAdapter(Context context, int chapter, NavController navController, IFragment fragment)
	{
		// The pager gets the navigation controller, the fragment and the inherited scrollListener
		// in one constructor call.
		return new RiyadPager(context, chapter, navController, fragment, scrollListener);
	}
}
