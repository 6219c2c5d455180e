package fr.ixvetia.app.time4dhikr.adapters.quran;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import fr.ixvetia.app.time4dhikr.R;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.datas.QuranChapter;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.fragments.quran.FragmentQuranDetail;
import fr.ixvetia.app.time4dhikr.tools.BookProgression;
import fr.ixvetia.app.time4dhikr.tools.Themizer;
import fr.ixvetia.app.time4dhikr.tools.UserPreferences;
import fr.ixvetia.app.time4dhikr.tools.audiobar.AudioBarView;
import fr.ixvetia.app.time4dhikr.tools.bookmark.BookmarkView;
import fr.ixvetia.app.time4dhikr.tools.circlemenu.CircleMenuView;
import fr.ixvetia.app.time4dhikr.tools.fastscroll.FastScroller;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuranChapterPager extends PagerAdapter implements IQuranPager {
    private final Context context;
    private final List<QuranChapter> data;
    private final IFragment fragment;
    private final List<QuranDetailAdapter> adapters;
    private final UserPreferences userPreferences;
    private final Themizer theme;
    private final FragmentQuranDetail.QuranDetailListener itemClickListener;

    /**
     * Instantiates a new Quran pager.
     *
     * @param context  the context
     * @param fragment the fragment
     */
    public QuranChapterPager(Context context, IFragment fragment, FragmentQuranDetail.QuranDetailListener itemClickListener) {
        this.context = context;
        this.data = Arrays.asList(QuranChapter.values());
        this.fragment = fragment;
        this.adapters = new ArrayList<>();
        this.userPreferences = fragment.getUserPreferences();
        this.theme = userPreferences.theme;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Refresh.
     */
    @Override
    public void refresh() {
        for (QuranDetailAdapter adapter : adapters) {
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    /**
     * Return the number of views available.
     *
     * @return the int
     */
    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Determines whether a page View is associated with a specific key object
     * as returned by {@link #instantiateItem(ViewGroup, int)}. This method is
     * required for a PagerAdapter to function properly.
     *
     * @param view   Page View to check for association with <code>object</code>
     * @param object Object to check for association with <code>view</code>
     * @return the boolean
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Create the page for the given position. The adapter is responsible for
     * adding the view to the container given here, although it only must ensure
     * this is done by the time it returns from {@link #finishUpdate(ViewGroup)}.
     *
     * @param container The containing View in which the page will be shown.
     * @param position  The page position to be instantiated.
     * @return Returns an Object representing the new page. This does not need
     * to be a View, but can be some other container of the page.
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        RecyclerView recycler;
        View viewItem;
        ImageView cover;

        LayoutInflater inflater = LayoutInflater.from(context);
        // Cover page
        if (position == 0) {
            cover = (ImageView) inflater.inflate(R.layout.cover, container, false);
            cover.setImageResource(Book.QURAN.bigCover);
            viewItem = cover;
        } else {
            // Normal page
            viewItem = inflater.inflate(R.layout.fragment_book_detail_page, container, false);
            viewItem.setTag(String.format("P%03d", position));
            viewItem.setBackgroundColor(context.getResources().getColor(theme.backgroundPrimary));
            recycler = viewItem.findViewById(R.id.page);
            FastScroller fastScroller = viewItem.findViewById(R.id.page_fast_scroller);
            TextView textViewActionBarTitle = viewItem.findViewById(R.id.actionBar_title);
            CircleMenuView circleMenu = viewItem.findViewById(R.id.circle_menu);
            AudioBarView audioBar = fragment.getAudioBar();
            BookmarkView bookmarkBar = fragment.getBookmarkBar();

            fastScroller.attachRecyclerView(recycler);
            fastScroller.setHandleNormalColor(ContextCompat.getColor(context, theme.foregroundSecondary));
            recycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            QuranDetailAdapter adapter = new QuranDetailAdapter(context, fragment, data.get(position),
                    textViewActionBarTitle, circleMenu, audioBar, bookmarkBar, itemClickListener);
            recycler.setAdapter(adapter);

            // Charge progression
            int progression = userPreferences.getPageProgression(Book.QURAN.id, position).progression;
            Log.e("t4d", "load progression : " + progression);
            new Handler().postDelayed(() -> {
                recycler.scrollToPosition(progression);
            }, 10L);

            for (; adapters.remove(null);) {};
            adapters.add(adapter);

            recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                private int scrollOffset;
                private int scrollRange;
                private int scrollExtends;

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    itemClickListener.toggleToolbar(dy <= 0);
                }


                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (position > 0) {
                        scrollOffset = recyclerView.computeVerticalScrollOffset();
                        scrollRange = recyclerView.computeVerticalScrollRange();
                        scrollExtends = recyclerView.computeVerticalScrollExtent();
                        final int n = (int) ((scrollOffset + scrollExtends) * 100.0f / scrollRange);
                        int pos  = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                        if (pos == RecyclerView.NO_POSITION)
                            pos = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                        userPreferences.setPageProgression(Book.QURAN.id, position, new BookProgression(pos, n, true));
                    }
                    circleMenu.close(true);
                }
            });
        }

        container.addView(viewItem);
        return viewItem;
    }

    /**
     * Remove a page for the given position. The adapter is responsible
     * for removing the view from its container, although it only must ensure
     * this is done by the time it returns from {@link #finishUpdate(ViewGroup)}.
     *
     * @param container The containing View from which the page will be removed.
     * @param position  The page position to be removed.
     * @param object    The Object returned by {@link #instantiateItem(ViewGroup, int)}
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * This method may be called by the ViewPager to obtain a title string
     * to describe the specified page. This method may return null
     * indicating no title for this page. The default implementation returns
     * null.
     *
     * @param position The position of the title requested
     * @return A title for the requested page
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return data.get(position).latin + "  -  " + data.get(position).arabic;
    }
}
