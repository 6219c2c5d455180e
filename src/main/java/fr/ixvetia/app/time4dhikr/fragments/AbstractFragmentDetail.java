/*
 * Pager screen for one book. It shows the book's pages in a ViewPager under a two-line title (book
 * name, then the current page title) and a back button to the book's list. Subclasses provide the
 * book, the starting chapter and the adapter. setView builds the adapter with the nav controller
 * and listener, selects the chapter and updates the title on every page change. The protected
 * scrollListener slides the back and settings buttons off screen and back.
 */
package fr.ixvetia.app.time4dhikr.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import fr.ixvetia.app.time4dhikr.R;
import fr.ixvetia.app.time4dhikr.adapters.AbstractBookPager;
import fr.ixvetia.app.time4dhikr.datas.Book;

public abstract class AbstractFragmentDetail extends AbstractFragment {

    /**
     * Receives the starting chapter, this screen's nav controller and the host listener, so pages
     * can open other destinations.
     */
    protected abstract PagerAdapter getAdapter(Context context, int selectedPageID, NavController navigationController, IFragment listener);
    protected abstract Book getBook();
    protected abstract int getChapter();
    private View actionBarSettings;
    private View actionBarBack;
    private TextView title;

    private AnimatorSet animatorSet = new AnimatorSet();
    private boolean animatorShowing = false;

    /**
     * Final, so every detail screen uses the same layout and the same setView below.
     */
    protected final int getLayout() { return R.layout.fragment_book_detail; }

    protected final void setView(){
        int selectedPageID = getChapter();
        this.title = fragmentView.findViewById(R.id.actionBar_title);
        this.title.setText(getBook().french);
        this.title.setBackgroundColor(this.getResources().getColor(this.theme.backgroundPrimary));
        this.title.setTextColor(this.getResources().getColor(this.theme.foregroundThird));
        this.actionBarSettings = fragmentView.findViewById(R.id.actionBar_setting);
        this.actionBarBack = fragmentView.findViewById(R.id.actionBar_back);
        // Back navigates to the book's own action instead of popping the back stack.
        this.actionBarBack.setOnClickListener(view -> Navigation.findNavController(fragmentView).navigate(getBook().action));

        actionBarBack.setBackgroundResource(theme.isLight() ? R.drawable.btn_back : R.drawable.btn_back_w);

        ViewPager pager = fragmentView.findViewById(R.id.pager);
        PagerAdapter pageAdapter = getAdapter(getContext(), selectedPageID, Navigation.findNavController(fragmentView), mListener);
        pager.setAdapter(pageAdapter);
        // Pager position p is titled with the adapter's title for p-1. For example, chapter 5
        // selects item 5 and shows getPageTitle(4).
        pager.setCurrentItem(selectedPageID);
        this.title.setText(Html.fromHtml(getBook().french + "<br/>" + pageAdapter.getPageTitle(selectedPageID-1).toString()));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
            @Override public void onPageScrollStateChanged(int state) { }

            @Override
            public void onPageSelected(int position) {
                // On a swipe, the same p-1 offset rebuilds the title for the newly selected
                // position.
                AbstractFragmentDetail.this.title.setText(Html.fromHtml(getBook().french + "<br/>" + pageAdapter.getPageTitle(position-1).toString()));
            }
        });
    }

    /**
     * With show true, both buttons slide back to translationX 0. With show false, settings moves
     * 200 px right and back moves 200 px left. animatorShowing starts false, so the first hide
     * call is ignored and the first show call animates to where the buttons already are.
     */
    protected AbstractBookPager.ScrollListener scrollListener = new AbstractBookPager.ScrollListener() {
        @Override
        public void toggleToolbar(boolean show) {
            if (show == true && animatorShowing) { return; }
            if (show == false && !animatorShowing) { return; }
            ObjectAnimator action1, action2;
            if (show == true) {
                animatorShowing = true;
                action1 = ObjectAnimator.ofFloat(actionBarBack, "translationX", 0);
                action2 = ObjectAnimator.ofFloat(actionBarSettings, "translationX", 0);
            }
            else {
                animatorShowing = false;
                action1 = ObjectAnimator.ofFloat(actionBarSettings, "translationX", 200);
                action2 = ObjectAnimator.ofFloat(actionBarBack, "translationX", -200);
            }
            // Cancelling the running set stops two animations from driving translationX at once. A
            // fresh 500 ms set then starts from the buttons' current positions.
            if (animatorSet.isRunning()) { animatorSet.cancel(); }
            animatorSet = new AnimatorSet();
            animatorSet.setDuration(500);
            animatorSet.playTogether(action1, action2);
            animatorSet.start();
        }
    };
}
