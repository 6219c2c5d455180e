/*
 * Draws a faint full ring and, on top of it, an arc that runs clockwise from the top of the ring
 * and sweeps progress percent of a full turn. setProgress stores the value and requests a redraw.
 */
package fr.ixvetia.app.time4dhikr.tools.progresswheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import fr.ixvetia.app.time4dhikr.R;
import fr.ixvetia.app.time4dhikr.tools.ViewUtils;

/** Circular reading-progress ring, progress in percent (0-100). */
public class ProgressWheel extends View {
    private final Paint rim = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public ProgressWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int stroke = ViewUtils.convertDpToPx(context, 3);
        rim.setStyle(Paint.Style.STROKE);
        rim.setStrokeWidth(stroke);
        rim.setColor(getResources().getColor(R.color.night_color_foreground_secondary));
        // Set after setColor, since setColor also replaces the alpha; 80 of 255 keeps the rim
        // faint.
        rim.setAlpha(80);
        bar.setStyle(Paint.Style.STROKE);
        bar.setStrokeWidth(stroke);
        bar.setStrokeCap(Paint.Cap.ROUND);
        bar.setColor(getResources().getColor(R.color.night_color_foreground_third));
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke width keeps the centered stroke inside the padding.
        float half = rim.getStrokeWidth() / 2;
        bounds.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(bounds, 0, 360, false, rim);
        // The sweep is 360 * progress / 100, e.g. 25 gives 90 degrees, from 12 o'clock to 3
        // o'clock.
        canvas.drawArc(bounds, -90, 360f * progress / 100, false, bar);
    }
}
