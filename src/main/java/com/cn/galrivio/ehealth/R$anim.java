/*
 * Holds the integer ids that Android resource calls take to refer to each animation resource by
 * name rather than by number. Every field is a static final int with a constant initializer.
 * Classes that read a field therefore get its value copied in when they compile, and must be
 * recompiled if a value here changes.
 */
package com.cn.galrivio.ehealth;

public final class R$anim {
    /**
     * 2130968576 is 0x7F040000. Android packs a resource id as a package byte, a type byte and a
     * 16-bit entry index. All 28 ids here share 0x7F04 and count up by one, ending at zoomout,
     * 0x7F04001B.
     */
    public static final int actionsheet_dialog_in = 2130968576;
    public static final int actionsheet_dialog_out = 2130968577;
    public static final int cycle_7 = 2130968578;
    public static final int dialog_enter = 2130968579;
    public static final int dialog_exit = 2130968580;
    public static final int fragment_alpha_low = 2130968581;
    public static final int fragment_alpha_up = 2130968582;
    public static final int loading_animation = 2130968583;
    public static final int popup_enter = 2130968584;
    public static final int popup_exit = 2130968585;
    public static final int progress_round = 2130968586;
    public static final int push_bottom_in = 2130968587;
    public static final int push_bottom_out = 2130968588;
    public static final int rotate_down = 2130968589;
    public static final int rotate_up = 2130968590;
    public static final int shake = 2130968591;
    public static final int slide_in_from_bottom = 2130968592;
    public static final int slide_in_from_top = 2130968593;
    public static final int slide_out_to_bottom = 2130968594;
    public static final int slide_out_to_top = 2130968595;
    public static final int text_move_animation = 2130968596;
    public static final int text_restore_animation = 2130968597;
    public static final int viewflipper_set_left_in = 2130968598;
    public static final int viewflipper_set_left_out = 2130968599;
    public static final int voice_from_icon = 2130968600;
    public static final int voice_to_icon = 2130968601;
    public static final int zoomin = 2130968602;
    public static final int zoomout = 2130968603;

    public R$anim() {
    }
}
