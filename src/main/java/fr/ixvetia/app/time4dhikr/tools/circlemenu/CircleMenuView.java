/*
 * An overlay that fans round buttons out from its center and collapses them back. open() stores a
 * caller position and animates the buttons onto a circle. Tapping the background closes the
 * overlay. Tapping a button collapses the other buttons, enlarges and fades the chosen one, then
 * passes its index and the stored position to the listeners. The open flag changes at the start of
 * each transition, so repeated opens, closes and clicks during an animation are ignored, and run()
 * replaces any set still playing.
 */
package fr.ixvetia.app.time4dhikr.tools.circlemenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import fr.ixvetia.app.time4dhikr.R;
import fr.ixvetia.app.time4dhikr.tools.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/** Full-page overlay: six round buttons around the point the callers scroll it to; gone while closed. */
public class CircleMenuView extends FrameLayout {
    /**
     * ICONS and WORDS are paired by index, and that index is the choice reported to listeners, so
     * both arrays need the same length and order.
     */
    private static final int[] ICONS = {R.drawable.circle_menu_bookmark, R.drawable.circle_menu_learn, R.drawable.circle_menu_share,
            R.drawable.circle_menu_copy, R.drawable.circle_menu_play, R.drawable.circle_menu_play_from};
    private static final int[] WORDS = {R.string.word_bookmark, R.string.word_learn, R.string.word_share,
            R.string.word_copy, R.string.word_play, R.string.word_play_from};
    private static final int DURATION = 300;
    private final List<View> buttons = new ArrayList<>();
    private final int radius;
    private boolean open;
    /**
     * Value supplied by the caller. It is overwritten on every open() call and passed back
     * unchanged with the choice.
     */
    private int position;
    private EventListener eventListener;
    private OnCircleMenuChoiceListener choiceListener;
    private AnimatorSet animatorSet = new AnimatorSet();

    public interface OnCircleMenuChoiceListener {
        void onChoice(CircleMenuView view, int choice, int position);
    }

    public interface EventListener {
        void onMenuOpenAnimationStart(@NonNull CircleMenuView view);
        void onMenuOpenAnimationEnd(@NonNull CircleMenuView view);
        void onMenuCloseAnimationStart(@NonNull CircleMenuView view);
        void onMenuCloseAnimationEnd(@NonNull CircleMenuView view);
        void onButtonClickAnimationStart(@NonNull CircleMenuView view, int buttonIndex);
        void onButtonClickAnimationEnd(@NonNull CircleMenuView view, int buttonIndex, int position);
        boolean onButtonLongClick(@NonNull CircleMenuView view, int buttonIndex);
        void onButtonLongClickAnimationStart(@NonNull CircleMenuView view, int buttonIndex);
        void onButtonLongClickAnimationEnd(@NonNull CircleMenuView view, int buttonIndex);
    }

    public CircleMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Distance in pixels from the center to each open button: 90dp at density 2.0 is 180px.
        radius = ViewUtils.convertDpToPx(context, 90);
        int size = ViewUtils.convertDpToPx(context, 56);
        for (int i = 0; i < ICONS.length; i++) {
            final int index = i;
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(getResources().getColor(R.color.night_color_background_third));
            TextView button = new TextView(context, null, 0, R.style.ButtonWord);
            button.setBackground(circle);
            button.setCompoundDrawablesWithIntrinsicBounds(0, ICONS[i], 0, 0);
            button.setText(WORDS[i]);
            button.setOnClickListener(view -> click(index, false));
            button.setOnLongClickListener(view -> {
                // Unless an event listener accepts the long press, returning false leaves it
                // unconsumed, so releasing the finger can still trigger the ordinary click.
                if (eventListener == null || !eventListener.onButtonLongClick(this, index)) return false;
                click(index, true);
                return true;
            });
            // Every button sits at the center; the animations change only its translation, scale
            // and alpha.
            addView(button, new LayoutParams(size, size, Gravity.CENTER));
            buttons.add(button);
        }
        setOnClickListener(view -> close(true));
        setVisibility(GONE);
    }

    public void setOnCircleMenuChoiceListener(OnCircleMenuChoiceListener listener) {
        this.choiceListener = listener;
    }

    public void setEventListener(EventListener listener) {
        this.eventListener = listener;
    }

    public boolean isOpen() {
        return open;
    }

    public void open(boolean animate, int position) {
        // The position is stored before the open check, so calling open() while already open only
        // updates the position reported later.
        this.position = position;
        if (open) return;
        open = true;
        setVisibility(VISIBLE);
        if (eventListener != null) eventListener.onMenuOpenAnimationStart(this);
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < buttons.size(); i++) {
            View button = buttons.get(i);
            // Each opening starts over from the center at zero scale and alpha, whatever state an
            // interrupted animation left the buttons in.
            button.setTranslationX(0);
            button.setTranslationY(0);
            button.setScaleX(0);
            button.setScaleY(0);
            button.setAlpha(0);
            // Buttons are 360/6 = 60 degrees apart, starting at -90 degrees, which is straight
            // above the center because screen y grows downward. With a 180px radius, button 0 goes
            // to (0, -180) and button 1 to about (156, -90), so the buttons run clockwise.
            double angle = Math.toRadians(i * 360.0 / buttons.size() - 90);
            animators.add(move(button, (float) (radius * Math.cos(angle)), (float) (radius * Math.sin(angle)), 1));
        }
        run(animators, animate, () -> {
            if (eventListener != null) eventListener.onMenuOpenAnimationEnd(this);
        });
    }

    public void close(boolean animate) {
        if (!open) return;
        open = false;
        if (eventListener != null) eventListener.onMenuCloseAnimationStart(this);
        // collapse(-1) excludes no button, since every index is at least 0.
        run(collapse(-1), animate, () -> {
            setVisibility(GONE);
            if (eventListener != null) eventListener.onMenuCloseAnimationEnd(this);
        });
    }

    private void click(int index, boolean longClick) {
        // Clearing open here makes a second tap ignored while the chosen button animates.
        if (!open) return;
        open = false;
        if (eventListener != null) {
            if (longClick) eventListener.onButtonLongClickAnimationStart(this, index);
            else eventListener.onButtonClickAnimationStart(this, index);
        }
        List<Animator> animators = collapse(index);
        // The chosen button stays where it is, grows to 1.5 times its size and fades out while the
        // others return to the center.
        animators.add(ObjectAnimator.ofPropertyValuesHolder(buttons.get(index),
                PropertyValuesHolder.ofFloat(SCALE_X, 1.5f), PropertyValuesHolder.ofFloat(SCALE_Y, 1.5f), PropertyValuesHolder.ofFloat(ALPHA, 0)));
        run(animators, true, () -> {
            setVisibility(GONE);
            // A long press reports only to the event listener. A short tap reports to the event
            // listener first and then to the choice listener, both with the stored position.
            if (longClick) {
                if (eventListener != null) eventListener.onButtonLongClickAnimationEnd(this, index);
                return;
            }
            if (eventListener != null) eventListener.onButtonClickAnimationEnd(this, index, position);
            if (choiceListener != null) choiceListener.onChoice(this, index, position);
        });
    }

    private List<Animator> collapse(int except) {
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < buttons.size(); i++) {
            if (i != except) animators.add(move(buttons.get(i), 0, 0, 0));
        }
        return animators;
    }

    /**
     * Alpha follows the scale, so 1 gives a full-size visible button and 0 a hidden one.
     */
    private Animator move(View button, float x, float y, float scale) {
        return ObjectAnimator.ofPropertyValuesHolder(button,
                PropertyValuesHolder.ofFloat(TRANSLATION_X, x), PropertyValuesHolder.ofFloat(TRANSLATION_Y, y),
                PropertyValuesHolder.ofFloat(SCALE_X, scale), PropertyValuesHolder.ofFloat(SCALE_Y, scale),
                PropertyValuesHolder.ofFloat(ALPHA, scale));
    }

    private void run(List<Animator> animators, boolean animate, Runnable end) {
        // Listeners are dropped before cancel() because cancel ends the set, which would otherwise
        // run the previous end action, such as making the overlay gone just after a new open().
        animatorSet.removeAllListeners();
        animatorSet.cancel();
        animatorSet = new AnimatorSet();
        // Without animation the duration is 0, so nothing visibly moves, but the end action still
        // runs through the same listener.
        animatorSet.setDuration(animate ? DURATION : 0);
        animatorSet.playTogether(animators);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                end.run();
            }
        });
        animatorSet.start();
    }
}
