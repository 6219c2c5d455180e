/*
 * Drives a book reader screen by finding the title, page index, page count, seek bar and action
 * buttons in a host view, then giving a SwipePagerAdapter to the ViewPager and keeping those
 * widgets in step with the selected page. Pages are looked up by id, because the adapter sets each
 * page root's id to its position. Position 0 is the cover and positions 1 to pageCount hold
 * content. The current index, margins and text scale are shared with the adapter, and the reading
 * position is saved through it whenever the selection moves. openBook must run before the other
 * public methods, since it creates the adapter and sets the page source.
 */
package fr.ixvetia.apps.time4dhikr._widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import fr.ixvetia.apps.time4dhikr.BookSwitch;
import fr.ixvetia.apps.time4dhikr.R;
import fr.ixvetia.apps.time4dhikr.utils.ColorFlatUI;
import fr.ixvetia.apps.time4dhikr.utils.ColorHolo;

public class BookController {

    // Interface
    private final ViewHolder holder;

    // Local
    private final Context context;
    private final BookSwitch bookSwitch;
    /**
     * Gives titles, audio tags and articles for each position; it is null until openBook sets it.
     */
    private PageBuilder pageBuilder;

    // ViewPagerVars
    private final ViewPager bookPagerView;
	private final View actionBar;
	private final View swipePager;
    /**
     * Position of the page treated as current; it is also the view id used to find that page
     * inside the pager.
     */
    private int pageIndex;
    private int pageCount;
	/**
	 * Created by openBook and shared with the pager; margins, text scale and the current index are
	 * pushed into it from here.
	 */
	private SwipePagerAdapter pages;



	/**
	 * Each widget is looked up once in the given root view, so the casts need matching widget
	 * types under those ids. The pager area and the top bar both get the flat UI background
	 * colour.
	 */
	public BookController(
            View mainActivity,
			BookSwitch bookSwitch,
            Context pContext
    ) {
        context = pContext;
        this.bookSwitch = bookSwitch;
		actionBar = mainActivity.findViewById(R.id.main_3_top_bar);
		bookPagerView = (ViewPager) mainActivity.findViewById(R.id.bookPagerView);
		swipePager = mainActivity.findViewById(R.id.swipePager);

        holder =new ViewHolder();

		// Book adapter
        holder.tvTitle =(TextView) mainActivity.findViewById(R.id.page3Title);
        holder.tvPageName =(TextView) mainActivity.findViewById(R.id.main_3_page_name);
        holder.tvPageIndex =(TextView) mainActivity.findViewById(R.id.main_3_page_index);
        holder.tvPageCount =(TextView) mainActivity.findViewById(R.id.main_3_page_count);
        holder.ivBookmark =(ImageView) mainActivity.findViewById(R.id.bookmarkButton);
        holder.ivShare =(ImageView) mainActivity.findViewById(R.id.shareButton);
        holder.ivCopy =(ImageView) mainActivity.findViewById(R.id.copyButton);
        holder.tbPlay =(ToggleButton) mainActivity.findViewById(R.id.mediaPagePlayer);
        holder.sbPageSeeker =(SeekBar) mainActivity.findViewById(R.id.toolPageSeeker);

		// Background ==> Flat UI
		ColorHolo color =
				ColorFlatUI.getInstance();
		swipePager.setBackgroundColor(color.getBackgrnd());
        actionBar.setBackgroundColor(color.getBackgrnd());
    }


    public void openBook(
            int pageCount,
            int pageNumber,
            PageBuilder bookPagerAdapter
	) {
        pageBuilder = bookPagerAdapter;
		pageIndex = pageNumber;
		this.pageCount = pageCount;
        holder.tvPageCount.setText(Integer.toString(pageCount));
        // The maximum equals pageCount, so progress 0 to pageCount matches the pager positions,
        // with 0 being the cover.
        holder.sbPageSeeker.setMax(pageCount);
        holder.sbPageSeeker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The pager moves only when the finger lifts, so dragging updates labels without
                // changing pages.
                openPage(seekBar.getProgress());
            }

            @Override
            public void onProgressChanged(
                    SeekBar seekBar,
                    int progress,
                    boolean fromUser
            ) {
                // updatePageInfo calls setProgress, which fires this callback with fromUser false;
                // the check stops those calls from updating the labels a second time.
                if (fromUser) {
                    updatePageInfo(progress);
                }
            }
        });
        int bookId = bookSwitch.getActive();
        // One extra position holds the cover; for example a 30-page book gives 31 pager positions.
        pages = new SwipePagerAdapter(context,  bookId, bookPagerAdapter, actionBar, pageCount + 1);
        bookPagerView.setAdapter(pages);

        // Runs before the page listener is set, so the first jump does not save a position for
        // another page.
        openPage(pageNumber);

		bookPagerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
                pages.currentIndex = position;
                Log.d("Time4Dhikr", "pageIndex " + pageIndex);
                // The save must come before pageIndex changes, because it finds the page being
                // left by its old index.
                saveCurrentPageProgression();
                pageIndex = position;
                Log.d("PAGER", "POSITION : " + position);
                updatePageInfo(position);
                // Apply alignement
                View active = bookPagerView.findViewById(position);
                if (active != null) {
                    View v = active.findViewById(R.id.scrollContent);
                    if (pages.layoutParams!=null) {
                        v.setLayoutParams(pages.layoutParams);
                    }
                }
			}

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
	}


    public Paragraphs getcurrentPage() {
        return  pageBuilder.getArticle(pageIndex);
    }

    /**
     * The labels show the requested number. The index goes back to 0 only when it is above
     * pageCount, and the pager still gets the number as passed.
     */
    private void openPage(int pageNumber) {
        pageIndex = pageNumber;
        updatePageInfo(pageIndex);
        if (pageIndex > pageCount) {
            pageIndex = 0;
        }
        bookPagerView.setCurrentItem(pageNumber);
    }

    private void updatePageInfo(int page) {
        // A negative page wraps around; for example -1 with pageCount 30 becomes 29.
        if (page < 0 ) {page += pageCount;}
        String spage = Integer.toString(page);
        // Only the first entry of the title array is shown, parsed as HTML.
        holder.tvTitle.setText(Html.fromHtml(pageBuilder.getTitle(page)[0]));
        holder.tvPageName.setText(holder.tvTitle.getText());
        holder.tvPageIndex.setText(spage);
        holder.sbPageSeeker.setProgress( page);

        // The tags carry the page for the button handlers: the bookmark gets a String, copy and
        // share get an Integer, and play gets the builder's audio tag.
        holder.ivBookmark.setTag(spage);

        holder.ivCopy.setTag(page);
        holder.ivShare.setTag(page);

        holder.tbPlay.setTag(pageBuilder.getAudioTag(page));
    }

	/**
	 * Changes the current page list's RelativeLayout params in place, then stores that same object
	 * on the adapter so pages created or selected later get the same margins. Nothing happens if
	 * the current page or its list is not found.
	 */
	public void updateMargin(int rightMargin, int margin) {
		View active = bookPagerView.findViewById(pageIndex);
		if (active != null) {
			active = active.findViewById(R.id.scrollContent);
			if (active !=null) {
                RelativeLayout.LayoutParams _llayoutParams =(RelativeLayout.LayoutParams) active.getLayoutParams();
                _llayoutParams.topMargin = margin;
                _llayoutParams.bottomMargin = margin;
                _llayoutParams.leftMargin = margin;
                _llayoutParams.rightMargin = rightMargin;
                active.setLayoutParams(_llayoutParams);
                pages.layoutParams = _llayoutParams;
            }
		}

	}

	/**
	 * Scrolls the current page's list vertically to the given pixel offset; nothing happens when
	 * the page or the list is not found.
	 */
	public void scrollTo(int position) {
		View active = bookPagerView.findViewById(pageIndex);
		if (active != null) {
			active = active.findViewById(R.id.scrollContent);
			if (active !=null){
				active.scrollTo(0, position);
				}
		}
	}

    /**
     * Reads the scroll offset of the current page's root view, so that page must exist in the
     * pager or the lookup returns null.
     */
    public int getScrollPos() {
		return bookPagerView.findViewById(pageIndex).getScrollY();
	}

    public View getView() {
        return  bookPagerView.findViewById(pageIndex);
    }

	/**
	 * Saves the position of the page at pageIndex; the adapter skips a null view when that page is
	 * not found.
	 */
	public void saveCurrentPageProgression() {
		pages.savePageProgression(bookPagerView.findViewById(pageIndex));
	}

	/**
	 * Rebuilding works because the adapter returns POSITION_NONE, so every page is made again.
	 */
	public void toggleBrightness() {
		pages.notifyDataSetChanged();
	}

	/**
	 * The scale adds up across calls; for example the default 5 with delta 2 becomes 7 and is used
	 * when each page is rebuilt.
	 */
	public void scaleText(int delta) {
		pages.scaleText += delta;
		pages.notifyDataSetChanged();
	}


    /**
     * The Class ViewHolder.
     *****************************************
     */
    private final class ViewHolder {
        /**
         * Widget references are kept here so that page updates do not search the view tree again.
         */
        TextView tvTitle;
        TextView tvPageName;
        TextView tvPageIndex;
        TextView tvPageCount;
        ImageView ivBookmark;
        ImageView ivCopy;
        ImageView ivShare;
        ToggleButton tbPlay;
        SeekBar sbPageSeeker;
    }
}
