/*
 * List screen for one book. It shows the book's chapters in a RecyclerView with a search filter, a
 * back-home button and a top bar that moves with scrolling. setView binds the subclass's adapter,
 * restores the scroll saved in the preferences under the LIST key, and writes the offset and
 * percentage read on every scroll-state change. Subclasses supply the adapter and the book, and
 * can open chapters through navigate.
 */
package fr.ixvetia.app.time4dhikr.fragments;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.ixvetia.app.time4dhikr.R;
import fr.ixvetia.app.time4dhikr.adapters.AbstractBookAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.tools.BookProgression;
import fr.ixvetia.app.time4dhikr.tools.fastscroll.FastScroller;

public abstract class AbstractFragmentMaster extends AbstractFragment {
    private static final int LIST = 9999; // progression key of the list itself: chapter ids start at 0 in six books

    protected abstract AbstractBookAdapter getAdapter();
    protected abstract Book getBook();
    protected final int getLayout() { return R.layout.fragment_book; }

    // Navigate to the given destination
    protected final void navigate(NavDirections navigation) {
        Navigation.findNavController(fragmentView).navigate(navigation);
    }

    /**
     * Final, so every book list gets the same wiring: the list, a scroll restore, a progress save,
     * a moving bar, the filter and the home button.
     */
    protected final void setView() {
        // GET VIEWS
        RecyclerView chapters = (RecyclerView) fragmentView.findViewById(R.id.chapter);
        FastScroller fastScroller = fragmentView.findViewById(R.id.page_fast_scroller);
        // Colours the fast scroller handle with the theme. This screen expects the layout to
        // contain the scroller.
        fastScroller.setHandleNormalColor(ContextCompat.getColor(getContext(), theme.foregroundSecondary));
        AbstractBookAdapter adapter = getAdapter();

        // FILL THE LIST
        chapters.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(chapters.getContext(), linearLayoutManager.getOrientation());
        // Each guard adds the layout manager or divider only when none is present, so the list
        // never gets two managers or doubled dividers.
        if(chapters.getLayoutManager() == null) { chapters.setLayoutManager(linearLayoutManager); }
        if(chapters.getItemDecorationCount() == 0) { chapters.addItemDecoration(dividerItemDecoration); }

        // Hidden rather than removed, so the action bar's layout keeps its space.
        fragmentView.findViewById(R.id.imageSelectBooks).setVisibility(View.INVISIBLE);

        final View actionBar = fragmentView.findViewById(R.id.actionBar);
        // The 10 ms delay lets the list lay out its items first. scrollBy then moves down from the
        // top by the saved progression value.
        new Handler().postDelayed(() -> chapters.scrollBy(0,  userPref.getPageProgression(getBook().id, LIST).progression), 10);
        chapters.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int scrollOffset;
            int scrollRange;
            int scrollExtends;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs on every scroll-state change, including when scrolling stops, so any open
                // keyboard is closed.
                hideKeyboard(getActivity());
                scrollOffset = recyclerView.computeVerticalScrollOffset();
                scrollRange = recyclerView.computeVerticalScrollRange();
                scrollExtends = recyclerView.computeVerticalScrollExtent();
                // Percentage of the content seen so far. For example, offset 600, extent 400 and
                // range 2000 give 1000*100/2000 = 50. A range of 0 makes the float division give
                // infinity or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
                int progression = (int) ((float)(scrollOffset+scrollExtends)*100/(float)scrollRange);
                userPref.setPageProgression(getBook().id, LIST, new BookProgression(scrollOffset, progression, true));
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy (content moving up) lowers the bar's top margin by the same
                // amount, and a negative dy raises it. setMarginTop keeps it between -200 and the
                // original margin.
                setMarginTop(actionBar, dy*-1);
            }

        });

        // SEARCH FILTER
        EditText inputSearch = fragmentView.findViewById(R.id.filter);
        // The hint is built from a French prefix and the book's transliterated name.
        inputSearch.setHint("Chercher dans " + getBook().transliteration);

        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // Every change re-filters the adapter with the full current text.
                adapter.getFilter().filter(cs.toString());
            }

            @Override public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) { editing = true; }
            @Override public void afterTextChanged(Editable arg0) { editing = false; }
        });

        // Sends the user to the home destination.
        fragmentView.findViewById(R.id.backHome).setOnClickListener(new NavigationListener(this));
    }
}
