package com.cn.galrivio.ehealth.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view whose text fades in character by character, each character at its own random moment,
 * when show() is called.
 */
public class SecretTextView extends TextView {
    private String mText = "";
    /** per-character start offsets in [0, 1) */
    private double[] mOffsets = new double[0];
    boolean mIsVisible;
    private final ValueAnimator mAnimator;

    public SecretTextView(Context context) {
        this(context, null);
    }

    public SecretTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The animator runs 0..2; SecretTextUpdateListener hands the value on to
        // resetSpannableString.
        mAnimator = ValueAnimator.ofFloat(0.0F, 2.0F);
        mAnimator.setDuration(2500);
        mAnimator.addUpdateListener(new SecretTextUpdateListener(this));
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // TextView's constructor sets its text before this class's fields exist.
        if (mAnimator == null) {
            super.setText(text, type);
            return;
        }
        mText = text == null ? "" : text.toString();
        mOffsets = new double[mText.length()];
        for (int i = 0; i < mOffsets.length; i++) {
            mOffsets[i] = Math.random();
        }
        resetSpannableString(mIsVisible ? 2 : 0);
    }

    /**
     * Gives each character the alpha of its share of progress: 0 shows nothing, 2 shows every
     * character fully; character i is fading in while progress is between its offset and offset+1.
     */
    void resetSpannableString(double progress) {
        int color = getCurrentTextColor();
        SpannableString spannable = new SpannableString(mText);
        for (int i = 0; i < mOffsets.length; i++) {
            double alpha = Math.max(0, Math.min(1, progress - mOffsets[i]));
            spannable.setSpan(new ForegroundColorSpan(Color.argb((int) (alpha * Color.alpha(color)),
                    Color.red(color), Color.green(color), Color.blue(color))), i, i + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        super.setText(spannable, BufferType.SPANNABLE);
    }

    public void show() {
        mIsVisible = true;
        mAnimator.start();
    }
}
