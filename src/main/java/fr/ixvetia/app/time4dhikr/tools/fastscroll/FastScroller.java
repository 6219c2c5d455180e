/*
 * Draws a handle at the right edge whose vertical position mirrors a RecyclerView's scroll offset.
 * A scroll listener repaints it on each scroll, and dragging it scrolls the list to the matching
 * offset. Nothing is drawn or draggable until attachRecyclerView() is called, or while the list
 * fits without scrolling.
 */
package fr.ixvetia.app.time4dhikr.tools.fastscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.ixvetia.app.time4dhikr.tools.ViewUtils;

/** Vertical handle that follows the scroll of a RecyclerView and scrolls it when dragged. */
public class FastScroller extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF handle = new RectF();
    private final int handleWidth, handleHeight;
    private RecyclerView recyclerView;
    private boolean dragging;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            invalidate();
        }
    };

    public FastScroller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handleWidth = ViewUtils.convertDpToPx(context, 6);
        handleHeight = ViewUtils.convertDpToPx(context, 48);
        paint.setColor(0x80808080);
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
        invalidate();
    }

    public void setHandleNormalColor(int colorInt) {
        paint.setColor(colorInt);
        invalidate();
    }

    /**
     * Distance the list can scroll, which is the total range minus the visible extent, e.g. 5000 -
     * 1000 = 4000. It is 0 when no list is attached.
     */
    private int scrollable() {
        return recyclerView == null ? 0 : recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
    }

    private boolean updateHandle() {
        int scrollable = scrollable();
        if (scrollable <= 0) return false;
        // Maps the offset onto the track left above the handle. With a 1000px view, a 96px handle
        // and offset 2000 of 4000, top = 904 * 0.5 = 452.
        float top = (getHeight() - handleHeight) * (float) recyclerView.computeVerticalScrollOffset() / scrollable;
        // The handle is one handleWidth wide and sits one handleWidth in from the right edge.
        handle.set(getWidth() - handleWidth * 2, top, getWidth() - handleWidth, top + handleHeight);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (updateHandle()) canvas.drawRoundRect(handle, handleWidth / 2f, handleWidth / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A press starts a drag when it lands within half a handle height above or below
                // the handle, e.g. y from 404 to 596 for a handle spanning 452 to 548. The x
                // coordinate is not checked.
                dragging = updateHandle() && event.getY() >= handle.top - handleHeight / 2f && event.getY() <= handle.bottom + handleHeight / 2f;
                // Keeps parent views from taking over the gesture as their own scroll during the
                // drag.
                if (dragging) getParent().requestDisallowInterceptTouchEvent(true);
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return false;
                // The finger marks the handle's center and is clamped to the track, e.g. y = 500
                // gives (500 - 48) / 904 = 0.5, i.e. offset 2000.
                float ratio = Math.max(0, Math.min(1, (event.getY() - handleHeight / 2f) / (getHeight() - handleHeight)));
                // scrollBy takes a delta, so the current offset is subtracted from the target
                // offset.
                recyclerView.scrollBy(0, (int) (ratio * scrollable()) - recyclerView.computeVerticalScrollOffset());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                dragging = false;
                return wasDragging;
        }
        return dragging;
    }
}
