package com.cn.galrivio.ehealth.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cn.galrivio.ehealth.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Body figure to pick a body part from: the front or back of a man, woman or kid, or the big face
 * shown after a tap on the head. A tap on a part of the figure reports that part; a tap on the
 * head of the whole figure switches to the big face and reports UNKNOWN. The pressed part is
 * shaded while the finger is down.
 */
public class BodyView extends View {

    /**
     * The ordinal is the part's row (plus one) in the guide's part list (guidancedata), so UNKNOWN
     * comes first. SKIN has no place on the figure; row 18 of the list, after GENITALS, is the
     * whole body.
     */
    public enum BodyPart {
        UNKNOWN, HEAD, NECK, CHEST, ABDOMEN, WAIST, BACK, BUTTOCKS, ARM, HAND, LEG, FOOT, EYE, EAR,
        NOSE, MOUTH, SKIN, GENITALS
    }

    public enum Crowd {
        MAN, WOMAN, KID
    }

    public interface BodyViewListener {
        void onClickBodyPart(BodyPart part);
    }

    /**
     * A polygon vertex, as fractions of the figure picture's width and height.
     */
    static class AreaPoint {
        float x;
        float y;

        AreaPoint(BodyView view, byte zero) {
        }
    }

    /** Figure pictures by crowd: front, back, big face. */
    private static final int[][] FIGURES = {
            {R.drawable.man_front, R.drawable.man_back_view, R.drawable.man_bigface},
            {R.drawable.woman_front, R.drawable.woman_back_view, R.drawable.woman_bigface},
            {R.drawable.kid_front, R.drawable.kid_back_view, R.drawable.kid_bigface}};

    // Part outlines: x, y pairs in fractions of the picture. A part may have several outlines.
    private static final float[] HEAD = {.42f, .01f, .58f, .01f, .61f, .06f, .58f, .13f, .42f, .13f, .39f, .06f};
    private static final float[] NECK = {.45f, .13f, .55f, .13f, .56f, .17f, .44f, .17f};
    private static final float[] UPPER_TRUNK = {.32f, .17f, .68f, .17f, .66f, .33f, .34f, .33f};
    private static final float[] MIDDLE_TRUNK = {.34f, .33f, .66f, .33f, .65f, .45f, .35f, .45f};
    private static final float[] LOWER_TRUNK = {.35f, .45f, .65f, .45f, .66f, .51f, .34f, .51f};
    private static final float[] GENITALS = {.44f, .51f, .56f, .51f, .53f, .56f, .47f, .56f};
    private static final float[] BUTTOCKS = {.35f, .45f, .65f, .45f, .66f, .56f, .34f, .56f};
    private static final float[] ARM = {.32f, .17f, .34f, .22f, .26f, .48f, .19f, .47f, .26f, .19f};
    private static final float[] HAND = {.19f, .47f, .26f, .48f, .25f, .56f, .16f, .55f};
    private static final float[] LEG = {.34f, .51f, .44f, .51f, .47f, .56f, .48f, .91f, .38f, .91f};
    private static final float[] FOOT = {.38f, .91f, .48f, .91f, .48f, .97f, .33f, .97f};
    private static final float[] FACE_TOP = {.20f, .05f, .80f, .05f, .85f, .30f, .15f, .30f};
    private static final float[] EYE = {.25f, .33f, .45f, .33f, .45f, .43f, .25f, .43f};
    private static final float[] EAR = {.05f, .35f, .15f, .35f, .15f, .58f, .07f, .58f};
    private static final float[] NOSE = {.45f, .43f, .55f, .43f, .58f, .60f, .42f, .60f};
    private static final float[] MOUTH = {.35f, .65f, .65f, .65f, .62f, .78f, .38f, .78f};
    private static final float[] FACE_NECK = {.35f, .88f, .65f, .88f, .68f, 1f, .32f, 1f};

    /** Parts of the front, back and big face, tested in this order. */
    private final List<List<BodyPartInfo>> views = new ArrayList<List<BodyPartInfo>>();
    private BodyViewListener listener;
    private Crowd crowd = Crowd.MAN;
    private boolean back;
    private boolean head;
    private BodyPartInfo pressed;
    private final RectF figureRect = new RectF();
    private final Paint pressedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BodyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pressedPaint.setColor(0x5500A0E9);
        List<BodyPartInfo> front = new ArrayList<BodyPartInfo>();
        addPart(front, BodyPart.HEAD, HEAD);
        addPart(front, BodyPart.NECK, NECK);
        addPart(front, BodyPart.CHEST, UPPER_TRUNK);
        addPart(front, BodyPart.ABDOMEN, MIDDLE_TRUNK, LOWER_TRUNK);
        addPart(front, BodyPart.GENITALS, GENITALS);
        addLimbs(front);
        List<BodyPartInfo> rear = new ArrayList<BodyPartInfo>();
        addPart(rear, BodyPart.HEAD, HEAD);
        addPart(rear, BodyPart.NECK, NECK);
        addPart(rear, BodyPart.BACK, UPPER_TRUNK);
        addPart(rear, BodyPart.WAIST, MIDDLE_TRUNK);
        addPart(rear, BodyPart.BUTTOCKS, BUTTOCKS);
        addLimbs(rear);
        List<BodyPartInfo> face = new ArrayList<BodyPartInfo>();
        addPart(face, BodyPart.HEAD, FACE_TOP);
        addPart(face, BodyPart.EYE, EYE, mirror(EYE));
        addPart(face, BodyPart.EAR, EAR, mirror(EAR));
        addPart(face, BodyPart.NOSE, NOSE);
        addPart(face, BodyPart.MOUTH, MOUTH);
        addPart(face, BodyPart.NECK, FACE_NECK);
        views.add(front);
        views.add(rear);
        views.add(face);
    }

    private void addLimbs(List<BodyPartInfo> parts) {
        addPart(parts, BodyPart.ARM, ARM, mirror(ARM));
        addPart(parts, BodyPart.HAND, HAND, mirror(HAND));
        addPart(parts, BodyPart.LEG, LEG, mirror(LEG));
        addPart(parts, BodyPart.FOOT, FOOT, mirror(FOOT));
    }

    /** One BodyPartInfo per outline. */
    private void addPart(List<BodyPartInfo> parts, BodyPart part, float[]... outlines) {
        for (float[] outline : outlines) {
            BodyPartInfo info = new BodyPartInfo(this);
            info.bodyId = parts.size();
            info.bodyPart = part;
            for (int i = 0; i < outline.length; i += 2) {
                AreaPoint point = new AreaPoint(this, (byte) 0);
                point.x = outline[i];
                point.y = outline[i + 1];
                info.areaPoints.add(point);
            }
            parts.add(info);
        }
    }

    /** The outline flipped left to right. */
    private static float[] mirror(float[] outline) {
        float[] result = outline.clone();
        for (int i = 0; i < result.length; i += 2) {
            result[i] = 1f - result[i];
        }
        return result;
    }

    public void setBodySelectedListener(BodyViewListener listener) {
        this.listener = listener;
    }

    public void setCrowd(Crowd crowd) {
        this.crowd = crowd;
        invalidate();
    }

    public void setBack(boolean back) {
        this.back = back;
        invalidate();
    }

    public void setHead(boolean head) {
        this.head = head;
        invalidate();
    }

    private Drawable figure() {
        return getResources().getDrawable(FIGURES[crowd.ordinal()][head ? 2 : (back ? 1 : 0)]);
    }

    private List<BodyPartInfo> parts() {
        return views.get(head ? 2 : (back ? 1 : 0));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        Drawable d = figure();
        // Without an exact height, the view is as tall as the picture shown at full width.
        int height = width * d.getIntrinsicHeight() / Math.max(1, d.getIntrinsicWidth());
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable d = figure();
        // Fit the picture into the view, centred, keeping its proportions.
        float scale = Math.min(getWidth() / (float) d.getIntrinsicWidth(), getHeight() / (float) d.getIntrinsicHeight());
        float w = d.getIntrinsicWidth() * scale;
        float h = d.getIntrinsicHeight() * scale;
        figureRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        d.setBounds((int) figureRect.left, (int) figureRect.top, (int) figureRect.right, (int) figureRect.bottom);
        d.draw(canvas);
        if (pressed != null) {
            for (BodyPartInfo info : parts()) {
                if (info.bodyPart == pressed.bodyPart) {
                    canvas.drawPath(outline(info), pressedPaint);
                }
            }
        }
    }

    private Path outline(BodyPartInfo info) {
        Path path = new Path();
        for (int i = 0; i < info.areaPoints.size(); i++) {
            AreaPoint p = info.areaPoints.get(i);
            float x = figureRect.left + p.x * figureRect.width();
            float y = figureRect.top + p.y * figureRect.height();
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }

    /**
     * The part under the point, or null. Even-odd ray casting against each outline.
     */
    private BodyPartInfo partAt(float x, float y) {
        float px = (x - figureRect.left) / figureRect.width();
        float py = (y - figureRect.top) / figureRect.height();
        for (BodyPartInfo info : parts()) {
            List<AreaPoint> points = info.areaPoints;
            boolean inside = false;
            for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
                AreaPoint a = points.get(i);
                AreaPoint b = points.get(j);
                if ((a.y > py) != (b.y > py) && px < (b.x - a.x) * (py - a.y) / (b.y - a.y) + a.x) {
                    inside = !inside;
                }
            }
            if (inside) {
                return info;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = partAt(event.getX(), event.getY());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                BodyPartInfo hit = partAt(event.getX(), event.getY());
                boolean same = pressed != null && hit != null && hit.bodyPart == pressed.bodyPart;
                pressed = null;
                invalidate();
                if (same) {
                    if (!head && hit.bodyPart == BodyPart.HEAD) {
                        // The head of the whole figure opens the big face.
                        setHead(true);
                        if (listener != null) {
                            listener.onClickBodyPart(BodyPart.UNKNOWN);
                        }
                    } else if (listener != null) {
                        listener.onClickBodyPart(hit.bodyPart);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                pressed = null;
                invalidate();
                return true;
        }
        return true;
    }
}
