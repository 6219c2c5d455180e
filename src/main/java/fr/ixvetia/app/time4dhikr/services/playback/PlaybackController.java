/*
 * Drives an audio control bar made of caller-supplied views. It fades the root in and out, swaps
 * the play and pause buttons, clears progress on reset, and can scroll a list while showing a page
 * counter. The `visible` flag makes `show` and `hide` act only when the state really changes. The
 * play button's visibility is the only playback state: `play()` sets it and `isPlaying()` reads it
 * back. The short constructor leaves the list, navigation buttons and page label null, so
 * `scrollTo` then only records the position.
 */
package fr.ixvetia.app.time4dhikr.services.playback;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.ixvetia.app.time4dhikr.R;

public class PlaybackController {

    private final RecyclerView recyclerView;
    public final ProgressBar progression;
    public final TextView time;
    public final TextView duration;
    public final View stop;
    public final View prev;
    public final View next;
    public final View pause;
    public final View play;
    public final View root;
    private final TextView page;
    private final DisplayMetrics displayMetrics;
    private int position;
    /**
     * Starts false, so the first `show()` always runs its fade-in, and a `hide()` before any
     * `show()` does nothing.
     */
    private boolean visible = false;

    /**
     * The root's context must be an `Activity`, or the cast below throws `ClassCastException`; the
     * display metrics are filled once here.
     */
    public PlaybackController(RecyclerView recyclerView, View root, View play, View pause, View stop, View prev, View next, ProgressBar progression, TextView time, TextView duration, TextView page) {
        this.recyclerView = recyclerView;
        this.root = root;
        this.play = play;
        this.pause = pause;
        this.stop = stop;
        this.prev = prev;
        this.next = next;
        this.progression = progression;
        this.time = time;
        this.duration = duration;
        this.page = page;
        this.displayMetrics = new DisplayMetrics();
        ((Activity) root.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    /**
     * Builds a bar with no list, no stop, previous or next buttons and no page label; the methods
     * here never touch `stop`, `prev` or `next`.
     */
    public PlaybackController(View root, View play, View pause, ProgressBar progression, TextView time, TextView duration) {
        this.recyclerView = null;
        this.root = root;
        this.play = play;
        this.pause = pause;
        this.stop = null;
        this.prev = null;
        this.next = null;
        this.progression = progression;
        this.time = time;
        this.duration = duration;
        this.page = null;
        this.displayMetrics = null;
    }

    /**
     * Looks up every control by id under `root`; a cast throws if an id resolves to a different
     * view type.
     */
    public static PlaybackController getInstance(RecyclerView recyclerView, View root) {
        return new PlaybackController(
                recyclerView,
                root,
                root.findViewById(R.id.quickbar_audio_play),
                root.findViewById(R.id.quickbar_audio_pause),
                root.findViewById(R.id.quickbar_audio_stop),
                root.findViewById(R.id.quickbar_audio_prev),
                root.findViewById(R.id.quickbar_audio_next),
                (ProgressBar) root.findViewById(R.id.quickbar_audio_seekbar),
                (TextView) root.findViewById(R.id.quickbar_audio_time),
                (TextView) root.findViewById(R.id.quickbar_audio_duration),
                (TextView) root.findViewById(R.id.quickbar_audio_progression));
    }

    public void hide() {
        if (!visible) return;
        visible = false;
        // Only alpha is animated and visibility is left unchanged, so the faded root keeps its
        // place in the layout.
        ObjectAnimator.ofFloat(root, "alpha", 0.9f, 0.f)
                .setDuration(500)
                .start();
    }

    public void show() {
        if (visible) return;
        visible = true;
        // Visibility is set before fading in, so a root that was gone or invisible can be seen
        // during the animation.
        root.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(root, "alpha", 0.f, 0.9f)
                .setDuration(500)
                .start();
    }

    public void play() {
        pause.setVisibility(View.VISIBLE);
        // `INVISIBLE` here, and never in `pause()`, is the marker that `isPlaying()` checks.
        play.setVisibility(View.INVISIBLE);
    }

    public void pause() {
        pause.setVisibility(View.GONE);
        play.setVisibility(View.VISIBLE);
    }

    public void reset() {
        // Pausing first makes `isPlaying()` report false before the bar clears its progress and
        // fades out.
        pause();
        progression.setProgress(0);
        time.setText("00:00");
        hide();
    }

    public void scrollTo(int position) {
        // Stored before the null check, so `getPosition()` works with either constructor.
        this.position = position;

        if (recyclerView == null) return;

        recyclerView.smoothScrollToPosition(position);

        // The counter shows the last index rather than the item count: with 11 items,
        // `scrollTo(4)` shows "4/10".
        int count = recyclerView.getAdapter().getItemCount() - 1;

        this.page.setText(String.format("%d/%d", position, count));
    }

    public int getPosition() {
        return position;
    }

    public boolean isPlaying() {
        // True only after `play()` and until `pause()` or `reset()`, because only `play()` sets
        // this view to `INVISIBLE`.
        return play.getVisibility() == View.INVISIBLE;
    }
}
