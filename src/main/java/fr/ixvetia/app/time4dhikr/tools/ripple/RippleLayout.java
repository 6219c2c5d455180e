/*
 * Draws a touch ripple over a RelativeLayout. A press grows a circle from the touch x at the
 * view's vertical middle, and a release inside the bounds starts a second growth out to at least
 * the view diagonal. Both phases drive setRadius through an ObjectAnimator on the "radius"
 * property. onDraw paints the ripple circle plus a background-colored circle that trails it by
 * half the diagonal, so the ripple turns into a spreading ring. Touch handling, the animators and
 * onDraw share the down point, the radius and the animating flag.
 */
package fr.ixvetia.app.time4dhikr.tools.ripple;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import fr.ixvetia.app.time4dhikr.R;

public class RippleLayout extends RelativeLayout {

    /**
     * Length in milliseconds of both the press phase and the release phase.
     */
    private int duration = 800;
    private int mRippleColor;
    private float mDownX;
    private float mDownY;
    /**
     * Fraction of full opacity for the ripple paint; 0.2 gives alpha 255 * 0.2 = 51.
     */
    private float mAlphaFactor;
    private boolean mIsAnimating = false;
    private float mRadius;
    /**
     * Length of the view diagonal, set in onSizeChanged. It is the minimum end radius on release
     * and, halved, how far the background circle trails the ripple.
     */
    private float mMaxRadius;
    private float mDensity;
    private Paint mPaint;
    private Paint mPaintBg;
    private ObjectAnimator mRadiusAnimator;
    private Rect mRect;
    /**
     * Set when a release lands outside the view, so no release phase starts; cleared on the next
     * press.
     */
    private boolean mAnimationIsCancel;
    private boolean mHover = true;


    //construct
    public RippleLayout(Context context) {
        this(context, null);
    }

    public RippleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs before the attributes are read, so its white color and 0.2 factor become the
        // defaults that the XML attributes may override.
        this.init();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RippleLayout);
        mRippleColor = a.getColor(R.styleable.RippleLayout_rippleColor, mRippleColor);
        mAlphaFactor = a.getFloat(R.styleable.RippleLayout_alphaFactor, mAlphaFactor);
        mHover = a.getBoolean(R.styleable.RippleLayout_hover, mHover);

        a.recycle();
    }

    private int dp(int num) {
        // Converts dp to pixels, rounding to nearest: at density 2.625, dp(100) is 262.5 + 0.5 =
        // 263.
        return (int) ((num * mDensity) + 0.5f);
    }

    public void init() {
        this.mDensity = getContext().getResources().getDisplayMetrics().density;

        this.mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // setRadius overwrites this alpha as soon as the radius is positive.
        this.mPaint.setAlpha(100);
        this.setRippleColor(Color.WHITE, 0.2f);

        this.mPaintBg = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.mPaintBg.setAlpha(100);
        this.mPaintBg.setColor(getResources().getColor(R.color.night_color_background_primary));


    }

    public void setRippleColor(int rippleColor, float alphaFactor) {
        this.mRippleColor = rippleColor;
        this.mAlphaFactor = alphaFactor;
    }


    public void setHover(boolean hover) {
        this.mHover = hover;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For a 300 x 100 view this is sqrt(90000 + 10000), about 316.2.
        this.mMaxRadius = (float) Math.sqrt(w * w + h * h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // RelativeLayout handles the event first; its result is returned unless the ripple has to
        // claim the gesture.
        boolean isCheckable = super.onTouchEvent(event);

        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && isEnabled()) {
            // Bounds in parent coordinates, kept so the release point can be tested on ACTION_UP.
            mRect = new Rect(getLeft(), getTop(), getRight(), getBottom());

            mAnimationIsCancel = false;
            mDownX = event.getX();
            // The ripple is always centered vertically, wherever the touch landed.
            mDownY = getHeight() / 2;

            // With hover off, the press phase is skipped but the event is still consumed, so the
            // release still reaches the ACTION_UP branch.
            if (!mHover) return true;

            // Press phase: the radius grows from 0 to 100dp, and the animator calls setRadius
            // through the "radius" property name.
            mRadiusAnimator = ObjectAnimator.ofFloat(this, "radius", 0f, dp(100)).setDuration(duration);
            mRadiusAnimator.setInterpolator(new AccelerateInterpolator());
            mRadiusAnimator.addListener(new ObjectAnimator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    mIsAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    setRadius(0f);
                    setAlpha(1f);
                    mIsAnimating = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    mIsAnimating = false;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            mRadiusAnimator.start();

            // Returning true when the parent did not claim the press keeps the rest of the
            // gesture, including ACTION_UP, coming here.
            if (!isCheckable) return true;
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && !mAnimationIsCancel && isEnabled()) {

            mDownX = event.getX();
            mDownY = getHeight() / 2;

            // Released outside the view bounds: cancel the ripple
            if (!mRect.contains(getLeft() + (int) event.getX(), getTop() + (int) event.getY())) {
                // Adding getLeft and getTop moves the view-local point into mRect's parent
                // coordinates. Setting the radius to 0 removes the circle at once.
                mAnimationIsCancel = true;
                setRadius(0f);
                return true;
            }

            // For a 300 x 100 view released at x = 200: sqrt(200² + 50²) is about 206.2, so max
            // becomes the diagonal, about 316.2.
            float max = (float) Math.sqrt((mDownX * mDownX) + (mDownY * mDownY));
            max = Math.max(max, mMaxRadius);

            if (mIsAnimating) {
                // Stops the press phase so it no longer sets the radius alongside the new
                // animator; its cancel listener clears mIsAnimating.
                mRadiusAnimator.cancel();
            }

            // The release phase always starts at 100dp, where the press phase ends, even if the
            // press was cut short.
            mRadiusAnimator = ObjectAnimator.ofFloat(this, "radius", dp(100), max);
            mRadiusAnimator.setDuration(duration);
            mRadiusAnimator.setInterpolator(new AccelerateInterpolator());
            mRadiusAnimator.addListener(new ObjectAnimator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    mIsAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Resets the radius to 0, so the circle disappears, and restores the view to
                    // full opacity.
                    setRadius(0f);
                    setAlpha(1f);
                    mIsAnimating = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            mRadiusAnimator.start();

            if (!isCheckable) return true;
        }

        return isCheckable;
    }

    public void setRadius(float radius) {
        this.mRadius = radius;
        // Color and alpha are applied only for a positive radius; at 0, invalidate simply redraws
        // an empty circle.
        if (radius > 0) {
            mPaint.setColor(this.mRippleColor);
            mPaint.setAlpha((int) (255 * mAlphaFactor));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // Skips the ripple inside the layout editor preview.
        if (isInEditMode()) return;

        canvas.drawCircle(mDownX, mDownY, this.mRadius, mPaint);
        // This circle is in the background color and lags by half the diagonal, so it hollows out
        // the ripple's center as it spreads.
        canvas.drawCircle(mDownX, mDownY, this.mRadius - (mMaxRadius / 2), mPaintBg);
    }
}
