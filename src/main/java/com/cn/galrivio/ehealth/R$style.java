/*
 * Maps each style name the app uses to a fixed int identifier, so code can name a style by a
 * constant instead of a bare number. Every member is a public static final int and there are no
 * methods, so the class holds no changing state and needs no call order or setup. Names run in
 * character-code order, capitalised names first. Each value is exactly one above the value before
 * it, covering 2131361792 to 2131361884 across 93 entries with no value repeated.
 */
package com.cn.galrivio.ehealth;

/**
 * Declares no constructor and only constant fields, so it is meant to be read rather than
 * instantiated. Java copies constant int fields into each class that reads them when that class is
 * built, so a reader sees a changed value here only after it is rebuilt.
 */
public final class R$style {
    /**
     * Lowest value in the class. The capitalised names from here through YmToastTheme take the
     * next sixteen values in order.
     */
    public static final int ActionSheetDialogAnimation = 2131361792;
    public static final int ActionSheetDialogStyle = 2131361793;
    public static final int AnimBottom = 2131361794;
    public static final int AppBaseTheme = 2131361795;
    public static final int AppTheme = 2131361796;
    public static final int CropButton = 2131361797;
    public static final int CustomProgressStyle = 2131361798;
    public static final int DialogStyle = 2131361799;
    public static final int PopupAnimation = 2131361800;
    public static final int Theme_CustomDialog4 = 2131361801;
    public static final int Theme_CustomDialog5 = 2131361802;
    public static final int Theme_UMDialog = 2131361803;
    public static final int Theme_picker = 2131361804;
    public static final int Widget_EditText_White = 2131361805;
    public static final int YmProgressLoadingTheme = 2131361806;
    public static final int YmTitleBarBtnTextStyle = 2131361807;
    public static final int YmToastTheme = 2131361808;
    /**
     * Lowercase names start here, after every capitalised one, because character-code order puts
     * uppercase letters first. That is why app_theme sits apart from AppTheme and AppBaseTheme and
     * holds a different value: 2131361809, against 2131361796 and 2131361795.
     */
    public static final int app_theme = 2131361809;
    public static final int case_dialog_style = 2131361810;
    public static final int case_list_dialog_style = 2131361811;
    public static final int chat_content_date_style = 2131361812;
    public static final int chat_text_date_style = 2131361813;
    public static final int chat_text_name_style = 2131361814;
    public static final int diagnose_dialog_style = 2131361815;
    public static final int evaluateDaoYiRatingBar = 2131361816;
    public static final int evaluateDoctorRatingBar = 2131361817;
    public static final int layout_full = 2131361818;
    public static final int layout_horizontal = 2131361819;
    public static final int layout_vertical = 2131361820;
    public static final int layout_wrap = 2131361821;
    public static final int line_style = 2131361822;
    public static final int loading_dialog = 2131361823;
    public static final int mDialog = 2131361824;
    public static final int mProgressDialog = 2131361825;
    public static final int mSpinnerList = 2131361826;
    public static final int mystyle = 2131361827;
    public static final int pay_money_choice = 2131361828;
    public static final int pay_type_choice = 2131361829;
    public static final int pay_type_explain = 2131361830;
    public static final int pay_type_icon = 2131361831;
    public static final int pay_type_textview = 2131361832;
    public static final int radioButtonStyle = 2131361833;
    /**
     * registe comes before registe_edittext and registe_textview because a name sorts ahead of any
     * longer name that begins with it.
     */
    public static final int registe = 2131361834;
    public static final int registe_edittext = 2131361835;
    public static final int registe_textview = 2131361836;
    public static final int reminder_dialog_style = 2131361837;
    public static final int segmentedButton = 2131361838;
    /**
     * The text_style_ entries take the remaining values in the text order of their names. Every
     * size number in these names has two digits, so text order and numeric order agree, running
     * from font13 up to font48.
     */
    public static final int text_style_font13_login_white_hint = 2131361839;
    public static final int text_style_font13_noresend_grey = 2131361840;
    public static final int text_style_font13_white = 2131361841;
    public static final int text_style_font14_finddoc_black = 2131361842;
    public static final int text_style_font14_finddoc_blue = 2131361843;
    public static final int text_style_font14_reg_title_black = 2131361844;
    public static final int text_style_font15_finddoc_black = 2131361845;
    public static final int text_style_font15_moreview_grey = 2131361846;
    public static final int text_style_font15_noresend_grey = 2131361847;
    public static final int text_style_font15_reg_info_black = 2131361848;
    public static final int text_style_font15_resend_blue = 2131361849;
    public static final int text_style_font16_black = 2131361850;
    public static final int text_style_font16_finddoc_black = 2131361851;
    public static final int text_style_font16_infor_detail_blue = 2131361852;
    public static final int text_style_font16_record_blue = 2131361853;
    public static final int text_style_font16_reg_info_black = 2131361854;
    public static final int text_style_font16_reg_title_black = 2131361855;
    public static final int text_style_font16_white = 2131361856;
    public static final int text_style_font17_black = 2131361857;
    public static final int text_style_font17_finddoc_black = 2131361858;
    public static final int text_style_font17_userinfo_black = 2131361859;
    public static final int text_style_font17_white = 2131361860;
    public static final int text_style_font18_black = 2131361861;
    public static final int text_style_font18_finddoc_black = 2131361862;
    public static final int text_style_font18_infor_detail_blue = 2131361863;
    public static final int text_style_font18_reg_info_black = 2131361864;
    public static final int text_style_font18_white = 2131361865;
    public static final int text_style_font19_callphone_blue = 2131361866;
    public static final int text_style_font19_white = 2131361867;
    public static final int text_style_font20_finddoc_black = 2131361868;
    public static final int text_style_font20_inf_detail_blue = 2131361869;
    public static final int text_style_font20_reg_black = 2131361870;
    public static final int text_style_font20_reg_title_black = 2131361871;
    public static final int text_style_font20_white = 2131361872;
    public static final int text_style_font21_reg_black = 2131361873;
    public static final int text_style_font21_white = 2131361874;
    public static final int text_style_font22_black = 2131361875;
    public static final int text_style_font22_reg_black = 2131361876;
    public static final int text_style_font22_white = 2131361877;
    public static final int text_style_font23_reg_black = 2131361878;
    public static final int text_style_font23_white = 2131361879;
    public static final int text_style_font24_black = 2131361880;
    public static final int text_style_font24_white = 2131361881;
    public static final int text_style_font33_white = 2131361882;
    public static final int text_style_font48_black = 2131361883;
    /**
     * Highest value in the class. Because values step by exactly one, an entry inserted mid-list
     * under this pattern moves every later value up by one.
     */
    public static final int text_style_font48_white = 2131361884;
}
