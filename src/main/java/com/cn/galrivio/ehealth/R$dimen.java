/*
 * Lists the ids for dimension resources, which are read through Android's dimension lookups. The
 * ids run from 2131230720 (0x7F080000) to 2131230773, 54 consecutive entries in field order. Each
 * is a compile-time constant copied into the classes that use it.
 */
package com.cn.galrivio.ehealth;

public final class R$dimen {
    /**
     * The index is the id minus 2131230720, so act_userinfo_height is 0 and act_userinfo_width_1
     * is 11.
     */
    public static final int act_userinfo_height = 2131230720;
    public static final int act_userinfo_height_1 = 2131230721;
    public static final int act_userinfo_img_height = 2131230722;
    public static final int act_userinfo_img_width = 2131230723;
    public static final int act_userinfo_img_width_1 = 2131230724;
    public static final int act_userinfo_layout_padding_left = 2131230725;
    public static final int act_userinfo_layout_padding_left_1 = 2131230726;
    public static final int act_userinfo_layout_padding_left_2 = 2131230727;
    public static final int act_userinfo_text_padding_left = 2131230728;
    public static final int act_userinfo_text_padding_left_1 = 2131230729;
    public static final int act_userinfo_width = 2131230730;
    public static final int act_userinfo_width_1 = 2131230731;
    /**
     * activity_horizontal_margin and activity_vertical_margin take the next two ids, 2131230732
     * and 2131230733.
     */
    public static final int activity_horizontal_margin = 2131230732;
    public static final int activity_vertical_margin = 2131230733;
    public static final int header_footer_left_right_padding = 2131230734;
    public static final int header_footer_top_bottom_padding = 2131230735;
    public static final int healthreport_height = 2131230736;
    public static final int healthreport_sick_height = 2131230737;
    public static final int im_pic_height = 2131230738;
    public static final int im_pic_width_max = 2131230739;
    public static final int im_pic_width_min = 2131230740;
    public static final int indicator_corner_radius = 2131230741;
    public static final int indicator_internal_padding = 2131230742;
    public static final int indicator_right_padding = 2131230743;
    public static final int main_layout_bg = 2131230744;
    public static final int margin_chat_activity = 2131230745;
    public static final int margin_left_chat_activity = 2131230746;
    public static final int morebar_height = 2131230747;
    public static final int pull_view_height = 2131230748;
    public static final int rippleRadius = 2131230749;
    public static final int rippleStrokeWidth = 2131230750;
    public static final int set_text_padding_left = 2131230751;
    public static final int size_avatar = 2131230752;
    public static final int size_avatar_height = 2131230753;
    public static final int size_avatar_width = 2131230754;
    /**
     * The text_ entries follow character order, not numeric order. text_10 through text_25 take
     * 2131230755 to 2131230770, and text_8 and text_9 come after them at 2131230771 and
     * 2131230772, because '8' and '9' sort after '2'.
     */
    public static final int text_10 = 2131230755;
    public static final int text_11 = 2131230756;
    public static final int text_12 = 2131230757;
    public static final int text_13 = 2131230758;
    public static final int text_14 = 2131230759;
    public static final int text_15 = 2131230760;
    public static final int text_16 = 2131230761;
    public static final int text_17 = 2131230762;
    public static final int text_18 = 2131230763;
    public static final int text_19 = 2131230764;
    public static final int text_20 = 2131230765;
    public static final int text_21 = 2131230766;
    public static final int text_22 = 2131230767;
    public static final int text_23 = 2131230768;
    public static final int text_24 = 2131230769;
    public static final int text_25 = 2131230770;
    /**
     * text_8 therefore has a higher id than text_25, even though the number in its name is
     * smaller. Never derive an id from the number in a name.
     */
    public static final int text_8 = 2131230771;
    public static final int text_9 = 2131230772;
    /**
     * ymtitlebar_btn_gap closes the table at index 53.
     */
    public static final int ymtitlebar_btn_gap = 2131230773;

    public R$dimen() {
    }
}
