/*
 * Wraps a CalendarDateView in a themed dialog with previous and next month buttons and a
 * year-month title. The constructor only stores the date range, selection and listener; onCreate
 * hands them to the calendar view, builds the title from the view's current year and month, and
 * attaches listeners that receive this dialog and the localized year and month suffixes.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.view.CalendarDateView;

import java.util.Date;

public class CalendarViewDialog extends Dialog{
	CalendarDateView  calendarView;
	TextView titleView;
	
	private ImageButton prevButton;
	private ImageButton nextButton;
	private Date startDate, endDate, selectedDate,currentDate;
	private boolean multiSelect = true;
	private int selectedYear, selectedMonth;
	DateCalendarListener dateListener;
	
	public CalendarViewDialog(Context context, Date startDate, Date endDate,Date selectedDate, Date currentDate,int selectedYear, int selectedMonth,DateCalendarListener dateListener, boolean multiSelect) {
		super(context, R.style.Theme_CustomDialog5);
		this.startDate=startDate;
		this.endDate=endDate;
		this.selectedDate=selectedDate;
		this.currentDate=currentDate;
		this.selectedYear=selectedYear;
		this.selectedMonth=selectedMonth;
		this.multiSelect = multiSelect;
		this.dateListener=dateListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert_lay);	
		calendarView = (CalendarDateView) findViewById(R.id.calendar);	
		// selectedMonth is passed before selectedYear; right after, setSelectMore(false) is called
		// on the view whatever multiSelect value was passed in.
		calendarView.setCalendarData(startDate,endDate,selectedDate,currentDate,selectedMonth, selectedYear, multiSelect);
		calendarView.setSelectMore(false);
		prevButton = (ImageButton) findViewById(R.id.prevMonth);
		titleView = (TextView) findViewById(R.id.currentMonth);
		nextButton = (ImageButton) findViewById(R.id.nextMonth);
		String yearStr = getContext().getResources().getString(R.string.date_year);
		String monthStr = getContext().getResources().getString(R.string.date_month);
		
		String _date= calendarView.getYearAndmonth();
		// The year-month string must contain a '-', otherwise _dates[1] throws; for example
		// "2020-05" becomes "2020" + year suffix + "05" + month suffix.
		String []_dates = _date.split("-");	
		titleView.setText(_dates[0]+yearStr+_dates[1]+monthStr);

		prevButton.setOnClickListener(new PrevMonthClickListener(this, yearStr, monthStr));
		nextButton.setOnClickListener(new NextMonthClickListener(this, yearStr, monthStr));
		calendarView.setOnItemClickListener(new CalendarItemClickListener(this));
	}

	public interface DateCalendarListener {
		public void dateClick(Date selectedDate,int Type,Date startDate);
	}
}
