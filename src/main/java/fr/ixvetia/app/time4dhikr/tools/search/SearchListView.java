/*
 * A slide-and-fade panel holding a swipeable list: the constructor inflates the list layout, wires
 * swipe actions on its rows and a close button, then hides the panel. show() and hide() each
 * replace the shared AnimatorSet with one that animates alpha and "y" together, cancelling any set
 * still running. The cancelHideAnimation flag, set by show() and cleared by hide(), decides
 * whether the hide listener may make the panel GONE when the animation ends. Visibility is judged
 * by alpha alone.
 */
package fr.ixvetia.app.time4dhikr.tools.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.ixvetia.app.time4dhikr.R;
import fr.ixvetia.app.time4dhikr.tools.bookmark.RecyclerTouchListener;

public class SearchListView extends RelativeLayout {
    /**
     * isVisible() uses SHOW as its threshold, and show() animates alpha up to exactly this value,
     * so a finished show reads as visible.
     */
    private final float SHOW = 0.99f;
    private final float HIDE = 0.f;
    private TextView title;
    private View close;
    private RecyclerView items;
    private AnimatorSet animatorSet = new AnimatorSet();
    private DisplayMetrics displayMetrics;

    /**
     * Shared by every hide animation. show() sets cancelHideAnimation before cancelling a running
     * hide, so the end callback that cancel() triggers leaves the panel visible.
     */
    private final AnimatorListenerAdapter hideAdapter = new AnimatorListenerAdapter() {

        @Override
        public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);

            if (cancelHideAnimation) {
                animation.cancel();
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            if (!cancelHideAnimation) setVisibility(GONE);
        }
    };

    private boolean cancelHideAnimation;


    public SearchListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflate(context, R.layout.bookmark_list, this);

        title = (TextView) findViewById(R.id.bookmark_list_title);
        items = (RecyclerView) findViewById(R.id.bookmark_list_items);
        close = findViewById(R.id.bookmark_list_close);


        this.displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);


        addSwipeListener(context);

        close.setOnClickListener(view -> {
            hide();
        });
        // Alpha starts at 1, which passes isVisible(), so this hide() still runs its fade and ends
        // by setting GONE again.
        setVisibility(View.GONE);
        this.hide();
    }

    private void addSwipeListener(Context context) {
        RecyclerTouchListener recyclerTouchListener = new RecyclerTouchListener(context, items);
        recyclerTouchListener
                .setSwipeOptionViews(R.id.bookmark_item_edit, R.id.bookmark_item_delete)
                .setSwipeable(R.id.bookmark_item_content, R.id.bookmark_item_toolbar);
        items.addOnItemTouchListener(recyclerTouchListener);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        items.setAdapter(adapter);
        // A layout manager set earlier is kept; only a missing one is replaced by a vertical
        // LinearLayoutManager.
        if (items.getLayoutManager() == null)
            items.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private int dp2px(int num) {
        // Truncates toward zero: with density 1.5, 3 dp gives 4.5 and returns 4.
        return (int) (num * displayMetrics.density);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public void hide() {

        if (!isVisible()) return;

        cancelHideAnimation = false;
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", SHOW, HIDE);
        // ofInt looks for an int setter for "y", which is setY(int) below, so this scrolls the
        // content from 0 down by the panel height rather than moving the view.
        ObjectAnimator yAnimator = ObjectAnimator.ofInt(this, "y", 0, this.getHeight());

        if (animatorSet.isRunning()) {
            animatorSet.cancel();
            animatorSet.removeAllListeners();
        }

        animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);
        animatorSet.addListener(hideAdapter);
        animatorSet.playTogether(alphaAnimator, yAnimator);
        animatorSet.setStartDelay(30);
        animatorSet.start();
    }

    private boolean isVisible() {
        return this.getAlpha() >= SHOW;
    }

    public void show() {
        this.setVisibility(View.VISIBLE);
        // Set before the visibility check so a hide still in progress cannot set GONE when it
        // ends, even if this call returns early.
        cancelHideAnimation = true;

        if (isVisible()) return;

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", HIDE, SHOW);
        ObjectAnimator yAnimator = ObjectAnimator.ofInt(this, "y", this.getHeight(), 0);

        // Only the fade bounces; the scroll keeps the default interpolator.
        alphaAnimator.setInterpolator(new BounceInterpolator());

        if (animatorSet.isRunning()) {
            animatorSet.cancel();
            animatorSet.removeAllListeners();
        }

        animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.playTogether(alphaAnimator, yAnimator);
        animatorSet.start();
    }

    /**
     * Overloads View.setY(float) with an int version that scrolls instead of translating; the "y"
     * animators reach this one.
     */
    public void setY(int y) {
        this.scrollTo(0, y);
    }

    public void setResult(int i) {
        // Overwrites the title with the count followed by a fixed French label.
        title.setText(i+" resultats trouvés");
    }
}
