/*
 * Draws a circular busy or progress indicator whose attributes are read once, in the constructor,
 * into two stroke paints. onSizeChanged works out the arc bounds from the size, padding and bar
 * width, and onDraw uses them. It always draws the full rim, then either a fixed arc of progress
 * degrees or, while spinning, an arc whose start moves with elapsed time and whose length pulses.
 * Only progress and spinning are saved and restored, through WheelSavedState.
 */
package com.cn.galrivio.ehealth.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.cn.galrivio.ehealth.R;

/**
 * Round busy indicator: a thin rim with an arc that spins around it and grows and shrinks once per
 * bar cycle. Its looks come from the matProg_* attributes.
 */
public class ProgressWheel extends View {
    private int circleRadius;
    private int barWidth;
    private int rimWidth;
    private int barColor = 0xAA000000;
    private int rimColor = 0x00FFFFFF;
    private boolean fillRadius;
    private boolean spinning;
    /** degrees per second */
    private float spinSpeed = 230f;
    /**
     * In milliseconds. The arc grows from shortest to longest in this time and shrinks back in the
     * same time again.
     */
    private int barSpinCycleTime = 460;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * In degrees. When not spinning it is the arc's length; while spinning it is the rotation of
     * the arc's start.
     */
    private float progress;
    /**
     * Uptime of the previous spinning frame. 0 means there was no frame yet, so the next frame
     * adds no rotation.
     */
    private long lastTime;

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel);
        circleRadius = a.getDimensionPixelSize(R.styleable.ProgressWheel_matProg_circleRadius, (int) (28 * density));
        fillRadius = a.getBoolean(R.styleable.ProgressWheel_matProg_fillRadius, false);
        barWidth = a.getDimensionPixelSize(R.styleable.ProgressWheel_matProg_barWidth, (int) (4 * density));
        rimWidth = a.getDimensionPixelSize(R.styleable.ProgressWheel_matProg_rimWidth, (int) (4 * density));
        // The attribute is in turns per second, and multiplying by 360 gives degrees. The default
        // of 230/360 turns comes back as 230.
        spinSpeed = a.getFloat(R.styleable.ProgressWheel_matProg_spinSpeed, spinSpeed / 360f) * 360f;
        barSpinCycleTime = a.getInt(R.styleable.ProgressWheel_matProg_barSpinCycleTime, barSpinCycleTime);
        barColor = a.getColor(R.styleable.ProgressWheel_matProg_barColor, barColor);
        rimColor = a.getColor(R.styleable.ProgressWheel_matProg_rimColor, rimColor);
        // With no attribute set, the wheel spins.
        spinning = a.getBoolean(R.styleable.ProgressWheel_matProg_progressIndeterminate, true);
        a.recycle();
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setColor(barColor);
        barPaint.setStrokeWidth(barWidth);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setColor(rimColor);
        rimPaint.setStrokeWidth(rimWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize uses the circle plus padding as the wanted size. An AT_MOST spec caps it and
        // an EXACTLY spec replaces it.
        setMeasuredDimension(resolveSize(circleRadius * 2 + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(circleRadius * 2 + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int availWidth = w - getPaddingLeft() - getPaddingRight();
        int availHeight = h - getPaddingTop() - getPaddingBottom();
        // For example, with a 200x200 view, no padding, a 56 px radius and an 8 px bar, the
        // diameter is min(200, 112) = 112.
        int diameter = Math.min(availWidth, availHeight);
        // Unless told to fill the view, the circle keeps its own radius.
        if (!fillRadius) {
            diameter = Math.min(diameter, circleRadius * 2);
        }
        // Inset by half a stroke so the bar stays inside the circle.
        float left = getPaddingLeft() + (availWidth - diameter) / 2f + barWidth / 2f;
        float top = getPaddingTop() + (availHeight - diameter) / 2f + barWidth / 2f;
        // In that example, left = 44 + 4 = 48 and right = 48 + 112 - 8 = 152. This gives a 104 px
        // square centred at 100.
        bounds.set(left, top, left + diameter - barWidth, top + diameter - barWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A 360-degree sweep draws the whole circle, whatever the start angle.
        canvas.drawArc(bounds, 360, 360, false, rimPaint);
        if (!spinning) {
            // The arc starts at 12 o'clock and runs clockwise for progress degrees.
            canvas.drawArc(bounds, -90, progress, false, barPaint);
            return;
        }
        long now = SystemClock.uptimeMillis();
        // For example, a 16 ms frame at 230 degrees per second adds 3.68 degrees.
        long delta = lastTime == 0 ? 0 : now - lastTime;
        lastTime = now;
        progress = (progress + delta * spinSpeed / 1000f) % 360f;
        // The arc length swings between 16 and 270 degrees over one bar cycle.
        double phase = (now % (barSpinCycleTime * 2)) / (double) (barSpinCycleTime * 2);
        // With the default 460 ms, the phase repeats every 920 ms. The length is 16 at phase 0 and
        // 16 + 254 = 270 at phase 0.5.
        float length = 16f + (float) ((1 - Math.cos(phase * 2 * Math.PI)) / 2 * 254f);
        canvas.drawArc(bounds, progress - 90, length, false, barPaint);
        // Requesting another draw from inside onDraw keeps frames coming for as long as the wheel
        // spins.
        invalidate();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            // Reset on becoming visible, so time spent hidden does not make the arc jump forward.
            lastTime = 0;
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        WheelSavedState state = new WheelSavedState(super.onSaveInstanceState());
        state.progress = progress;
        state.spinning = spinning;
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The state given here is expected to be the WheelSavedState made by onSaveInstanceState.
        WheelSavedState saved = (WheelSavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        progress = saved.progress;
        spinning = saved.spinning;
    }

    static class WheelSavedState extends View.BaseSavedState {
        float progress;
        boolean spinning;

        WheelSavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads the fields in the order writeToParcel writes them: the float, then one byte that
         * is 1 for spinning and 0 otherwise.
         */
        WheelSavedState(Parcel in, byte zero) {
            super(in);
            progress = in.readFloat();
            spinning = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeFloat(progress);
            out.writeByte((byte) (spinning ? 1 : 0));
        }

        public static final Parcelable.Creator<WheelSavedState> CREATOR = new WheelSavedStateCreator();
    }
}
