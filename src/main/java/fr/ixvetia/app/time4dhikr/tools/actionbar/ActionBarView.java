/*
 * Builds a horizontal bar in code with a menu button, a one-line search field that takes the
 * remaining width, and an icon button. The constructor creates the three children, reads the
 * screen density and runs init. setFragment runs init again once the fragment's user preferences
 * are known. Every size goes through dp2px, so density must be set before init first runs.
 */
package fr.ixvetia.app.time4dhikr.tools.actionbar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.ixvetia.app.time4dhikr.R;
import fr.ixvetia.app.time4dhikr.fragments.IFragment;
import fr.ixvetia.app.time4dhikr.tools.UserPreferences;

public class ActionBarView extends LinearLayout implements View.OnClickListener {

    private TextView backHome;
    private EditText filter;
    private TextView imageSelectBooks;
    /**
     * Pixels per dp, read once in the constructor and used by dp2px.
     */
    private float density;
    private IFragment fragment;
    private UserPreferences userPreferences;

    public ActionBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        setWillNotDraw(true);
        setClipChildren(false);
        setClipToPadding(false);

        // The four-argument constructor applies the ButtonWord style directly, with no theme
        // attribute.
        backHome = new TextView(context, null, 0, R.style.ButtonWord);
        filter = new EditText(context);
        imageSelectBooks = new TextView(context, null, 0, R.style.ButtonWord);

        Resources resources = context.getResources();
        density = resources.getDisplayMetrics().density;
        // Must follow the density assignment, because init sizes every child through dp2px.
        init(context);
    }

    /**
     * The fragment must be non-null because its preferences are read at once. init then re-applies
     * ids, layout params and listeners to the existing children but does not add them a second
     * time.
     */
    public void setFragment(IFragment fragment) {
        this.fragment = fragment;
        this.userPreferences = fragment.getUserPreferences();
        init(getContext());
    }

    private void init(Context context) {
        // userPreferences is null during the first init, which runs from the constructor, so this
        // check falls to the else branch then.
        if (userPreferences != null && userPreferences.theme.isLight()) {
            setBackgroundResource(R.drawable.round_corner);
        } else {
            setBackgroundResource(R.drawable.round_corner);
        }

        backHome.setId(R.id.backHome);
        backHome.setClickable(true);
        backHome.setBackgroundResource(R.drawable.btn_burger_w);
        backHome.setText(R.string.word_menu);
        LayoutParams layoutParams = new LayoutParams(dp2px(50), LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(dp2px(5), 0, 0, 0);
        backHome.setLayoutParams(layoutParams);

        filter.setId(R.id.filter);
        filter.setGravity(Gravity.CENTER_VERTICAL);
        filter.setLines(1);
        filter.setInputType(InputType.TYPE_CLASS_TEXT);
        filter.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        filter.setHint(getResources().getString(R.string.search_in_all));
        filter.setTextColor(Color.parseColor("#FF000000"));
        filter.setHintTextColor(getResources().getColor(R.color.night_color_foreground_secondary));

        // A width of 0 with weight 1 gives the field all the width that the two fixed-width
        // buttons and their margins leave over.
        layoutParams = new LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(dp2px(10), 0, 0, 0);
        layoutParams.weight = 1;
        filter.setLayoutParams(layoutParams);

        imageSelectBooks.setId(R.id.imageSelectBooks);
        imageSelectBooks.setBackgroundResource(R.drawable.btn_ic_menu_mapmode);
        layoutParams = new LayoutParams(dp2px(35), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, dp2px(10), 0);
        imageSelectBooks.setLayoutParams(layoutParams);

        backHome.setOnClickListener(this);
        imageSelectBooks.setOnClickListener(this);

        // CHILDREN (added only once, init runs again when the fragment is set)
        if (backHome.getParent() == null) {
            this.addView(backHome);
            this.addView(filter);
            this.addView(imageSelectBooks);
        }
    }

    /**
     * Truncates toward zero; for example 50 dp at density 2.625 is 131.25, which gives 131 px.
     */
    private int dp2px(int dp) {
        return (int) (dp * density);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onClick(View v) {

    }
}
