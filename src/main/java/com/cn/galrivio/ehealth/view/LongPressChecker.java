package com.cn.galrivio.ehealth.view;

/**
 * Action Class{@link LongPressChecker}长按判断内部类
 */
final class LongPressChecker implements Runnable {

    private LongPressChecker(PullDownRefreshView view) {
        super();
        this.pullDownView = view;
    }

    LongPressChecker(PullDownRefreshView view, byte zero) {
        this(view);
    }

    @Override
    public final void run() {
        // Posts mPendingLongPressDispatch 100 ms later, only when the list has an item long-click
        // listener.
        if (this.pullDownView.mListView.getOnItemLongClickListener() != null) {
            this.pullDownView.postDelayed(this.pullDownView.mPendingLongPressDispatch, 100L);
        }
    }

    final PullDownRefreshView pullDownView;
}
