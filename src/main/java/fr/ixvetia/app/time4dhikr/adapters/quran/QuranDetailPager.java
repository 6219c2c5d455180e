/*
 * Backs a ViewPager with one page per Surah value, in enum order. Position 0 shows a cover image
 * chosen for a light or dark theme; every other position inflates a list page whose RecyclerView
 * is driven by a QuranDetailAdapter for that surah. List pages share the fragment's audio bar and
 * smooth-scroll to the item being played. They restore the saved reading position when built and
 * save it again whenever the scroll state changes. Live adapters are kept in a set, filled in
 * instantiateItem and emptied in destroyItem, so that refresh can rebind every visible page.
 */
package fr.ixvetia.app.time4dhikr.adapters.quran;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.R;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.Surah;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.fragments.quran.FragmentQuranDetail;
import fr.ixvetia.app.time4dhikr.tools.BookProgression;
import fr.ixvetia.app.time4dhikr.tools.Themizer;
import fr.ixvetia.app.time4dhikr.tools.UserPreferences;
import fr.ixvetia.app.time4dhikr.tools.audiobar.AudioBarView;
import fr.ixvetia.app.time4dhikr.tools.bookmark.BookmarkView;
import fr.ixvetia.app.time4dhikr.tools.circlemenu.CircleMenuView;
import fr.ixvetia.app.time4dhikr.tools.fastscroll.FastScroller;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class QuranDetailPager extends PagerAdapter implements IQuranPager {

    /**
     * A single scroller is shared by all pages and snaps its target item to the top of the list;
     * nowPlaying retargets it on each use.
     */
    private final RecyclerView.SmoothScroller smoothScroller;

    private final Themizer theme;
    private final Context context;
    private final List<Surah> data;
    private final IFragment fragment;
    /**
     * Holds the adapters of pages currently instantiated, so refresh reaches only live pages.
     */
    private final Set<QuranDetailAdapter> adapters;
    private final UserPreferences userPreferences;
    private final FragmentQuranDetail.QuranDetailListener itemClickListener;

    public QuranDetailPager(Context context, IFragment fragment, FragmentQuranDetail.QuranDetailListener itemclicklistener) {
        super();
        this.context = context;
        this.data = Arrays.asList(Surah.values());
        this.fragment = fragment;
        this.adapters = new HashSet<>();
        this.userPreferences = this.fragment.getUserPreferences();
        this.theme = userPreferences.theme;
        this.itemClickListener = itemclicklistener;
        // Overriding the vertical snap preference makes a smooth scroll stop with the target at
        // the top rather than at whichever edge is nearest.
        this.smoothScroller = new LinearSmoothScroller(this.context) {
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object returned by instantiateItem is the view itself, so identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view;
        if (position == 0) {
            view = layoutInflater.inflate(R.layout.cover, container, false);
            view.setBackgroundColor(ContextCompat.getColor(context, userPreferences.theme.backgroundPrimary));
            if (userPreferences.theme.isLight()) {
                ((ImageView)view).setImageResource(Book.QURAN.smallCoverDay);
            } else {
                ((ImageView)view).setImageResource(Book.QURAN.smallCoverNight);
            }
        } else {
            view = layoutInflater.inflate(R.layout.fragment_book_detail_page, container, false);
            // Tags list pages with a zero-padded position, so position 7 becomes "P007".
            view.setTag(String.format("P%03d", position));

            view.setBackgroundColor(context.getResources().getColor(theme.backgroundPrimary));
            RecyclerView page = view.findViewById(R.id.page);
            FastScroller fastScroller = view.findViewById(R.id.page_fast_scroller);
            TextView title = view.findViewById(R.id.actionBar_title);

            CircleMenuView circleMenuView = view.findViewById(R.id.circle_menu);

            // The audio and bookmark bars come from the fragment and are shared, so every list
            // page built here adds one more listener to the same audio bar.
            AudioBarView audioBar = fragment.getAudioBar();
            BookmarkView bookmarkBar = fragment.getBookmarkBar();
            fastScroller.attachRecyclerView(page);
            fastScroller.setHandleNormalColor(ContextCompat.getColor(context, theme.foregroundSecondary));
            page.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

            QuranDetailAdapter quranDetailAdapter = new QuranDetailAdapter(context, fragment, data.get(position), title, circleMenuView, audioBar, bookmarkBar, itemClickListener);
            page.setAdapter(quranDetailAdapter);

            audioBar.addListener(new AudioBarView.AudioBarListener() {
                @Override
                public void onPlay(int index) {
                    // An index of 0 never triggers a scroll; only positive indexes move the list.
                    if (index > 0) {
                        nowPlaying(index, page);
                    }
                }

                @Override
                public void onFinish() {
                    endOfPlaylist(page);
                }

                @Override
                public int getPage() {
                    // Reports the pager position captured when this page was built.
                    return position;
                }

            });

            // Reads the saved progression for this surah page; the same value is later written by
            // the scroll listener below.
            int progression = userPreferences.getPageProgression(Book.QURAN.id, position).progression;
            Log.e("t4d", "load progression : " + progression);
            // The restore scroll is posted through a Handler on the current thread's looper with a
            // 10 ms delay instead of running immediately.
            new Handler().postDelayed(() -> page.scrollToPosition(progression), 10);

            adapters.remove(null);
            adapters.add(quranDetailAdapter);

            // Listener state is per page, and its position is the pager position captured by this
            // call.
            page.addOnScrollListener(new RecyclerView.OnScrollListener() {

                private int scrollOffset;
                private int scrollRange;
                private int scrollExtends;


                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Passes true when the list moves up or not at all vertically (dy <= 0), false
                    // when it scrolls down.
                    QuranDetailPager.this.itemClickListener.toggleToolbar(dy <= 0);
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int stateChange) {
                    super.onScrollStateChanged(recyclerView, stateChange);
                    if (position > 0) {
                        scrollOffset = recyclerView.computeVerticalScrollOffset();
                        scrollRange = recyclerView.computeVerticalScrollRange();
                        scrollExtends = recyclerView.computeVerticalScrollExtent();
                        // Percentage of the content that has been reached: offset 600, extent 400,
                        // range 2000 gives 100 * 1000 / 2000 = 50.
                        final int progression = (int) (100f * (scrollOffset + scrollExtends) / scrollRange);

                        // Prefers the first fully visible item and falls back to the first partly
                        // visible one when no item fits entirely, for example an item taller than
                        // the screen.
                        int visible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                        if (visible == RecyclerView.NO_POSITION) {
                            visible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        }
                        QuranDetailPager.this.userPreferences.setPageProgression(Book.QURAN.id, position, new BookProgression(visible, progression, true));
                    }
                    // The circle menu is closed on every scroll state change, whatever the
                    // position.
                    circleMenuView.close(true);
                }
            });
        }
        container.addView(view);
        return view;
    }

    /**
     * The playing index is used directly as an adapter position for the shared smooth scroller; a
     * null page is ignored.
     */
    private void nowPlaying(int position, RecyclerView page) {
        if (page != null) {
            Log.e("NOW_PLAYING", "GO TO " + position);
            this.smoothScroller.setTargetPosition(position);
            page.getLayoutManager().startSmoothScroll(this.smoothScroller);
        }
    }

    private void endOfPlaylist(RecyclerView page) {
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cover view has no list child, so page is null there and no adapter is removed.
        RecyclerView page = ((View) object).findViewById(R.id.page);
        if (page != null) {
            adapters.remove(page.getAdapter());
        }
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Joins both names with two spaces around the dash, giving a title of the form "latin  -
        // arabic".
        return data.get(position).latin + "  -  " + data.get(position).arabic;
    }

    @Override
    public void refresh() {
        // Null entries are skipped; each live adapter rebinds all its rows.
        for (QuranDetailAdapter adapter : adapters) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
