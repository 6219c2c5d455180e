/*
 * Shows the chapters of the Dajjal book in a pager, giving the shared detail base class its book,
 * the starting chapter taken from navigation arguments, and a pager adapter.
 */
package fr.ixvetia.app.time4dhikr.fragments.dajjal;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.adapters.dajjal.DajjalPager;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragmentDetail;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;

public class FragmentDajjalDetail extends AbstractFragmentDetail {
  @Override
  protected Book getBook() {
    return Book.DAJJAL;
  }

  @Override
  protected int getChapter() {
    return FragmentDajjalDetailArgs.fromBundle(getArguments()).getChapter();
  }

  @Override
  protected PagerAdapter getAdapter(Context context,
                                    int chapter,
                                    NavController navController,
                                    IFragment fragment) {
    // The pager gets the base class's scrollListener alongside the navigation controller and host
    // fragment.
    return new DajjalPager(
      context,
      chapter,
      navController,
      fragment,
      scrollListener);
  }
}
