/*
 * Lists the ids of custom view attributes that layouts and styles can set, grouped by name prefix,
 * such as matProg, ptr, rb, segmented, left, right, title, tab and border. The 63 ids run without
 * gaps from 2130771968 to 2130772030. The field order does not match the id order, and each value
 * is a compile-time constant copied into any class that uses it.
 */
package com.cn.galrivio.ehealth;

public final class R$attr {
    /**
     * The fields are sorted by name but the ids are not. The border group takes the three highest
     * ids, and border_thickness (2130772028) sits below border_inside_color (2130772029). Code
     * must not assume that id order follows field order.
     */
    public static final int border_inside_color = 2130772029;
    public static final int border_outside_color = 2130772030;
    public static final int border_thickness = 2130772028;
    /**
     * The left group runs from 2130772009 to 2130772013, after the segmented ids, even though left
     * sorts first by name.
     */
    public static final int leftBgDrawable = 2130772009;
    public static final int leftPadding = 2130772013;
    public static final int leftText = 2130772010;
    public static final int leftTextColor = 2130772011;
    public static final int leftTextSize = 2130772012;
    /**
     * The matProg group starts the range at 2130771968, which is 0x7F010000, entry index 0, and
     * takes ten consecutive ids through 2130771977.
     */
    public static final int matProg_barColor = 2130771969;
    public static final int matProg_barSpinCycleTime = 2130771973;
    public static final int matProg_barWidth = 2130771976;
    public static final int matProg_circleRadius = 2130771974;
    public static final int matProg_fillRadius = 2130771975;
    public static final int matProg_linearProgress = 2130771977;
    public static final int matProg_progressIndeterminate = 2130771968;
    public static final int matProg_rimColor = 2130771970;
    public static final int matProg_rimWidth = 2130771971;
    public static final int matProg_spinSpeed = 2130771972;
    /**
     * The ptr attributes occupy 2130771978 to 2130771996, nineteen consecutive entries directly
     * after the ten matProg ones.
     */
    public static final int ptrAdapterViewBackground = 2130771994;
    public static final int ptrAnimationStyle = 2130771990;
    public static final int ptrDrawable = 2130771984;
    public static final int ptrDrawableBottom = 2130771996;
    public static final int ptrDrawableEnd = 2130771986;
    public static final int ptrDrawableStart = 2130771985;
    public static final int ptrDrawableTop = 2130771995;
    public static final int ptrHeaderBackground = 2130771979;
    public static final int ptrHeaderSubTextColor = 2130771981;
    public static final int ptrHeaderTextAppearance = 2130771988;
    public static final int ptrHeaderTextColor = 2130771980;
    public static final int ptrListViewExtrasEnabled = 2130771992;
    public static final int ptrMode = 2130771982;
    public static final int ptrOverScroll = 2130771987;
    public static final int ptrRefreshableViewBackground = 2130771978;
    public static final int ptrRotateDrawableWhilePulling = 2130771993;
    public static final int ptrScrollingWhileRefreshingEnabled = 2130771991;
    public static final int ptrShowIndicator = 2130771983;
    public static final int ptrSubHeaderTextAppearance = 2130771989;
    /**
     * The rb group follows the ptr group with seven ids, from 2130771997 to 2130772003.
     */
    public static final int rb_color = 2130771997;
    public static final int rb_duration = 2130772000;
    public static final int rb_radius = 2130771999;
    public static final int rb_rippleAmount = 2130772001;
    public static final int rb_scale = 2130772002;
    public static final int rb_strokeWidth = 2130771998;
    public static final int rb_type = 2130772003;
    /**
     * The right group runs from 2130772014 to 2130772018, placed between the left and title groups
     * by id.
     */
    public static final int rightBgDrawable = 2130772014;
    public static final int rightPadding = 2130772018;
    public static final int rightText = 2130772015;
    public static final int rightTextColor = 2130772016;
    public static final int rightTextSize = 2130772017;
    /**
     * The segmented entries run from 2130772004 to 2130772008, before the left group by id.
     */
    public static final int segmentedButtonStyle = 2130772008;
    public static final int segmentedButton_backgroung = 2130772004;
    public static final int segmentedButton_textColor = 2130772006;
    public static final int segmentedButton_textSize = 2130772005;
    public static final int segmentedNames = 2130772007;
    /**
     * The tab group holds 2130772023 to 2130772027, directly after the four title ids that start
     * at 2130772019.
     */
    public static final int tabItem1 = 2130772023;
    public static final int tabItem2 = 2130772024;
    public static final int tabItemSpace = 2130772025;
    public static final int tabTextColor = 2130772026;
    public static final int tabTextSize = 2130772027;
    public static final int titleBgDrawable = 2130772019;
    public static final int titleText = 2130772020;
    public static final int titleTextColor = 2130772021;
    public static final int titleTextSize = 2130772022;

    public R$attr() {
    }
}
