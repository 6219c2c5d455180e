/*
 * Shows the Quran index as a RecyclerView that lists either surahs or chapter items, depending on
 * userPref.chapterMode. Tapping an item opens the detail screen, passing the tapped item's name().
 * setView wires everything once the layout exists: adapter, layout manager and divider. It also
 * restores the saved scroll position and stores a new offset and percentage on each scroll-state
 * change. Search text goes to the adapter's filter, and toggling the mode rebuilds the adapter
 * before reapplying the current search text.
 */
package fr.ixvetia.app.time4dhikr.fragments.quran;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.ixvetia.app.time4dhikr.R;
import fr.ixvetia.app.time4dhikr.adapters.quran.QuranAdapter;
import fr.ixvetia.app.time4dhikr.adapters.quran.QuranChapterAdapter;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.fragments.AbstractFragment;
import fr.ixvetia.app.time4dhikr.tools.BookProgression;
import fr.ixvetia.app.time4dhikr.tools.fastscroll.FastScroller;

/**
 * Quran list: the surahs, or the quarters of hizb in chapter mode (toggled by the action bar's right button).
 */
public class FragmentQuran extends AbstractFragment {

    /**
     * Kept as a field so the mode toggle and filter() can swap or query its adapter after setView
     * has returned.
     */
    private RecyclerView chapters;

    @Override
    protected int getLayout() { return R.layout.fragment_book; }

    private void navigate(NavDirections navigation) {
        Navigation.findNavController(fragmentView).navigate(navigation);
    }

    /**
     * Builds a fresh adapter for the current mode on each call, so userPref.chapterMode must
     * already hold the wanted mode. Item clicks pass the enum constant's name() as the detail
     * argument, which FragmentQuranDetail turns back into a constant.
     */
    private RecyclerView.Adapter getAdapter() {
        if (userPref.chapterMode)
            return new QuranChapterAdapter(getContext(), chapter -> navigate(FragmentQuranDirections.actionQuranDetail(chapter.name())), mListener);
        return new QuranAdapter(getContext(), surah -> navigate(FragmentQuranDirections.actionQuranDetail(surah.name())), mListener);
    }

    /**
     * Only adapters that implement Filterable are filtered; with any other adapter the search text
     * is ignored without error.
     */
    private void filter(String text) {
        if (chapters.getAdapter() instanceof Filterable)
            ((Filterable) chapters.getAdapter()).getFilter().filter(text);
    }

    @Override
    protected void setView() {
        // GET VIEWS
        chapters = fragmentView.findViewById(R.id.chapter);
        FastScroller fastScroller = fragmentView.findViewById(R.id.page_fast_scroller);
        fastScroller.setHandleNormalColor(ContextCompat.getColor(getContext(), theme.foregroundSecondary));
        EditText inputSearch = fragmentView.findViewById(R.id.filter);

        // FILL THE LIST
        chapters.setAdapter(getAdapter());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(chapters.getContext(), linearLayoutManager.getOrientation());
        // Guards keep a repeated setView on the same RecyclerView from replacing its layout
        // manager or stacking a second divider decoration.
        if(chapters.getLayoutManager() == null) { chapters.setLayoutManager(linearLayoutManager); }
        if(chapters.getItemDecorationCount() == 0) { chapters.addItemDecoration(dividerItemDecoration); }

        // SURAHS / QUARTERS
        ((TextView) fragmentView.findViewById(R.id.imageSelectBooks)).setText(R.string.word_mode);
        // Order matters: the mode is flipped before getAdapter reads it, and the filter is
        // reapplied after the swap because the new adapter has not yet seen the current search
        // text.
        fragmentView.findViewById(R.id.imageSelectBooks).setOnClickListener(v -> {
            userPref.toggleChapterMode();
            chapters.setAdapter(getAdapter());
            filter(inputSearch.getText().toString());
        });

        final View actionBar = fragmentView.findViewById(R.id.actionBar);
        // Restores the position saved for page 0 of Book.QURAN, scrolling by it 10 ms later
        // through a Handler bound to the current thread's looper.
        new Handler().postDelayed(() -> chapters.scrollBy(0, userPref.getPageProgression(Book.QURAN.id, 0).progression), 10);
        chapters.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs on every scroll-state change (drag start, settling, idle), so the keyboard
                // closes as soon as the user starts scrolling.
                hideKeyboard(getActivity());
                int scrollOffset = recyclerView.computeVerticalScrollOffset();
                int scrollRange = recyclerView.computeVerticalScrollRange();
                int scrollExtends = recyclerView.computeVerticalScrollExtent();
                // Percentage measured at the bottom edge of the visible window. For example,
                // offset 1200, extent 800 and range 4000 give (1200+800)*100/4000 = 50, and it
                // reaches 100 only when the last row is fully shown.
                int progression = (int) ((float)(scrollOffset+scrollExtends)*100/(float)scrollRange);
                // Written once per state change rather than per scrolled pixel, so a single
                // gesture triggers only a few preference writes.
                userPref.setPageProgression(Book.QURAN.id, 0, new BookProgression(scrollOffset, progression, true));
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Passes the inverted delta: a 30 px scroll down gives -30 and a 30 px scroll up
                // gives 30.
                setMarginTop(actionBar, dy*-1);
            }
        });

        // SEARCH FILTER
        inputSearch.setHint("Chercher dans " + Book.QURAN.transliteration);
        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                filter(cs.toString());
            }

            // editing is true only between the before and after callbacks of a single text change.
            @Override public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) { editing = true; }
            @Override public void afterTextChanged(Editable arg0) { editing = false; }
        });

        fragmentView.findViewById(R.id.backHome).setOnClickListener(new NavigationListener(this));
    }
}
