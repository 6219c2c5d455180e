/*
 * Rotates a guillotine view around its top-left corner to open it and back to 0 to close it,
 * fading an action bar in and out at the same time. build() must run first: it sets the pivot,
 * resets the rotation and the action bar's alpha, and wires the clicks of the opening and closing
 * views. A listener must also be set before the first click, since each transition calls it
 * without a null check. The view's rotation serves as the open state.
 */
package fr.ixvetia.app.time4dhikr.tools.guillotine;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/** Swings the guillotine view away around its opening view to uncover what lies under it, and back. */
public class GuillotineAnimator {
    private static final int DURATION = 600;
    private final Rotation rotation;
    private final View guillotineView;
    private final View actionBarView;
    private final View openingView;
    private final View closingView;
    private GuillotineListener listener;
    private AnimatorSet animatorSet = new AnimatorSet();

    public enum Rotation {
        /**
         * Positive view rotation is clockwise, so LEFT swings the view a quarter turn
         * counterclockwise.
         */
        LEFT(-90);

        private final float angle;

        Rotation(float angle) {
            this.angle = angle;
        }
    }

    public interface GuillotineListener {
        void onGuillotineOpening();
        void onGuillotineOpened();
        void onGuillotineClosing();
        void onGuillotineClosed();
    }

    public GuillotineAnimator(Rotation rotation, View guillotineView, View actionBarView, View openingView, View closingView) {
        this.rotation = rotation;
        this.guillotineView = guillotineView;
        this.actionBarView = actionBarView;
        this.openingView = openingView;
        this.closingView = closingView;
    }

    public GuillotineAnimator setOnGuillotineListener(GuillotineListener listener) {
        this.listener = listener;
        return this;
    }

    public GuillotineAnimator build() {
        guillotineView.setPivotX(0);
        guillotineView.setPivotY(0);
        guillotineView.setRotation(0);
        actionBarView.setAlpha(0);
        openingView.setOnClickListener(view -> open());
        closingView.setOnClickListener(view -> close());
        return this;
    }

    private void open() {
        // Clicks are ignored during an animation or when the view is already open; rotation 0
        // means closed.
        if (animatorSet.isRunning() || guillotineView.getRotation() != 0) return;
        listener.onGuillotineOpening();
        start(rotation.angle, 1, () -> listener.onGuillotineOpened());
    }

    private void close() {
        if (animatorSet.isRunning() || guillotineView.getRotation() == 0) return;
        listener.onGuillotineClosing();
        start(0, 0, () -> listener.onGuillotineClosed());
    }

    private void start(float angle, float actionBarAlpha, Runnable end) {
        animatorSet = new AnimatorSet();
        animatorSet.setDuration(DURATION);
        // Each animator is given only an end value, so it starts from the view's current rotation
        // and alpha.
        animatorSet.playTogether(ObjectAnimator.ofFloat(guillotineView, View.ROTATION, angle),
                ObjectAnimator.ofFloat(actionBarView, View.ALPHA, actionBarAlpha));
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                end.run();
            }
        });
        animatorSet.start();
    }
}
