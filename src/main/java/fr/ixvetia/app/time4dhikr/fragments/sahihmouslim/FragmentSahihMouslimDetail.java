/*
 * Shows one Sahih Mouslim chapter in the shared detail screen. The chapter number comes from the
 * navigation arguments, and a pager adapter is built for it and given the inherited scroll
 * listener.
 */
package fr.ixvetia.app.time4dhikr.fragments.sahihmouslim;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.sahihmouslim.SahihMouslimPager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

public class FragmentSahihMouslimDetail extends AbstractFragmentDetail {

	@Override
	protected Book getBook() {
		return Book.SAHIH_MOUSLIM;
	}

	@Override
	protected int getChapter() {
		// Reads the chapter sent by the list screen's navigation action, which is already the
		// chapter id plus one.
		return FragmentSahihMouslimDetailArgs.fromBundle(getArguments()).getChapter();
	}

	@Override
	protected PagerAdapter getAdapter(Context context, int mChapter, NavController navController, IFragment screen) {
		return new SahihMouslimPager(context, mChapter, navController, screen, scrollListener);
	}
}
