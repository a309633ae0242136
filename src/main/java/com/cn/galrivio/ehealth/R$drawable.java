/*
 * Maps 659 drawable names to int constants. Every value has the upper half 0x7f02, and the low
 * halves run from 0x0000 through 0x0292 with no gap and no repeat. The class has no methods and no
 * mutable state; other code reads the fields directly. Each field is a static final int with a
 * constant initializer, so the Java compiler copies its value into every class that names it. A
 * changed value here therefore reaches already compiled callers only after they are rebuilt. Name
 * order and numeric order part ways near the end of the list, so code should refer to an entry by
 * name, not by a value computed from a neighbour.
 */
package com.cn.galrivio.ehealth;

/**
 * Declared final with no explicit constructor, so it cannot be subclassed. The implicit public
 * constructor still allows instances, but an instance carries nothing because every member is
 * static. The dollar sign is an ordinary character of this identifier, so source refers to the
 * type as R$drawable, not through a dot. Because the fields are constant variables, they may
 * appear in switch case labels and annotation values, where a static int without a constant
 * initializer could not.
 */
public final class R$drawable {
    /**
     * From here down to woman_front, each value is the previous one plus one, so a name's value is
     * 0x7f020000 plus its zero-based position in the list; adapter_infor_bg, fifth in the list,
     * gets 0x7f020004. The list follows the names' character order: an underscore, code point
     * 0x5F, sorts above digits and capital letters but below lowercase letters, and a name that is
     * a prefix of another comes first.
     */
    public static final int actionsheet_bottom_selector = 0x7f020000;
    public static final int actionsheet_middle_selector = 0x7f020001;
    public static final int actionsheet_single_selector = 0x7f020002;
    public static final int actionsheet_top_selector = 0x7f020003;
    public static final int adapter_infor_bg = 0x7f020004;
    public static final int add_case_icon = 0x7f020005;
    public static final int add_disease_course_image = 0x7f020006;
    public static final int agreement_txt_bg = 0x7f020007;
    public static final int ani_progressbar_loading_img = 0x7f020008;
    public static final int appointment_status_blue_button_background = 0x7f020009;
    public static final int appointment_status_gray_button_background = 0x7f02000a;
    /**
     * arrow_down_icon and arrow_up_icon differ by exactly one, 0x7f02000b and 0x7f02000c, only
     * because their names sort side by side. Deriving one from the other by adding or subtracting
     * one would break as soon as a name sorting between them is added.
     */
    public static final int arrow_down_icon = 0x7f02000b;
    public static final int arrow_up_icon = 0x7f02000c;
    public static final int baidumap_navigation_bg = 0x7f02000d;
    public static final int baidumap_navigation_btn_bg = 0x7f02000e;
    public static final int baidumap_navigation_icon = 0x7f02000f;
    public static final int bg_invitecode = 0x7f020010;
    public static final int blue = 0x7f020011;
    public static final int body_guide_selector_child = 0x7f020012;
    public static final int body_guide_selector_man = 0x7f020013;
    public static final int body_guide_selector_woman = 0x7f020014;
    public static final int body_part_item_selector = 0x7f020015;
    public static final int body_switch_selector = 0x7f020016;
    public static final int bom_frag_appointment_bg = 0x7f020017;
    public static final int bom_frag_find_bg = 0x7f020018;
    public static final int bom_frag_main_bg = 0x7f020019;
    public static final int bom_frag_persion_bg = 0x7f02001a;
    public static final int bom_frag_service_bg = 0x7f02001b;
    /**
     * Every bom_frag_ name sorts ahead of every bom_fragment_ name, because the underscore, 0x5F,
     * is below the letter m, 0x6D. So bom_frag_service_bg at 0x7f02001b is followed directly by
     * bom_fragment_appointment_normal at 0x7f02001c. Within bom_fragment_, each _normal entry is
     * one below its _select partner, for example main at 0x7f020020 and 0x7f020021.
     */
    public static final int bom_fragment_appointment_normal = 0x7f02001c;
    public static final int bom_fragment_appointment_select = 0x7f02001d;
    public static final int bom_fragment_find_normal = 0x7f02001e;
    public static final int bom_fragment_find_select = 0x7f02001f;
    public static final int bom_fragment_main_normal = 0x7f020020;
    public static final int bom_fragment_main_select = 0x7f020021;
    public static final int bom_fragment_persion_normal = 0x7f020022;
    public static final int bom_fragment_persion_select = 0x7f020023;
    public static final int bom_fragment_service_normal = 0x7f020024;
    public static final int bom_fragment_service_select = 0x7f020025;
    public static final int bom_fragment_zixun_normal = 0x7f020026;
    public static final int bom_fragment_zixun_select = 0x7f020027;
    /**
     * The blue button's four states, disable, normal, pressed and selector, sort in that order and
     * take 0x7f020028 to 0x7f02002b. The gray set below repeats the same order at 0x7f02002e to
     * 0x7f020031, six higher, because btn_crop_operator and btn_crop_pressed sort between the two
     * sets.
     */
    public static final int btn_blue_bottom_disable = 0x7f020028;
    public static final int btn_blue_bottom_normal = 0x7f020029;
    public static final int btn_blue_bottom_pressed = 0x7f02002a;
    public static final int btn_blue_bottom_selector = 0x7f02002b;
    public static final int btn_crop_operator = 0x7f02002c;
    public static final int btn_crop_pressed = 0x7f02002d;
    public static final int btn_gray_bottom_disable = 0x7f02002e;
    public static final int btn_gray_bottom_normal = 0x7f02002f;
    public static final int btn_gray_bottom_pressed = 0x7f020030;
    public static final int btn_gray_bottom_selector = 0x7f020031;
    public static final int btn_weibo = 0x7f020032;
    public static final int btn_weixin = 0x7f020033;
    public static final int but_pack_up = 0x7f020034;
    public static final int but_show = 0x7f020035;
    public static final int button_focus = 0x7f020036;
    public static final int button_normal = 0x7f020037;
    public static final int call_phone_view_bg = 0x7f020038;
    /**
     * These names mention sizes, but the values are identifiers like every other field, not pixel
     * counts. Used in arithmetic, camera_crop_height is 2130837561: 0x7f000000 is 2130706432, plus
     * 0x20000 is 131072, plus 0x39 is 57. Because the top byte 0x7f is below 0x80, the sign bit is
     * clear, so every value in the class is positive, from 2130837504 up to 2130838162.
     */
    public static final int camera_crop_height = 0x7f020039;
    public static final int camera_crop_width = 0x7f02003a;
    public static final int cancel_button_background = 0x7f02003b;
    public static final int case_album = 0x7f02003c;
    public static final int case_camera = 0x7f02003d;
    public static final int case_doctor_icon = 0x7f02003e;
    public static final int case_listview_background = 0x7f02003f;
    public static final int case_listview_doctor_background = 0x7f020040;
    public static final int case_record = 0x7f020041;
    public static final int case_sex_default = 0x7f020042;
    public static final int case_sex_radiobutton_selector = 0x7f020043;
    public static final int case_sex_select = 0x7f020044;
    public static final int case_text = 0x7f020045;
    public static final int case_video = 0x7f020046;
    public static final int casedetail_add = 0x7f020047;
    public static final int cb_back = 0x7f020048;
    public static final int cb_front = 0x7f020049;
    /**
     * chatfrom_bg through chatfrom_voice_playing occupy 0x7f02004a to 0x7f02004d, and the matching
     * chatto_ names occupy 0x7f02004e to 0x7f020051. Each chatto_ entry is therefore four above
     * its chatfrom_ twin. That offset comes only from sorting, and it changes if a name sorting
     * between chatfrom_voice_playing and chatto_bg is added.
     */
    public static final int chatfrom_bg = 0x7f02004a;
    public static final int chatfrom_bg_focused = 0x7f02004b;
    public static final int chatfrom_bg_normal = 0x7f02004c;
    public static final int chatfrom_voice_playing = 0x7f02004d;
    public static final int chatto_bg = 0x7f02004e;
    public static final int chatto_bg_focused = 0x7f02004f;
    public static final int chatto_bg_normal = 0x7f020050;
    public static final int chatto_voice_playing = 0x7f020051;
    public static final int consultation_explain = 0x7f020052;
    public static final int coursedisease_choice_icon = 0x7f020053;
    public static final int coursedisease_time_sequence_bg = 0x7f020054;
    public static final int cropimg_bottom_bar = 0x7f020055;
    public static final int cropimg_cancel = 0x7f020056;
    public static final int cropimg_cancel_normal = 0x7f020057;
    public static final int cropimg_cancel_selected = 0x7f020058;
    public static final int cropimg_check_normal = 0x7f020059;
    public static final int cropimg_check_selected = 0x7f02005a;
    public static final int cropimg_select = 0x7f02005b;
    public static final int date_icon = 0x7f02005c;
    public static final int default_bg = 0x7f02005d;
    public static final int default_ptr_flip = 0x7f02005e;
    public static final int dialog_background = 0x7f02005f;
    public static final int dialog_dpicker_layout_bg = 0x7f020060;
    public static final int disabled_coupon_background = 0x7f020061;
    public static final int doc_search_follow = 0x7f020062;
    public static final int doc_search_not_follow = 0x7f020063;
    public static final int doctor_choosed_bg = 0x7f020064;
    public static final int doctor_default_headimg = 0x7f020065;
    public static final int doctor_divide = 0x7f020066;
    public static final int doctor_find_icon = 0x7f020067;
    public static final int doctor_map_icon = 0x7f020068;
    public static final int doctor_nochoose_bg = 0x7f020069;
    public static final int doctor_place_icon = 0x7f02006a;
    public static final int doctor_right_icon = 0x7f02006b;
    public static final int doctor_show_icon = 0x7f02006c;
    public static final int dot_blur = 0x7f02006d;
    public static final int dot_focus = 0x7f02006e;
    public static final int ease_chat_send_btn_selector = 0x7f02006f;
    /**
     * ease_chatfrom_voice_playing_f1 to _f3 take 0x7f020071 to 0x7f020073, directly after the
     * unsuffixed name at 0x7f020070, because the shorter prefix sorts first.
     * ease_chatto_voice_playing at 0x7f02007e and its frames at 0x7f02007f to 0x7f020081 follow
     * the same rule.
     */
    public static final int ease_chatfrom_voice_playing = 0x7f020070;
    public static final int ease_chatfrom_voice_playing_f1 = 0x7f020071;
    public static final int ease_chatfrom_voice_playing_f2 = 0x7f020072;
    public static final int ease_chatfrom_voice_playing_f3 = 0x7f020073;
    public static final int ease_chatting_biaoqing_btn_enable = 0x7f020074;
    public static final int ease_chatting_biaoqing_btn_normal = 0x7f020075;
    public static final int ease_chatting_send_voice_btn_normal = 0x7f020076;
    public static final int ease_chatting_send_voice_btn_pressed = 0x7f020077;
    public static final int ease_chatting_setmode_keyboard_btn = 0x7f020078;
    public static final int ease_chatting_setmode_keyboard_btn_normal = 0x7f020079;
    public static final int ease_chatting_setmode_keyboard_btn_pressed = 0x7f02007a;
    public static final int ease_chatting_setmode_voice_btn = 0x7f02007b;
    public static final int ease_chatting_setmode_voice_btn_normal = 0x7f02007c;
    public static final int ease_chatting_setmode_voice_btn_pressed = 0x7f02007d;
    public static final int ease_chatto_voice_playing = 0x7f02007e;
    public static final int ease_chatto_voice_playing_f1 = 0x7f02007f;
    public static final int ease_chatto_voice_playing_f2 = 0x7f020080;
    public static final int ease_chatto_voice_playing_f3 = 0x7f020081;
    public static final int ease_input_bar_bg_active = 0x7f020082;
    public static final int ease_input_bar_bg_normal = 0x7f020083;
    public static final int ease_type_select_btn = 0x7f020084;
    public static final int ease_type_select_btn_nor = 0x7f020085;
    public static final int ease_type_select_btn_pressed = 0x7f020086;
    /**
     * The emoji_ names sort as text, not as numbers. emoji_1 is 0x7f020087, emoji_10 through
     * emoji_19 follow at 0x7f020088 to 0x7f020091, and emoji_2 arrives only at 0x7f020092.
     * Computing the n-th emoji as emoji_1 plus n minus one gives emoji_10 for n equal to 2, so the
     * numeric suffix cannot be turned into a value by addition.
     */
    public static final int emoji_1 = 0x7f020087;
    public static final int emoji_10 = 0x7f020088;
    public static final int emoji_11 = 0x7f020089;
    public static final int emoji_12 = 0x7f02008a;
    public static final int emoji_13 = 0x7f02008b;
    public static final int emoji_14 = 0x7f02008c;
    public static final int emoji_15 = 0x7f02008d;
    public static final int emoji_16 = 0x7f02008e;
    public static final int emoji_17 = 0x7f02008f;
    public static final int emoji_18 = 0x7f020090;
    public static final int emoji_19 = 0x7f020091;
    /**
     * emoji_2 sits between emoji_19 and emoji_20 because its final '2' follows '1' and it is a
     * prefix of emoji_20. The same pattern places emoji_3 at 0x7f02009d, right after emoji_29 and
     * ahead of emoji_30 to emoji_35.
     */
    public static final int emoji_2 = 0x7f020092;
    public static final int emoji_20 = 0x7f020093;
    public static final int emoji_21 = 0x7f020094;
    public static final int emoji_22 = 0x7f020095;
    public static final int emoji_23 = 0x7f020096;
    public static final int emoji_24 = 0x7f020097;
    public static final int emoji_25 = 0x7f020098;
    public static final int emoji_26 = 0x7f020099;
    public static final int emoji_27 = 0x7f02009a;
    public static final int emoji_28 = 0x7f02009b;
    public static final int emoji_29 = 0x7f02009c;
    public static final int emoji_3 = 0x7f02009d;
    public static final int emoji_30 = 0x7f02009e;
    public static final int emoji_31 = 0x7f02009f;
    public static final int emoji_32 = 0x7f0200a0;
    public static final int emoji_33 = 0x7f0200a1;
    public static final int emoji_34 = 0x7f0200a2;
    public static final int emoji_35 = 0x7f0200a3;
    /**
     * From emoji_4 to emoji_9, text order and counting order agree, since no two-digit name begins
     * with those digits. These six run 0x7f0200a4 to 0x7f0200a9, and the whole emoji_ set fills 35
     * consecutive values, 0x7f020087 to 0x7f0200a9.
     */
    public static final int emoji_4 = 0x7f0200a4;
    public static final int emoji_5 = 0x7f0200a5;
    public static final int emoji_6 = 0x7f0200a6;
    public static final int emoji_7 = 0x7f0200a7;
    public static final int emoji_8 = 0x7f0200a8;
    public static final int emoji_9 = 0x7f0200a9;
    public static final int empty_case_icon = 0x7f0200aa;
    public static final int evaluate_button_background = 0x7f0200ab;
    public static final int evaluate_daoyi_ratingbar_choice = 0x7f0200ac;
    public static final int evaluate_daoyi_ratingbar_default = 0x7f0200ad;
    public static final int evaluate_daoyi_ratingbar_drawable = 0x7f0200ae;
    public static final int evaluate_daoyi_selector = 0x7f0200af;
    public static final int evaluate_dayi_icon_default = 0x7f0200b0;
    public static final int evaluate_dayi_icon_select = 0x7f0200b1;
    public static final int evaluate_doctor_ratingbar_choice = 0x7f0200b2;
    public static final int evaluate_doctor_ratingbar_default = 0x7f0200b3;
    public static final int evaluate_doctor_ratingbar_drawable = 0x7f0200b4;
    public static final int face_del_icon = 0x7f0200b5;
    public static final int feedback_edit_bg = 0x7f0200b6;
    public static final int gengduo = 0x7f0200b7;
    public static final int group_icon = 0x7f0200b8;
    public static final int guide_bg = 0x7f0200b9;
    public static final int header_shadow = 0x7f0200ba;
    public static final int healthreport_lin_bg = 0x7f0200bb;
    public static final int home_btn_autognosis = 0x7f0200bc;
    public static final int home_btn_guahao = 0x7f0200bd;
    public static final int home_btn_hospital = 0x7f0200be;
    public static final int home_btn_kefu = 0x7f0200bf;
    public static final int home_btn_wenzhen = 0x7f0200c0;
    public static final int home_btn_yuyue = 0x7f0200c1;
    public static final int hospital_detail_icon = 0x7f0200c2;
    public static final int hospital_hos_address_icon = 0x7f0200c3;
    public static final int hospital_hos_icon = 0x7f0200c4;
    public static final int hospital_hos_phone_icon = 0x7f0200c5;
    public static final int hospital_inside_choice_point = 0x7f0200c6;
    public static final int hospital_inside_guide = 0x7f0200c7;
    public static final int hospital_inside_icon = 0x7f0200c8;
    public static final int hospital_inside_normal_point = 0x7f0200c9;
    public static final int hospital_outside_icon = 0x7f0200ca;
    public static final int hospitaled_expain = 0x7f0200cb;
    public static final int hospitalized_right = 0x7f0200cc;
    public static final int huanxin_album = 0x7f0200cd;
    public static final int huanxin_camera = 0x7f0200ce;
    public static final int huanxin_kefu_avatar = 0x7f0200cf;
    public static final int huanxin_position = 0x7f0200d0;
    public static final int ic_launcher = 0x7f0200d1;
    public static final int ic_rotate_left = 0x7f0200d2;
    public static final int ic_rotate_right = 0x7f0200d3;
    public static final int icon_biezhen = 0x7f0200d4;
    public static final int icon_consultation_choice = 0x7f0200d5;
    public static final int icon_consultation_extend = 0x7f0200d6;
    public static final int icon_consultation_hospital = 0x7f0200d7;
    public static final int icon_consultation_keshi = 0x7f0200d8;
    public static final int icon_consultation_tishi = 0x7f0200d9;
    public static final int icon_doctor_detail_concern_normal = 0x7f0200da;
    public static final int icon_doctor_detail_concern_selected = 0x7f0200db;
    public static final int icon_doctor_detail_head = 0x7f0200dc;
    public static final int icon_doctor_similar = 0x7f0200dd;
    public static final int icon_duanxin = 0x7f0200de;
    public static final int icon_empty = 0x7f0200df;
    public static final int icon_en = 0x7f0200e0;
    /**
     * Each icon_left_ entry is 17 below its icon_right_ counterpart: default is 0x7f0200e1 against
     * 0x7f0200f2, and normal is 0x7f0200e2 against 0x7f0200f3. Sixteen names sort between the two
     * pairs, which fixes that gap.
     */
    public static final int icon_left_default = 0x7f0200e1;
    public static final int icon_left_normal = 0x7f0200e2;
    public static final int icon_pay_normal = 0x7f0200e3;
    public static final int icon_pay_selected = 0x7f0200e4;
    public static final int icon_pengyouquan = 0x7f0200e5;
    public static final int icon_point = 0x7f0200e6;
    public static final int icon_point_pre = 0x7f0200e7;
    /**
     * The ten icon_progress_style_one_black_ entries are ordered by the spelling of their number
     * words, not by count. eight is 0x7f0200e8, five 0x7f0200e9, four 0x7f0200ea, nine 0x7f0200eb,
     * one 0x7f0200ec, seven 0x7f0200ed, six 0x7f0200ee, ten 0x7f0200ef, three 0x7f0200f0 and two
     * 0x7f0200f1. Stepping from _one by plus one lands on _seven, so a frame sequence must list
     * them by name.
     */
    public static final int icon_progress_style_one_black_eight = 0x7f0200e8;
    public static final int icon_progress_style_one_black_five = 0x7f0200e9;
    public static final int icon_progress_style_one_black_four = 0x7f0200ea;
    public static final int icon_progress_style_one_black_nine = 0x7f0200eb;
    public static final int icon_progress_style_one_black_one = 0x7f0200ec;
    public static final int icon_progress_style_one_black_seven = 0x7f0200ed;
    public static final int icon_progress_style_one_black_six = 0x7f0200ee;
    public static final int icon_progress_style_one_black_ten = 0x7f0200ef;
    public static final int icon_progress_style_one_black_three = 0x7f0200f0;
    public static final int icon_progress_style_one_black_two = 0x7f0200f1;
    public static final int icon_right_default = 0x7f0200f2;
    public static final int icon_right_normal = 0x7f0200f3;
    public static final int icon_shouji = 0x7f0200f4;
    public static final int icon_st = 0x7f0200f5;
    public static final int icon_start_left_back = 0x7f0200f6;
    public static final int icon_unload = 0x7f0200f7;
    public static final int icon_voice = 0x7f0200f8;
    public static final int icon_wb = 0x7f0200f9;
    public static final int icon_weixin = 0x7f0200fa;
    public static final int icon_wx = 0x7f0200fb;
    public static final int icon_youhuiquan_right = 0x7f0200fc;
    public static final int image_character = 0x7f0200fd;
    public static final int image_jiantou = 0x7f0200fe;
    public static final int img_doctordetail_toast = 0x7f0200ff;
    public static final int img_empty = 0x7f020100;
    /**
     * The suffixes 1 to 6 are single digits, so text and number order agree and img_guide_k equals
     * 0x7f020100 plus k. img_guideview_circle follows at 0x7f020107 because '_' sorts below 'v'.
     */
    public static final int img_guide_1 = 0x7f020101;
    public static final int img_guide_2 = 0x7f020102;
    public static final int img_guide_3 = 0x7f020103;
    public static final int img_guide_4 = 0x7f020104;
    public static final int img_guide_5 = 0x7f020105;
    public static final int img_guide_6 = 0x7f020106;
    public static final int img_guideview_circle = 0x7f020107;
    public static final int img_reg_dialog = 0x7f020108;
    public static final int indicator_arrow = 0x7f020109;
    public static final int indicator_autocrop = 0x7f02010a;
    public static final int indicator_bg_bottom = 0x7f02010b;
    public static final int indicator_bg_top = 0x7f02010c;
    public static final int infor_detail_right_icon = 0x7f02010d;
    public static final int infor_top_left_icon = 0x7f02010e;
    public static final int information_adapter_default_img = 0x7f02010f;
    public static final int information_time_bg = 0x7f020110;
    /**
     * The intelligence_highlight_ suffixes are four zero-padded digits, so text order matches
     * numeric order. A suffix with group g from 1 to 3 and index i from 0 to 17 maps to 0x7f020111
     * plus 18 times (g minus 1) plus i. For 0305 that is 0x111 plus 36 plus 5, which is 0x13a. The
     * suffix jump from 0117 to 0200 leaves no gap in the values.
     */
    public static final int intelligence_highlight_0100 = 0x7f020111;
    public static final int intelligence_highlight_0101 = 0x7f020112;
    public static final int intelligence_highlight_0102 = 0x7f020113;
    public static final int intelligence_highlight_0103 = 0x7f020114;
    public static final int intelligence_highlight_0104 = 0x7f020115;
    public static final int intelligence_highlight_0105 = 0x7f020116;
    public static final int intelligence_highlight_0106 = 0x7f020117;
    public static final int intelligence_highlight_0107 = 0x7f020118;
    public static final int intelligence_highlight_0108 = 0x7f020119;
    public static final int intelligence_highlight_0109 = 0x7f02011a;
    public static final int intelligence_highlight_0110 = 0x7f02011b;
    public static final int intelligence_highlight_0111 = 0x7f02011c;
    public static final int intelligence_highlight_0112 = 0x7f02011d;
    public static final int intelligence_highlight_0113 = 0x7f02011e;
    public static final int intelligence_highlight_0114 = 0x7f02011f;
    public static final int intelligence_highlight_0115 = 0x7f020120;
    public static final int intelligence_highlight_0116 = 0x7f020121;
    public static final int intelligence_highlight_0117 = 0x7f020122;
    public static final int intelligence_highlight_0200 = 0x7f020123;
    public static final int intelligence_highlight_0201 = 0x7f020124;
    public static final int intelligence_highlight_0202 = 0x7f020125;
    public static final int intelligence_highlight_0203 = 0x7f020126;
    public static final int intelligence_highlight_0204 = 0x7f020127;
    public static final int intelligence_highlight_0205 = 0x7f020128;
    public static final int intelligence_highlight_0206 = 0x7f020129;
    public static final int intelligence_highlight_0207 = 0x7f02012a;
    public static final int intelligence_highlight_0208 = 0x7f02012b;
    public static final int intelligence_highlight_0209 = 0x7f02012c;
    public static final int intelligence_highlight_0210 = 0x7f02012d;
    public static final int intelligence_highlight_0211 = 0x7f02012e;
    public static final int intelligence_highlight_0212 = 0x7f02012f;
    public static final int intelligence_highlight_0213 = 0x7f020130;
    public static final int intelligence_highlight_0214 = 0x7f020131;
    public static final int intelligence_highlight_0215 = 0x7f020132;
    public static final int intelligence_highlight_0216 = 0x7f020133;
    public static final int intelligence_highlight_0217 = 0x7f020134;
    /**
     * The 03 group ends at 0x7f020146, so the three groups of 18 fill exactly 54 consecutive
     * values starting at 0x7f020111.
     */
    public static final int intelligence_highlight_0300 = 0x7f020135;
    public static final int intelligence_highlight_0301 = 0x7f020136;
    public static final int intelligence_highlight_0302 = 0x7f020137;
    public static final int intelligence_highlight_0303 = 0x7f020138;
    public static final int intelligence_highlight_0304 = 0x7f020139;
    public static final int intelligence_highlight_0305 = 0x7f02013a;
    public static final int intelligence_highlight_0306 = 0x7f02013b;
    public static final int intelligence_highlight_0307 = 0x7f02013c;
    public static final int intelligence_highlight_0308 = 0x7f02013d;
    public static final int intelligence_highlight_0309 = 0x7f02013e;
    public static final int intelligence_highlight_0310 = 0x7f02013f;
    public static final int intelligence_highlight_0311 = 0x7f020140;
    public static final int intelligence_highlight_0312 = 0x7f020141;
    public static final int intelligence_highlight_0313 = 0x7f020142;
    public static final int intelligence_highlight_0314 = 0x7f020143;
    public static final int intelligence_highlight_0315 = 0x7f020144;
    public static final int intelligence_highlight_0316 = 0x7f020145;
    public static final int intelligence_highlight_0317 = 0x7f020146;
    public static final int invitation_friends = 0x7f020147;
    public static final int invite_code_head = 0x7f020148;
    public static final int invite_code_left_bg = 0x7f020149;
    public static final int invite_code_right_bg = 0x7f02014a;
    public static final int item_timer = 0x7f02014b;
    public static final int iv_default = 0x7f02014c;
    public static final int iv_search_normal = 0x7f02014d;
    public static final int iv_search_selected = 0x7f02014e;
    public static final int iv_search_selector = 0x7f02014f;
    public static final int iv_search_shrink = 0x7f020150;
    public static final int kid_back_view = 0x7f020151;
    public static final int kid_bigface = 0x7f020152;
    public static final int kid_front = 0x7f020153;
    public static final int launch = 0x7f020154;
    public static final int load_btn_bg = 0x7f020155;
    /**
     * loading1 to loading7 have no separator and sort ahead of loading_01, because the digit '1',
     * 0x31, is below '_', 0x5F. They run 0x7f020156 to 0x7f02015c, so loading k is 0x7f020155 plus
     * k.
     */
    public static final int loading1 = 0x7f020156;
    public static final int loading2 = 0x7f020157;
    public static final int loading3 = 0x7f020158;
    public static final int loading4 = 0x7f020159;
    public static final int loading5 = 0x7f02015a;
    public static final int loading6 = 0x7f02015b;
    public static final int loading7 = 0x7f02015c;
    /**
     * The zero-padded loading_01 to loading_12 keep text order and counting order together:
     * loading_k is 0x7f02015c plus k, so loading_10 is 0x7f020166. loading_img follows at
     * 0x7f020169 because the digit '1' sorts below the letter 'i'.
     */
    public static final int loading_01 = 0x7f02015d;
    public static final int loading_02 = 0x7f02015e;
    public static final int loading_03 = 0x7f02015f;
    public static final int loading_04 = 0x7f020160;
    public static final int loading_05 = 0x7f020161;
    public static final int loading_06 = 0x7f020162;
    public static final int loading_07 = 0x7f020163;
    public static final int loading_08 = 0x7f020164;
    public static final int loading_09 = 0x7f020165;
    public static final int loading_10 = 0x7f020166;
    public static final int loading_11 = 0x7f020167;
    public static final int loading_12 = 0x7f020168;
    public static final int loading_img = 0x7f020169;
    public static final int login_background = 0x7f02016a;
    public static final int login_btn_clicklistener_bg = 0x7f02016b;
    public static final int login_btn_notagree = 0x7f02016c;
    public static final int login_input_phone_icon = 0x7f02016d;
    public static final int login_input_pwd_icon = 0x7f02016e;
    public static final int login_inputinfo_bg = 0x7f02016f;
    public static final int login_logo_img = 0x7f020170;
    public static final int login_submit_bg = 0x7f020171;
    public static final int login_submit_bg_click = 0x7f020172;
    public static final int login_submit_clicklistener_bg = 0x7f020173;
    public static final int logout_button_selector = 0x7f020174;
    /**
     * Each main_ feature has four names, _bg, _icon, _normal_bg and _select_bg, which sort in that
     * order and take four consecutive values; main_book_ uses 0x7f020175 to 0x7f020178. The seven
     * four-name features fill 28 values up to 0x7f020190. main_user_icon breaks the pattern as a
     * lone entry just before the three userinfo names.
     */
    public static final int main_book_bg = 0x7f020175;
    public static final int main_book_icon = 0x7f020176;
    public static final int main_book_normal_bg = 0x7f020177;
    public static final int main_book_select_bg = 0x7f020178;
    public static final int main_daily_bg = 0x7f020179;
    public static final int main_daily_icon = 0x7f02017a;
    public static final int main_daily_normal_bg = 0x7f02017b;
    public static final int main_daily_select_bg = 0x7f02017c;
    public static final int main_exp_bg = 0x7f02017d;
    public static final int main_exp_icon = 0x7f02017e;
    public static final int main_exp_normal_bg = 0x7f02017f;
    public static final int main_exp_select_bg = 0x7f020180;
    public static final int main_health_bg = 0x7f020181;
    public static final int main_health_icon = 0x7f020182;
    public static final int main_health_normal_bg = 0x7f020183;
    public static final int main_health_select_bg = 0x7f020184;
    public static final int main_recharge_bg = 0x7f020185;
    public static final int main_recharge_icon = 0x7f020186;
    public static final int main_recharge_normal_bg = 0x7f020187;
    public static final int main_recharge_select_bg = 0x7f020188;
    public static final int main_service_bg = 0x7f020189;
    public static final int main_service_icon = 0x7f02018a;
    public static final int main_service_normal_bg = 0x7f02018b;
    public static final int main_service_select_bg = 0x7f02018c;
    public static final int main_tel_bg = 0x7f02018d;
    public static final int main_tel_icon = 0x7f02018e;
    public static final int main_tel_normal_bg = 0x7f02018f;
    public static final int main_tel_select_bg = 0x7f020190;
    public static final int main_user_icon = 0x7f020191;
    public static final int main_userinfo_bg = 0x7f020192;
    public static final int main_userinfo_normal_bg = 0x7f020193;
    public static final int main_userinfo_select_bg = 0x7f020194;
    /**
     * man_back_view, man_bigface and man_front take 0x7f020195 to 0x7f020197. kid_ and woman_ use
     * the same three suffixes at 0x7f020151 to 0x7f020153 and 0x7f020285 to 0x7f020287, so no
     * fixed offset connects the three sets.
     */
    public static final int man_back_view = 0x7f020195;
    public static final int man_bigface = 0x7f020196;
    public static final int man_front = 0x7f020197;
    public static final int message_normal = 0x7f020198;
    public static final int mini_avatar_shadow = 0x7f020199;
    public static final int money_icon = 0x7f02019a;
    /**
     * fail_resend at 0x7f02019b comes before failed_resend at 0x7f02019d, with fail_resend_pressed
     * between them at 0x7f02019c, because '_' sorts below 'e'.
     */
    public static final int msg_state_fail_resend = 0x7f02019b;
    public static final int msg_state_fail_resend_pressed = 0x7f02019c;
    public static final int msg_state_failed_resend = 0x7f02019d;
    public static final int my_registration_radiobutton_selector = 0x7f02019e;
    public static final int myrecharge_grey_normal_bg = 0x7f02019f;
    public static final int myrecharge_grey_select_bg = 0x7f0201a0;
    public static final int myrecharge_left_btn_clicklistener_bg = 0x7f0201a1;
    public static final int myrecharge_orange_normal_bg = 0x7f0201a2;
    public static final int myrecharge_orange_select_bg = 0x7f0201a3;
    public static final int myrecharge_right_btn_clicklistener_bg = 0x7f0201a4;
    /**
     * next_ and pre_ are 32 apart, 0x7f0201a5 against 0x7f0201c5, because thirty-one names sort
     * between them. A previous/next pair cannot be derived one from the other.
     */
    public static final int next_ = 0x7f0201a5;
    public static final int pay_way_balance = 0x7f0201a6;
    public static final int pay_way_bank = 0x7f0201a7;
    public static final int pay_way_wx = 0x7f0201a8;
    public static final int pay_way_zfb = 0x7f0201a9;
    public static final int persion_control_img = 0x7f0201aa;
    public static final int persion_sex_bg = 0x7f0201ab;
    public static final int persion_sex_right = 0x7f0201ac;
    public static final int person_center_head_bg = 0x7f0201ad;
    public static final int personal_center_right_icon = 0x7f0201ae;
    /**
     * The plugin_camera_ entries fill the twenty values 0x7f0201af to 0x7f0201c2. A base name such
     * as plugin_camera_cancel at 0x7f0201b2 is directly followed by its _pressed variant at
     * 0x7f0201b3, because the shorter name is a prefix of the longer one.
     */
    public static final int plugin_camera_back_btn = 0x7f0201af;
    public static final int plugin_camera_back_btn_pressed = 0x7f0201b0;
    public static final int plugin_camera_bottom_bar = 0x7f0201b1;
    public static final int plugin_camera_cancel = 0x7f0201b2;
    public static final int plugin_camera_cancel_pressed = 0x7f0201b3;
    public static final int plugin_camera_choose_back = 0x7f0201b4;
    public static final int plugin_camera_choosed = 0x7f0201b5;
    public static final int plugin_camera_no_pictures = 0x7f0201b6;
    public static final int plugin_camera_ok_btn_state = 0x7f0201b7;
    public static final int plugin_camera_pic_choose_selector = 0x7f0201b8;
    public static final int plugin_camera_preview_focused = 0x7f0201b9;
    public static final int plugin_camera_preview_pressed = 0x7f0201ba;
    public static final int plugin_camera_preview_unselected = 0x7f0201bb;
    public static final int plugin_camera_send_focused = 0x7f0201bc;
    public static final int plugin_camera_send_pressed = 0x7f0201bd;
    public static final int plugin_camera_send_unselected = 0x7f0201be;
    public static final int plugin_camera_title_bar = 0x7f0201bf;
    public static final int plugin_camera_title_btn_back = 0x7f0201c0;
    public static final int plugin_camera_title_btn_cancel = 0x7f0201c1;
    public static final int plugin_camera_title_btn_preview = 0x7f0201c2;
    public static final int popup = 0x7f0201c3;
    public static final int portrait_mask = 0x7f0201c4;
    public static final int pre_ = 0x7f0201c5;
    public static final int pro_dialog_load_bg = 0x7f0201c6;
    public static final int process_type_profile = 0x7f0201c7;
    /**
     * Because the suffixes are single digits, progress_k is 0x7f0201c7 plus k, from 0x7f0201c8 to
     * 0x7f0201cf. This run is separate from the spelled-out icon_progress_style_one_black_ frames
     * and does not share their ordering problem.
     */
    public static final int progress_1 = 0x7f0201c8;
    public static final int progress_2 = 0x7f0201c9;
    public static final int progress_3 = 0x7f0201ca;
    public static final int progress_4 = 0x7f0201cb;
    public static final int progress_5 = 0x7f0201cc;
    public static final int progress_6 = 0x7f0201cd;
    public static final int progress_7 = 0x7f0201ce;
    public static final int progress_8 = 0x7f0201cf;
    public static final int progress_dialog_loading = 0x7f0201d0;
    public static final int progressbar_style_one_black = 0x7f0201d1;
    public static final int publicloading = 0x7f0201d2;
    public static final int radiobutton_default = 0x7f0201d3;
    public static final int radiobutton_select = 0x7f0201d4;
    /**
     * high, low and mid sort alphabetically, so the middle amount gets the largest values,
     * 0x7f0201d9 and 0x7f0201da. Each _normal entry is one below its _select entry. The same high,
     * low, mid order reappears in selector_pay_amount_ at 0x7f020219 to 0x7f02021b.
     */
    public static final int rb_amount_high_normal = 0x7f0201d5;
    public static final int rb_amount_high_select = 0x7f0201d6;
    public static final int rb_amount_low_normal = 0x7f0201d7;
    public static final int rb_amount_low_select = 0x7f0201d8;
    public static final int rb_amount_mid_normal = 0x7f0201d9;
    public static final int rb_amount_mid_select = 0x7f0201da;
    public static final int rb_child_checked = 0x7f0201db;
    public static final int rb_child_normal = 0x7f0201dc;
    public static final int rb_man_checked = 0x7f0201dd;
    public static final int rb_man_normal = 0x7f0201de;
    public static final int rb_spinner_color_selector = 0x7f0201df;
    public static final int rb_spinner_drawable_selector = 0x7f0201e0;
    public static final int rb_spinner_normal = 0x7f0201e1;
    public static final int rb_spinner_selected = 0x7f0201e2;
    public static final int rb_woman_checked = 0x7f0201e3;
    public static final int rb_woman_normal = 0x7f0201e4;
    public static final int recharge_edittxt_bg = 0x7f0201e5;
    /**
     * Zero-padded suffixes make record_animate_k equal to 0x7f0201e5 plus k. The fourteen frames
     * therefore run from 0x7f0201e6 to 0x7f0201f3 in counting order.
     */
    public static final int record_animate_01 = 0x7f0201e6;
    public static final int record_animate_02 = 0x7f0201e7;
    public static final int record_animate_03 = 0x7f0201e8;
    public static final int record_animate_04 = 0x7f0201e9;
    public static final int record_animate_05 = 0x7f0201ea;
    public static final int record_animate_06 = 0x7f0201eb;
    public static final int record_animate_07 = 0x7f0201ec;
    public static final int record_animate_08 = 0x7f0201ed;
    public static final int record_animate_09 = 0x7f0201ee;
    public static final int record_animate_10 = 0x7f0201ef;
    public static final int record_animate_11 = 0x7f0201f0;
    public static final int record_animate_12 = 0x7f0201f1;
    public static final int record_animate_13 = 0x7f0201f2;
    public static final int record_animate_14 = 0x7f0201f3;
    public static final int record_bg = 0x7f0201f4;
    public static final int record_blue_normal_bg = 0x7f0201f5;
    public static final int record_blue_select_bg = 0x7f0201f6;
    public static final int record_grey_normal_bg = 0x7f0201f7;
    public static final int record_grey_select_bg = 0x7f0201f8;
    public static final int record_left_btn_clicklistener_bg = 0x7f0201f9;
    public static final int record_right_btn_clicklistener_bg = 0x7f0201fa;
    public static final int red_packet = 0x7f0201fb;
    public static final int reg_agree_info_icon = 0x7f0201fc;
    public static final int reg_notagree_info_icon = 0x7f0201fd;
    public static final int reg_submit_bg = 0x7f0201fe;
    public static final int reg_submit_clicklistener_bg = 0x7f0201ff;
    public static final int reg_view_agree_textview = 0x7f020200;
    public static final int reg_view_can_resend_btn_bg = 0x7f020201;
    public static final int reg_view_not_resend_btn_bg = 0x7f020202;
    public static final int registration_btn_default = 0x7f020203;
    public static final int registration_btn_press = 0x7f020204;
    public static final int rehabilitation_radiobutton_selector = 0x7f020205;
    public static final int reminder_bg = 0x7f020206;
    public static final int round_bg = 0x7f020207;
    public static final int row_basic_info_content_background = 0x7f020208;
    public static final int row_basic_info_title_background = 0x7f020209;
    public static final int search_expanable = 0x7f02020a;
    public static final int search_icon_jiantou = 0x7f02020b;
    public static final int search_icon_reci = 0x7f02020c;
    public static final int search_icon_remensousuo = 0x7f02020d;
    public static final int search_icon_yuyin = 0x7f02020e;
    public static final int search_item_delete = 0x7f02020f;
    public static final int search_item_history = 0x7f020210;
    public static final int search_order_distance = 0x7f020211;
    public static final int search_order_price = 0x7f020212;
    /**
     * search_order_price at 0x7f020212 comes before its _high and _low variants at 0x7f020213 and
     * 0x7f020214, since the base name is their common prefix.
     */
    public static final int search_order_price_high = 0x7f020213;
    public static final int search_order_price_low = 0x7f020214;
    public static final int search_order_time = 0x7f020215;
    public static final int section_shadow = 0x7f020216;
    public static final int segmented = 0x7f020217;
    public static final int selector_crop_button = 0x7f020218;
    public static final int selector_pay_amount_high = 0x7f020219;
    public static final int selector_pay_amount_low = 0x7f02021a;
    public static final int selector_pay_amount_mid = 0x7f02021b;
    public static final int selector_start_login_bg = 0x7f02021c;
    public static final int set_about_icon = 0x7f02021d;
    public static final int set_bind_account_image = 0x7f02021e;
    public static final int set_clean_icon = 0x7f02021f;
    public static final int set_feedback_icon = 0x7f020220;
    public static final int set_grade_icon = 0x7f020221;
    public static final int set_help_icon = 0x7f020222;
    public static final int set_modifypwd_image = 0x7f020223;
    public static final int set_service_icon = 0x7f020224;
    public static final int shape_bg_week = 0x7f020225;
    public static final int shape_btn_regdialog_cancel = 0x7f020226;
    public static final int shape_btn_regdialog_confirm = 0x7f020227;
    public static final int shape_consultation_item_bg = 0x7f020228;
    public static final int shape_consultation_tishi_bg = 0x7f020229;
    public static final int shape_doctor_detail_subscribe = 0x7f02022a;
    public static final int shape_start_login_click = 0x7f02022b;
    public static final int shape_start_login_normal = 0x7f02022c;
    public static final int shape_youhuiquan_bg = 0x7f02022d;
    public static final int share_dx_img = 0x7f02022e;
    public static final int share_logo = 0x7f02022f;
    public static final int share_wx_img = 0x7f020230;
    public static final int share_wx_quan_img = 0x7f020231;
    public static final int sicker_default_headimg = 0x7f020232;
    public static final int sparkle = 0x7f020233;
    public static final int specialist = 0x7f020234;
    public static final int splash_button = 0x7f020235;
    /**
     * splashview1 to splashview3 take 0x7f020236 to 0x7f020238. The two splashview_point_ entries
     * follow at 0x7f020239 and 0x7f02023a, because the digits sort below '_'.
     */
    public static final int splashview1 = 0x7f020236;
    public static final int splashview2 = 0x7f020237;
    public static final int splashview3 = 0x7f020238;
    public static final int splashview_point_check = 0x7f020239;
    public static final int splashview_point_normal = 0x7f02023a;
    public static final int subscribe_doctor_icon = 0x7f02023b;
    /**
     * tab_services_consult at 0x7f02023c precedes tab_services_consultation at 0x7f02023d, because
     * the shorter name is its prefix. The eight tab entries span 0x7f02023c to 0x7f020243.
     */
    public static final int tab_services_consult = 0x7f02023c;
    public static final int tab_services_consultation = 0x7f02023d;
    public static final int tab_services_hospitalized = 0x7f02023e;
    public static final int tab_services_information = 0x7f02023f;
    public static final int tab_services_onlinecase = 0x7f020240;
    public static final int tab_services_record = 0x7f020241;
    public static final int tab_services_registration = 0x7f020242;
    public static final int tab_services_vipexperience = 0x7f020243;
    /**
     * The bottom, middle, single and top positions here follow the same order as the four
     * actionsheet_ selectors at the top of the list. The selector at 0x7f020000 plus k pairs with
     * the _normal entry at 0x7f020244 plus 2k; for single, k is 2, giving 0x7f020248.
     */
    public static final int toast_actionsheet_bottom_normal = 0x7f020244;
    public static final int toast_actionsheet_bottom_pressed = 0x7f020245;
    public static final int toast_actionsheet_middle_normal = 0x7f020246;
    public static final int toast_actionsheet_middle_pressed = 0x7f020247;
    public static final int toast_actionsheet_single_normal = 0x7f020248;
    public static final int toast_actionsheet_single_pressed = 0x7f020249;
    public static final int toast_actionsheet_top_normal = 0x7f02024a;
    public static final int toast_actionsheet_top_pressed = 0x7f02024b;
    public static final int top_back_icon = 0x7f02024c;
    public static final int top_back_img = 0x7f02024d;
    public static final int top_logo = 0x7f02024e;
    public static final int top_message = 0x7f02024f;
    public static final int top_right_button_background = 0x7f020250;
    public static final int top_right_contrl_icon = 0x7f020251;
    public static final int top_search_bg = 0x7f020252;
    public static final int top_shanchu = 0x7f020253;
    public static final int top_sickinfo_right_icon = 0x7f020254;
    public static final int top_sousuo = 0x7f020255;
    public static final int top_toright_img = 0x7f020256;
    public static final int top_view_right_add_img = 0x7f020257;
    public static final int top_yuyin = 0x7f020258;
    public static final int tuijianyisheng = 0x7f020259;
    /**
     * The four entries here pair a plain name with a _gray name, and each _gray entry is one above
     * its plain partner, at 0x7f02025a to 0x7f02025d.
     */
    public static final int umeng_socialize_wechat = 0x7f02025a;
    public static final int umeng_socialize_wechat_gray = 0x7f02025b;
    public static final int umeng_socialize_wxcircle = 0x7f02025c;
    public static final int umeng_socialize_wxcircle_gray = 0x7f02025d;
    public static final int unread_count_bg = 0x7f02025e;
    /**
     * upload_image_delete_btn at 0x7f020262 precedes the upload_img_ names because 'a' sorts below
     * 'g'. uploading_edittext_bg comes last at 0x7f02026a, because '_' sorts below 'i'.
     */
    public static final int upload_delete_files_img = 0x7f02025f;
    public static final int upload_delete_record_img = 0x7f020260;
    public static final int upload_files_chart = 0x7f020261;
    public static final int upload_image_delete_btn = 0x7f020262;
    public static final int upload_img_add_chart = 0x7f020263;
    public static final int upload_img_add_icon = 0x7f020264;
    public static final int upload_img_delete_icon = 0x7f020265;
    public static final int upload_img_edit_icon = 0x7f020266;
    public static final int upload_img_right_icon = 0x7f020267;
    public static final int upload_medicalrecord_chart = 0x7f020268;
    public static final int upload_physical_chart = 0x7f020269;
    public static final int uploading_edittext_bg = 0x7f02026a;
    public static final int usable_coupon_background = 0x7f02026b;
    /**
     * The fifteen user_ entries fill 0x7f02026c to 0x7f02027a. The three userinfo_ entries follow
     * at 0x7f02027b to 0x7f02027d, since '_' sorts below 'i'.
     */
    public static final int user_account_info_icon = 0x7f02026c;
    public static final int user_account_recharge_icon = 0x7f02026d;
    public static final int user_appointment_image = 0x7f02026e;
    public static final int user_chat_history_image = 0x7f02026f;
    public static final int user_coupon_image = 0x7f020270;
    public static final int user_friend_image = 0x7f020271;
    public static final int user_healtharchives_image = 0x7f020272;
    public static final int user_info_image = 0x7f020273;
    public static final int user_kefu_image = 0x7f020274;
    public static final int user_layout_right_icon = 0x7f020275;
    public static final int user_myattention_image = 0x7f020276;
    public static final int user_record_image = 0x7f020277;
    public static final int user_report_image = 0x7f020278;
    public static final int user_service_image = 0x7f020279;
    public static final int user_twice_inquiry_image = 0x7f02027a;
    public static final int userinfo_account_layout_bg = 0x7f02027b;
    public static final int userinfo_layout_clicklistener_bg = 0x7f02027c;
    public static final int userinfo_top_layout_bg = 0x7f02027d;
    public static final int vedio_pause = 0x7f02027e;
    public static final int vedio_player = 0x7f02027f;
    public static final int voice_to_short = 0x7f020280;
    /**
     * wheel_bg, wheel_bg_holo, wheel_val and wheel_val_holo take 0x7f020281 to 0x7f020284, so each
     * _holo entry is one above its plain name.
     */
    public static final int wheel_bg = 0x7f020281;
    public static final int wheel_bg_holo = 0x7f020282;
    public static final int wheel_val = 0x7f020283;
    public static final int wheel_val_holo = 0x7f020284;
    public static final int woman_back_view = 0x7f020285;
    public static final int woman_bigface = 0x7f020286;
    public static final int woman_front = 0x7f020287;
    /**
     * Here the values leave the one-per-position run. ymdialog_btn_normal and ymdialog_btn_pressed
     * hold 0x7f020290 and 0x7f020291, although they are listed before the ymsdk_ names at
     * 0x7f020288 to 0x7f02028d. Each value from 0x7f020288 through 0x7f020292 is still used
     * exactly once, so values stay unique while numeric order no longer follows the list.
     */
    public static final int ymdialog_btn_normal = 0x7f020290;
    public static final int ymdialog_btn_pressed = 0x7f020291;
    /**
     * The six ymsdk_ entries are consecutive among themselves, 0x7f020288 to 0x7f02028d, in the
     * same order as their names. Adding one therefore still steps within this group, but not
     * across its edges.
     */
    public static final int ymsdk_image_progress_bg = 0x7f020288;
    public static final int ymsdk_image_progress_indicate = 0x7f020289;
    public static final int ymsdk_shadow_left = 0x7f02028a;
    public static final int ymsdk_toast_bg = 0x7f02028b;
    public static final int ymsdk_widget_ymdialog_bg = 0x7f02028c;
    public static final int ymsdk_widget_ymdialog_btn_bg = 0x7f02028d;
    /**
     * ymtitlebar_bg holds 0x7f020292, the largest value in the class, even though yuyin_icon and
     * zuikuaikeyue are listed after it with smaller values. Taking the last-listed field as the
     * maximum would give 0x7f02028f.
     */
    public static final int ymtitlebar_bg = 0x7f020292;
    /**
     * yuyin_icon at 0x7f02028e and zuikuaikeyue at 0x7f02028f continue directly from
     * ymsdk_widget_ymdialog_btn_bg at 0x7f02028d. With ymtitlebar_bg above, the range 0x7f020288
     * to 0x7f020292 is fully used: eleven names for eleven values.
     */
    public static final int yuyin_icon = 0x7f02028e;
    public static final int zuikuaikeyue = 0x7f02028f;
}
