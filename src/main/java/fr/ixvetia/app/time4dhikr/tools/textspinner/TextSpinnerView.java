/*
 * Turns a text view into a dropdown selector. Each click toggles a PopupWindow holding a
 * RecyclerView list of TextSpinner items and animates the arrow drawable's level between 0 and
 * 10000. Tapping a row calls setSelected, which updates the text, icon and bolded row. It then
 * calls performClick, which routes back through onClick to close the popup. setAdapter must run
 * before rows appear, and setSelected has no visible effect until then.
 */
package fr.ixvetia.app.time4dhikr.tools.textspinner;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.ixvetia.app.time4dhikr.R;

import java.util.List;

public class TextSpinnerView  extends AppCompatTextView implements View.OnClickListener {
    /**
     * Popup size in dp. HEIGHT also decides whether the popup opens above the view.
     */
    private static final int HEIGHT = 200;
    private static final int WIDTH = 200;

    /**
     * Filled in the constructor from the Activity's display. dp2px and the screen-height check in
     * onClick read it.
     */
    private final DisplayMetrics displayMetrics = new DisplayMetrics();
    private final Drawable arrow;

    private RecyclerView popupView;
    private PopupWindow popup;
    private RecyclerView.Adapter adapter;

    private List<TextSpinner> values;
    /**
     * Index of the chosen item; the adapter reads it to bold the matching row.
     */
    private int selected;

    public TextSpinnerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Requires an Activity context, because the display metrics are read through its window
     * manager.
     */
    public TextSpinnerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        popupView = new RecyclerView(context);
        popupView.setLayoutManager(new LinearLayoutManager(context));

        arrow = getContext().getResources().getDrawable(fr.ixvetia.app.time4dhikr.R.drawable.arrow_vector_rotation);
        // The arrow starts at level 10000, the same value onClick animates to when opening and
        // from when closing.
        arrow.setLevel(10000);
        setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
        setClickable(true);
        // The view is its own click listener, so every click goes to onClick, which toggles the
        // popup.
        setOnClickListener(this);

        // init relies on popupView and displayMetrics already being set above.
        init(context);
    }

    public void setAdapter(List<TextSpinner> values) {
        // The adapter keeps the same list as this.values, so both see the same items.
        adapter = new SpinnerAdapter(values);
        popupView.setAdapter(adapter);
        this.values = values;
        this.setTextColor(getResources().getColor(R.color.night_color_foreground_third));
    }

    public void setSelected(int selected) {
        this.selected = selected;

        if (this.values != null) {
            // Clamps to the last item: with 3 items, setSelected(5) shows item 2. The list must
            // not be empty, otherwise index would be -1.
            int index = Math.min(selected, this.values.size() - 1);

            TextSpinner item = this.values.get(index);
            this.setText(item.label);

            // icon is a drawable resource id, and -1 means no left icon. The arrow always stays on
            // the right.
            if (item.icon > -1) {
                this.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(item.icon), null, arrow, null);
            }
            else {
                this.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
            }

            popupView.scrollToPosition(selected);
            // Rebinding every row moves the bold style to the new selection.
            popupView.getAdapter().notifyDataSetChanged();
        }

    }

    private void init(Context context) {


        popupView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        popupView.setBackgroundColor(context.getResources().getColor(R.color.night_color_background_primary));
        // Fixed-size popup of 200dp by 200dp, converted with the current density.
        popup = new PopupWindow(popupView, dp2px(WIDTH), dp2px(HEIGHT));
        popup.setAnimationStyle(R.style.DropDown);
    }

    private int dp2px(int num) {
        // Truncates rather than rounds: at density 2.625, 200dp gives 525 px and 90dp gives 236.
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


    public int getSelected() {
        return this.selected;
    }

    @Override
    public void onClick(View view) {
        if (popup.isShowing()) {
            // Closing: the arrow level runs back from 10000 to 0 in 300 ms.
            ObjectAnimator.ofInt(arrow, "level", 10000, 0).setDuration(300).start();
            popup.dismiss();
        } else {

            ObjectAnimator anim = ObjectAnimator.ofInt(arrow, "level", 0, 10000);
            anim.setDuration(300);
            anim.start();

            int y = 0;

            // At density 2, a view with top 1500 and height 100 needs 1500 + 100 + 400 + 180 =
            // 2180 px. On a 1920 px tall screen that does not fit, so y becomes 400 + 100 = 500.
            if (getTop() + getHeight() + dp2px(HEIGHT) + dp2px(90) > displayMetrics.heightPixels) {
                // not enough room below: show the popup above the view
                y = dp2px(HEIGHT) + getHeight();
            }

            // Anchored below the view and shifted 20dp left. A negative y offset of popup height
            // plus view height lifts the popup above the view.
            popup.showAsDropDown(this, dp2px(-20), y * -1);
        }
    }

    /**
     * Closes the popup and reverses the arrow without a click; does nothing if the popup is
     * already closed.
     */
    public void hide() {
        if (popup.isShowing()) {
            ObjectAnimator.ofInt(arrow, "level", 10000, 0).setDuration(300).start();
            popup.dismiss();
        }
    }

    public class SpinnerAdapter extends RecyclerView.Adapter<SpinnerAdapter.ViewHolder> {

        List<TextSpinner> values;

        public SpinnerAdapter(List<TextSpinner> values) {
            this.values = values;
        }


        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView text;
            public int position;
            public TextSpinner textSpinner;

            public ViewHolder(View v) {
                super(v);
                // Holder views are the plain TextViews made in onCreateViewHolder, so the cast
                // holds.
                text = (TextView) v;
                text.setSingleLine(true);
                text.setHorizontallyScrolling(true);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // Rows are 20dp narrower than the popup and 40dp tall, so five fill its 200dp
                // height.
                text.setWidth(dp2px(WIDTH - 20));
                text.setHeight(dp2px(40));
                text.setGravity(Gravity.CENTER_VERTICAL);
                int p = dp2px(5);
                text.setPadding(p, p, p, p);
                text.setTextColor(getResources().getColor(R.color.night_color_foreground_primary));
            }

            public void bind(TextSpinner item, int position) {
                text.setText("    " + item.label);
                // Color, typeface, listener and icon are reset on every bind, because holders are
                // recycled for other positions.
                text.setTextColor(getResources().getColor(R.color.night_color_foreground_primary));
                text.setOnClickListener(this);
                this.position = position;
                this.textSpinner = item;
                // Only the row whose position equals the outer selected index is bold.
                text.setTypeface(text.getTypeface(), position == selected ? Typeface.BOLD : Typeface.NORMAL);

                if(item.icon > -1) {
                    Drawable icon = getContext().getResources().getDrawable(item.icon);
                    text.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                }
                else {
                    text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }

            @Override
            public void onClick(View view) {
                Log.d("CLICK", "" + position);

                // Calls the outer setSelected(int), which stores the index, sets text and icon and
                // rebinds the rows.
                setSelected(position);
                // Then overwrites that text with the four-space prefix the rows use.
                TextSpinnerView.this.setText("    " + textSpinner.label);

                if(textSpinner.icon > -1) {
                    Drawable icon = getContext().getResources().getDrawable(textSpinner.icon);
                    TextSpinnerView.this.setCompoundDrawablesWithIntrinsicBounds(icon, null, arrow, null);
                }
                else {
                    TextSpinnerView.this.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
                }

                // Simulates a click on the spinner; since the popup is showing, onClick dismisses
                // it and reverses the arrow.
                TextSpinnerView.this.performClick();
            }
        }

        // Create new views (invoked by the layout manager)
        @Override
        public SpinnerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                            int viewType) {
            TextView v = new TextView(getContext());
            return new ViewHolder(v);
        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // values is the list passed to setAdapter, indexed by adapter position.
            holder.bind(values.get(position), position);
        }

        // Return the size of your dataset (invoked by the layout manager)
        @Override
        public int getItemCount() {
            return values.size();
        }
    }
}
