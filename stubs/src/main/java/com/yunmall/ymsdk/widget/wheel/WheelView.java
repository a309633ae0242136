// Stand-in for the ymsdk widget library (com.yunmall.ymsdk, not served anywhere): a small wheel
// picker. It draws its adapter's item views around the current item; a vertical drag or fling
// moves the current item and tells the OnWheelChangedListeners.
package com.yunmall.ymsdk.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.yunmall.ymsdk.widget.wheel.adpters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

    private Drawable wheelBackground;
    private Drawable wheelForeground;
    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;

    /** Item views kept between draws, by slot below the first drawn item. */
    private final List<View> cachedViews = new ArrayList<View>();
    private int itemHeight;
    /** Pixels the items are moved up from their resting place (negative: down). */
    private int scrollOffset;

    private final Scroller scroller;
    private int lastScrollerY;
    private VelocityTracker velocityTracker;
    private float lastTouchY;
    private boolean dragging;
    private final int minFlingVelocity;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setWheelBackground(int resource) {
        wheelBackground = getContext().getResources().getDrawable(resource);
        invalidate();
    }

    public void setWheelForeground(int resource) {
        wheelForeground = getContext().getResources().getDrawable(resource);
        invalidate();
    }

    /** Colours of the fading shadows drawn over the top and bottom items, outer edge first. */
    public void setShadowColor(int start, int middle, int end) {
        int[] colors = new int[] {start, middle, end};
        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        invalidate();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    /** Sets the adapter; the current item is kept, or moved to the last item if it no longer exists. */
    public void setViewAdapter(WheelViewAdapter adapter) {
        viewAdapter = adapter;
        cachedViews.clear();
        itemHeight = 0;
        int count = getItemsCount();
        if (count > 0 && currentItem >= count) {
            setCurrentItem(count - 1);
        }
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to the item at index (kept within the adapter's range) and tells the listeners if it changed. */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (viewAdapter != null) {
            if (count == 0) {
                return;
            }
            index = Math.max(0, Math.min(index, count - 1));
        }
        if (index != currentItem) {
            scroller.forceFinished(true);
            scrollOffset = 0;
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private View itemView(int index, int slot) {
        while (cachedViews.size() <= slot) {
            cachedViews.add(null);
        }
        View view = viewAdapter.getItem(index, cachedViews.get(slot), null);
        cachedViews.set(slot, view);
        return view;
    }

    /** Height of one row: the tallest of the first items as measured, at least 1 px. */
    private int getItemHeight() {
        if (itemHeight == 0) {
            int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int count = Math.min(getItemsCount(), visibleItems);
            for (int i = 0; i < count; i++) {
                View view = viewAdapter.getItem(i, null, null);
                if (view != null) {
                    view.measure(spec, spec);
                    itemHeight = Math.max(itemHeight, view.getMeasuredHeight());
                }
            }
            if (itemHeight == 0) {
                return (int) (40 * getResources().getDisplayMetrics().density);
            }
        }
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int count = getItemsCount();
        for (int i = 0; i < count && i < 100; i++) {
            View view = viewAdapter.getItem(i, null, null);
            if (view != null) {
                view.measure(spec, spec);
                width = Math.max(width, view.getMeasuredWidth());
            }
        }
        int height = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (wheelBackground != null) {
            wheelBackground.setBounds(0, 0, width, height);
            wheelBackground.draw(canvas);
        }
        int count = getItemsCount();
        int rowHeight = getItemHeight();
        int centerTop = (height - rowHeight) / 2;
        if (count > 0) {
            int half = visibleItems / 2 + 1;
            int first = Math.max(0, currentItem - half);
            int last = Math.min(count - 1, currentItem + half);
            int innerWidth = width - getPaddingLeft() - getPaddingRight();
            for (int i = first; i <= last; i++) {
                View view = itemView(i, i - first);
                if (view == null) {
                    continue;
                }
                view.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY));
                view.layout(0, 0, innerWidth, rowHeight);
                int top = centerTop + (i - currentItem) * rowHeight - scrollOffset;
                canvas.save();
                canvas.translate(getPaddingLeft(), top);
                view.draw(canvas);
                canvas.restore();
            }
        }
        if (wheelForeground != null) {
            wheelForeground.setBounds(0, centerTop, width, centerTop + rowHeight);
            wheelForeground.draw(canvas);
        }
        if (topShadow != null) {
            topShadow.setBounds(0, 0, width, centerTop);
            topShadow.draw(canvas);
            bottomShadow.setBounds(0, centerTop + rowHeight, width, height);
            bottomShadow.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                dragging = true;
                lastTouchY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                doScroll((int) (lastTouchY - y));
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                lastScrollerY = 0;
                if (Math.abs(velocity) > minFlingVelocity) {
                    scroller.fling(0, 0, 0, -velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    invalidate();
                } else {
                    justify();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Moves the items up by dy pixels; each half row passed moves the current item by one. */
    private void doScroll(int dy) {
        int rowHeight = getItemHeight();
        int count = getItemsCount();
        scrollOffset += dy;
        while (scrollOffset > rowHeight / 2 && currentItem < count - 1) {
            scrollOffset -= rowHeight;
            moveCurrent(currentItem + 1);
        }
        while (scrollOffset < -rowHeight / 2 && currentItem > 0) {
            scrollOffset += rowHeight;
            moveCurrent(currentItem - 1);
        }
        if ((currentItem == 0 && scrollOffset < 0) || (currentItem == count - 1 && scrollOffset > 0)) {
            scrollOffset = 0;
            scroller.forceFinished(true);
        }
        invalidate();
    }

    private void moveCurrent(int index) {
        int old = currentItem;
        currentItem = index;
        notifyChangingListeners(old, index);
    }

    /** Slides the items back so that the current one sits in the middle. */
    private void justify() {
        if (scrollOffset != 0) {
            lastScrollerY = 0;
            scroller.startScroll(0, 0, 0, -scrollOffset, 200);
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            doScroll(y - lastScrollerY);
            lastScrollerY = y;
            if (scroller.isFinished()) {
                justify();
            } else {
                postInvalidateOnAnimation();
            }
        } else if (scrollOffset != 0 && !dragging) {
            justify();
        }
    }
}
