/*
 * Static helpers that build and show plain dialogs: a full-screen basic-info chooser, a bottom
 * sheet for picking a photo source, and two year-month-day wheel pickers. The pickers fill three
 * shared static strings with the initial selection, zero-padded, and hook change listeners to each
 * wheel; the year and month listeners receive the day wheel, and updateDays resizes the day wheel
 * to the month's length. Each dialog's click listeners receive the caller's callback and the
 * dialog itself.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.view.dialoginterface.DialogInterface;
import com.yunmall.ymsdk.widget.wheel.WheelView;

import java.util.Calendar;

public class CaseChoiceDiaolg {
	
    /**
     * These selection strings are static, so they are shared by every picker opened from this
     * class and are overwritten by each showBornWheel or showDateWheel call.
     */
    static String selectedYear;
    
    static String selectedMonth;
    
    static String selectedDay;
	
	//基本信息
	public static void baseDialog(Context context, final DialogInterface dialopinterface) {
		// Fills the screen; each of the six rows gets its own listener holding the callback and
		// the dialog, and the weight and BMI listeners also get their row view.
		final Dialog dialog = new Dialog(context, R.style.AppTHeme_DailogChoice);
		View view = LayoutInflater.from(context).inflate(R.layout.case_basicinfo, null);
		LinearLayout manChoice = (LinearLayout) view.findViewById(R.id.man_choice);
		LinearLayout womenChoice = (LinearLayout) view.findViewById(R.id.women_choice);
		LinearLayout birthChoice = (LinearLayout) view.findViewById(R.id.birth_choice);
		LinearLayout heightChoice = (LinearLayout) view.findViewById(R.id.height_choice);
		LinearLayout weightChoice = (LinearLayout) view.findViewById(R.id.weight_choice);
		LinearLayout bmi = (LinearLayout) view.findViewById(R.id.bmi);
		manChoice.setOnClickListener(new ConfirmOneClickListener(dialopinterface,dialog));
		womenChoice.setOnClickListener(new TwoClickListener(dialopinterface,dialog));
		birthChoice.setOnClickListener(new ThreeClickListener(dialopinterface,dialog));
		heightChoice.setOnClickListener(new FourClickListener(dialopinterface,dialog));
		weightChoice.setOnClickListener(new FiveClickListener(dialopinterface,weightChoice,dialog));
		bmi.setOnClickListener(new ProgressSixClickListener(dialopinterface,bmi,dialog));
		dialog.setContentView(view);
		WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
		p.width = LayoutParams.FILL_PARENT;
		p.height = LayoutParams.FILL_PARENT;// 高度
		p.gravity = Gravity.CENTER;// 定位
		dialog.getWindow().setAttributes(p);
		dialog.show();
	}
	
	
	//选择图片
	public static void caseDialog(Context context, final DialogInterface dialopinterface) {
		// A full-width, wrap-height window anchored to the bottom with its own window animation;
		// the cancel view's listener holds only the dialog.
		final Dialog dialog = new Dialog(context, R.style.AppTHeme_DailogCheoice);
		View view = LayoutInflater.from(context).inflate(R.layout.common_dailog_choice, null);
		TextView camera = (TextView) view.findViewById(R.id.camera);
		TextView phone = (TextView) view.findViewById(R.id.select_phone);
		TextView cancle = (TextView) view.findViewById(R.id.cancle);
		camera.setOnClickListener(new ProgressOneClickListener(dialopinterface,dialog));
		phone.setOnClickListener(new ProgressTwoClickListener(dialopinterface,dialog));
		cancle.setOnClickListener(new ProgressDismissListener(dialog));
		dialog.setContentView(view);
		WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
		p.width = LayoutParams.FILL_PARENT;
		p.height = LayoutParams.WRAP_CONTENT;// 高度
		p.gravity = Gravity.BOTTOM;// 定位
		dialog.getWindow().setAttributes(p);
		dialog.getWindow().setWindowAnimations(R.style.AppTHeme_DailogCheoiceAnim);
		dialog.show();
	}
	
	
	/**
	 * i, j and k are the preset year, month (1-12) and day of month; a zero in any of them means
	 * today's value. The year wheel ends at the current year.
	 */
	public static void showBornWheel(Context context,final TextView textView,int i,int j,int k,final DialogInterface dialopinterface) {
		final Dialog dialog = new Dialog(context, R.style.reminder_dialog_style);
		View view = LayoutInflater.from(context).inflate(R.layout.cwheel_datepicker,null);
		
		final WheelView year = (WheelView) view.findViewById(R.id.year);
		year.setVisibleItems(3);
		year.setWheelBackground(R.drawable.wheel_bg_holo);
		year.setWheelForeground(R.drawable.wheel_val_holo);
		year.setShadowColor(0xffffff,0xffffff,0xffffff);
		final WheelView month = (WheelView) view.findViewById(R.id.month);
		month.setVisibleItems(3);
		month.setWheelBackground(R.drawable.wheel_bg_holo);
		month.setWheelForeground(R.drawable.wheel_val_holo);
		month.setShadowColor(0xffffff,0xffffff,0xffffff);
		final WheelView day = (WheelView) view.findViewById(R.id.day);
		day.setVisibleItems(3);
		day.setWheelBackground(R.drawable.wheel_bg_holo);
		day.setWheelForeground(R.drawable.wheel_val_holo);
		day.setShadowColor(0xffffff,0xffffff,0xffffff);
		LinearLayout cancel_button = (LinearLayout) view.findViewById(R.id.date_cancel);
		LinearLayout confirm_button = (LinearLayout) view.findViewById(R.id.date_confirm);
		Calendar calendar = Calendar.getInstance();
		int curYear = calendar.get(Calendar.YEAR);		
		// The wheel index is year minus 1900, so only 1900 to the current year can be shown. For
		// example, 1985 is item 85.
		DateWheelAdapter yearAdapter = new DateWheelAdapter(context, 1900, curYear, curYear-1900,year);
		year.setViewAdapter(yearAdapter);
		if(i!=0){
			year.setCurrentItem(i-1900);
			selectedYear = String.valueOf(i);
			
		}else{
			year.setCurrentItem(curYear - 1900);
			selectedYear = String.valueOf(curYear);
		}
		// The wheels get listeners built with the current year, and the month and day ones also
		// with the current month and calendar, unlike those in showDateWheel.
		year.addChangingListener(new LimitedYearChangedListener(year,context,month,day,curYear));
		int curMonth = calendar.get(Calendar.MONTH);
		// Calendar.MONTH is zero-based, matching the wheel index of the 1-12 adapter, so when j is
		// 0 the index is curMonth and j becomes curMonth + 1; in March curMonth is 2, j is 3 and
		// selectedMonth is "03".
		DateWheelAdapter monthAdapter = new DateWheelAdapter(context, 1, 12, curMonth,month);
		month.setViewAdapter(monthAdapter);
		if(j!=0){
			month.setCurrentItem(j-1);
		}else{
			month.setCurrentItem(curMonth);
			j = curMonth + 1;
		}
		// Month and day strings are padded to two digits, so 7 becomes "07".
		if(j < 10){
			selectedMonth = "0"+String.valueOf(j);
		}else{
			selectedMonth = String.valueOf(j);
		}
		month.addChangingListener(new LimitedMonthChangedListener(month,context,year,day,curYear,curMonth,calendar));
		// day
		updateDays(context, year, month, day);
		// k is applied after updateDays; on the 9th with k 0 the index is 8 and selectedDay is
		// "09".
		if(k==0){
			day.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
			k = calendar.get(Calendar.DAY_OF_MONTH);
		}else{
			day.setCurrentItem(k-1);
			
		}
		if(k < 10){
			selectedDay = "0"+String.valueOf(k);
		}else{
			selectedDay = String.valueOf(k);
		}
		day.addChangingListener(new LimitedDayChangedListener(context, year, month, day, curYear, curMonth, calendar));	
		cancel_button.setOnClickListener(new LimitedDateCancelListener(dialog));
		// The confirm listener gets the target text view, the callback and the dialog.
		confirm_button.setOnClickListener(new DateConfirmListener(textView,dialopinterface,dialog));
		dialog.setContentView(view);
		WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
		p.width = (int) (EHealthApplication.getScreenWidth() * 0.8);// 宽度为屏幕宽度的80%
		p.height = LayoutParams.WRAP_CONTENT;// 高度
		p.gravity = Gravity.CENTER;// 定位
		dialog.getWindow().setAttributes(p);
		dialog.show();
	
	}
	

	//选择日期
	public static void showDateWheel(Context context,final TextView textView,int i,int j,int k,final DialogInterface dialopinterface) {
		// Same layout and initial selection rules as showBornWheel, but with plain change
		// listeners and a year range that can reach past the current year.
		final Dialog dialog = new Dialog(context, R.style.reminder_dialog_style);
		View view = LayoutInflater.from(context).inflate(R.layout.cwheel_datepicker,null);
		
		final WheelView year = (WheelView) view.findViewById(R.id.year);
		year.setVisibleItems(3);
		year.setWheelBackground(R.drawable.wheel_bg_holo);
		year.setWheelForeground(R.drawable.wheel_val_holo);
		year.setShadowColor(0xffffff,0xffffff,0xffffff);
		final WheelView month = (WheelView) view.findViewById(R.id.month);
		month.setVisibleItems(3);
		month.setWheelBackground(R.drawable.wheel_bg_holo);
		month.setWheelForeground(R.drawable.wheel_val_holo);
		month.setShadowColor(0xffffff,0xffffff,0xffffff);
		final WheelView day = (WheelView) view.findViewById(R.id.day);
		day.setVisibleItems(3);
		day.setWheelBackground(R.drawable.wheel_bg_holo);
		day.setWheelForeground(R.drawable.wheel_val_holo);
		day.setShadowColor(0xffffff,0xffffff,0xffffff);
		LinearLayout cancel_button = (LinearLayout) view.findViewById(R.id.date_cancel);
		LinearLayout confirm_button = (LinearLayout) view.findViewById(R.id.date_confirm);
		Calendar calendar = Calendar.getInstance();
		int curYear = calendar.get(Calendar.YEAR);
		
		// The last year is the largest of 2025, the current year and i, so a preset later year
		// still has an item; for example i = 2030 gives 1900 to 2030, and i = 0 never raises it.
		DateWheelAdapter yearAdapter = new DateWheelAdapter(context, 1900, Math.max(Math.max(2025, curYear), i), curYear-1900,year);
		year.setViewAdapter(yearAdapter);
		if(i!=0){
			year.setCurrentItem(i-1900);
			selectedYear = String.valueOf(i);
		}else{
			year.setCurrentItem(curYear - 1900);
			selectedYear = String.valueOf(curYear);
		}
		year.addChangingListener(new YearChangedListener(year,context,month,day));
		int curMonth = calendar.get(Calendar.MONTH);
		DateWheelAdapter monthAdapter = new DateWheelAdapter(context, 1, 12, curMonth,month);
		month.setViewAdapter(monthAdapter);
		if(j!=0){
			month.setCurrentItem(j-1);
		}else{
			month.setCurrentItem(curMonth);
			j = curMonth + 1;
		}
		if(j < 10){
			selectedMonth = "0"+String.valueOf(j);
		}else{
			selectedMonth = String.valueOf(j);
		}
		month.addChangingListener(new MonthChangedListener(month,context,year,day));
		// day
		updateDays(context, year, month, day);
		if(k==0){
			day.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
			k = calendar.get(Calendar.DAY_OF_MONTH);
		}else{
			day.setCurrentItem(k-1);
			
		}
		if(k < 10){
			selectedDay = "0"+String.valueOf(k);
		}else{
			selectedDay = String.valueOf(k);
		}
		day.addChangingListener(new DayChangedListener(context, year, month, day));	
		cancel_button.setOnClickListener(new DateCancelListener(dialog));
		confirm_button.setOnClickListener(new ChoiceTextClickListener(textView,dialopinterface,dialog));
		dialog.setContentView(view);
		WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
		p.width = (int) (EHealthApplication.getScreenWidth() * 0.8);// 宽度为屏幕宽度的80%
		p.height = LayoutParams.WRAP_CONTENT;// 高度
		p.gravity = Gravity.CENTER;// 定位
		dialog.getWindow().setAttributes(p);
		dialog.show();
		
	}
	
	
	/**
	 * Updates day wheel. Sets max days according to month and year
	 */
	public static void updateDays(Context context,WheelView year, WheelView month, WheelView day) {
		// The day is set to 1 before year and month so the date cannot roll over; on the 31st,
		// switching the calendar to April would otherwise land in May.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		// the year wheel starts at 1900
		calendar.set(Calendar.YEAR, 1900 + year.getCurrentItem());
		calendar.set(Calendar.MONTH, month.getCurrentItem());
		// For February 2024 (year item 124, month item 1) maxDays is 29.
		int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		DateWheelAdapter dayAdapter = new DateWheelAdapter(context, 1, maxDays, calendar.get(Calendar.DAY_OF_MONTH)-1,day);
		day.setViewAdapter(dayAdapter);
		// Keeps the previous day if the new month has it and otherwise clamps it to the last day;
		// 31 in a 30-day month becomes index 29.
		int curDay = Math.min(maxDays, day.getCurrentItem() + 1);
		day.setCurrentItem(curDay - 1);

	}
}
