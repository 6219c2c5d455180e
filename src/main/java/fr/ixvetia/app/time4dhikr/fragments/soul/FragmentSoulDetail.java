/*
 * Detail screen for one SOUL chapter: the base class asks it for the book, the chapter number read
 * from the navigation arguments, and a SoulPager built from them.
 */
package fr.ixvetia.app.time4dhikr.fragments.soul;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.soul.SoulPager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

public class FragmentSoulDetail extends AbstractFragmentDetail {

	@Override
	protected Book getBook() {
		return Book.SOUL;
	}

	@Override
	protected int getChapter() {
		// fromBundle throws IllegalArgumentException when the "chapter" key is missing, so this
		// screen must only be reached through the action that supplies that argument.
		return FragmentSoulDetailArgs.fromBundle(getArguments()).getChapter();
	}

	@Override
	protected PagerAdapter getAdapter(Context context, int chapterNumber, NavController navController, IFragment fragment) {
		// The inherited scrollListener is passed to the pager so that scrolling inside the pages
		// reaches the base class.
		return new SoulPager(context, chapterNumber, navController, fragment, scrollListener);
	}
}
