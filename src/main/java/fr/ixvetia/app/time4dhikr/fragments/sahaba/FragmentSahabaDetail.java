/*
 * Feeds the base detail fragment Book.SAHABA, the chapter read from the navigation arguments, and
 * a SahabaPager built for that chapter.
 */
package fr.ixvetia.app.time4dhikr.fragments.sahaba;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.sahaba.SahabaPager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

public class FragmentSahabaDetail extends AbstractFragmentDetail
{
	@Override
	protected Book getBook()
	{
		return Book.SAHABA;
	}

	@Override
	protected int getChapter()
	{
		// fromBundle throws IllegalArgumentException when the arguments hold no "chapter" key, so
		// this screen cannot open without one.
		return FragmentSahabaDetailArgs.fromBundle(getArguments()).getChapter();
	}

	@Override
	protected PagerAdapter getAdapter(Context context, int chapter, NavController navController, IFragment fragment)
	{
		return new SahabaPager(context, chapter, navController, fragment, scrollListener);
	}
}
