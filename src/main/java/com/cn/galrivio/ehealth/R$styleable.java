/*
 * Holds attribute-id arrays for seven custom views, each paired with index constants that give
 * positions inside that array. These follow the Android styleable convention: a TypedArray
 * obtained with one of these arrays is indexed in the same order as the array, so reading a view
 * attribute means passing the matching index constant. Across all arrays the ids run consecutively
 * from 2130771968 to 2130772030 and never overlap between views. Within every group, the index
 * constants cover each slot of their array exactly once.
 */
package com.cn.galrivio.ehealth;

/**
 * Contains only static constants, so nothing here is set up at run time beyond the arrays
 * themselves.
 */
public final class R$styleable {
    /**
     * Ten ids, paired with the ten ProgressWheel_ indexes that follow. Example:
     * ProgressWheel_matProg_barWidth is 8, and ProgressWheel[8] is 2130771976.
     */
    public static final int[] ProgressWheel = {2130771968, 2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977};
    public static final int ProgressWheel_matProg_barColor = 1;
    public static final int ProgressWheel_matProg_barSpinCycleTime = 5;
    public static final int ProgressWheel_matProg_barWidth = 8;
    public static final int ProgressWheel_matProg_circleRadius = 6;
    public static final int ProgressWheel_matProg_fillRadius = 7;
    public static final int ProgressWheel_matProg_linearProgress = 9;
    public static final int ProgressWheel_matProg_progressIndeterminate = 0;
    public static final int ProgressWheel_matProg_rimColor = 2;
    public static final int ProgressWheel_matProg_rimWidth = 3;
    public static final int ProgressWheel_matProg_spinSpeed = 4;
    /**
     * Nineteen ids. The PullToRefresh_ indexes below are listed by name, not by position, yet
     * together they use every index from 0 to 18 once.
     */
    public static final int[] PullToRefresh = {2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996};
    public static final int PullToRefresh_ptrAdapterViewBackground = 16;
    public static final int PullToRefresh_ptrAnimationStyle = 12;
    public static final int PullToRefresh_ptrDrawable = 6;
    public static final int PullToRefresh_ptrDrawableBottom = 18;
    public static final int PullToRefresh_ptrDrawableEnd = 8;
    public static final int PullToRefresh_ptrDrawableStart = 7;
    public static final int PullToRefresh_ptrDrawableTop = 17;
    public static final int PullToRefresh_ptrHeaderBackground = 1;
    public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
    public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
    public static final int PullToRefresh_ptrHeaderTextColor = 2;
    public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
    public static final int PullToRefresh_ptrMode = 4;
    public static final int PullToRefresh_ptrOverScroll = 9;
    public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
    public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
    public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
    public static final int PullToRefresh_ptrShowIndicator = 5;
    public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
    /**
     * Seven ids, addressed by indexes 0 to 6. For example, RippleBackground_rb_color reads slot 0,
     * which is 2130771997.
     */
    public static final int[] RippleBackground = {2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002, 2130772003};
    public static final int RippleBackground_rb_color = 0;
    public static final int RippleBackground_rb_duration = 3;
    public static final int RippleBackground_rb_radius = 2;
    public static final int RippleBackground_rb_rippleAmount = 4;
    public static final int RippleBackground_rb_scale = 5;
    public static final int RippleBackground_rb_strokeWidth = 1;
    public static final int RippleBackground_rb_type = 6;
    /**
     * SegmentedButton and SegmentedControl together take the five ids 2130772004 to 2130772008,
     * three and two respectively.
     */
    public static final int[] SegmentedButton = {2130772004, 2130772005, 2130772006};
    public static final int SegmentedButton_segmentedButton_backgroung = 0;
    public static final int SegmentedButton_segmentedButton_textColor = 2;
    public static final int SegmentedButton_segmentedButton_textSize = 1;
    public static final int[] SegmentedControl = {2130772007, 2130772008};
    public static final int SegmentedControl_segmentedButtonStyle = 1;
    public static final int SegmentedControl_segmentedNames = 0;
    /**
     * These YmTitleBar indexes appear before their array. Since they are constant ints, that order
     * has no effect. They cover 0 to 18, and YmTitleBar_titleText, at 11, selects 2130772020.
     */
    public static final int YmTitleBar_leftBgDrawable = 0;
    public static final int YmTitleBar_leftPadding = 4;
    public static final int YmTitleBar_leftText = 1;
    public static final int YmTitleBar_leftTextColor = 2;
    public static final int YmTitleBar_leftTextSize = 3;
    public static final int YmTitleBar_rightBgDrawable = 5;
    public static final int YmTitleBar_rightPadding = 9;
    public static final int YmTitleBar_rightText = 6;
    public static final int YmTitleBar_rightTextColor = 7;
    public static final int YmTitleBar_rightTextSize = 8;
    public static final int YmTitleBar_tabItem1 = 14;
    public static final int YmTitleBar_tabItem2 = 15;
    public static final int YmTitleBar_tabItemSpace = 16;
    public static final int YmTitleBar_tabTextColor = 17;
    public static final int YmTitleBar_tabTextSize = 18;
    public static final int YmTitleBar_titleBgDrawable = 10;
    public static final int YmTitleBar_titleText = 11;
    public static final int YmTitleBar_titleTextColor = 12;
    public static final int YmTitleBar_titleTextSize = 13;
    public static final int[] YmTitleBar = {2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027};
    /**
     * Last three ids. The border_thickness index is 0, so it reads 2130772028.
     */
    public static final int[] roundedimageview = {2130772028, 2130772029, 2130772030};
    public static final int roundedimageview_border_inside_color = 1;
    public static final int roundedimageview_border_outside_color = 2;
    public static final int roundedimageview_border_thickness = 0;
}
