/*
 * Draws one month as a 7-column, 6-row grid of day numbers under a row of weekday names, and lets
 * the user pick one day inside a window that starts at a base date and lasts limitDay days. onDraw
 * rebuilds the grid through calculateDate, greys out the cells that isLastMonthNotCanClick
 * rejects, and highlights the cell that getNumByCalculate finds for the stored selection. A
 * touch-down goes to setSelectedDateByCoor, which either sets downDate or shows a toast. A
 * touch-up then hands downDate to the listener. The base date is today in start mode and startDate
 * in end mode, so setCalendarData must supply startDate before end mode is used.
 */
package com.cn.galrivio.ehealth.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.CLog;
import com.cn.galrivio.ehealth.util.MethodUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class CalendarDateView extends View implements View.OnTouchListener {

	/**
	 * Shared scratch calendar. calculateDate, getYearAndmonth, onDraw and setSelectedDateByCoor
	 * each set its time before reading it, so its value between calls means nothing.
	 */
	private Calendar calendar;
	private CalendarPainter surface;

	// 属性
	// 默认日期属性
	private Date today; // 当天的日期对象
	/**
	 * Any date inside the month on display. clickLeftMonth and clickRightMonth move it by one
	 * month, and init resets it to today.
	 */
	private Date curDate; // 当前日期对象

	// 选中的日期
	private Date downDate; // 按下的日期
	/**
	 * Grid index (0 to 41) of the last touch-down. It falls back to thisIndex when a tap is
	 * rejected.
	 */
	private int downIndex; // 按下的日期位置
	private Date startDate; // 开始日期
	private Date endDate; // 结束日期
	private Date sLastDate; // 上次选择日期
	private Date eLastDate; // 上次选择日期

	/**
	 * Set by calculateDate to the base date's cell in the first grid drawn, and kept after that,
	 * because it is only recomputed while it is -1.
	 */
	private int thisIndex = -1; // 点击的第一个日期，是今天
	/**
	 * Length of the window in days: a cell is accepted while it lies at most limitDay - 1 days
	 * after the base date. setCalendarData recomputes it.
	 */
	private int limitDay = 7; // 日期点击时间间隔
	/**
	 * Grid index of the stored selection, or -1 when there is none. getNumByCalculate seeds it on
	 * the first draw in each mode.
	 */
	private int cellPosition = -1;
	private boolean isClickByStart = true; // 设置日期是起始日期选择还是结束日期选择

	/**
	 * Index of day 1 in date, from 1 to 7. A month that starts on Sunday begins at 7, so a full
	 * row of the previous month comes before it.
	 */
	private int curStartIndex;// 当前月的开始位置
	/**
	 * Exclusive end of the month: curStartIndex plus the month's length. Cells from here to 41
	 * belong to the next month.
	 */
	private int curEndIndex;// 当前月的终止位置
	/**
	 * 42 cells hold any month: a 31-day month that starts at index 7 ends at index 37.
	 */
	private int[] date = new int[42];// 日期从左到右，从上到下数字

	private static final String TAG = "anCalendar";

	/**
	 * Flips on each accepted touch-up in multi-select mode, so the listener hears only every
	 * second tap.
	 */
	private boolean completed = false; // 完成标记
	private boolean isSelectMore = false; // 多选
	
	private OnItemClickListener onItemClickListener;

	public interface OnItemClickListener {
		/**
		 * Reports an accepted tap with the chosen date, a grid index and the month on display.
		 */
		void OnItemClick(Date date, int index, Date showDate);
	}

	public CalendarDateView(Context context) {
		super(context);
		init();
	}

	public CalendarDateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Example: a 31-day month whose 1st has DAY_OF_WEEK 4 gives curStartIndex 3. Cells 0-2 hold
	 * the previous month's last three days, 3-33 hold 1-31, curEndIndex is 34, and 34-41 hold 1-8.
	 */
	private void calculateDate() {
		Date validDate = null;
		if (isClickByStart) {
			validDate = today;
		} else {
			validDate = startDate;
		}

		// day of month of the date the selection starts from
		int validDay = validDate.getDate();
		calendar.setTime(curDate);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		// get the day of week of the first day of the month
		int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
		CLog.info(TAG, "day in week:" + weekDay);

		// get start index of current month
		curStartIndex = weekDay == 1 ? 8 - 1 : weekDay - 1;

		// The base day's cell is its day number plus curStartIndex minus 1. For example, day 10
		// with a start of 3 gives 12.
		thisIndex = thisIndex == -1 ? curStartIndex + validDay - 1 : thisIndex;

		// put first day in current month
		int startDay = 1;
		date[curStartIndex] = startDay;

		// put date of last month before the first day
		// 在1号前面，填上前面剩余的天数
		if (curStartIndex > 0) {
			// The calendar is lenient, so day 0 rolls back to the last day of the previous month.
			// That day number then counts down through the leading cells.
			calendar.set(Calendar.DAY_OF_MONTH, 0);
			startDay = calendar.get(Calendar.DAY_OF_MONTH);
			for (int i = curStartIndex - 1; i >= 0; i--) {
				date[i] = startDay--;
			}
			calendar.set(Calendar.DAY_OF_MONTH, date[0]);
		}

		// put date of number in current month
		calendar.setTime(curDate);
		calendar.add(Calendar.MONTH, 1);
		// Adding a month and then setting day 0 lands on the last day of curDate's month, so
		// startDay becomes the month's length.
		calendar.set(Calendar.DAY_OF_MONTH, 0);
		startDay = calendar.get(Calendar.DAY_OF_MONTH);
		// Index curStartIndex already holds 1, so the loop starts with the second day.
		for (int i = 1; i < startDay; i++) {
			date[curStartIndex + i] = i + 1;
		}

		// put date of next month
		// 在最后一日后面，填上剩余的天数
		curEndIndex = (curStartIndex + startDay);
		for (int i = curEndIndex; i < 42; i++) {
			// Trailing cells count up from 1 as the next month.
			date[i] = i - (curStartIndex + startDay) + 1;
		}

		// calculate enableDate of next month
		if(curEndIndex < 42)
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.DAY_OF_MONTH, date[41]);
	}

	private void drawCellBg(Canvas canvas, int index, int bgColor) {

		// getXByIndex and getYByIndex give a 1-based column and row. Rows start below
		// headerHeight, and the rectangle is inset by strokeWidth from the grid lines.
		int x = this.getXByIndex(index);
		int y = this.getYByIndex(index);
		surface.backgroundPaint.setColor(bgColor);
		float cellLeft = surface.strokeWidth + (x - 1) * surface.columnWidth;
		float cellTop = 0 + surface.headerHeight + (y - 1) * surface.rowHeight + surface.strokeWidth;
		canvas.drawRect(cellLeft, cellTop, cellLeft + surface.columnWidth - surface.strokeWidth,
				cellTop + surface.rowHeight - surface.strokeWidth, surface.backgroundPaint);
	}

	private void drawCellText(Canvas canvas, int index, String text, int color) {

		int x = this.getXByIndex(index);
		int y = this.getYByIndex(index);
		surface.dayPaint.setColor(color);
		float textX = (surface.columnWidth - surface.dayPaint.measureText(text)) / 2;
		// The baseline sits three quarters of the way down the row, and the text is centred within
		// its column.
		float textY = 0 + surface.headerHeight + (y - 1) * surface.rowHeight + surface.rowHeight * 3
				/ 4; // 第4等份处
		canvas.drawText(text, (x - 1) * surface.columnWidth + textX, textY, surface.dayPaint);
	}

	private void drawDownOrSelectedBg(Canvas canvas, int selectedIndex) {

		// 如果点击事件的日期不为空
		if (downDate != null)
			this.drawCellBg(canvas, downIndex, surface.todayColor);

		// 如果用来设置选择日期的开始日期不为－1
		if (selectedIndex != -1) {
			// Drawn after the pressed cell, so when both indices match, the selection colour
			// covers the pressed colour.
			this.drawCellBg(canvas, selectedIndex, surface.backgroundColor);
		}
	}

	// calculate days from the start date to the end of its month
	private int getDayToEndOfMonth() {
		
		Date validDate = null;
		if (isClickByStart) {
			validDate = today;
		} else {
			validDate = startDate;
		}

		Calendar cal = new GregorianCalendar();
		cal.setTime(validDate);
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.add(Calendar.MONTH, 1);
		cal.add(Calendar.DAY_OF_MONTH, -1);

		// The last day is found by going to day 1, forward one month and back one day, then the
		// base day is subtracted. A base of the 28th in a 31-day month gives 3.
		int numDays = cal.getTime().getDate() - validDate.getDate();
		return numDays;
	}

	// calculate days between two date
	private int getDaysByDate(Date date1, Date date2) {

		// Counts days from date2 forward to date1 across at most one month end. When date1's month
		// or year number is larger, the rest of date2's month is added to date1's day: the 30th of
		// a 31-day month to the 3rd of the next gives 1 + 3 = 4. Otherwise it takes the plain
		// difference of day numbers.
		int monDate1 = date1.getMonth();
		int monDate2 = date2.getMonth();
		int yearDate1 = date1.getYear();
		int yearDate2 = date2.getYear();
		int numDays = 0;

		boolean temp = !(monDate1 <= monDate2 && yearDate1 <= yearDate2);
		if (temp) {
			Calendar cal = new GregorianCalendar();
			cal.setTime(date2);
			cal.set(Calendar.DAY_OF_MONTH, 1);
			cal.add(Calendar.MONTH, 1);
			cal.add(Calendar.DAY_OF_MONTH, -1);
			numDays = cal.getTime().getDate() - date2.getDate()
					+ date1.getDate();
		} else {
			numDays = date1.getDate() - date2.getDate();
		}

		return numDays;
	}

	/**
	 * Returns the grid index to highlight for the stored selection in the month on display, or -1.
	 * In end mode cellPosition first moves forward by the days from startDate to endDate, and
	 * values past 41 wrap by subtracting 42.
	 */
	private int getNumByCalculate(int thisNum) {

		// set last selected date, start date and end date
		if (isClickByStart && sLastDate == null) {
			sLastDate = today;
			cellPosition = thisNum;
		}
		if (!isClickByStart && eLastDate == null) {
			eLastDate = endDate;
			cellPosition = thisNum;
			int temp = getDaysByDate(endDate, startDate) + cellPosition;
			// For example, thisNum 38 plus 6 days gives 44, which is stored as 2.
			cellPosition = temp > date.length - 1 ? temp - date.length : temp;
		}

		Date sdDate = null;
		sdDate = isClickByStart ? sLastDate : eLastDate;

		int dateNum = 0;
		dateNum = isClickByStart ? startDate.getDate() : endDate.getDate();

		// The stored position only counts when the last date falls in the month on display.
		if (sdDate.getMonth() == curDate.getMonth()
				&& sdDate.getYear() == curDate.getYear()) {
			thisNum = cellPosition != -1 ? cellPosition : thisNum;
		} else {
			thisNum = -1;
		}

		int day_1 = 0;
		// A selection in the first two rows can reappear among the trailing cells of the previous
		// month's grid, four or five rows lower depending on curEndIndex. It is taken only when
		// the day number there equals dateNum. For example, cellPosition 2 with curEndIndex 33
		// gives 30.
		if (cellPosition < 14) {
			if (curEndIndex <= 35) {
				day_1 = cellPosition + 27 + 1;
			} else if (curEndIndex < 41) {
				day_1 = cellPosition + 34 + 1;
			} else {
				day_1 = -1;
			}

			// when click date back to last month, last date start this month
			if (sdDate.getMonth() - curDate.getMonth() == 1
					|| (sdDate.getYear() - curDate.getYear() == 1
							&& curDate.getMonth() == 11 && sdDate.getMonth() == 0)) {

			} else {
				day_1 = -1;
			}

			if (day_1 != -1 && day_1 < 42 && date[day_1] == dateNum) {
				thisNum = day_1;
			}
		}

		// Mirror case: a selection in the trailing cells reappears in the first or second row of
		// the next month's grid. cellPosition 37 gives temp 5 and day_1 2, or 9 when curStartIndex
		// is 7.
		if (cellPosition > 27 && cellPosition >= curEndIndex) {
			int temp = date.length - cellPosition;
			if (temp >= 8 || curStartIndex == 7) {
				day_1 = 14 - temp;
			} else {
				day_1 = 7 - temp;
			}

			// when click date forward to next month, last date start this month
			if (curDate.getMonth() - sdDate.getMonth() == 1
					|| (curDate.getYear() - sdDate.getYear() == 1
							&& curDate.getMonth() == 0 && sdDate.getMonth() == 11)) {

			} else {
				day_1 = -1;
			}

			if (day_1 != -1 && day_1 < 42 && date[day_1] == dateNum) {
				thisNum = day_1;
			}
		}

		return thisNum;
	}

	private int getXByIndex(int index) {
		return index % 7 + 1;
	}

	private int getYByIndex(int index) {
		return index / 7 + 1;
	}

	private boolean isLastMonth(int index) {
		// Leading cells belong to the month before curDate.
		return index < curStartIndex;
	}
	
	// in current month while before today's date can't click
	private boolean isLastMonthNotCanClick(int index) {
		
		// default we start with today
		Date validDate = null;
		if (isClickByStart) {
			validDate = today;
		} else {
			validDate = startDate;
		}

		// True when the cell is greyed. It repeats the checks in setSelectedDateByCoor, comparing
		// year*12+month, with leading cells counted as the previous month and trailing cells as
		// the next. With limitDay 7 and a base of the 28th in a 31-day month, next-month day 3
		// gives 3 + 3 = 6 and stays enabled, while day 4 gives 7 and is greyed.
		boolean flag = false;
		// Months are counted across years, so a window that runs into January stays open.
		boolean isThisYear = Math.abs(curDate.getYear() - validDate.getYear()) <= 1;
		if (isThisYear) {
			int month = curDate.getYear() * 12 + curDate.getMonth();
			int toMonth = validDate.getYear() * 12 + validDate.getMonth();

			if (index < curStartIndex) {
				month = month - 1;
			} else if (index > curEndIndex - 1) {
				month = month + 1;
			}

			if (month < toMonth) {
				flag = true;
			} else {
				if (month == toMonth && date[index] < validDate.getDate()) {
					flag = true;
				} else if (month == toMonth
						&& date[index] - validDate.getDate() > limitDay - 1) {
					flag = true;
				} else if (month - toMonth > 1) {
					flag = true;
				} else {
					int dayToEndOfMonth = getDayToEndOfMonth();
					if (month - toMonth == 1
							&& dayToEndOfMonth + date[index] > limitDay - 1) {
						flag = true;
					}
				}
			}
		} else {
			flag = true;
		}

		return flag;
	}

	private boolean isNextMonth(int index) {
		return index >= curEndIndex;
	}

	private void setDateFailedFunction(int reason) {

		// Reason 0 picks a "before the base" message, which differs by mode. Any other reason
		// picks the over-limit message, formatted with limitDay.
		int cellId = isClickByStart ? (reason == 0 ? R.string.calendar_before_base : R.string.calendar_over_limit)
				: (reason == 0 ? R.string.calendar_before_start
						: R.string.calendar_over_limit);
		// Moves the pressed highlight back to the base date's cell.
		downIndex = thisIndex;
		MethodUtil.showToast(this.getContext(), String.format(getContext()
				.getString(cellId), String.valueOf(limitDay)));

		/** 刷新选中的天 */
		invalidate();

	}

	private void setSelectedDateByCoor(float x, float y) {
		downDate = null;
		if (y <= surface.headerHeight + 0) {
			/** 不是日期部分 */
			this.invalidate();
			return;
		}

		// The column is floor(x / columnWidth), the row is floor((y - headerHeight) / rowHeight),
		// and the index is row*7 + column. A point 2.5 column widths across and 1.2 rows below the
		// header gives 9.
		downIndex = (int) (Math.floor(x / surface.columnWidth) + 1)
				+ ((int) (Math.floor(((y - (surface.headerHeight + 0)) / Float
						.valueOf(surface.rowHeight))) + 1) - 1) * 7 - 1;
		CLog.info(TAG, "downIndex:" + downIndex);

		Date validDate = null;
		if (isClickByStart) {
			validDate = today;
		} else {
			validDate = startDate;
		}

		// A year more than one away is rejected silently, with no toast and no redraw. Months are
		// counted across years, so a window that runs into January takes taps.
		if (Math.abs(curDate.getYear() - validDate.getYear()) > 1) {// not in the same year
			downIndex = thisIndex;
			return;
		}
		int month = curDate.getYear() * 12 + curDate.getMonth();
		int toMonth = validDate.getYear() * 12 + validDate.getMonth();
		if (downIndex < curStartIndex) {
			month = month - 1;
		} else if (downIndex > curEndIndex - 1) {
			month = month + 1;
		}

		// The checks run in the same order as in isLastMonthNotCanClick, so a greyed cell is
		// refused here.
		if (month < toMonth) {
			CLog.error(TAG, "失败原因0：选择了以前的日期！");
			setDateFailedFunction(0);
			return;
		} else {
			if (month == toMonth && date[downIndex] < validDate.getDate()) {
				CLog.error(TAG, "失败原因0：选择了以前的日期！");
				setDateFailedFunction(0);
				return;
			} else if (month == toMonth
					&& date[downIndex] - validDate.getDate() > limitDay - 1) {
				CLog.error(TAG, "失败原因1：在当前月，时间跨度选择超过限制天数！");
				setDateFailedFunction(1);
				return;
			} else if (month - toMonth > 1) {
				CLog.error(TAG, "失败原因2：时间跨度选择超过了1个月！");
				setDateFailedFunction(2);
				return;
			} else {
				int dayToEndOfMonth = getDayToEndOfMonth();
				if (month - toMonth == 1
						&& dayToEndOfMonth + date[downIndex] > limitDay - 1) {
					CLog.error(TAG, "失败原因3：在下一月，时间跨度选择超过限制天数！");
					setDateFailedFunction(2);
					return;
				}
			}
		}

		// Reached only when the tap passed every check; on failure downDate stays null.
		calendar.setTime(curDate);
		// Leading and trailing cells switch to the previous or next month before the day is set.
		if (isLastMonth(downIndex)) {
			calendar.add(Calendar.MONTH, -1);
		} else if (isNextMonth(downIndex)) {
			calendar.add(Calendar.MONTH, 1);
		}
		calendar.set(Calendar.DAY_OF_MONTH, date[downIndex]);
		downDate = calendar.getTime();

		this.invalidate();
	}

	/**
	 * Steps back one month. The label is the year, a hyphen and the 1-based month without padding.
	 */
	public String clickLeftMonth() {
		calendar.setTime(curDate);
		calendar.add(Calendar.MONTH, -1);
		curDate = calendar.getTime();

		this.invalidate();
		return this.getYearAndmonth();
	}

	public String clickRightMonth() {
		calendar.setTime(curDate);
		calendar.add(Calendar.MONTH, 1);
		curDate = calendar.getTime();

		this.invalidate();
		return this.getYearAndmonth();
	}

	public void getCalendatData() {
		calendar.getTime();
	}

	/**
	 * Also moves the shared calendar to curDate.
	 */
	public String getYearAndmonth() {
		calendar.setTime(curDate);
		return calendar.get(Calendar.YEAR) + "-"
				+ (calendar.get(Calendar.MONTH) + 1);
	}

	/**
	 * Sets today and the displayed month to two days after the current time. It builds a new
	 * painter and the weekday names, Sunday first, which matches calculateDate's column order.
	 * setCalendarData calls it again, and that resets the displayed month.
	 */
	public void init() {
		Date nowTime = new Date(System.currentTimeMillis());
		Calendar c = new GregorianCalendar();
		c.setTime(nowTime);
		c.add(Calendar.DAY_OF_MONTH, 2);
		this.curDate = this.today = c.getTime();

		calendar = Calendar.getInstance();
		calendar.setTime(curDate);
		surface = new CalendarPainter(this, (byte) 0);

		// week header texts: a common prefix followed by each day name
		String weekPrefix = surface.calendarView.getContext().getString(R.string.week_prefix);
		String day1 = surface.calendarView.getContext().getString(R.string.week_mon);
		String day2 = surface.calendarView.getContext().getString(R.string.week_tue);
		String day3 = surface.calendarView.getContext().getString(R.string.week_wed);
		String day4 = surface.calendarView.getContext().getString(R.string.week_thu);
		String day5 = surface.calendarView.getContext().getString(R.string.week_fri);
		String day6 = surface.calendarView.getContext().getString(R.string.week_sat);
		surface.weekNames = new String[] {
				weekPrefix + surface.calendarView.getContext().getString(R.string.week_sun),
				weekPrefix + day1, weekPrefix + day2, weekPrefix + day3,
				weekPrefix + day4, weekPrefix + day5, weekPrefix + day6 };

		surface.density = this.getResources().getDisplayMetrics().density;
		this.setBackgroundColor(surface.titleColor);
		this.setOnTouchListener(this);
	}

	public boolean isSelectMore() {
		return isSelectMore;
	}

	/**
	 * @see android.view.View#onCreateDrawableState(int)
	 */
	@Override
	protected int[] onCreateDrawableState(int extraSpace) {
		int[] drawableState = super.onCreateDrawableState(extraSpace);
		return drawableState;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int j = 0;
		int i = 0;

		CLog.info(TAG, "onDraw");

		// draw the line
		canvas.drawPath(surface.gridPath, surface.linePaint);

		// draw week text
		float bottomMargin = surface.headerHeight * 3 / 4;
		// Weekday names are centred in each column with their baseline at three quarters of
		// headerHeight.
		float weekY = 0 + bottomMargin;
		float weekX = 0;

		for (i = 0; i < surface.weekNames.length; i++) {
			weekX = i * surface.columnWidth
					+ (surface.columnWidth - surface.weekPaint
							.measureText(surface.weekNames[i])) / 2;
			canvas.drawText(surface.weekNames[i], weekX, weekY,
					surface.weekPaint);
		}

		calculateDate();
		calendar.setTime(curDate);
		String _today = calendar.get(Calendar.YEAR) + ""
				+ calendar.get(Calendar.MONTH);
		calendar.setTime(today);
		String select_today = calendar.get(Calendar.YEAR) + ""
				+ calendar.get(Calendar.MONTH);
		// thisNum is today's cell only when today's month is on display, and -1 otherwise.
		int thisNum = -1;
		if (_today.equals(select_today)) {
			thisNum = calendar.get(Calendar.DAY_OF_MONTH) + curStartIndex - 1;
		}
		int size = date.length;
		int newIndex = getNumByCalculate(thisNum);
		// Backgrounds go down before the numbers, so the numbers stay visible.
		drawDownOrSelectedBg(canvas, newIndex);
		for (i = 0; i < size; i++) {

			// The selection colour wins over grey, and grey wins over normal text.
			j = surface.textColor;
			if (isLastMonthNotCanClick(i)) {
				j = surface.lineColor;
			}

			if (i == newIndex) {
				j = surface.holidayColor;
			}

			String text = date[i] + "";
			drawCellText(canvas, i, text, j);
		}

		super.onDraw(canvas);

	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		CLog.info(TAG, "[onLayout] changed:" + (changed ? "new size" : "not change")
				+ " left:" + left + " top:" + top + " right:" + right
				+ " bottom:" + bottom);
		if (changed) {
			// Paints are rebuilt only when the size has changed.
			surface.initPaints();
		}
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The size is fixed whatever the parent asks: 300 dp wide and two fifths of the screen
		// height, for example 768 px on a 1920 px screen.
		surface.width = MethodUtil.dip2px(getContext(), 300.0F);
		surface.height = (getResources().getDisplayMetrics().heightPixels << 1) / 5;
		int widthSpecsize = MeasureSpec.makeMeasureSpec(surface.width,
				MeasureSpec.EXACTLY);
		int heightSpecsize = MeasureSpec.makeMeasureSpec(surface.height,
				MeasureSpec.EXACTLY);
		this.setMeasuredDimension(widthSpecsize, heightSpecsize);
		super.onMeasure(widthSpecsize, heightSpecsize);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Returning true for every event keeps the gesture here, so ACTION_UP follows ACTION_DOWN.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			setSelectedDateByCoor(event.getX(), event.getY());
			break;

		case MotionEvent.ACTION_UP:

			// A rejected tap or a tap on the header leaves downDate null, so nothing is reported.
			if (downDate == null) {
				break;
			}

			/** 如果选择日期是多选的 */
			if (isSelectMore) {

				if (!completed) {
					completed = true;
					/** 浏览已选中的日期 */
					int index = downIndex < thisIndex ? date.length
							- (7 - curStartIndex) + downIndex - 1 : downIndex;
					// The listener is called directly, so setOnItemClickListener must run before
					// the first accepted tap.
					onItemClickListener.OnItemClick(downDate, index, curDate);
				} else {
					completed = false;
				}
			} else {
				/** 浏览已选中的日期 */
				onItemClickListener.OnItemClick(downDate, downIndex, curDate);
			}
			
			invalidate();
			break;
		}

		return true;
	}

	public void setCalendarData(Date startDate, Date endDate, Date sLastDate,
			Date eLastDate, int dayLimit, int cellPosition,
			boolean isClickByStart) {

		init();

		this.startDate = startDate;
		this.endDate = endDate;
		this.sLastDate = sLastDate;
		this.eLastDate = eLastDate;

		Date validDate = null;
		if (isClickByStart) {
			validDate = today;
		} else {
			validDate = startDate;
		}

		// In start mode the base is today, so limitDay equals dayLimit. In end mode it shrinks by
		// the days from today to startDate: 7 with a startDate two days later gives 5.
		limitDay = dayLimit - getDaysByDate(validDate, today);
		this.cellPosition = cellPosition;
		this.isClickByStart = isClickByStart;

		this.invalidate();
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public void setSelectMore(boolean isSelectMore) {
		this.isSelectMore = isSelectMore;
	}
}
