/*
 * Animates PullDownRefreshView over 300 ms. smoothScrollBy starts a Scroller, and each run posts
 * itself again and passes the per-frame change to move until the Scroller finishes.
 */
package com.cn.galrivio.ehealth.view;

import android.widget.Scroller;

/**
 * @描述：平滑动画轮询类
 */

final class PullScroller implements Runnable {
    /**
     * 创建
     *
     * @param view 下拉刷新视图
     */
    public PullScroller(PullDownRefreshView view) {
        super();
        this.pullDownView = view;
        this.scroller = new Scroller(this.pullDownView.getContext());
    }

    /**
     * 平滑滚动
     *
     * @param dy
     */
    public final void smoothScrollBy(int dy) {
        // A zero distance becomes -1, so the Scroller always has at least one pixel to travel.
        if (dy == 0) {
            dy--;
        }
        // Drops any frame still pending so an earlier scroll cannot run alongside this one.
        this.pullDownView.removeCallbacks(this);
        this.lastY = 0;
        this.scroller.startScroll(0, 0, 0, dy, 300);
        this.pullDownView.post(this);
    }

    @Override
    public final void run() {
        boolean more = this.scroller.computeScrollOffset();
        int newY = this.scroller.getCurrY();
        // move takes a relative offset, so only the change since the last frame is passed;
        // positions 10 then 25 give 15.
        int dy = newY - this.lastY;
        if (more) {
            this.pullDownView.move(dy, true);
            this.lastY = newY;
            this.pullDownView.post(this);
        } else {
            this.pullDownView.removeCallbacks(this);

            // When the scroll ends, state 2 is reset to -1; every other state is left as it is.
            if (this.pullDownView.mState == 2) {
                this.pullDownView.mState = -1;
            }
        }
    }

    /**
     * 滚动计算器
     */
    private Scroller scroller;
    /**
     * 上一次的滚动位置
     */
    private int lastY;
    /**
     * 所属的下拉刷新视图
     */
    final PullDownRefreshView pullDownView;
}
