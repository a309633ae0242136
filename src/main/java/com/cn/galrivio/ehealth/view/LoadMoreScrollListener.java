package com.cn.galrivio.ehealth.view;

import android.app.Activity;
import android.widget.AbsListView;

import com.bumptech.glide.Glide;
import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.CLog;

/**
 * Action Class {@link LoadMoreScrollListener}内部类-列表滚动监听
 */
final class LoadMoreScrollListener
        implements AbsListView.OnScrollListener {

    /**
     * 构造函数
     *
     * @param view 加载更多列表视图
     */
    LoadMoreScrollListener(LoadMoreView view) {
        super();
        this.loadMoreView = view;
    }

    /**
     * 当列表滚动时所调用的方法
     *
     * @param view             AbsListView
     * @param firstVisibleItem 当前列表头部第一条所在从0开始的总条数位置
     * @param visibleItemCount 当前列表显示的所有条数
     * @param totalItemCount   当前列表总条数
     */
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Flags the list end once the last item is visible, e.g. 20 items, 5 visible, first at 15.
        if (totalItemCount - visibleItemCount == firstVisibleItem && totalItemCount > 0 && firstVisibleItem >= 0) {
            this.loadMoreView.isEnd = true;
        } else {
            this.loadMoreView.isEnd = false;
        }
    }

    /**
     * 当列表滚动状态改变时执行的方法
     * 停止滚动时恢复图片加载，到达列表底部时开始loadmore；滚动中暂停图片加载
     *
     * @param view        AbsListView
     * @param scrollState 滚动状态
     */
    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Glide resumes when idle and pauses while moving, but only for Activity contexts.
        if (scrollState == SCROLL_STATE_IDLE) {
            if (view.getContext() instanceof Activity) {
                Glide.with((Activity) view.getContext()).resumeRequests();
            }
            // isEnd is cleared before loading so one idle event starts only one load.
            if ((this.loadMoreView.isEnd) && (this.loadMoreView.isHasNextPage())) {
                CLog.info("LoadMoreView", "loadMore!!");
                this.loadMoreView.isEnd = false;
                if ((this.loadMoreView.more != null)) {
                    // The callback is skipped while the footer already shows R.string.load_more_loading,
                    // but onLoadMore runs either way.
                    if (!this.loadMoreView.more.getText().toString().equals(this.loadMoreView.getContext().getResources().getString(R.string.load_more_loading))) {
                        this.loadMoreView.mRefreshListioner.loadMore();
                    }
                }
                this.loadMoreView.onLoadMore();
            }
        } else if (view.getContext() instanceof Activity) {
            Glide.with((Activity) view.getContext()).pauseRequests();
        }
    }

    /**
     * 所属的加载更多列表视图
     */
    final LoadMoreView loadMoreView;
}
