/*
 * Maps each color resource name to the int id that Android color lookups take. The ids run without
 * gaps from 2131099648 (0x7F060000) to 2131099778, one for each of the 131 fields. Each one is a
 * constant variable, so its value is compiled into every class that reads it, and a change here
 * needs those classes rebuilt.
 */
package com.cn.galrivio.ehealth;

public final class R$color {
    /**
     * The entry index is the id minus 2131099648. albumback is 0, black is 1, and the color_ block
     * begins at color_000000 with index 8.
     */
    public static final int albumback = 2131099648;
    public static final int black = 2131099649;
    public static final int btn_gray_normal = 2131099650;
    public static final int calendar_top_bg = 2131099651;
    public static final int case_normal_color = 2131099652;
    public static final int colorAccent = 2131099653;
    public static final int colorPrimary = 2131099654;
    public static final int colorPrimaryDark = 2131099655;
    /**
     * A name made of color_ and six characters is only a key. The int id carries no color value; a
     * resource lookup with the id returns the value.
     */
    public static final int color_000000 = 2131099656;
    public static final int color_009ad4 = 2131099657;
    public static final int color_00abec = 2131099658;
    public static final int color_212121 = 2131099659;
    public static final int color_252525 = 2131099660;
    public static final int color_272636 = 2131099661;
    public static final int color_323232 = 2131099662;
    public static final int color_333333 = 2131099663;
    public static final int color_343434 = 2131099664;
    public static final int color_3c3c3c = 2131099665;
    public static final int color_4ac3f2 = 2131099666;
    public static final int color_4d4d4d = 2131099667;
    public static final int color_4dcd70 = 2131099668;
    public static final int color_4f4f4f = 2131099669;
    public static final int color_505050 = 2131099670;
    public static final int color_5c5c5c = 2131099671;
    public static final int color_626262 = 2131099672;
    public static final int color_65ccf4 = 2131099673;
    public static final int color_666666 = 2131099674;
    public static final int color_686868 = 2131099675;
    /**
     * color_69BBE2 keeps its upper-case letters, and its id still follows plain character order.
     * 2131099676 sits between color_686868 and color_6c6a68 because '9' sorts before 'c'.
     */
    public static final int color_69BBE2 = 2131099676;
    public static final int color_6c6a68 = 2131099677;
    public static final int color_6ecff5 = 2131099678;
    public static final int color_76d158 = 2131099679;
    public static final int color_787878 = 2131099680;
    public static final int color_7d7d7d = 2131099681;
    public static final int color_838383 = 2131099682;
    public static final int color_848689 = 2131099683;
    public static final int color_878787 = 2131099684;
    public static final int color_888888 = 2131099685;
    public static final int color_8b8b8b = 2131099686;
    public static final int color_919090 = 2131099687;
    public static final int color_929292 = 2131099688;
    public static final int color_949494 = 2131099689;
    public static final int color_999999 = 2131099690;
    public static final int color_a0a0a0 = 2131099691;
    public static final int color_a4d1ee = 2131099692;
    public static final int color_aaaaaa = 2131099693;
    public static final int color_aeadad = 2131099694;
    /**
     * Entries that add words after the color_ prefix are sorted in with the others by character
     * order. That is why color_agreement_dialog_grey (2131099695) comes right after color_aeadad
     * (2131099694).
     */
    public static final int color_agreement_dialog_grey = 2131099695;
    public static final int color_bababa = 2131099696;
    public static final int color_bbbbbb = 2131099697;
    public static final int color_bfbfbf = 2131099698;
    /**
     * color_black and black are distinct ids, 2131099699 and 2131099649, so each names its own
     * resource entry.
     */
    public static final int color_black = 2131099699;
    public static final int color_black_80 = 2131099700;
    public static final int color_blue_search_top = 2131099701;
    public static final int color_blue_top_view = 2131099702;
    public static final int color_c1c1c1 = 2131099703;
    public static final int color_c1c2c2 = 2131099704;
    public static final int color_c4c5c6 = 2131099705;
    public static final int color_c8c7cc = 2131099706;
    public static final int color_case_bg = 2131099707;
    public static final int color_cccccc = 2131099708;
    public static final int color_cdcdcd = 2131099709;
    public static final int color_d2d2d2 = 2131099710;
    public static final int color_d3d3d3 = 2131099711;
    public static final int color_d3e5f9 = 2131099712;
    /**
     * The color_data_ entries take seven consecutive ids, from 2131099713 to 2131099719.
     */
    public static final int color_data_bgcolor = 2131099713;
    public static final int color_data_bordercolor = 2131099714;
    public static final int color_data_btncolor = 2131099715;
    public static final int color_data_celldowncolor = 2131099716;
    public static final int color_data_cellselectedcolor = 2131099717;
    public static final int color_data_textcolor = 2131099718;
    public static final int color_data_todaynumbercolor = 2131099719;
    public static final int color_dcdcdc = 2131099720;
    public static final int color_dddddd = 2131099721;
    public static final int color_deep_blue = 2131099722;
    public static final int color_dfdfdf = 2131099723;
    public static final int color_dialog_actionsheet_blue = 2131099724;
    public static final int color_dialog_actionsheet_gray = 2131099725;
    public static final int color_e0e0e0 = 2131099726;
    public static final int color_e5e5e5 = 2131099727;
    public static final int color_ea6262 = 2131099728;
    public static final int color_eaeaea = 2131099729;
    public static final int color_ebe9e9 = 2131099730;
    public static final int color_ebebeb = 2131099731;
    public static final int color_ececec = 2131099732;
    public static final int color_eeeeee = 2131099733;
    public static final int color_efefef = 2131099734;
    public static final int color_f05e4b = 2131099735;
    public static final int color_f0f0f0 = 2131099736;
    public static final int color_f2f2f2 = 2131099737;
    public static final int color_f2f3f5 = 2131099738;
    public static final int color_f3f4f6 = 2131099739;
    public static final int color_f4b323 = 2131099740;
    public static final int color_f57576 = 2131099741;
    public static final int color_f9f9f9 = 2131099742;
    public static final int color_fcfcfc = 2131099743;
    public static final int color_ff6525 = 2131099744;
    public static final int color_ff6633 = 2131099745;
    public static final int color_ff9a14 = 2131099746;
    public static final int color_ffffff = 2131099747;
    public static final int color_hint_transparent = 2131099748;
    public static final int color_lighter_grey = 2131099749;
    public static final int color_login_hint_white = 2131099750;
    public static final int color_login_submit_btn = 2131099751;
    public static final int color_login_submit_btn_click = 2131099752;
    public static final int color_pay_root_bg = 2131099753;
    public static final int color_red = 2131099754;
    /**
     * The color_reg_ entries run from 2131099755 to 2131099762, eight consecutive ids.
     */
    public static final int color_reg_background_grey = 2131099755;
    public static final int color_reg_code_not_resend_grey = 2131099756;
    public static final int color_reg_code_not_resend_out_grey = 2131099757;
    public static final int color_reg_code_resend_blue = 2131099758;
    public static final int color_reg_layout_hint_black = 2131099759;
    public static final int color_reg_layout_info_black = 2131099760;
    public static final int color_reg_layout_line_grey = 2131099761;
    public static final int color_reg_layout_title_black = 2131099762;
    public static final int color_services_item_bg = 2131099763;
    public static final int color_services_item_divide_bg = 2131099764;
    public static final int color_spinner_bg = 2131099765;
    public static final int color_spinner_division = 2131099766;
    public static final int color_spinner_hint = 2131099767;
    public static final int color_spinner_normal = 2131099768;
    public static final int color_spinner_renminbi = 2131099769;
    public static final int color_spinner_selected = 2131099770;
    public static final int color_title_bg = 2131099771;
    public static final int color_translucent = 2131099772;
    public static final int color_transparent = 2131099773;
    /**
     * color_white is index 126, that is, 2131099774 minus 2131099648.
     */
    public static final int color_white = 2131099774;
    /**
     * From here on, fields and ids part ways. evaluate_daoyi_radiobutton_text_color holds
     * 2131099777, which is higher than gray_normal and rippel_color below it. So the ids are not
     * in field order at the end of the table.
     */
    public static final int evaluate_daoyi_radiobutton_text_color = 2131099777;
    /**
     * gray_normal is 2131099775, the entry that comes right after color_white by id.
     */
    public static final int gray_normal = 2131099775;
    /**
     * my_registration_radiobutton_text_color takes 2131099778, the highest id in the table, which
     * is index 130.
     */
    public static final int my_registration_radiobutton_text_color = 2131099778;
    /**
     * rippel_color keeps 2131099776, between gray_normal and the two radiobutton entries. Look
     * colors up by field name, never by position in this list.
     */
    public static final int rippel_color = 2131099776;

    /**
     * Every member is static, so an instance made by this constructor carries no state.
     */
    public R$color() {
    }
}
