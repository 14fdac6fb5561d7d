/*
 * Draws draggable vertical and horizontal scrollbars over a RecyclerView and turns thumb drags
 * into scrolling. The constructor hands this object and a ScrollListener to the view. f paints
 * track and thumb unless the show animation is idle, b decides whether to claim a touch, and a
 * follows the drag. mState drives the flow through 0 idle, 1 visible and 2 dragging, and setState
 * posts hideRunnable on the view. Finger movement inside a margin-inset range is converted to a
 * scroll distance by computeScrollDelta.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class FastScroller extends ItemDecoration implements OnItemTouchListener {
    public static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
    public static final int[] EMPTY_STATE_SET = new int[0];
    public int verticalThumbHeight;
    public int verticalThumbCenterY;
    public float verticalDragY;
    public int horizontalThumbWidth;
    public int horizontalThumbCenterX;
    public float horizontalDragX;
    public int recyclerViewWidth = 0;
    public int recyclerViewHeight = 0;
    public boolean needVerticalScrollbar = false;
    public boolean needHorizontalScrollbar = false;
    /**
     * Takes 0 idle, 1 visible or 2 dragging; a and b use it to ignore, start or keep claiming
     * touches.
     */
    public int mState = 0;
    /**
     * Records which thumb is held: 0 none, 1 horizontal, 2 vertical.
     */
    public int mDragState = 0;
    /**
     * verticalRange and horizontalRange are reused buffers that each move refills with the
     * margin-inset drag range.
     */
    public final int[] verticalRange = new int[2];
    public final int[] horizontalRange = new int[2];
    public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    /**
     * Tracks the show animation phase. startShowAnimation restarts only from 0 or 3, and f draws
     * nothing while it is 0.
     */
    public int animationState = 0;
    public final HideRunnable hideRunnable = new HideRunnable(7, this);
    public final StateListDrawable verticalThumbDrawable;
    public final Drawable verticalTrackDrawable;
    public final StateListDrawable horizontalThumbDrawable;
    public final Drawable horizontalTrackDrawable;
    public final int verticalThumbWidth;
    public final int verticalTrackWidth;
    public final int horizontalThumbHeight;
    public final int horizontalTrackHeight;
    public final int scrollbarMinimumRange;
    public final int margin;
    public RecyclerView recyclerView;

    public FastScroller(RecyclerView recyclerView, StateListDrawable verticalThumbDrawable, Drawable verticalTrackDrawable, StateListDrawable horizontalThumbDrawable, Drawable horizontalTrackDrawable, int defaultWidth, int scrollbarMinimumRange, int margin) {
        ScrollListener scrollListener = new ScrollListener(this);
        this.verticalThumbDrawable = verticalThumbDrawable;
        this.verticalTrackDrawable = verticalTrackDrawable;
        this.horizontalThumbDrawable = horizontalThumbDrawable;
        this.horizontalTrackDrawable = horizontalTrackDrawable;
        // Each thumb and track size is at least defaultWidth: a default of 8 with an intrinsic
        // width of 4 gives 8.
        this.verticalThumbWidth = Math.max(defaultWidth, verticalThumbDrawable.getIntrinsicWidth());
        this.verticalTrackWidth = Math.max(defaultWidth, verticalTrackDrawable.getIntrinsicWidth());
        this.horizontalThumbHeight = Math.max(defaultWidth, horizontalThumbDrawable.getIntrinsicWidth());
        this.horizontalTrackHeight = Math.max(defaultWidth, horizontalTrackDrawable.getIntrinsicWidth());
        this.scrollbarMinimumRange = scrollbarMinimumRange;
        this.margin = margin;
        verticalThumbDrawable.setAlpha(255);
        verticalTrackDrawable.setAlpha(255);
        this.showHideAnimator.addListener(new FadeOutListener(this));
        ValueAnimator valueAnimator = this.showHideAnimator;
        valueAnimator.addUpdateListener(new UpdateListener(2, this));
        // The field starts null, so passing a null view returns here and leaves the scroller
        // unattached.
        if (this.recyclerView == recyclerView) {
            return;
        }
        RecyclerView recyclerView3 = this.recyclerView;
        if (recyclerView3 != null) {
            recyclerView3.d0(this);
            RecyclerView recyclerView2 = this.recyclerView;
            recyclerView2.B.remove(this);
            if (recyclerView2.C == this) {
                recyclerView2.C = null;
            }
            ArrayList arrayList = this.recyclerView.u0;
            if (arrayList != null) {
                arrayList.remove(scrollListener);
            }
            this.recyclerView.removeCallbacks(this.hideRunnable);
        }
        // Stores the view, then registers this object, an item decoration and touch listener, plus
        // the scroll listener with it.
        this.recyclerView = recyclerView;
        recyclerView.h(this);
        this.recyclerView.B.add(this);
        this.recyclerView.i(scrollListener);
    }

    // Turns a thumb drag into a scroll distance; 0 if the result would leave the scrollable range.
    public static int computeScrollDelta(float oldDragPosition, float newDragPosition, int[] range, int scrollRange, int scrollOffset, int viewLength) {
        // Example: range [10, 510] spans 500, and scroll range 3000 minus view length 1000 leaves
        // 2000. Dragging from 100 to 150 yields 50/500×2000 = 200. At offset 500 the result 700 is
        // kept; at offset 1900 it would reach 2100, so 0 is returned. A zero-length range also
        // returns 0 rather than dividing.
        int rangeSize = range[1] - range[0];
        if (rangeSize != 0) {
            int scrollableRange = scrollRange - viewLength;
            int delta = (int) ((newDragPosition - oldDragPosition) / rangeSize * scrollableRange);
            int newOffset = scrollOffset + delta;
            if (newOffset < scrollableRange && newOffset >= 0) {
                return delta;
            }
        }
        return 0;
    }

    public final boolean isPointOnHorizontalThumb(float x, float y) {
        // The thumb lives in the bottom strip. With centre 200 and width 60, a hit needs x from
        // 170 to 230.
        if (y < this.recyclerViewHeight - this.horizontalThumbHeight) {
            return false;
        }
        int i = this.horizontalThumbCenterX;
        int halfWidth = this.horizontalThumbWidth / 2;
        return x >= i - halfWidth && x <= halfWidth + i;
    }

    public final boolean isPointOnVerticalThumb(float x, float y) {
        // Layout direction 1 is right-to-left, where the vertical thumb sits at the left edge
        // instead of the right.
        if (this.recyclerView.getLayoutDirection() == 1) {
            if (x > this.verticalThumbWidth) {
                return false;
            }
        } else if (x < this.recyclerViewWidth - this.verticalThumbWidth) {
            return false;
        }
        int i = this.verticalThumbCenterY;
        int i2 = this.verticalThumbHeight / 2;
        return y >= i - i2 && y <= i2 + i;
    }

    public final void setState(int i) {
        // Entering the drag state sets the pressed drawable state and cancels any pending hide, so
        // the bar stays up while held.
        if (i == 2 && this.mState != 2) {
            this.verticalThumbDrawable.setState(PRESSED_STATE_SET);
            this.recyclerView.removeCallbacks(this.hideRunnable);
        }
        // State 0 only asks for a redraw; any other state makes sure the show animation is
        // running.
        if (i == 0) {
            this.recyclerView.invalidate();
        } else {
            startShowAnimation();
        }
        // Leaving a drag re-arms the hide after 1200 ms; otherwise entering state 1 arms it after
        // 1500 ms. Removing callbacks first keeps at most one hide pending.
        if (this.mState == 2 && i != 2) {
            this.verticalThumbDrawable.setState(EMPTY_STATE_SET);
            this.recyclerView.removeCallbacks(this.hideRunnable);
            this.recyclerView.postDelayed(this.hideRunnable, 1200);
        } else if (i == 1) {
            this.recyclerView.removeCallbacks(this.hideRunnable);
            this.recyclerView.postDelayed(this.hideRunnable, 1500);
        }
        this.mState = i;
    }

    @Override
    public final void f(Canvas canvas, RecyclerView parent) {
        // When the view size changes, the new size is recorded, the state resets to 0 and this
        // pass draws nothing.
        if (this.recyclerViewWidth != this.recyclerView.getWidth() || this.recyclerViewHeight != this.recyclerView.getHeight()) {
            this.recyclerViewWidth = this.recyclerView.getWidth();
            this.recyclerViewHeight = this.recyclerView.getHeight();
            setState(0);
            return;
        }
        if (this.animationState != 0) {
            if (this.needVerticalScrollbar) {
                int i = this.recyclerViewWidth - this.verticalThumbWidth;
                int i2 = this.verticalThumbCenterY;
                int i3 = i2 - (this.verticalThumbHeight / 2);
                this.verticalThumbDrawable.setBounds(0, 0, this.verticalThumbWidth, this.verticalThumbHeight);
                this.verticalTrackDrawable.setBounds(0, 0, this.verticalTrackWidth, this.recyclerViewHeight);
                // In right-to-left layouts the track stays at x 0 and the thumb is mirrored.
                // Translating by the thumb width and then scaling x by -1 maps it back onto 0 to
                // width.
                if (this.recyclerView.getLayoutDirection() == 1) {
                    this.verticalTrackDrawable.draw(canvas);
                    canvas.translate(this.verticalThumbWidth, i3);
                    canvas.scale(-1.0f, 1.0f);
                    this.verticalThumbDrawable.draw(canvas);
                    // Since 1/(-1) is -1, this scale and the following translate undo the
                    // transform for later drawing.
                    canvas.scale(1.0f / (-1.0f), 1.0f);
                    canvas.translate(-this.verticalThumbWidth, -i3);
                } else {
                    // Left-to-right: shift to the right edge, draw the track, move down to the
                    // thumb top, draw it, then undo both shifts.
                    canvas.translate(i, 0.0f);
                    this.verticalTrackDrawable.draw(canvas);
                    canvas.translate(0.0f, i3);
                    this.verticalThumbDrawable.draw(canvas);
                    canvas.translate(-i, -i3);
                }
            }
            if (this.needHorizontalScrollbar) {
                // The horizontal bar sits in the bottom strip, with the thumb drawn from its
                // centre minus half its width.
                int i4 = this.recyclerViewHeight - this.horizontalThumbHeight;
                int i5 = this.horizontalThumbCenterX;
                int i6 = i5 - (this.horizontalThumbWidth / 2);
                this.horizontalThumbDrawable.setBounds(0, 0, this.horizontalThumbWidth, this.horizontalThumbHeight);
                this.horizontalTrackDrawable.setBounds(0, 0, this.recyclerViewWidth, this.horizontalTrackHeight);
                canvas.translate(0.0f, i4);
                this.horizontalTrackDrawable.draw(canvas);
                canvas.translate(i6, 0.0f);
                this.horizontalThumbDrawable.draw(canvas);
                canvas.translate(-i6, -i4);
            }
        }
    }

    @Override
    public final void c(boolean disallowIntercept) {
    }

    @Override
    public final boolean b(MotionEvent me) {
        int i = this.mState;
        // Only a press (action 0) on a thumb while visible starts a drag, and the horizontal thumb
        // wins if both are hit. Returning true claims the gesture.
        if (i == 1) {
            boolean isPointOnVerticalThumb = isPointOnVerticalThumb(me.getX(), me.getY());
            boolean isPointOnHorizontalThumb = isPointOnHorizontalThumb(me.getX(), me.getY());
            if (me.getAction() == 0 && (isPointOnVerticalThumb || isPointOnHorizontalThumb)) {
                if (isPointOnHorizontalThumb) {
                    this.mDragState = 1;
                    this.horizontalDragX = (int) me.getX();
                } else if (isPointOnVerticalThumb) {
                    this.mDragState = 2;
                    this.verticalDragY = (int) me.getY();
                }
                setState(2);
                return true;
            }
            return false;
        }
        // While dragging, every event is claimed; in state 0 none are.
        return i == 2;
    }

    @Override
    public final void a(MotionEvent me) {
        // Touches are ignored in state 0.
        if (this.mState == 0) {
            return;
        }
        if (me.getAction() != 0) {
            // Action 1 (up) ends a drag: drag positions and mDragState reset, and state 1
            // schedules the hide.
            if (me.getAction() == 1) {
                if (this.mState == 2) {
                    this.verticalDragY = 0.0f;
                    this.horizontalDragX = 0.0f;
                    setState(1);
                    this.mDragState = 0;
                    return;
                }
                return;
            }
            // Only action 2 (move) during a drag leads to scrolling.
            if (me.getAction() != 2 || this.mState != 2) {
                return;
            }
            startShowAnimation();
            if (this.mDragState == 1) {
                float x = me.getX();
                int[] iArr = this.horizontalRange;
                int i = this.margin;
                iArr[0] = i;
                iArr[1] = this.recyclerViewWidth - i;
                // The finger position is clamped to the margin-inset range: margin 16 and width
                // 400 give [16, 384], so x 390 becomes 384.
                float max = Math.max(iArr[0], Math.min(iArr[1], x));
                // Moves of less than 2 px from the thumb centre are ignored. Otherwise the drag
                // origin advances even when the computed scroll is 0.
                if (Math.abs(this.horizontalThumbCenterX - max) >= 2.0f) {
                    int scrollDelta = computeScrollDelta(this.horizontalDragX, max, iArr, this.recyclerView.computeHorizontalScrollRange(), this.recyclerView.computeHorizontalScrollOffset(), this.recyclerViewWidth);
                    if (scrollDelta != 0) {
                        this.recyclerView.scrollBy(scrollDelta, 0);
                    }
                    this.horizontalDragX = max;
                }
            }
            if (this.mDragState == 2) {
                float y = me.getY();
                int[] iArr2 = this.verticalRange;
                int i2 = this.margin;
                iArr2[0] = i2;
                iArr2[1] = this.recyclerViewHeight - i2;
                float max2 = Math.max(iArr2[0], Math.min(iArr2[1], y));
                if (Math.abs(this.verticalThumbCenterY - max2) >= 2.0f) {
                    int scrollDelta2 = computeScrollDelta(this.verticalDragY, max2, iArr2, this.recyclerView.computeVerticalScrollRange(), this.recyclerView.computeVerticalScrollOffset(), this.recyclerViewHeight);
                    if (scrollDelta2 != 0) {
                        this.recyclerView.scrollBy(0, scrollDelta2);
                    }
                    this.verticalDragY = max2;
                }
            }
        } else {
            // Action 0 (down) on a thumb starts a drag the same way b does.
            boolean isPointOnVerticalThumb = isPointOnVerticalThumb(me.getX(), me.getY());
            boolean isPointOnHorizontalThumb = isPointOnHorizontalThumb(me.getX(), me.getY());
            if (isPointOnVerticalThumb || isPointOnHorizontalThumb) {
                if (isPointOnHorizontalThumb) {
                    this.mDragState = 1;
                    this.horizontalDragX = (int) me.getX();
                } else if (isPointOnVerticalThumb) {
                    this.mDragState = 2;
                    this.verticalDragY = (int) me.getY();
                }
                setState(2);
            }
        }
    }

    public final void startShowAnimation() {
        // Only phases 0 and 3 restart the animation, and phase 3 cancels it first. It runs from
        // its current value to 1 over 500 ms, so an interrupted animation continues from where it
        // stopped.
        int i = this.animationState;
        if (i != 0) {
            if (i != 3) {
                return;
            }
            this.showHideAnimator.cancel();
        }
        this.animationState = 1;
        ValueAnimator valueAnimator = this.showHideAnimator;
        valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 1.0f);
        this.showHideAnimator.setDuration(500L);
        this.showHideAnimator.setStartDelay(0L);
        this.showHideAnimator.start();
    }
}
