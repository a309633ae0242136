/*
 * Turns a ListView into a pull-to-refresh list: a header bar is stacked above the list, and both
 * are moved by the same offset. dispatchTouchEvent feeds touches to a GestureDetector, and its
 * onScroll calls move() with the scaled distance. move() shifts the header and list, and
 * updateView() swaps the arrow, text and animations. On release, the header either closes to
 * -MAX_LENGHT or opens to 0 through mFlinger and the byPull branch of move(); reaching 0 in
 * SCROLL_TO_REFRESH calls the listener. The header stays open in STATE_REFRESH until
 * onRefreshComplete is called, and onLayout places both children from mPading.
 */
package com.cn.galrivio.ehealth.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.CLog;
import com.cn.galrivio.ehealth.util.MethodUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 下拉刷新控件
 */
public class PullDownRefreshView extends FrameLayout implements
		OnGestureListener, AnimationListener {

	private String TAG = "SimplePullDownView";

	private ProgressBar mProgressBar;
	private ImageView mArrow;
	private Animation mAnimationUp;
	private Animation mAnimationDown;
	private TextView mTitle;
	private FrameLayout mUpdateContent;
	/**
	 * 正在刷新
	 */
	private final int STATE_REFRESH = 1;
	/**
	 * mState takes one of three values: STATE_REFRESH while loading, SCROLL_TO_CLOSE once
	 * onRefreshComplete starts closing, and SCROLL_TO_REFRESH once a release past top 0 starts
	 * opening.
	 */
	private final int SCROLL_TO_CLOSE = 2;
	private final int SCROLL_TO_REFRESH = 3;
	/**
	 * 更新日期
	 */
	private String mDate;
	/**
	 * 滚动距离回弹正好完全未刷新状态
	 */
	private int mPading;
	/**
	 * 目标距离
	 */
	private int mDestPading;
	/**
	 * Called only from onRefresh; when null, a pull still shows the loading state but nothing is
	 * notified.
	 */
	private OnRefreshListioner mRefreshListioner;
	/**
	 * 下拉，释放刷新
	 */
	private String pulldowntorefresh, releasetorefresh;
	/**
	 * 正在载入
	 */
	private String loading;
	/**
	 * 更新时间
	 */
	private String update_time;
	/**
	 * 头部布局的高度（由于刷新的下拉区域放置一个布局容器）
	 */
	private int MAX_LENGHT = 0;
	/**
	 * 列表视图
	 */
	ListView mListView;
	/**
	 * 滚动偏移障碍器
	 */
	private final double SCALE = 0.7;
	private final int CLOSEDELAY = 300;
	private final int REFRESHDELAY = 300;

	/**
	 * 刷新的布局
	 */
	private LinearLayout mFirstChild;
	/**
	 * 记录上一次的点击位置
	 */
	private float lastY;
	/**
	 * 状态
	 */
	int mState = STATE_REFRESH;
	/**
	 * When non-null, its views are removed just before the listener's onRefresh runs.
	 */
	private LinearLayout header;
	/**
	 * When set, the next release() clears it and returns true without moving the header.
	 */
	private boolean listviewDoScroll = false;
	MotionEvent downEvent;
	/**
	 * While true, dispatchTouchEvent ignores every event and returns false.
	 */
	private boolean isFirstLoading = false;

	/**
	 * Makes the long-press check removal happen once per gesture, on the first ACTION_MOVE.
	 */
	private boolean mPendingRemoved = false;
	/***** ListView长按事件 BEGIN *******/
	boolean mLongPressing;
	/**
	 * Posted on ACTION_DOWN; any movement removes it before it runs.
	 */
	private LongPressChecker mPendingCheckForLongPress;
	LongPressDispatcher mPendingLongPressDispatch;
	private GestureDetector mDetector;
	private PullScroller mFlinger;

	public PullDownRefreshView(Context context) {
		super(context);
		mPendingCheckForLongPress = new LongPressChecker(this, (byte) 0);
		mPendingLongPressDispatch = new LongPressDispatcher(this, (byte) 0);
		mDetector = new GestureDetector(context, this);
		mFlinger = new PullScroller(this);
		// init must run after mDetector exists, because it disables long press on it. It must also
		// run before addRefreshBar, whose closing scroll uses MAX_LENGHT.
		init();
		addRefreshBar();
	}

	public PullDownRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPendingCheckForLongPress = new LongPressChecker(this, (byte) 0);
		mPendingLongPressDispatch = new LongPressDispatcher(this, (byte) 0);
		mDetector = new GestureDetector(this);
		mFlinger = new PullScroller(this);
		init();
		addRefreshBar();
	}

	/**
	 * 增加刷新的布局
	 */
	private void addRefreshBar() {
		CLog.info(TAG, "addRefreshBar()");
		// 向上滑动的动画
		mAnimationUp = AnimationUtils.loadAnimation(getContext(),
				R.anim.rotating_up);
		mAnimationUp.setAnimationListener(this);
		// 向下滑动的动画
		mAnimationDown = AnimationUtils.loadAnimation(getContext(),
				R.anim.rotating_down);
		mAnimationDown.setAnimationListener(this);
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.pull_down_refresh_bar, null);
		// The header becomes child 0 here, during construction; when inflated from XML, the
		// layout's own children are added after it, which is why onFinishInflate reads the list
		// from index 1.
		addView(view);
		mFirstChild = (LinearLayout) view;

		mUpdateContent = (FrameLayout) (getChildAt(0)).findViewById(R.id.update_content);

		mArrow = new ImageView(getContext());

		FrameLayout.LayoutParams lp = new LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		mArrow.setScaleType(ImageView.ScaleType.FIT_CENTER);
		mArrow.setLayoutParams(lp);
		mArrow.setImageResource(R.drawable.alioth_arrow);
		mUpdateContent.addView(mArrow);
		// Hidden until updateView shows it during a pull.
		mArrow.setVisibility(View.GONE);
		// 加载进度条
		mProgressBar = new ProgressBar(getContext(), null,android.R.attr.progressBarStyleSmallInverse);
		LayoutParams lp2 = new FrameLayout.LayoutParams(
				MethodUtil.dip2px(getContext(), 18),MethodUtil.dip2px(getContext(), 18));
		lp2.gravity = Gravity.CENTER;
		Drawable d=this.getResources().getDrawable(R.drawable.progress_drawable_silde);
		mProgressBar.setIndeterminateDrawable(d);
		mProgressBar.setLayoutParams(lp2);
		mUpdateContent.addView(mProgressBar);
		mTitle = (TextView) this.findViewById(R.id.title);
		// Starts in the closed state: stamps mDate with the current time, sets SCROLL_TO_CLOSE and
		// scrolls the header back to -MAX_LENGHT.
		onRefreshComplete();

	}

	private String getTime() {
		CLog.info(TAG, "getTime ");
		// Month-day hour:minute:second; appended after update_time in the title.
		DateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss");
		return format.format(new Date());
	}

	/**
	 * 初始化定义参数，启动对象
	 */
	private void init() {
		MAX_LENGHT = MethodUtil.dip2px(getContext(),  40);
		setDrawingCacheEnabled(false);
		setBackgroundDrawable(null);
		setClipChildren(false);
		mDetector.setIsLongpressEnabled(false);
		// The header starts fully above the view. mLastTop matches it, so the first updateView
		// sees no crossing of top 0.
		mPading = -MAX_LENGHT;
		mLastTop = -MAX_LENGHT;
		pulldowntorefresh = getContext().getText(R.string.pulldowntorefresh).toString();
		releasetorefresh = getContext().getText(R.string.releasetorefresh).toString();
		loading = getContext().getText(R.string.loading).toString();
		update_time = getContext().getText(R.string.update_time).toString();
	}

	/**
	 * 显示更新界面
	 */
	final boolean move(float deltaY, boolean byPull) {
		CLog.info(TAG, "move()");
		boolean isScroll = false;
		// deltaY > 0 means the finger moved up. Pushing up while the header is already hidden
		// moves nothing and returns false, so the list can scroll.
		if (deltaY > 0 && mFirstChild.getTop() == (-MAX_LENGHT)) {
			mPading = -MAX_LENGHT;
		} else {
			if (byPull) {
				// Clamps the step so the top stops exactly at mDestPading; e.g. top 30, target 0,
				// deltaY 40: 30 - 40 < 0, so deltaY becomes 30 and the top lands on 0.
				if (mFirstChild.getTop() - deltaY < mDestPading) {
					deltaY = mFirstChild.getTop() - mDestPading;
				}
				mFirstChild.offsetTopAndBottom((int) -deltaY);
				mListView.offsetTopAndBottom((int) -deltaY);
				mPading = mFirstChild.getTop();

				// Fires once per open, because onRefresh switches mState to STATE_REFRESH.
				if (mDestPading == 0 && mFirstChild.getTop() == 0&& mState == SCROLL_TO_REFRESH) {
					CLog.error("SimplePullDownView", "onRefresh 刷新方法执行 --->");
					onRefresh();
				}

				updateView();
				invalidate();
				// onLayout re-places the children from mPading, so the offsets survive the next
				// layout pass.
				requestLayout();
				isScroll = true;
			} else {
				// True only when refreshing and deltaY <= 0. While loading, a downward pull may
				// reveal the header only up to top 0, but an upward push falls to the else branch
				// and moves freely.
				if (mState == STATE_REFRESH && !(mState == STATE_REFRESH && deltaY > 0)) {
					// 刷新状态下只允许上拉
					if (mState == STATE_REFRESH&& deltaY < 0&& mFirstChild.getTop() <= 0) {
						// e.g. top -20, deltaY -30: -20 + 30 = 10 > 0, so deltaY becomes -20 and
						// the top ends at 0.
						if (mFirstChild.getTop() - deltaY > 0) {
							deltaY = mFirstChild.getTop();
						}
						mFirstChild.offsetTopAndBottom((int) -deltaY);
						mListView.offsetTopAndBottom((int) -deltaY);
						mPading = mFirstChild.getTop();
					}
				} else {
					mFirstChild.offsetTopAndBottom((int) -deltaY);
					mListView.offsetTopAndBottom((int) -deltaY);
					mPading = mFirstChild.getTop();
				}

				// Snaps an overshoot back to the hidden position; e.g. top -MAX_LENGHT+5, deltaY
				// 10 gives top -MAX_LENGHT-5, so off = 5 restores it. This path returns false.
				if (deltaY > 0 && mFirstChild.getTop() <= (-MAX_LENGHT)) {
					mPading = -MAX_LENGHT;
					float off = -MAX_LENGHT - mFirstChild.getTop();
					mFirstChild.offsetTopAndBottom((int) off);
					mListView.offsetTopAndBottom((int) off);
					mPading = mFirstChild.getTop();
					updateView();
					invalidate();
				} else {
					updateView();
					invalidate();
					isScroll = true;
				}
			}

		}
		return isScroll;

	}

	/**
	 * 刷新数据
	 */
	private void onRefresh() {
		CLog.info(TAG, "onRefresh()");
		mState = STATE_REFRESH;
		String del = "";
		if (null == mDate) {
			del = "";
		} else {
			del = update_time + mDate;
		}
		// The update time is added only after mDate has been set by onRefreshComplete.
		mTitle.setText(loading + del);
		mProgressBar.setVisibility(View.VISIBLE);
		mArrow.setVisibility(View.INVISIBLE);
		if (mRefreshListioner != null) {
			if(header!=null)header.removeAllViews();
			mRefreshListioner.onRefresh();
		}
	}

	/**
	 * A header pulled past top 0 opens and refreshes; at 0 or above it, the header closes.
	 */
	private boolean release() {
		boolean isUpdate = false;
		if (listviewDoScroll) {
			isUpdate = true;
			listviewDoScroll = false;
		} else {

			if (mFirstChild.getTop() > 0) {
				scrollToUpdate();
			} else {
				scrollToClose();
			}
			invalidate();
		}

		return isUpdate;
	}

	/**
	 * 收缩下拉界面（释放刷新的后）
	 */
	private void scrollToClose() {
		CLog.info(TAG, "scrollToClose()");
		mDestPading = (-MAX_LENGHT);
		// Passes the full header height whatever the current top is; mDestPading makes move's
		// byPull clamp stop at -MAX_LENGHT.
		mFlinger.smoothScrollBy(MAX_LENGHT);
	}

	/**
	 * 显示下拉的界面（松开刷新）
	 */
	private void scrollToUpdate() {
		CLog.info(TAG, "scrollToUpdate()");
		mState = SCROLL_TO_REFRESH;
		mDestPading = 0;
		// The distance equals the current top, e.g. top 35 scrolls by 35 to reach 0.
		mFlinger.smoothScrollBy(mFirstChild.getTop());
	}

	/**
	 * Header top at the previous updateView, used to start the arrow rotations only when the top
	 * crosses 0.
	 */
	private int mLastTop;

	/**
	 * 更新界面
	 */
	private void updateView() {
		CLog.info(TAG, "updateView()");
		String del = "";
		if (null == mDate) {
			del = "";
		} else {
			del = update_time + mDate;
		}
		// 刷新状态不做任何滚动
		if (mState != STATE_REFRESH) {
			if (mFirstChild.getTop() < 0) {// 上拉
				mProgressBar.setVisibility(View.INVISIBLE);
				mArrow.setVisibility(View.VISIBLE);
				mTitle.setText(pulldowntorefresh + del);// 下拉刷新
				// Rotates only when crossing from at or below 0 to above it, and not while closing
				// after a refresh.
				if (mLastTop >= 0 && mState != SCROLL_TO_CLOSE) {
					mArrow.startAnimation(mAnimationUp);
				}
			} else if (mFirstChild.getTop() > 0) {// 下拉
				mTitle.setText(releasetorefresh + del);// 释放刷新
				mProgressBar.setVisibility(View.INVISIBLE);
				mArrow.setVisibility(View.VISIBLE);
				if (mLastTop <= 0) {
					mArrow.startAnimation(mAnimationDown);
				}
			}
		}
		// Recorded in every state, including STATE_REFRESH, so the next crossing is measured from
		// the latest position.
		mLastTop = mFirstChild.getTop();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		CLog.info(TAG, "dispatchTouchEvent()");
		boolean isScroll = false;
		if (!isFirstLoading) {
			float y = ev.getY();
			int action = ev.getAction();
			// While mLongPressing is true, every event except ACTION_DOWN is dropped until the
			// next touch starts.
			if (!mLongPressing || action == MotionEvent.ACTION_DOWN) {// Long也不能点击
				if (action == MotionEvent.ACTION_DOWN) {
					mLongPressing = true;
				}
				// true when onScroll moved the header, which decides below whether children see
				// the event.
				boolean mDownSuper = mDetector.onTouchEvent(ev);// 如果执行了滚动返回true;
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					downEvent = ev;
					mLongPressing = false;
					// The long-press check waits 100 ms past the system timeout; the first
					// ACTION_MOVE cancels it.
					postDelayed(mPendingCheckForLongPress, ViewConfiguration.getLongPressTimeout() + 100);// 判断产生长按事件

					mPendingRemoved = false;
					super.dispatchTouchEvent(ev);
					break;
				case MotionEvent.ACTION_UP:
					boolean tooShort = mFirstChild.getTop() == -MAX_LENGHT;
					boolean inListView = mListView.getTop() <= ev.getY()
							&& ev.getY() <= mListView.getBottom();// 判断点击的位置是在listview上面，否则执行的就是下拉的父view积压
					// Children get ACTION_UP, so list item clicks work, only when no header drag
					// happened, the header is hidden and the finger is over the list. They also
					// get it while refreshing or when there is no header; otherwise only release()
					// runs.
					if ((!mDownSuper&&tooShort&&inListView)||mState == STATE_REFRESH
							||MAX_LENGHT==0) {
	 
						super.dispatchTouchEvent(ev);
						if(MAX_LENGHT==0)release();//没有下拉刷新
					} else {
						release();// 松开之后恢复滚动状态
					}
					break;
				case MotionEvent.ACTION_CANCEL:
					release();
					super.dispatchTouchEvent(ev);
					break;
				case MotionEvent.ACTION_MOVE:
					float deltaY = lastY - y;
					lastY = y;
					if (!mPendingRemoved) {
						removeCallbacks(mPendingCheckForLongPress);
						mPendingRemoved = true;
					}
					boolean onititaltop = mFirstChild.getTop() == -MAX_LENGHT;
					// With the header hidden and no header drag, the move goes to the children, so
					// the list scrolls itself. An exception from them is printed and the event
					// counted as consumed.
					if ( !mDownSuper&&onititaltop) {// 下拉刷新并且继续滑动事件
						try {
							return super.dispatchTouchEvent(ev);
						} catch (Exception e) {
							e.printStackTrace();
							return true;
						}
					} else if (mDownSuper && mListView.getTop() > 0 && deltaY < 0) {
						ev.setAction(MotionEvent.ACTION_CANCEL);
						super.dispatchTouchEvent(ev);
					}
					break;
				default:
					break;
				}
				// Returns true for every processed event, so this view keeps receiving the rest of
				// the gesture.
				isScroll = true;
			}
		}

		return isScroll;

	}

	/**
	 * Hands the long-press event straight to the children, past this view's own handling.
	 */
	final boolean dispatchLongPress(MotionEvent e) {
		return super.dispatchTouchEvent(e);
	}

	/**
	 * 移动到顶部 开始加载数据用到
	 */
	public void moveToTop() {
		CLog.info(TAG, "moveToTop()");
		mState = STATE_REFRESH;
		int off = 0;
		// Only a hidden or partly hidden header moves; e.g. top -MAX_LENGHT shifts both views down
		// by MAX_LENGHT. Unlike a pull, the listener is not called.
		if (mFirstChild.getTop() < 0) {
			off = mFirstChild.getTop();
		}
		mFirstChild.offsetTopAndBottom(-off);
		mListView.offsetTopAndBottom(-off);
		mPading = mFirstChild.getTop();
		mTitle.setText(R.string.pull_refresh_loading);
		mProgressBar.setVisibility(View.VISIBLE);
		mArrow.setVisibility(View.GONE);
		mLastTop = mFirstChild.getTop();
		invalidate();
	}

	/**
	 * 更新界面的动画变化
	 * 
	 * @param animation
	 */
	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Picks the still arrow image after a rotation: the up arrow above top 0 or when just
		// returned to 0 from below, otherwise the down arrow.
		int top = mFirstChild.getTop();
		if (top < 0) {
			mArrow.setImageResource(R.drawable.alioth_arrow);
		} else if (top <= 0 && top < mLastTop) {
			mArrow.setImageResource(R.drawable.alioth_arrow);
		} else {
			mArrow.setImageResource(R.drawable.alioth_arrow_down);
		}

	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	/******** onGesture回调的方法 ********/
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		CLog.info(TAG, "onScroll()");
		boolean b = false;
		// Damps the drag; e.g. a 10 px finger move shifts the header 7 px.
		distanceY *= SCALE;
		// The list counts as at its top when it is empty or its first item sits flush at 0.
		boolean isListViewTop = mListView.getCount() == 0
				|| (mListView.getFirstVisiblePosition() == 0 && mListView.getChildAt(0) != null && mListView.getChildAt(0).getTop() == 0);
		// Moves when pulling down at the list top, or when the header is already partly shown in
		// either direction.
		if ((distanceY < 0 && isListViewTop)
				|| getChildAt(0).getTop() > (-MAX_LENGHT)) {
			b = move(distanceY, false);
		}
		return b;
	}

	@Override
	public void onLongPress(MotionEvent e2) {
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		try {
			int viewWidth = getMeasuredWidth();
			int viewHeight = getMeasuredHeight();
			// The header spans mPading to mPading+MAX_LENGHT, and the list starts right below with
			// the full view height. At mPading -MAX_LENGHT the list fills the view; at 0 it is
			// pushed down by the header height.
			mFirstChild.layout(0, mPading, viewWidth, mPading + MAX_LENGHT);
			mListView.layout(0, mPading + MAX_LENGHT, viewWidth, mPading + MAX_LENGHT + viewHeight);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		CLog.info(TAG, "onFinishInflate()");
		// The second child in the XML must be a ListView, or this cast fails.
		mListView = (ListView) (getChildAt(1));
		mListView.setFooterDividersEnabled(false);
		mListView.setHeaderDividersEnabled(false);

	}

	/**
	 * onRefresh is called when a release opens the header to 0; the header stays in the loading
	 * state until onRefreshComplete is called.
	 */
	public interface OnRefreshListioner {
		public void onRefresh();
	}

	public void setRefreshListioner(OnRefreshListioner listioner) {
		mRefreshListioner = listioner;
	}

	public void onRefreshComplete(String date) {
		// The title's time always comes from getTime.
		mDate = getTime();
		// SCROLL_TO_CLOSE keeps updateView from starting the up rotation as the header closes.
		mState = SCROLL_TO_CLOSE;
		mArrow.setImageResource(R.drawable.alioth_arrow);
		scrollToClose();
	}

	public void onRefreshComplete() {
		onRefreshComplete(null);
	}

	/**
	 * 没有刷新效果
	 */
	public void setNoRefresh() {
		// A zero header height lays the list at the top and skips the header in the ACTION_UP
		// handling.
		MAX_LENGHT = 0;
		mPading = 0;
		// The close that onRefreshComplete started would set mPading back to the old header top.
		removeCallbacks(mFlinger);
		if (this.getChildCount() == 2) {
			removeView(mFirstChild);
		}
	}

	/**
	 * 设置从上向下以动时刷新字体
	 */
	public void setRefreshTextForDown() {
		// Only the text is replaced; it appears at the next updateView.
		pulldowntorefresh = getContext().getText(R.string.pulldowntorefresh_down).toString();
		releasetorefresh = getContext().getText(R.string.releasetorefresh_down).toString();
	}
}
