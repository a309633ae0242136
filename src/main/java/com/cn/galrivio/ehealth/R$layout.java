/*
 * Gives each layout resource an int id that Android inflation and content-view calls take to build
 * a view tree from that layout. The 170 fields hold 2130903040 (0x7F030000) to 2130903209
 * (0x7F0300A9) without gaps and in the same order as the names, so the entry index is the id minus
 * 2130903040. Each value is a constant variable. Classes that use a field hold their own copy of
 * its number, so renumbering here has no effect on them until they are compiled again.
 */
package com.cn.galrivio.ehealth;

public final class R$layout {
    /**
     * activity_aboutus is index 0. The activity_ block runs through activity_webview at
     * 2130903102, which is index 62, giving 63 layouts.
     */
    public static final int activity_aboutus = 2130903040;
    public static final int activity_adinformation = 2130903041;
    public static final int activity_baidumap = 2130903042;
    public static final int activity_bind_on_account = 2130903043;
    public static final int activity_bind_on_phone = 2130903044;
    public static final int activity_casetitle = 2130903045;
    public static final int activity_chat = 2130903046;
    public static final int activity_chat_history = 2130903047;
    public static final int activity_check_coupon = 2130903048;
    public static final int activity_choice_category = 2130903049;
    public static final int activity_choice_coupon = 2130903050;
    public static final int activity_choicecourse = 2130903051;
    public static final int activity_consultation = 2130903052;
    public static final int activity_coursedisease = 2130903053;
    public static final int activity_cropimg = 2130903054;
    public static final int activity_diagnose = 2130903055;
    public static final int activity_doctor_detail = 2130903056;
    public static final int activity_doctor_list = 2130903057;
    public static final int activity_doctor_search = 2130903058;
    public static final int activity_drawback = 2130903059;
    public static final int activity_evaluate_daoyi = 2130903060;
    public static final int activity_evaluate_doctor = 2130903061;
    public static final int activity_feedback = 2130903062;
    public static final int activity_finddoctor = 2130903063;
    public static final int activity_guide_diagnose = 2130903064;
    public static final int activity_health_shopping = 2130903065;
    public static final int activity_healthfile = 2130903066;
    public static final int activity_healthreport = 2130903067;
    public static final int activity_hospital_detail = 2130903068;
    public static final int activity_hospital_list = 2130903069;
    public static final int activity_hospitalinside = 2130903070;
    public static final int activity_hospitalized = 2130903071;
    public static final int activity_ill_condition = 2130903072;
    public static final int activity_information = 2130903073;
    public static final int activity_information_detail = 2130903074;
    public static final int activity_invitation_friend = 2130903075;
    /**
     * activity_main is index 36, that is, 2130903076 minus 2130903040.
     */
    public static final int activity_main = 2130903076;
    public static final int activity_message_list = 2130903077;
    public static final int activity_modifypwd = 2130903078;
    public static final int activity_myaccount = 2130903079;
    public static final int activity_mycase = 2130903080;
    public static final int activity_myfollow = 2130903081;
    public static final int activity_mypersion = 2130903082;
    public static final int activity_myrecord = 2130903083;
    public static final int activity_mysick = 2130903084;
    public static final int activity_order_create = 2130903085;
    public static final int activity_part_list = 2130903086;
    public static final int activity_patient_information = 2130903087;
    public static final int activity_pay = 2130903088;
    /**
     * activity_rechar and activity_recharge are two separate entries, 2130903089 and 2130903090. A
     * name that is a prefix of another sorts first, and the ids are laid out in that order.
     */
    public static final int activity_rechar = 2130903089;
    public static final int activity_recharge = 2130903090;
    public static final int activity_refund_money = 2130903091;
    public static final int activity_register = 2130903092;
    public static final int activity_rehabilitation = 2130903093;
    public static final int activity_routeplan = 2130903094;
    public static final int activity_search = 2130903095;
    public static final int activity_services = 2130903096;
    public static final int activity_set = 2130903097;
    public static final int activity_splash = 2130903098;
    public static final int activity_start = 2130903099;
    public static final int activity_vedio = 2130903100;
    public static final int activity_web_html = 2130903101;
    public static final int activity_webview = 2130903102;
    /**
     * The adapter_ block starts at index 63 and covers seven layouts, through adapter_myrecord at
     * 2130903109.
     */
    public static final int adapter_doctor = 2130903103;
    public static final int adapter_healthreport = 2130903104;
    public static final int adapter_hospital = 2130903105;
    public static final int adapter_hospital_layout = 2130903106;
    public static final int adapter_information = 2130903107;
    public static final int adapter_myfollow = 2130903108;
    public static final int adapter_myrecord = 2130903109;
    public static final int affirm_dialog_layout = 2130903110;
    public static final int appointment_listview_item = 2130903111;
    /**
     * appointment_listview_item1 takes the next id after appointment_listview_item, 2130903112,
     * because a prefix sorts before any longer name.
     */
    public static final int appointment_listview_item1 = 2130903112;
    public static final int banner_pager_layout = 2130903113;
    /**
     * The case_ layouts run from 2130903114 to 2130903117. caselist_listview_item comes after them
     * at 2130903118 because '_' sorts before 'l' in character order.
     */
    public static final int case_dialog_layout = 2130903114;
    public static final int case_imageview_gridview_item = 2130903115;
    public static final int case_list_dialog_layout = 2130903116;
    public static final int case_listview_item = 2130903117;
    public static final int caselist_listview_item = 2130903118;
    public static final int choicecategory_item = 2130903119;
    public static final int coupon_listview_item = 2130903120;
    public static final int coursetype_listview_item = 2130903121;
    /**
     * createcase_activity is index 82, which is 2130903122 minus 2130903040.
     */
    public static final int createcase_activity = 2130903122;
    public static final int cropimage = 2130903123;
    public static final int diagnose_dialog_layout = 2130903124;
    public static final int diagnose_listview_item = 2130903125;
    /**
     * The dialog_ entries span 2130903126 to 2130903138, thirteen ids. dialog_datepicker comes
     * after dialog_date_wheel_item because '_' sorts before 'p'.
     */
    public static final int dialog_actionsheet = 2130903126;
    public static final int dialog_agreement = 2130903127;
    public static final int dialog_array_wheel_item = 2130903128;
    public static final int dialog_callphone = 2130903129;
    public static final int dialog_config = 2130903130;
    public static final int dialog_date_calendar = 2130903131;
    public static final int dialog_date_wheel_item = 2130903132;
    public static final int dialog_datepicker = 2130903133;
    public static final int dialog_doctor_detail_regist = 2130903134;
    public static final int dialog_progress = 2130903135;
    public static final int dialog_reg = 2130903136;
    public static final int dialog_string_wheel_item = 2130903137;
    public static final int dialog_textpicker = 2130903138;
    public static final int doctor_detail_grid_item = 2130903139;
    public static final int drag_imageview = 2130903140;
    /**
     * The fragment_ layouts take six consecutive ids, from 2130903141 to 2130903146.
     */
    public static final int fragment_appointment = 2130903141;
    public static final int fragment_check_coupon = 2130903142;
    public static final int fragment_find_doctor = 2130903143;
    public static final int fragment_main = 2130903144;
    public static final int fragment_myappointment = 2130903145;
    public static final int fragment_userinfo = 2130903146;
    public static final int healthexam_list_item = 2130903147;
    public static final int hospitalinside_limage_ayout = 2130903148;
    public static final int image_detail_fragment = 2130903149;
    public static final int image_detail_pager = 2130903150;
    public static final int include_head_spinner = 2130903151;
    public static final int information_linearlayout_adapter_view = 2130903152;
    public static final int item_face = 2130903153;
    public static final int listview_empty_layout = 2130903154;
    /**
     * load_more_bom_view (2130903155) precedes load_more_view (2130903156) because 'b' sorts
     * before 'v'.
     */
    public static final int load_more_bom_view = 2130903155;
    public static final int load_more_view = 2130903156;
    public static final int message_input = 2130903157;
    public static final int messagelist_item = 2130903158;
    public static final int my_dialog = 2130903159;
    public static final int my_registration_layout = 2130903160;
    public static final int mycase_empty_layout = 2130903161;
    public static final int notification_update = 2130903162;
    /**
     * number_picker_with_selector_wheel is index 123.
     */
    public static final int number_picker_with_selector_wheel = 2130903163;
    public static final int part_list_item_view = 2130903164;
    public static final int patient_base_information_layout = 2130903165;
    public static final int photos_show = 2130903166;
    public static final int plugin_camera_album = 2130903167;
    public static final int plugin_camera_select_imageview = 2130903168;
    public static final int popup_module_desease = 2130903169;
    public static final int popup_module_finddoc_item = 2130903170;
    public static final int popup_module_finddoc_list = 2130903171;
    public static final int popup_search_categray_expanable = 2130903172;
    public static final int popup_search_order = 2130903173;
    /**
     * The two pull_to_refresh_header layouts sit at 2130903174 and 2130903175, with horizontal
     * before vertical.
     */
    public static final int pull_to_refresh_header_horizontal = 2130903174;
    public static final int pull_to_refresh_header_vertical = 2130903175;
    public static final int pulldown_refresh_view = 2130903176;
    public static final int rc_view_message_bar = 2130903177;
    /**
     * The row_ layouts run from 2130903178 to 2130903184. The received ones come first, then the
     * sent ones, each in message, picture, voice order.
     */
    public static final int row_chat_history = 2130903178;
    public static final int row_received_message = 2130903179;
    public static final int row_received_picture = 2130903180;
    public static final int row_received_voice = 2130903181;
    public static final int row_sent_message = 2130903182;
    public static final int row_sent_picture = 2130903183;
    public static final int row_sent_voice = 2130903184;
    public static final int search_item = 2130903185;
    public static final int search_listview_header = 2130903186;
    public static final int search_popup_category = 2130903187;
    public static final int search_popup_hospital_item = 2130903188;
    public static final int share_plate_view = 2130903189;
    /**
     * splashview1 to splashview3 hold three consecutive ids, 2130903190 to 2130903192, so here
     * their number suffixes match their id order.
     */
    public static final int splashview1 = 2130903190;
    public static final int splashview2 = 2130903191;
    public static final int splashview3 = 2130903192;
    public static final int top_bar_view = 2130903193;
    /**
     * The top_search_listview_ entries take 2130903194 to 2130903196. top_search_view follows them
     * because 'l' sorts before 'v'.
     */
    public static final int top_search_listview_footer = 2130903194;
    public static final int top_search_listview_header = 2130903195;
    public static final int top_search_listview_item = 2130903196;
    public static final int top_search_view = 2130903197;
    public static final int unload_layout = 2130903198;
    public static final int upload_img_view = 2130903199;
    public static final int usable_coupon_layout = 2130903200;
    /**
     * The view_ layouts occupy four consecutive ids, from 2130903201 to 2130903204.
     */
    public static final int view_banner = 2130903201;
    public static final int view_cycle_viewpager_content = 2130903202;
    public static final int view_cycle_viewpager_indicator = 2130903203;
    public static final int view_doctor_listview = 2130903204;
    public static final int webview_main = 2130903205;
    /**
     * The four ymsdk_widget_ layouts close the table. ymsdk_widget_ymdialog_item, at 2130903209,
     * is the highest id, index 169.
     */
    public static final int ymsdk_widget_progressloading = 2130903206;
    public static final int ymsdk_widget_titlebar = 2130903207;
    public static final int ymsdk_widget_ymdialog = 2130903208;
    public static final int ymsdk_widget_ymdialog_item = 2130903209;

    /**
     * Every member is a static constant, so an instance made by this constructor holds no data.
     */
    public R$layout() {
    }
}
