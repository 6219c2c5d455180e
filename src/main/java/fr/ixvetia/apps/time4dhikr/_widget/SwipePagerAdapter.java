/*
 * Builds one list page for each pager position. Position 0 shows the book cover and later
 * positions fill a list from PageBuilder at the current text scale. Each page root gets its
 * position as its id, so BookController can find it. Reading positions are stored in the default
 * shared preferences under keys made from the book id and page; they are read back when a page is
 * created and written when it is destroyed or left. Scrolling a list past a fixed offset shows the
 * shared action bar, and scrolling back hides it.
 */
package fr.ixvetia.apps.time4dhikr._widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import fr.ixvetia.apps.time4dhikr.BookSwitch;
import fr.ixvetia.apps.time4dhikr.R;
import fr.ixvetia.apps.time4dhikr.utils.UI;

class SwipePagerAdapter extends PagerAdapter {

    /**
     * Includes the cover page at position 0.
     */
    final int PAGE_COUNT;
    /**
     * Set by BookController when a page is selected; it decides whether restoring a position
     * should show the action bar.
     */
    protected int currentIndex;
    /**
     * Margins set by updateMargin and applied to each new page's list; null until that first call.
     */
    public RelativeLayout.LayoutParams layoutParams;

    final Context context;
    final int bookId;
    final PageBuilder bookPagerAdapter;
    final View actionBar;
    final SharedPreferences prefs;

	/**
	 * Starts at 5 and is changed through BookController.scaleText.
	 */
	int scaleText = 5;

	
	public SwipePagerAdapter(
            Context ctx,
			int bookId,
			PageBuilder bookPagerAdapter,
            View actionBar,
            int pages
    ) {
		this.context = ctx;
		this.bookId = bookId;
		this.bookPagerAdapter = bookPagerAdapter;
		this.actionBar = actionBar;
		PAGE_COUNT = pages ;
		prefs = PreferenceManager.getDefaultSharedPreferences(context);

	}

	@Override
	public int getCount() {
		return PAGE_COUNT;
	}
	
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE; // Forces pages to be recreated on notifyDataSetChanged()
	}
	
	@Override
	public Object instantiateItem(View collection, final int position) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout v = (RelativeLayout) inflater.inflate(R.layout.swipe_content, null);
		// The position doubles as the view id; BookController lookups and savePageProgression
		// depend on it.
		v.setId(position);
        final ListView scrollView = (ListView) v.findViewById(R.id.scrollContent);
        if (layoutParams!=null) {
            scrollView.setLayoutParams(layoutParams);
        }
		scrollView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				View c = view.getChildAt(0);
				if ( c!=null) {
					// The offset assumes all rows have the same height. For example, first visible
					// row 2, row height 80 and top -10 give 10 + 160 = 170, which is below 190, so
					// a visible bar is hidden. At exactly 190 nothing changes.
					int scrollY = -c.getTop() + (view.getFirstVisiblePosition() * c.getHeight());
			        if (scrollY > 190
                            && actionBar.getVisibility() == View.INVISIBLE
                    ) {
			        	actionBar.setVisibility(View.VISIBLE);
					} else if (scrollY < 190
                            && actionBar.getVisibility() == View.VISIBLE) {
			        	actionBar.setVisibility(View.INVISIBLE);
					}
				}	
			}

		});
		switch(position){
		case 0:
            scrollView.setBackgroundResource(BookSwitch.getBookCover(bookId));
            // A tag of 0 makes savePageProgression record 100 percent for the cover.
            scrollView.setTag(0);
			break;

		default:
            scrollView.setBackgroundColor(Color.TRANSPARENT);
            int count =
                    bookPagerAdapter.updateView(scrollView, position, scaleText);
            // The row count is stored as the tag, and savePageProgression reads it back as an
            // Integer.
            scrollView.setTag(count);

            // Puts back the saved first visible row, or 0 if none is saved. On the selected page a
            // saved row above 1 also shows the action bar.
            int y = loadPagePosition(position);
            scrollView.setSelection(y);
            if (currentIndex == position && y > 1) {
                actionBar.setVisibility(View.VISIBLE);
            }
			
			break;
			
		}

        ((ViewPager) collection).addView(v);
        return v;
	}

	/**
	 * Keys look like "page_3_pos_12" for book 3, page 12, and the default is 0.
	 */
	public int loadPagePosition(int id) {
		return prefs.getInt(new StringBuilder()
				.append("page_")
				.append(bookId)
				.append("_pos_")
				.append(id)
				.toString(), 0);
	}
	
	@Override
	public void destroyItem(View collection, int position, Object view) {
		// Saves before removing the view, so a page that leaves the pager's window keeps its
		// position.
		savePageProgression((View)view);
		((ViewPager) collection).removeView((View) view);
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key, so identity is enough here.
		return view==object;
	}
	
	@Override
	public void finishUpdate(View arg0) { }
	
	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) { }
	
	/**
	 * The pager keeps no adapter state of its own; reading positions are kept in preferences
	 * instead.
	 */
	@Override
	public Parcelable saveState() { return null; }
	@Override
	public void startUpdate(View arg0) { }
	
	/**
	 * Takes the page from the view id and stores the first visible row under "_pos_" and the
	 * percentage read under "_rat_". The ratio is 100 times (last visible row + 1) divided by the
	 * row count; for example, rows 0 to 4 visible out of 10 gives 50. Lists with fewer than 2 rows
	 * count as 100. A null view is ignored.
	 */
	protected void savePageProgression(View w) {
		if (w != null) {
			int page = Integer.valueOf(w.getId()) ;
			ListView sc = (ListView) UI.findViewById(w, R.id.scrollContent);
			int anchor = sc.getFirstVisiblePosition();
            int position = (sc.getLastVisiblePosition() + 1);
            int count= (Integer)sc.getTag();
            int ratio;
			if ( count<2) {
                ratio = 100;
            }
            else {
                ratio = (100 * position) / count;
            }
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt(new StringBuilder()
							.append("page_")
							.append(bookId)
							.append("_pos_")
							.append(page)
							.toString(),
                    anchor);
            editor.putInt(new StringBuilder()
                            .append("page_")
                            .append(bookId)
                            .append("_rat_")
                            .append(page)
                            .toString(),
                    ratio);
			// commit writes both values before returning, so a page created right after reads the
			// new position.
			editor.commit();
            Log.d("Time4Dhikr", "SAVING POSITION " + page + " => " + position + "/" + count + "==> " + ratio + "%");
		}
	}

}
