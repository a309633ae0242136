/*
 * Shows the member profile tab. Based on SPUtil.readLogin(), it switches between a login banner
 * and the member rows, and fills the name and circular avatar from the application's Member.
 * Member data comes from UserManager; its callbacks reach the views through the post* methods,
 * which run Runnables on the UI thread. To change the avatar, onActivityResult chains camera or
 * album, then CropImageActivity, then compressImage, matching each step by request code. Views
 * exist only after onActivityCreated has run initViews.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.StartActivity;
import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.service.UserManager;
import com.cn.galrivio.ehealth.util.CLog;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.PictureUtil;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.cn.galrivio.ehealth.util.cropimg.CropImageActivity;
import com.cn.galrivio.ehealth.util.glide.GlideCircleTransform;
import com.cn.galrivio.ehealth.view.ReboundScrollView;
import com.easemob.chat.EMChatManager;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("HandlerLeak")
public class MainUserInfoFragment extends Fragment{

	private LinearLayout loginLayout; 
	private Button loginButton;
	private LinearLayout logoutLayout;
	
	ImageView avatarView; 
	private ImageView avatarBackgroundView;
	private ImageView defaultImageView;
	private TextView titleView;
	private TextView truenameView;
	private ReboundScrollView scrollView;
	
	//members layout
	private LinearLayout infoLayout;
	private RelativeLayout nameLayout;
	private RelativeLayout genderLayout;
	private RelativeLayout birthLayout;
	private RelativeLayout phoneLayout;
	private RelativeLayout idLayout;
	private LinearLayout addressLayout;
	private RelativeLayout emailLayout;
	private LinearLayout accountLayout;
	
	private RelativeLayout passwordLayout;
	private RelativeLayout settingsLayout;
	
	Member member;
	/**
	 * takePhoto sets these before the camera opens, and the camera branch of onActivityResult
	 * reads them back.
	 */
	Uri photoUri;
	String photoPath;
	
	/**
	 * These request codes differ from each other and from editInfoRequestCode (10017), so
	 * onActivityResult can tell the replies apart.
	 */
	final int RESULT_CHOOSE_AVATAR = 10016;
	final int REQUEST_TAKE_PIC_CAMERA = 10014;
	final int REQUEST_TAKE_PIC_ALBUM = 10015;
	
	/**
	 * Not a request code. It is the message code compressImage reports to handler with.
	 */
	final int RESULT_ADD_AVATAR_OK = 10013;
	
	
	/**
	 * Sent as the parameters of uploadPhoto. It is package-visible, so other classes in this
	 * package can fill it.
	 */
	Map<String, String> photoParams = new HashMap<String, String>();

	private final int editInfoRequestCode = 10017;
	
	/**
	 * Asks the crop screen for a square. Aspect and output are all 90dp converted by dip2px; at
	 * density 2 the usual dp rule gives 180 for all four. The same intent is returned.
	 */
	private Intent addCropExtras(Intent intent) {
		int imageWidth = MethodUtil.dip2px(getActivity(), 90);
		intent.putExtra("aspectX", imageWidth);
		intent.putExtra("aspectY", imageWidth);
		intent.putExtra("outputX", imageWidth);
		intent.putExtra("outputY", imageWidth);
        return intent;
	}
	
	final Handler handler = new UserInfoHandler(this);
	
	final void loadMemberInfo(){
		String memberId = EHealthApplication.getInstance().getMember().member_id;
		UserManager userManager = new UserManager();
		// UserInfoResponseCallback gets this fragment so the reply can update it.
		userManager.getMemberInfo(memberId, new UserInfoResponseCallback(this), getActivity(), false);
	}
	private void initViews(View view) {
		
		loginLayout = (LinearLayout) view.findViewById(R.id.main_user_info_login_title);
		loginButton = (Button) view.findViewById(R.id.button_main_user_login);
		logoutLayout = (LinearLayout) view.findViewById(R.id.member_logout_layout);

		// The login banner opens StartActivity without a JUMPTAG extra.
		loginLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent startIntent = new Intent(getActivity(), StartActivity.class);
				getActivity().startActivity(startIntent);
			}
		});
		
		avatarView = (ImageView)view.findViewById(R.id.member_info_avatar_img);
		avatarBackgroundView = (ImageView) view.findViewById(R.id.image_view_main_user_icon);
		
		defaultImageView = (ImageView)view.findViewById(R.id.leftIcon);
		titleView = (TextView)view.findViewById(R.id.main_title_text);
		
		truenameView = (TextView)view.findViewById(R.id.human_name_text);
		scrollView = (ReboundScrollView) view.findViewById(R.id.main_side_menu_scroll_view);
		
		infoLayout = (LinearLayout) view.findViewById(R.id.member_info_layout);
		nameLayout = (RelativeLayout) view.findViewById(R.id.member_name_layout);
		genderLayout = (RelativeLayout) view.findViewById(R.id.member_gender_layout);
		birthLayout = (RelativeLayout) view.findViewById(R.id.member_birth_layout);
		phoneLayout = (RelativeLayout) view.findViewById(R.id.member_phone_layout);
		idLayout = (RelativeLayout) view.findViewById(R.id.member_idcard_layout);
		accountLayout = (LinearLayout) view.findViewById(R.id.appointment_car_currentTime);
		addressLayout = (LinearLayout) view.findViewById(R.id.member_addr_layout);
		emailLayout = (RelativeLayout) view.findViewById(R.id.member_email_layout);
		passwordLayout = (RelativeLayout) view.findViewById(R.id.member_modify_password_layout);
		settingsLayout = (RelativeLayout) view.findViewById(R.id.member_settings_layout);
		
		titleView.setText(R.string.title_user_info);
		defaultImageView.setVisibility(View.GONE);
		
		// Both avatars start as the default drawable; showMemberInfo later replaces only
		// avatarView.
		Glide.with(this)
		.load(R.drawable.ic_main_side_menu_user_default)
		.transform(new GlideCircleTransform(getActivity()))
				 .into(avatarView);
		
		Glide.with(this)
		.load(R.drawable.ic_main_side_menu_user_default)
		.transform(new GlideCircleTransform(getActivity()))
				 .into(avatarBackgroundView);
		
		// Login state is applied on every initViews call, including the rebuild after the edit
		// screen returns code 10.
		if(SPUtil.readLogin() == 1){
			loginLayout.setVisibility(View.GONE);
			logoutLayout.setVisibility(View.VISIBLE);
		}else{
			loginLayout.setVisibility(View.VISIBLE);
			logoutLayout.setVisibility(View.GONE);
		}
		
		final View topView = view.findViewById(R.id.main_side_menu_user_info_title);
		scrollView.setTopColor(R.color.main_theme_color, R.color.main_theme_color_shadow, topView);
		
		// clickListener is set by its field initializer when the fragment is constructed, before
		// this runs, so the rows never get null.
		logoutLayout.setOnClickListener(clickListener);
		infoLayout.setOnClickListener(clickListener);
		nameLayout.setOnClickListener(clickListener);
		genderLayout.setOnClickListener(clickListener);
		birthLayout.setOnClickListener(clickListener);
		phoneLayout.setOnClickListener(clickListener);
		idLayout.setOnClickListener(clickListener);
		addressLayout.setOnClickListener(clickListener);
		emailLayout.setOnClickListener(clickListener);
		accountLayout.setOnClickListener(clickListener);
		passwordLayout.setOnClickListener(clickListener);
		settingsLayout.setOnClickListener(clickListener);
		avatarView.setOnClickListener(new AvatarPickClickListener(this));
		// The menu entries below the member rows.
		View.OnClickListener menuListener = new MainUserInfoClickListener(this);
		// Each id must be present in the inflated layout, or findViewById returns null and
		// setOnClickListener throws.
		for (int id : new int[] { R.id.layoutAppointment, R.id.txtPromo, R.id.layoutHealthFile, R.id.layoutHealthReport,
				R.id.layoutFollow, R.id.layoutActCustomerService, R.id.layoutInvitationFriends, R.id.layoutAboutUs }) {
			view.findViewById(id).setOnClickListener(menuListener);
		}
		
	}
	
	void postMemberInfo(){
		// Callbacks reach the views only through these post methods. getActivity() is null after
		// the fragment detaches, so a callback that arrives then throws here.
		getActivity().runOnUiThread(new MemberInfoRunnable(this));
	}
	
	void postMemberResult(Object result){
		getActivity().runOnUiThread(new MemberUpdateRunnable(this, result));
	}
	
	//登录聊天服务
	void loginChat(String account, String password){
		// ChatLoginCallback gets this fragment to report the login outcome.
		EMChatManager.getInstance().login(account, password, new ChatLoginCallback(this));
	}
	
	final void showMemberInfo(){
		// member must be set. The avatar is replaced only for a non-empty path, so an empty path
		// keeps the default set in initViews.
		truenameView.setText(member.truename);
		
		String path = member.avatar;
		if(path != null && path.length() > 0){
			path = PictureUtil.UrlHead + path;
			Glide.with(this)
			.load(path)
			.transform(new GlideCircleTransform(getActivity()))
			.placeholder(R.drawable.ic_main_side_menu_user_default)
			.into(avatarView);
		}
	}
	
	//从相册选择
	void pickFromAlbum(){
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
		intent.setType("image/*");
		// The picked image returns under REQUEST_TAKE_PIC_ALBUM.
		startActivityForResult(intent, REQUEST_TAKE_PIC_ALBUM);
	}
	
	void postAvatarResult(Object result){
		getActivity().runOnUiThread(new ShowToastRunnable(this, result));
	}
	
	//拍照
	void takePhoto(){
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// uriSaveFromCamera returns the camera output Uri at index 0 and its file path at index 1.
		// The path is used later to read the rotation.
		Object[] saveInfo = MethodUtil.uriSaveFromCamera(getActivity());
		photoUri = (Uri) saveInfo[0];
		photoPath = String.valueOf(saveInfo[1]);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		startActivityForResult(intent, REQUEST_TAKE_PIC_CAMERA);
	}
	
	void postPhotoResult(Object result){
		getActivity().runOnUiThread(new AvatarUpdateRunnable(this, result));
	}
	
	//上传头像
	void uploadPhoto(){
		String memberId = ((EHealthApplication)getActivity().getApplication()).getMember().member_id;
		// PictureUploadCallback gets this fragment to report the upload result.
		new UserManager().user_photo(memberId, "0", "add", null, null, photoParams, new PictureUploadCallback(this), getActivity(), false);
	}
	
	void postUploadDone(){
		getActivity().runOnUiThread(new ShowAvatarRunnable(this));
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		EHealthApplication application = (EHealthApplication) getActivity().getApplication();
		// Logged in, a null member triggers a fetch, otherwise the cached one is shown at once.
		// Logged out, neither runs and the default avatar stays.
		member = application.getMember();
		
		initViews(getView());
		if(SPUtil.readLogin() == 1){
			if(member == null){
				loadMemberInfo();
			}else{
				showMemberInfo();
			}

		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_TAKE_PIC_CAMERA) { //拍照
			CLog.info(getActivity(), "requestCode == RESULT_TAKE_PIC_CAMERA");
			if (resultCode == Activity.RESULT_OK) {
				// A camera success goes on only with a non-empty photoUri. ROTATE is added only
				// for a non-zero angle; e.g. a photo read as 90 degrees sends ROTATE=90.
				if (photoUri != null && photoUri.toString().length() > 0) {
					int rotate = MethodUtil.readPictureDegree(photoPath);
					Intent intent = new Intent(getActivity(), CropImageActivity.class);
		        	intent.putExtra("imagepath", photoUri.toString());
		        	if(rotate != 0){
                        intent.putExtra("ROTATE", rotate);
		        	}
					intent =addCropExtras(intent);
					startActivityForResult(intent, RESULT_CHOOSE_AVATAR);
				}
			}else{
				CLog.info(getActivity(), "\t RESULT_TAKE_PIC_CAMERA error");
			}
		}else if(requestCode == REQUEST_TAKE_PIC_ALBUM){ //ALBUM，从相册选择
			CLog.info(getActivity(), "requestCode == RESULT_TAKE_PIC_ALBUM");
			if (resultCode == Activity.RESULT_OK) {
				Intent intent = new Intent(getActivity(), CropImageActivity.class);
				Uri selectedImage = null;
				// Without a picked Uri the crop screen is not started; only an error is logged.
				if(data.getData()!=null){
					selectedImage = data.getData();
					intent.putExtra("imagepath", selectedImage.toString());
				}
				if(selectedImage == null){
					CLog.error(getActivity(), "selectedImage == null !!!!");
				}else{
					intent = addCropExtras(intent);
					startActivityForResult(intent, RESULT_CHOOSE_AVATAR);
				}
			}else{
				CLog.info(getActivity(), "\t RESULT_TAKE_PIC_ALBUM error");
			}
		}else if (requestCode == RESULT_CHOOSE_AVATAR) {
			if (resultCode == Activity.RESULT_OK) {
			   // The crop screen returns the bitmap itself in the CROPBITMAP extra. A null bitmap
			   // ends the flow silently.
			   Bitmap bitmap = (Bitmap)data.getParcelableExtra("CROPBITMAP");
			   if(bitmap != null){
				    	MethodUtil.compressImage(bitmap, handler, RESULT_ADD_AVATAR_OK);
			   }
			}
		}else if(requestCode == editInfoRequestCode){
			// Only result code 10 from the edit screen rebuilds the views. initViews re-finds
			// every view, re-sets the listeners and resets both avatars to the default.
			if (resultCode == 10) {

				initViews(getView());
			}
		}
	}
	
	private View.OnClickListener clickListener = new MemberClickListener(this);
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the view to the container
		// itself.
		View contentView = inflater.inflate(R.layout.fragment_main_user_info, container, false);

		return contentView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// On every resume while logged in, member info is fetched again, and the name is set at
		// once from the cached Member. This runs after onActivityCreated, so truenameView exists.
		if(SPUtil.readLogin() == 1){
			loadMemberInfo();
		}
		if(((EHealthApplication)getActivity().getApplication()).getMember()!=null){
			truenameView.setText(((EHealthApplication)getActivity().getApplication()).getMember().truename);
		}
	}

}
