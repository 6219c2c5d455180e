/*
 * Shows the chapters of the Death book in a pager, giving the shared detail base class its book,
 * the starting chapter taken from navigation arguments, and a pager adapter.
 */
package fr.ixvetia.app.time4dhikr.fragments.death;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.death.DeathPager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

public class FragmentDeathDetail extends AbstractFragmentDetail {
  @Override
  protected Book getBook() {
    return Book.DEATH;
  }

  @Override
  protected int getChapter() {
    return FragmentDeathDetailArgs.fromBundle(getArguments()).getChapter();
  }

  @Override
  protected PagerAdapter getAdapter(Context context,
                                    int chapter,
                                    NavController navController,
                                    IFragment fragment) {
    // The pager gets the base class's scrollListener alongside the navigation controller and host
    // fragment.
    return new DeathPager(
      context,
      chapter,
      navController,
      fragment,
      scrollListener);
  }
}
