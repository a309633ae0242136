/*
 * Derives every size, paint and grid line for a CalendarDateView month grid from the view's colour
 * resources and the width, height and density fields. The view supplies the colours through the
 * constructor. It must set width, height and density before calling initPaints. That call
 * recomputes header and row heights, column width, the text paints and the grid path, and the
 * calendar view then draws with them.
 */
package com.cn.galrivio.ehealth.view;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.CLog;

final class CalendarPainter {

    /**
     * Reads all seven colours from the view's resources once, so later colour resource changes are
     * not picked up by this instance.
     */
    private CalendarPainter(CalendarDateView view) {
        super();
        this.calendarView = view;
        this.titleColor = this.calendarView.getContext().getResources().getColor(R.color.color_data_bgcolor);
        this.textColor = this.calendarView.getContext().getResources().getColor(R.color.color_data_textcolor);
        this.selectColor = this.calendarView.getContext().getResources().getColor(R.color.color_data_btncolor);
        this.lineColor = this.calendarView.getContext().getResources().getColor(R.color.color_data_bordercolor);
        this.holidayColor = this.calendarView.getContext().getResources().getColor(R.color.color_data_todaynumbercolor);
        this.todayColor = this.calendarView.getContext().getResources().getColor(R.color.color_data_celldowncolor);
        this.backgroundColor = this.calendarView.getContext().getResources().getColor(R.color.color_data_cellselectedcolor);
    }

    /**
     * Only forwards to the private constructor; the byte argument is ignored.
     */
    CalendarPainter(CalendarDateView view, byte zero) {
        this(view);
    }

    final CalendarDateView calendarView;
    public int titleColor;
    int textColor;
    int lineColor;
    public int backgroundColor;
    public int holidayColor;
    public int todayColor;
    private int selectColor;
    public float strokeWidth;
    public int width;
    public int height;
    public float density;
    public float columnWidth;
    public String[] weekNames;
    public float scrollOffset;
    public float rowHeight;
    public Paint linePaint;
    public Paint weekPaint;
    public Paint selectPaint;
    public Paint backgroundPaint;
    public float headerHeight;
    public Paint dayPaint;
    public Paint titlePaint;
    public Path gridPath;

    /**
     * Must run after width, height and density are set, and again whenever they change, because
     * every derived size and the grid path are rebuilt from them.
     */
    public final void initPaints() {
        float h = this.height / 7f;
        this.scrollOffset = 0f;
        // For height 700, h is 100, so the header is (100 + 30) * 0.7 = 91.
        this.headerHeight = (float) ((h + 0.3f * h) * .7);
        // The other six rows share what the header leaves; with height 700 each row is (700 - 91)
        // / 6 = 101.5.
        this.rowHeight = (this.height - this.headerHeight) / 6f;
        this.columnWidth = width / 7f;
        this.linePaint = new Paint();
        this.linePaint.setColor(lineColor);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.strokeWidth = (float) (.5 * this.density);
        // The stroke is half the density but never thinner than one pixel; density 1.5 gives 0.75,
        // which is raised to 1.
        this.strokeWidth = this.strokeWidth < 1 ? 1 : this.strokeWidth;
        this.linePaint.setStrokeWidth(this.strokeWidth);

        this.dayPaint = new Paint();
        this.dayPaint.setColor(this.textColor);
        this.dayPaint.setAntiAlias(true);
        // Day numbers are sized at 40% of the row height, so a 101.5 row gives about 40.6.
        float paintSize = this.rowHeight * 0.4F;
        CLog.info("anCalendar", "text size:" + paintSize);
        this.dayPaint.setTextSize(paintSize);
        this.dayPaint.setTypeface(Typeface.DEFAULT_BOLD);

        this.weekPaint = new Paint();
        this.weekPaint.setColor(this.textColor);
        this.weekPaint.setAntiAlias(true);
        paintSize = this.headerHeight * 0.4F;
        this.weekPaint.setTextSize(paintSize);
        this.weekPaint.setTypeface(Typeface.DEFAULT_BOLD);

        this.titlePaint = new Paint();
        this.titlePaint.setColor(this.textColor);
        this.titlePaint.setAntiAlias(true);
        paintSize = this.rowHeight * 0.5F;
        this.titlePaint.setTextSize(paintSize);
        this.titlePaint.setTypeface(Typeface.DEFAULT_BOLD);

        // The path starts at the origin, so the first line runs along the top edge, and the next
        // one runs along the bottom of the header.
        gridPath = new Path();
        gridPath.rLineTo(width, 0);
        gridPath.moveTo(0, headerHeight + 0);
        gridPath.rLineTo(width, 0);

        // Each pass adds one horizontal line between day rows and one full-height vertical line at
        // column i, giving five of each.
        for (int i = 1; i < 6; i++) {
            gridPath.moveTo(0, headerHeight + 0 + rowHeight * i);
            gridPath.rLineTo(width, 0);

            gridPath.moveTo(i * columnWidth, 0);
            gridPath.rLineTo(0, height);
        }
        // Adds the sixth vertical line. No line is drawn at the left or right edge.
        gridPath.moveTo(6 * columnWidth, 0);
        gridPath.rLineTo(0, height);

        this.selectPaint = new Paint();
        this.selectPaint.setAntiAlias(true);
        this.selectPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.selectPaint.setColor(selectColor);
        this.backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(backgroundColor);
    }
}
