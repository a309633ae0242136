/*
 * Simulates a long press on PullDownRefreshView by building a synthetic event from the stored down
 * event and handing it to dispatchLongPress.
 */
package com.cn.galrivio.ehealth.view;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Action Class{@link LongPressDispatcher}长按触发内部类
 */
final class LongPressDispatcher implements Runnable {

    private LongPressDispatcher(PullDownRefreshView view) {
        super();
        this.pullDownView = view;
    }

    LongPressDispatcher(PullDownRefreshView view, byte zero) {
        this(view);
    }

    @Override
    public final void run() {
        // Set before dispatching so the view already knows a long press is in progress while it
        // handles the event.
        this.pullDownView.mLongPressing = true;
        // Action 3 is ACTION_CANCEL; its event time is the down event's time plus the system
        // long-press timeout.
        MotionEvent e = MotionEvent.obtain(this.pullDownView.downEvent.getDownTime(),
                this.pullDownView.downEvent.getEventTime() + ViewConfiguration.getLongPressTimeout(), 3,
                this.pullDownView.downEvent.getX(),
                this.pullDownView.downEvent.getY(),
                this.pullDownView.downEvent.getMetaState());
        this.pullDownView.dispatchLongPress(e);
    }

    final PullDownRefreshView pullDownView;
}
