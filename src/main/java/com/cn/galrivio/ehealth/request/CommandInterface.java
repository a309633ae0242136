/*
 * Holds the relative endpoint paths of the clinic backend as string constants. They cover login,
 * hospitals and departments, doctors, orders and appointments, case records, messages, IM
 * accounts, coupons, third-party login and service listings. HttpApiBase implements this
 * interface, so every constant is in scope there and is passed to its get or post methods as the
 * command argument. buildUrl then appends the request parameters' own command text to the chosen
 * string, so each path here forms only the front of the request path.
 */
package com.cn.galrivio.ehealth.request;

/**
 * Declares only constants, and implementing it, as HttpApiBase does, lets code use the paths
 * without the interface name.
 */
public interface CommandInterface {
	
	/**
	 * The only path that already carries a query string, so buildUrl appends the parameters'
	 * command text directly after reg=1 with no separator.
	 */
	public static final String E_LOGIN = "eyisheng/patientapi/login?reg=1"; //登陆接口

	public static final String E_HOSPITAL_LIST = "eyisheng/patientapi/getHospital"; //医院列表接口

	public static final String E_CHOICE_DEPARTMENT = "eyisheng/patientapi/getdepartment"; //选科室接口

	/**
	 * Some paths begin with a slash and others do not, and buildUrl copies the string unchanged,
	 * so the slash is sent as written.
	 */
	public static final String E_GET_DOCTOR_LIST = "/eyisheng/thirdphase/doctorlist"; //医生列表

	public static final String E_GET_DOCTOR_DETAIL_REG = "eyisheng/thirdphase/newdoctorhomepage"; //医生主页(个人信息)
	
	public static final String E_GET_HOT_HOSPITAL = "/eyisheng/thirdphase/getsearchhospital";//获取（全部）热门搜索医院列表接口

	public static final String E_GET_MONEY = "/eyisheng/thirdphase/getmoney"; //获取预约费用

	public static final String E_ADD_CASE_TITLE = "eyisheng/thirdphase/recordtitle"; //添加（补充）病历标题接口

	public static final String E_GET_INVITE_CODE = "eyisheng/thirdphase/getinvitecode"; //获取有效邀请码

	public static final String E_DOCTOR_DETAIL_PLACE = "eyisheng/thirdphase/placeorder"; //请求订单预约接口

	public static final String E_SAVE_PATIENTS_INFO = "eyisheng/thirdphase/savepatientsinfo"; //保存/上传病人信息

	public static final String E_ADD_DISEASE_COURSE = "eyisheng/thirdphase/savediseasecourse"; //添加（补充）病程接口

	public static final String E_ADD_DISEASE_COURSE_VOICE = "eyisheng/thirdphase/saveupload"; //上传（补充）病程语音接口

	public static final String E_CREATE_ORDER = "eyisheng/thirdphase/createorder"; //创建订单接口

	public static final String E_UPLOADING_CASE_IMAGE = "eyisheng/againdiagnosisapi/uploadcaseimage"; // 再次诊断上传病例图片

	public static final String E_DEL_DISEASE_COURSE_VOICE = "eyisheng/thirdphase/delimgovi"; //删除病历所有相关图片、语音接口

	public static final String E_SAVE_DIAGNOSE = "eyisheng/thirdphase/savediagnosis"; //获取药单信息接口

	public static final String E_SAVE_ILLNESS = "eyisheng/thirdphase/saveillness"; //保存/上传病历接口

	/**
	 * Version-check path, also written with a leading slash.
	 */
	public static final String E_CHECK_VERSION = "/eyisheng/patientapi/checkversion";

	public static final String E_ADVERT = "eyisheng/patientapi/advertising";  //启动图

	public static final String E_GET_DOCTOR_DETAIL_ORDER = "eyisheng/thirdphase/Gteorderinfo"; //订单确认信息

	public static final String E_ORDER_AFFIRM = "eyisheng/patientc/succeed"; //订单状态
	
	public static final String E_ORDER_CANCEL = "eyisheng/patientc/delreserve"; //取消订单 

	public static final String E_MESSAGE_LIST = "eyisheng/pushmessage/getpushmessagelist"; //消息列表
    
    public static final String E_MESSAGE_UNRED = "eyisheng/pushmessage/checksymbol"; //脉冲，查询是否有新消息
    
    public static final String E_MESSAGE_ISREAD = "eyisheng/pushmessage/isread"; //脉冲，是否查看消息

	public static final String E_APPOINTMENT_LIST = "eyisheng/patientc/reservelist"; //预约列表

	public static final String E_APPOINTMENT_HISTORY_LIST = "eyisheng/patientc/historylist"; //预约历史列表

	public static final String E_HANXIN_CONTACTLIST = "eyisheng/im/getcontactlist"; //获取通讯录

	public static final String E_HANXIN_ACCOUNTANDPASSWORD = "eyisheng/im/getimreguser"; //获取用户名密码 患者

	public static final String E_HANXIN_DOCTOR_ACCOUNTANDPASSWORD = "eyisheng/im/getimreguserdoctor"; //获取用户名密码 医生

	public static final String E_GET_HOSPITAL_LIST = "eyisheng/thirdphase/hospitallist"; //医院列表

	public static final String E_REFUND = "eyisheng/patientc/editmoney"; //退款

	public static final String E_CASE_LIST = "eyisheng/thirdphase/myrecordlist"; //病历列表


	public static final String E_CASE_DETAILS = "eyisheng/thirdphase/myrecordlistinfo"; // 病历详情

	public static final String E_UPLOADING_CASE_HISTORY = "eyisheng/againdiagnosisapi/diagnosis"; //提交病例


	/**
	 * Written with the casing AgainDiagnosisapi, while E_UPLOADING_CASE_IMAGE,
	 * E_UPLOADING_CASE_HISTORY and E_EVALUATE_SUBMIT use againdiagnosisapi, and each string is
	 * passed on unchanged.
	 */
	public static final String E_SHOW_DOCTOR = "eyisheng/AgainDiagnosisapi/Getshowdoctor"; //展示给用户的专家列表

	public static final String E_UPDATE_HOSPITALIZED = "/eyisheng/thirdphase/inhospital"; //更改是否住院

	public static final String E_EVALUATE_SUBMIT = "eyisheng/againdiagnosisapi/evaluation"; //再次诊断结果评价

	public static final String E_UPDATE_CASE = "/eyisheng/thirdphase/againdiagnosis"; //更改病例状态

	public static final String E_COUPON_SUM = "eyisheng/coupons/couponsnum"; //优惠券总个数

	public static final String E_BIND_COUPON = "eyisheng/coupons/ordercoupons"; //绑定优惠券

	public static final String E_COUPON_LIST = "eyisheng/coupons/couponslist"; //优惠券列表

	public static final String E_THIRD_PARTY_CHECK_MOBILE = "eyisheng/thirdlogin/checkmobile"; //检测手机号是否注册

	public static final String E_THIRD_PARTY_LOAD = "eyisheng/thirdlogin/thirdbangding"; //第三方登陆

	public static final String E_THIRD_PARTY_LOAD_CHECK = "eyisheng/thirdlogin/checkthird"; //检测第三方密码对应账号

	public static final String E_CHECK_INVITE_CODE = "/eyisheng/patientapi/checkinvitecode"; //验证邀请码

	public static final String E_THIRD_PARTY_LOAD_STATUS = "eyisheng/thirdlogin/getthird"; //检测第三方是否登陆
	
	/**
	 * Of the four serviceall paths, only this one is written without a leading slash.
	 */
	public static final String E_BODY_PART_LIST = "eyisheng/serviceall/guidancedata"; //各个器官及病理
	
	public static final String E_STORE_LIST = "/eyisheng/serviceall/getstore"; //医院下的器械
	
	public static final String E_TYPE_LIST = "/eyisheng/serviceall/projecttype"; //医院下的项目
	
	public static final String E_PHYSICAL_LIST = "/eyisheng/serviceall/gethealthlist"; //体检详情
	
}
