/*
 * A top bar that fades and slides in to save a bookmark. Callers set the book, subtitle, page,
 * position and default note, then call show(). The save button stores the note, book id, shown
 * subtitle, page and position through UserPreferences, then hides the bar; cancel only hides it.
 * Both show() and hide() go through run(), so the latest call replaces any animation still
 * playing.
 */
package fr.ixvetia.app.time4dhikr.tools.bookmark;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.ixvetia.app.time4dhikr.R;
import fr.ixvetia.app.time4dhikr.datas.Book;
import fr.ixvetia.app.time4dhikr.tools.UserPreferences;

/** Top bar to save a bookmark with an editable note. */
public class BookmarkView extends RelativeLayout {
    /**
     * SHOW is the alpha of the shown bar, so the bar never becomes fully opaque.
     */
    private final float SHOW = .95f, HIDE = 0;
    private final TextView title;
    private final TextView subtitle;
    private final EditText note;
    private Book book;
    private int page;
    private int position;
    private AnimatorSet animatorSet = new AnimatorSet();

    public BookmarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookmarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.bookmark_bar, this);
        title = findViewById(R.id.bookmark_bar_title);
        subtitle = findViewById(R.id.bookmark_bar_subtitle);
        note = findViewById(R.id.bookmark_bar_note);

        findViewById(R.id.bookmark_bar_save).setOnClickListener(view -> {
            // setBook must have been called before save, since book.id is read here with no null
            // check.
            UserPreferences.getInstance(getContext()).addBookmark(note.getText().toString(), book.id, subtitle.getText().toString(), page, position);
            hide();
        });
        findViewById(R.id.bookmark_bar_cancel).setOnClickListener(view -> hide());

        setAlpha(HIDE);
        setVisibility(GONE);
    }

    public void setBook(Book book) {
        this.book = book;
        title.setText(book.french);
    }

    public void setSubtitle(String s) {
        subtitle.setText(s);
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setDefaultNote(String s) {
        note.setText(s);
    }

    public void show() {
        setVisibility(VISIBLE);
        // The first time the bar is shown it may not have been laid out yet, so getHeight() can be
        // 0 and only the fade shows.
        run(ObjectAnimator.ofFloat(this, "alpha", HIDE, SHOW), ObjectAnimator.ofInt(this, "y", -1 * getHeight(), 0), null);
    }

    public void hide() {
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindowToken(), 0);
        run(ObjectAnimator.ofFloat(this, "alpha", SHOW, HIDE), ObjectAnimator.ofInt(this, "y", 0, -1 * getHeight()), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
            }
        });
    }

    private void run(Animator alpha, Animator y, AnimatorListenerAdapter listener) {
        if (animatorSet.isRunning()) {
            // Listeners are removed before cancel() because cancel ends the set, which would
            // otherwise run a pending hide listener and make the bar gone right after a new
            // show().
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        if (listener != null) animatorSet.addListener(listener);
        animatorSet.playTogether(alpha, y);
        animatorSet.start();
    }

    /**
     * ObjectAnimator.ofInt with "y" resolves to this int overload rather than View.setY(float), so
     * the slide scrolls the bar's content instead of moving the view.
     */
    public void setY(int y) {
        scrollTo(0, y);
    }
}
