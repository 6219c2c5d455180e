/*
 * Shows one salat chapter in the shared detail screen. It takes the chapter number from the
 * navigation arguments and builds a salat pager for it, passing the inherited scroll listener.
 */
package fr.ixvetia.app.time4dhikr.fragments.salat;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.salat.SalatPager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

public class FragmentSalatDetail extends AbstractFragmentDetail {

	@Override
	protected Book getBook() {
		return Book.SALAT;
	}

	@Override
	protected int getChapter() {
		// The value is the chapter id plus one, as sent by the salat list screen.
		return FragmentSalatDetailArgs.fromBundle(getArguments()).getChapter();
	}

	@Override
	protected PagerAdapter getAdapter(Context context, int mChapter, NavController navController, IFragment screen) {
		return new SalatPager(context, mChapter, navController, screen, scrollListener);
	}

}
