/*
 * Manages a "more" footer for paged loading under the ListView held as this layout's first child.
 * After inflation the list gets a footer container and a scroll listener. Callers pass the total
 * count and current page through setMore, and updateFootLayout then shows or removes the footer
 * depending on whether a later page exists. When a first page size is set, the first page is
 * counted separately from later pages. onLoadMore puts the footer into a loading state, and
 * loadMoreComplete removes it.
 */
package com.cn.galrivio.ehealth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;

public class LoadMoreView extends FrameLayout{
	private static final String TAG = "LoadMoreView";
	boolean isEnd = false;
	private int pageSize=5;//下一页每页的大小，默认为 5
	private int curPageNo=1;//当前页
	private int totalPages;// 总页数
	private int totalNum;//总条数
	private int firstPageSize = 0;
	private ListView listView;//加入的listView
	private LinearLayout foot;
	private LinearLayout footer_layout;
	TextView more;
	private ProgressBar mProgressBar;
	OnRefreshListioner mRefreshListioner;

	public LoadMoreView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// footer_layout is always attached to the list, while foot is placed inside it only when a
		// next page exists.
		footer_layout = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.foot_layout, null);
		foot = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.footview_loadmore, null);
		more = (TextView) foot.findViewById(R.id.textView);
		mProgressBar = (ProgressBar) foot.findViewById(R.id.progressBar);
	}

	public LoadMoreView(Context context) {
		super(context);
	}

	/**
	 * 加载完毕; 去除"更多"view
	 */
	public void loadMoreComplete() {

		// footer_layout only ever holds foot, so any child present is foot.
		foot.setEnabled(false);
		if (footer_layout.getChildCount() > 0) {
			footer_layout.removeView(foot);
		}
		foot.setVisibility(View.GONE);
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setCurPageNo(int curPageNo) {
		// Non-positive values are ignored and larger ones are clamped to totalPages, so totalNum
		// must be set first, as setMore does.
		if (curPageNo > 0) {
			if (curPageNo > totalPages) {
				this.curPageNo = totalPages;
			} else {
				this.curPageNo = curPageNo;
			}
		}
	}

	public void setFirstPageSize(int firstPageSize) {
		this.firstPageSize = firstPageSize;
	}

	private void setTotalNum(int totalNum) {

		this.totalNum = totalNum;
		// With pageSize 5 and totalNum 12 there are 2 full pages plus 1, giving 3. With
		// firstPageSize 10 and totalNum 23 there are 13 items left, giving 2 + 1 + 1 = 4. A total
		// not above firstPageSize gives 1 page.
		if (firstPageSize == 0) {
			totalPages = totalNum / pageSize;
			if (totalNum % pageSize > 0) {
				totalPages++;
			}
		} else if (totalNum > firstPageSize) {
			totalPages = (totalNum - firstPageSize) / pageSize + 1;
			if ((totalNum - firstPageSize) % pageSize > 0) {
				totalPages++;
			}
		} else {
			totalPages = 1;
		}

	}
	@Override
protected void onFinishInflate() {
		super.onFinishInflate();
		// The ListView must already be the first child when inflation finishes.
		initFootView();
	}
/**
 * 根据是否有下一页显示或去除"更多"view
 */
	public void updateFootLayout() {
		if (isHasNextPage()) {

			listView.setFooterDividersEnabled(true);
			more.setText(R.string.more);
			foot.setEnabled(true);
			// The child count guard keeps foot from being added twice.
			if (footer_layout.getChildCount() <= 0) {
				footer_layout.addView(foot);
			}
			foot.setVisibility(View.VISIBLE);
			mProgressBar.setVisibility(View.GONE);
		} else {
			//如果没有更多数据取消footview;
			foot.setEnabled(false);
			if (footer_layout.getChildCount() > 0) {
				footer_layout.removeView(foot);
			}
			foot.setVisibility(View.GONE);
		}
	}

	/**
	* 设置总数量，以及当前页
	* @param totalNum 总数量 
	* @param curPageNo 当前页
	 */
	public void setMore(int totalNum, int curPageNo) {
		setTotalNum(totalNum);
		setCurPageNo(curPageNo);
	}

	void initFootView() {
		if (listView == null) {
			// The null check makes the footer and scroll listener attach only once.
			listView = (ListView) getChildAt(0);
			listView.addFooterView(footer_layout);
			listView.setFooterDividersEnabled(false); //设置分隔线
			listView.setHeaderDividersEnabled(false);
			listView.setOnScrollListener(new LoadMoreScrollListener(LoadMoreView.this));
		}
	}

	/**
	 * 下一页是否有数据
	 * @return boolean
	 */
	public boolean isHasNextPage() {
		// True exactly when curPageNo is below totalPages, because getNextPage only advances in
		// that case.
		return getNextPage() > getCurPageNo();
	}
	/**
	 * 点击更多
	 */
	public void onLoadMore() {
		// The footer stays disabled until updateFootLayout enables it again.
		foot.setEnabled(false);
		foot.setVisibility(View.VISIBLE);
		mProgressBar.setVisibility(View.VISIBLE);
		more.setText(R.string.str_loading);
	}

	public void setRefreshListioner(OnRefreshListioner mRefreshListioner) {
		this.mRefreshListioner = mRefreshListioner;
	}


/**
 * 获得下一页；没有下一页时返回当前页
 *
 * @return 下一页
 */
	public int getNextPage() {
		int page =  curPageNo;
		if (page < totalPages) {
			page++;
		}
		return page;
	}

	/**
	 * 当前页加1（不超过总页数）并返回
	 *
	 * @return 当前页
	 */
	public int getAlreadyNextPage() {
		// Same step as getNextPage, but the result is stored as the current page.
		int page =  curPageNo;
		if (page < totalPages) {
			page++;
		}
		curPageNo = page;
		return curPageNo;
	}

	/**
	 * @return the totalNum
	 */
	public int getTotalNum() {
		return totalNum;
	}

	/**
	 * @return the totalPages
	 */
	public int getTotalPages() {
		return totalPages;
	}

	/**
	 * @return the listView
	 */
	public ListView getListViewOfMoreView() {
		return listView;
	}

	/**
	 * @return the curPageNo
	 */
	public int getCurPageNo() {
		return curPageNo;
	}

	/**
	 * 加载更多回调
	 */
	public interface OnRefreshListioner {
		void loadMore();
	}
}
