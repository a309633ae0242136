/*
 * Turns an image view into a pan and pinch-zoom surface by moving its layout bounds directly.
 * onTouchEvent routes each action: one finger starts drag mode, a second finger starts zoom mode,
 * and moves either shift the bounds or resize them through setScale. setScale sets a flag for each
 * axis on which the view covers the whole screen, and dragging only moves the view on those axes,
 * clamped so no gap opens at a screen edge. The screen size given through setScreen_W and
 * setScreen_H sets both the clamp edges and the zoom limits. The first layout bounds are kept so
 * the view can be restored, and a tap with almost no travel reports a click.
 */
package com.cn.galrivio.ehealth.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.cn.galrivio.ehealth.util.CLog;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 自定义图片控件
 */
public class DragImageView extends ImageView {

    private int screen_H; // 屏幕高度
    private int screen_W; // 屏幕宽度
    private int MAX_W; // 最大宽度
    private int MIN_W; // 最小宽度

    /**
     * -1 means the first layout has not been captured yet; onLayout tests only start_Top for this.
     */
    private int start_Top = -1; // 开始顶部
    private int start_Right = -1; // 开始右边
    private int start_Bottom = -1; // 开始底部
    private int start_Left = -1; // 开始左边

    private int start_x; // 开始点x坐标
    private int start_y; // 开始点y坐标
    /**
     * Raw screen position at finger down. Unlike current_x and current_y it is not updated during
     * moves, so ACTION_UP can measure the total travel for tap detection.
     */
    private int z_start_x; // 开始点X点X坐标
    private int z_start_y; // 开始点X点y坐标
    private int current_x; // 当前点x坐标
    private int current_y; // 当前点y坐标

    /**
     * Finger spacing at the last applied zoom step, not at the start of the gesture.
     */
    private float beforeLenght; // 两触点距离
    private float afterLenght; // 两触点距离
    private float scale_temp; // 缩放倍数

    private TouchMode mode = TouchMode.NONE;
    /**
     * True when the view covers the full screen height (V) or width (H) after a zoom step; only
     * then can a drag move it on that axis.
     */
    private boolean isControl_V = false;
    private boolean isControl_H = false;
    /**
     * Set when a shrink step leaves neither axis covering the screen; checked on ACTION_POINTER_UP
     * to start the scale-back animation.
     */
    private boolean isScaleAnim = false;

    private int current_Left;
    private int current_Top;
    private int current_Right;
    private int current_Bottom;

    private final int ANIMATION_SUCCESS = 10013; // 成功

    final Handler handler = new DragImageHandler(this);
    private PointClicklistener pClicklistener;

    /**
     * Snaps the view back to the bounds captured on first layout and clears the pending flag, so
     * the next pointer-up does not animate again.
     */
    final void onDataReadyForAnimationSuccess() {
        setFrame(start_Left, start_Top, start_Right, start_Bottom);
        isScaleAnim = false;
    }

    private void setPosition(int left, int top, int right, int bottom) {
        layout(left, top, right, bottom);
    }

    /**
     * 设置点击事件
     *
     * @param clicklistener
     */
    public void setPointClicklistener(PointClicklistener clicklistener) {
        this.pClicklistener = clicklistener;
    }

    /**
     * 设置屏幕宽度
     *
     * @param screen_W
     */
    public void setScreen_W(int screen_W) {
        this.screen_W = screen_W;
        // Zoom limits are twice and half the screen width, e.g. 1080 gives 2160 and 540. They are
        // checked before each step, so one step can go past them.
        this.MAX_W = screen_W << 1;
        this.MIN_W = screen_W / 2;
    }

    /**
     * 设置屏幕高度
     *
     * @param screen_H
     */
    public void setScreen_H(int screen_H) {
        this.screen_H = screen_H;
    }

    public DragImageView(Context context) {
        super(context);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs before the event is handled, so the answer reflects the state left by the previous
        // event; true stops a scrolling parent from taking the gesture.
        getParent().requestDisallowInterceptTouchEvent(onDisTouchMove());
        return super.dispatchTouchEvent(event);
    }

    public void doScaleAnimation() {
        int _width = getRight() - getLeft();
        // 缩放比例保留2位小数
        BigDecimal b = new BigDecimal((double) screen_W / _width);
        float _zoom = Float.valueOf(String.valueOf(b.setScale(
                2, RoundingMode.HALF_UP)));
        // Scales about the view's centre; the animation alone does not change the layout bounds.
        Animation anim = new ScaleAnimation(1.0f, _zoom, 1.0f, _zoom,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        anim.setDuration(350);
        anim.setFillEnabled(true);
        // Keeps the scaled look after the animation ends instead of jumping back.
        anim.setFillAfter(true);
        anim.setFillBefore(false);
        anim.setAnimationListener(new DragImageAnimationListener(this));
        this.startAnimation(anim);
    }

    /**
     * Needs at least two pointers; returns the straight-line spacing between pointers 0 and 1.
     */
    float getDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return FloatMath.sqrt(x * x + y * y);
    }

    /**
     * Outside drag mode this always returns true. In drag mode it returns false when the view is
     * exactly screen width, or, when horizontally controlled, when the image's left edge would
     * reach 0 or its right edge would reach screen_W. For example, with screen 1080, width 1600,
     * current_x 500 and start_x 100, left is 400, so the parent may take over.
     */
    boolean onDisTouchMove() {
        boolean flag = true;

        if (mode == TouchMode.DRAG) {
            int left = current_x - start_x;
            int right = current_x + getWidth() - start_x;

            if (getWidth() == screen_W)
                flag = false;

            if (isControl_H) {
                if (left >= 0)
                    flag = false;
                if (right <= screen_W)
                    flag = false;
            }

        }
        return flag;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only the first layout is recorded; later layouts, including those caused by setFrame, do
        // not overwrite it.
        if (start_Top == -1) {
            start_Top = top;
            start_Left = left;
            start_Bottom = bottom;
            start_Right = right;
        }
    }

    void onPointerDown(MotionEvent event) {
        // Zoom starts only when exactly two pointers are down; a third finger does not reset the
        // spacing.
        if (event.getPointerCount() == 2) {
            mode = TouchMode.ZOOM;
            beforeLenght = getDistance(event);
        }
    }

    void onTouchDown(MotionEvent event) {
        mode = TouchMode.DRAG;
        // current_x/y are raw screen coordinates. start_x is the touch offset inside the view, and
        // start_y is the raw y minus the view's top, so current minus start gives the view's new
        // left and top.
        current_x = (int) event.getRawX();
        current_y = (int) event.getRawY();
        start_x = (int) event.getX();
        start_y = current_y - getTop();

        z_start_x = (int) event.getRawX();
        z_start_y = (int) event.getRawY();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking strips the pointer index, so ACTION_POINTER_DOWN and ACTION_POINTER_UP match for
        // any finger.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                onPointerDown(event);
                break;
            case MotionEvent.ACTION_UP:
                if (mode == TouchMode.DRAG) {
                    float endDownX = event.getRawX(); // 抬起的X坐标
                    float endDownY = event.getRawY(); // 抬起的y坐标

                    float xD = Math.abs(endDownX - z_start_x);
                    float yD = Math.abs(endDownY - z_start_y);
                    // A tap is travel under 4 px on both axes since finger down; the listener set
                    // through setPointClicklistener is then called.
                    if (xD < 4 && yD < 4) {
                        pClicklistener.onClick();
                    }
                }
                mode = TouchMode.NONE;

                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting a finger ends zoom. The remaining finger does not resume dragging until
                // a new ACTION_DOWN.
                mode = TouchMode.NONE;
                if (isScaleAnim) {
                    CLog.info("isScaleAnim", "执行缩放动画");
                    doScaleAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                break;
        }

        // Consumes every event so that later moves and ups keep arriving.
        return true;
    }

    void onTouchMove(MotionEvent event) {

        if (mode == TouchMode.DRAG) {
            // Uses the position stored by the previous event; current_x/y are updated only after
            // the layout below.
            int left = current_x - start_x;
            int right = current_x + getWidth() - start_x;
            int top = current_y - start_y;
            int bottom = current_y - start_y + getHeight();

            // Clamps so that left never exceeds 0 and right never falls below screen_W. With width
            // 1600 and screen 1080, a left of 100 becomes 0 and 1600, and a left of -700 becomes
            // -520 and 1080.
            if (isControl_H) {
                if (left > 0) {
                    left = 0;
                    right = getWidth();
                }
                if (right <= screen_W) {
                    right = screen_W;
                    left = right - getWidth();
                }
            } else {
                left = getLeft();
                right = getRight();
            }

            if (isControl_V) {
                if (top >= 0) {
                    top = 0;
                    bottom = getHeight();
                }
                if (bottom <= screen_H) {
                    bottom = screen_H;
                    top = bottom - getHeight();
                }
            } else {
                top = getTop();
                bottom = getBottom();
            }
            // If the view covers the screen on neither axis, a drag does not move it.
            if (isControl_H || isControl_V) {
                setPosition(left, top, right, bottom);
            }
            current_x = (int) event.getRawX();
            current_y = (int) event.getRawY();
        } else if (mode == TouchMode.ZOOM) {
            afterLenght = getDistance(event);
            float gapLenght = afterLenght - beforeLenght;
            // Changes of 5 px or less are ignored. Because beforeLenght advances only when a step
            // is applied, small changes add up until they pass the threshold.
            if (Math.abs(gapLenght) > 5f) {
                // Ratio of new to previous spacing, e.g. 300 to 360 gives 1.2.
                scale_temp = afterLenght / beforeLenght;
                setScale(scale_temp);
                beforeLenght = afterLenght;
            }
        }

    }

    public void setLayoutToNormal() {
        // A view that is exactly screen width is left where it is.
        if (getWidth() == screen_W) {
            return;
        }
        this.setFrame(start_Left, start_Top, start_Right, start_Bottom);
    }

    void setScale(float temp) {
        // Each side moves by a quarter of the size change implied by the ratio. With width 1000
        // and temp 1.2, zoom_x is 50, so the width grows by 100, half of the 20% ratio.
        int zoom_x = (int) (getWidth() * Math.abs(1 - temp)) / 4;
        int zoom_y = (int) (getHeight() * Math.abs(1 - temp)) / 4;
        if (temp > 1 && getWidth() <= MAX_W) {
            current_Left = getLeft() - zoom_x;
            current_Top = getTop() - zoom_y;
            current_Right = getRight() + zoom_x;
            current_Bottom = getBottom() + zoom_y;
            this.setFrame(current_Left, current_Top, current_Right,
                    current_Bottom);
            // The flags are recomputed on every grow step from the new bounds.
            if (current_Top <= 0 && current_Bottom >= screen_H) {
                isControl_V = true;
            } else {
                isControl_V = false;
            }

            if (current_Left <= 0 && current_Right >= screen_W) {
                isControl_H = true;
            } else {
                isControl_H = false;
            }
        } else if (temp < 1 && getWidth() >= MIN_W) {

            current_Left = getLeft() + zoom_x;
            current_Top = getTop() + zoom_y;
            current_Right = getRight() - zoom_x;
            current_Bottom = getBottom() - zoom_y;

            // If shrinking would open a gap at the top, the top stays at 0 and the whole shrink
            // comes off the bottom. If the bottom then rises above screen_H, it is pinned there
            // and vertical control is dropped.
            if (isControl_V && current_Top > 0) {
                current_Top = 0;
                current_Bottom = getBottom() - zoom_y * 2;
                if (current_Bottom < screen_H) {
                    current_Bottom = screen_H;
                    isControl_V = false;
                }
            }
            // Mirror case: the bottom stays at screen_H and the whole shrink comes off the top.
            if (isControl_V && current_Bottom < screen_H) {
                current_Bottom = screen_H;
                current_Top = getTop() + zoom_y * 2;
                if (current_Top > 0) {
                    current_Top = 0;
                    isControl_V = false;
                }
            }

            // Same pinning horizontally, for a gap at the left edge.
            if (isControl_H && current_Left >= 0) {
                current_Left = 0;
                current_Right = getRight() - zoom_x * 2;
                if (current_Right <= screen_W) {
                    current_Right = screen_W;
                    isControl_H = false;
                }
            }
            // Mirror case for a gap at the right edge.
            if (isControl_H && current_Right <= screen_W) {
                current_Right = screen_W;
                current_Left = getLeft() + zoom_x * 2;
                if (current_Left >= 0) {
                    current_Left = 0;
                    isControl_H = false;
                }
            }

            this.setFrame(current_Left, current_Top, current_Right,
                    current_Bottom);

            // Once the image no longer covers the screen on either axis, the next pointer-up
            // animates it back to screen width.
            if (isControl_H == false && isControl_V == false) {
                isScaleAnim = true;
            }
        }

    }

    /**
     * 图片点击回调
     */
    public interface PointClicklistener {
        void onClick();
    }
}
