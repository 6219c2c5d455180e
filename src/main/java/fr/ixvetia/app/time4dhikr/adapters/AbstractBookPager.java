/*
 * Pages through a book in a ViewPager: page 0 shows a cover image chosen for the light or dark
 * theme, and each later page shows one chapter in a vertical RecyclerView whose row adapter comes
 * from the subclass through getPage. Each chapter page restores its saved scroll from user
 * preferences shortly after it is built. It saves the scroll offset and a read percentage whenever
 * the scroll state changes. Scrolling also drives the toolbar through ScrollListener and closes
 * the page's circle menu.
 */
package fr.ixvetia.app.time4dhikr.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.R;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.Chapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.helpers.BookEntity;
import fr.ixvetia.app.time4dhikr.helpers.BookHelper;
import fr.ixvetia.app.time4dhikr.tools.BookProgression;
import fr.ixvetia.app.time4dhikr.tools.Themizer;
import fr.ixvetia.app.time4dhikr.tools.UserPreferences;
import fr.ixvetia.app.time4dhikr.tools.circlemenu.CircleMenuView;
import fr.ixvetia.app.time4dhikr.tools.fastscroll.FastScroller;

public abstract class AbstractBookPager extends PagerAdapter {

  protected final Context context;
  private final Book book;
  private final int page;
  private final NavController navController;
  private final ScrollListener listener;

  protected final IFragment mListener;
  protected final UserPreferences userPreferences;
  protected final Themizer theme;
  protected final BookEntity data;

  /**
   * Reads the book, the chapter list and the user preferences once, at construction; mListener
   * must not be null because its preferences are read here.
   */
  protected AbstractBookPager(Context context, BookHelper bookHelper, IFragment mListener,
      int page, NavController navController, ScrollListener listener) {
    this.context = context;
    this.book = bookHelper.getBook();
    this.page = page;
    this.navController = navController;
    this.mListener = mListener;
    this.userPreferences = mListener.getUserPreferences();
    this.theme = userPreferences.theme;
    this.data = bookHelper.listChapter();
    this.listener = listener;
  }

  @Override public Object instantiateItem(ViewGroup container, final int position) {
    LayoutInflater inflater = LayoutInflater.from(context);
    // Position 0 is the cover; it has no chapter, so it gets neither a list nor scroll tracking.
    if (position == 0) {
      View view = inflater.inflate(R.layout.cover, container, false);
      view.setBackgroundColor(ContextCompat.getColor(context, userPreferences.theme.backgroundPrimary));
      if (userPreferences.theme.isLight()) ((ImageView) view).setImageResource(book.smallCoverDay);
      else ((ImageView) view).setImageResource(book.smallCoverNight);
      container.addView(view);
      return view;
    }
    View view = inflater.inflate(R.layout.fragment_book_detail_page, container, false);
    view.setBackgroundColor(context.getResources().getColor(theme.backgroundPrimary));
    final RecyclerView recyclerView = view.findViewById(R.id.page);
    final FastScroller fastScroller = view.findViewById(R.id.page_fast_scroller);
    final CircleMenuView circleMenu = view.findViewById(R.id.circle_menu);
    // Page positions are shifted by one against chapters because of the cover, so page 1 shows
    // chapter 0.
    final Chapter chapter = data.getChapter(position - 1);

    recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    fastScroller.attachRecyclerView(recyclerView);
    fastScroller.setHandleNormalColor(ContextCompat.getColor(context, theme.foregroundSecondary));

    AbstractDetailPageAdapter adapter = getPage(chapter);
    // The circle menu has to be set before setAdapter, because each ViewHolder copies the
    // adapter's menu when it is created.
    adapter.setCircleMenuView(circleMenu);
    recyclerView.setAdapter(adapter);

    // Posted with a short delay so the list has a chance to lay out its rows before it is scrolled
    // by the saved value.
    new Handler().postDelayed(() -> recyclerView
        .scrollBy(0, userPreferences.getPageProgression(book.id, chapter.id).progression), 10);

    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      private int scrollOffset, scrollExtends, scrollRange;

      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // dy <= 0 means scrolling toward the top or not moving, which passes true; scrolling down
        // passes false.
        listener.toggleToolbar(dy <= 0);
      }

      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (position > 0) {
          scrollOffset = recyclerView.computeVerticalScrollOffset();
          scrollRange = recyclerView.computeVerticalScrollRange();
          scrollExtends = recyclerView.computeVerticalScrollExtent();
          // Percentage of the content seen down to the bottom of the screen: offset 500, extent
          // 1000 and range 3000 give (500 + 1000) * 100 / 3000 = 50.
          int progression = (int) ((scrollOffset + scrollExtends) * 100f / scrollRange);
          userPreferences.setPageProgression(book.id, chapter.id,
              new BookProgression(scrollOffset, progression, true));
        }
        // Any change of scroll state closes the menu that a tap on a row may have opened.
        circleMenu.close(true);
      }
    });

    recyclerView.setBackgroundColor(context.getResources().getColor(theme.backgroundPrimary));
    container.addView(view);
    return view;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override public int getCount() {
    // One extra page for the cover in front of the chapters.
    return data.size() + 1;
  }

  @Override public CharSequence getPageTitle(int position) {
    if (position >= 0 && position <= data.size()) return data.getChapter(position).title;
    else return "";
  }

  @Override public boolean isViewFromObject(View view, Object object) {
    // instantiateItem returns the page view itself as its key, so a plain identity check matches
    // them.
    return view == object;
  }

  public abstract AbstractDetailPageAdapter getPage(Chapter chapter);

  /**
   * Told on each scroll whether the list moved toward the top (true) or down (false).
   */
  public interface ScrollListener {
    void toggleToolbar(boolean top);
  }
}
