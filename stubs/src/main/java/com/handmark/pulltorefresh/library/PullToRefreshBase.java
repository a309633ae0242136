// Stand-in for the pull-to-refresh UI library (com.handmark.pulltorefresh, not served here): a
// vertical LinearLayout around a refreshable view. Pulling down when the view is at its top calls
// onPullDownToRefresh, pulling up at its bottom calls onPullUpToRefresh, as the Mode allows; a
// small text row shows the pull and the refresh until onRefreshComplete().
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final int PULL_NONE = 0;
    private static final int PULL_START = 1;
    private static final int PULL_END = 2;
    /** The indicator grows by half of the finger's way. */
    private static final float FRICTION = 2f;

    private final T refreshableView;
    private final TextView headerView;
    private final TextView footerView;
    private final int touchSlop;
    private final int refreshDistance;

    /**
     * Mode always starts as PULL_FROM_START here, because the constructor reads no ptrMode or
     * other library attribute from the layout XML. setMode is the only way to change it.
     */
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> onRefreshListener2;
    private boolean refreshing;

    private float initialX;
    private float initialY;
    private int pulling = PULL_NONE;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The refresh threshold is a fixed 60 dp, where the library uses the size of its loading
        // header. For example, at density 2 it is 120 px, so the finger must travel 240 px (120 ×
        // FRICTION) before a release refreshes.
        refreshDistance = (int) (60 * context.getResources().getDisplayMetrics().density);

        // Plain text rows stand in for the library's loading layouts with image and animation.
        // They are resized rather than scrolled into view.
        headerView = makeIndicator(context);
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        footerView = makeIndicator(context);
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static TextView makeIndicator(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF666666);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        view.setVisibility(GONE);
        return view;
    }

    /** Makes the view that is wrapped. Called from the constructor. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the wrapped view shows its first item at the top, so that a pull down may start. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the wrapped view shows its last item at the bottom, so that a pull up may start. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.onRefreshListener2 = listener;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /** Ends the refresh: the indicators go away and a new pull may start. */
    public final void onRefreshComplete() {
        refreshing = false;
        headerView.setVisibility(GONE);
        footerView.setVisibility(GONE);
    }

    private boolean isPullEnabled() {
        return mode.permitsPullFromStart() || mode.permitsPullFromEnd();
    }

    /** Decides from the finger's way so far whether a pull starts, and which. */
    private void checkPullStart(MotionEvent ev) {
        float dy = ev.getY() - initialY;
        float dx = ev.getX() - initialX;
        if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
            if (dy > 0 && mode.permitsPullFromStart() && isReadyForPullStart()) {
                pulling = PULL_START;
            } else if (dy < 0 && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
                pulling = PULL_END;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While a refresh runs, touches pass through to the wrapped view here, so it still
        // scrolls. The library by default takes the move events during a refresh.
        if (!isPullEnabled() || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialX = ev.getX();
                initialY = ev.getY();
                pulling = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pulling == PULL_NONE) {
                    checkPullStart(ev);
                }
                break;
            default:
                break;
        }
        return pulling != PULL_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isPullEnabled() || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialX = ev.getX();
                initialY = ev.getY();
                pulling = PULL_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pulling == PULL_NONE) {
                    checkPullStart(ev);
                }
                if (pulling != PULL_NONE) {
                    showPull(pullDistance(ev));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling != PULL_NONE) {
                    int from = pulling;
                    int distance = pullDistance(ev);
                    pulling = PULL_NONE;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && distance >= refreshDistance) {
                        startRefresh(from);
                    } else {
                        onRefreshComplete();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private int pullDistance(MotionEvent ev) {
        float dy = ev.getY() - initialY;
        return (int) (Math.max(0f, pulling == PULL_START ? dy : -dy) / FRICTION);
    }

    private void showPull(int distance) {
        boolean fromStart = pulling == PULL_START;
        TextView indicator = fromStart ? headerView : footerView;
        if (distance >= refreshDistance) {
            // These labels are fixed texts, not the library's string resources.
            indicator.setText("松开刷新");
        } else {
            indicator.setText(fromStart ? "下拉刷新" : "上拉加载更多");
        }
        ViewGroup.LayoutParams params = indicator.getLayoutParams();
        params.height = distance;
        indicator.setLayoutParams(params);
        indicator.setVisibility(VISIBLE);
    }

    private void startRefresh(int from) {
        refreshing = true;
        TextView indicator = from == PULL_START ? headerView : footerView;
        ViewGroup.LayoutParams params = indicator.getLayoutParams();
        params.height = LayoutParams.WRAP_CONTENT;
        indicator.setLayoutParams(params);
        indicator.setText(from == PULL_START ? "正在刷新..." : "正在加载...");
        indicator.setVisibility(VISIBLE);
        if (onRefreshListener2 != null) {
            if (from == PULL_START) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }
}
