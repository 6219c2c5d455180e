/*
 * A horizontal picker with a "less" button, a bold counter and a "more" button. Pressing either
 * button starts a repeating step that moves the shared value by one, clamps it to 1..100, shows it
 * in the counter and shortens the next delay. setValue stores any int as given and updates the
 * counter; getValue reads the same field.
 */
package fr.ixvetia.app.time4dhikr.tools.numberpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.ixvetia.app.time4dhikr.R;

public class NumberPickerView extends LinearLayout {
  private static final int DEFAULT_BUTTON_SIZE = 40;
  private static final float DEFAULT_DISTANCE = 60f;

  private TextView up, down;

  private TextView counter;

  /**
   * Shared by setValue, getValue and the touch listener's runnable; starts at 50.
   */
  private int value = 50;

  public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    float density = context.getResources().getDisplayMetrics().density;
    init(context);
  }

  public NumberPickerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
    // Runs after init has added the children, and only when this two-argument constructor is used.
    this.setOrientation(HORIZONTAL);
  }

  public void setValue(int value) {
    this.value = value;
    counter.setText(value + "");
  }

  private void init(Context ctx) {
    // The layout draws nothing itself; only its children draw.
    this.setWillNotDraw(true);
    this.setClipChildren(false);
    this.setClipToPadding(false);

    down = new TextView(ctx, null, 0, R.style.ButtonWord);
    down.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.arrow_down_w, 0, 0);
    down.setBackgroundColor(Color.TRANSPARENT);
    down.setText(R.string.word_less);
    down.setClickable(true);
    // Each button gets its own listener, so each has its own handler, delay and runnable.
    down.setOnTouchListener(new onButtonTouchListener());
    down.setLayoutParams(new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
      LinearLayout.LayoutParams.WRAP_CONTENT));

    counter = new TextView(ctx);
    counter.setTextSize(22);
    counter.setGravity(Gravity.CENTER);
    counter.setText(value + "");
    counter.setTypeface(counter.getTypeface(), Typeface.BOLD);
    counter.setTextColor(getResources().getColor(R.color.night_color_foreground_third));

    up = new TextView(ctx, null, 0, R.style.ButtonWord);
    up.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.arrow_up_w, 0, 0);
    up.setBackgroundColor(Color.TRANSPARENT);
    up.setText(R.string.word_more);
    up.setClickable(true);
    up.setOnTouchListener(new onButtonTouchListener());
    up.setLayoutParams(new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
      LinearLayout.LayoutParams.WRAP_CONTENT));

    // A width of 0 with weights splits the row 20/60/20 between the buttons and the counter.
    LinearLayout.LayoutParams upParams = new LinearLayout.LayoutParams(0,
      LinearLayout.LayoutParams.MATCH_PARENT);
    upParams.weight = 0.2f;

    LinearLayout.LayoutParams counterParams = new LinearLayout.LayoutParams(0,
      LinearLayout.LayoutParams.MATCH_PARENT);
    counterParams.weight = 0.6f;

    LinearLayout.LayoutParams downParams = new LinearLayout.LayoutParams(0,
      LinearLayout.LayoutParams.MATCH_PARENT);
    downParams.weight = 0.2f;

    // Add order sets left-to-right order: less, counter, more.
    this.addView(down, downParams);
    this.addView(counter, counterParams);
    this.addView(up, upParams);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
  }

  public int getValue() {
    return value;
  }

  // Repeats the step while the button is held, speeding up each time
  private class onButtonTouchListener implements OnTouchListener {
    final private int DELAY = 1000;
    final private float DELAY_FACTOR = 0.7f;
    private int delay = DELAY;
    private boolean upButton;

    /**
     * The no-argument Handler posts to the looper of the thread that builds this view.
     */
    Handler handler = new Handler();

    Runnable updateValue = new Runnable() {
      @Override
      public void run() {
        if (upButton) {
          value++;
        } else {
          value--;
        }
        // Pressing more at 100 leaves it at 100, and pressing less at 1 leaves it at 1.
        value = Math.min(Math.max(1, value), 100);
        counter.setText(value + "");
        // From 1000 ms the delays run 700, 490, 343, 240, 168, 117, 81, 56, then stay at the 50 ms
        // floor, since 56 × 0.7 truncates to 39.
        delay = Math.max(50, (int) (delay * DELAY_FACTOR));
        handler.postDelayed(this, delay);
      }
    };

    @Override
    public boolean onTouch(View v, MotionEvent event) {
      final int action = event.getActionMasked();
      // Set on every event from whichever button was touched.
      upButton = (v == up);
      switch (action) {
        case MotionEvent.ACTION_DOWN:
          // Each new press starts slow again, and the first step runs at once.
          delay = DELAY;
          handler.post(updateValue);
          break;
        case MotionEvent.ACTION_MOVE:
          break;
        default:
          // Any action other than down or move, such as up or cancel, stops the repetition.
          handler.removeCallbacks(updateValue);
          break;
      }

      // Returning false lets the clickable button's own touch handling consume the down event, so
      // later move and up events still reach this listener.
      return false;
    }

  }

}
