/*
 * Shows the member's medical reports in a list and lets the user add or delete reports and attach
 * or remove photos on each. Each server request goes through SetManager or UserManager with a
 * callback object. The static post methods move results onto the UI thread with runOnUiThread, and
 * the show and on methods then change medicalHistories, notify the adapter and cancel the progress
 * dialog. Photos come from the camera (request 10012) or the album (request 10013) and go to
 * MethodUtil.getThumbImgUploadPath with the handler and code 10015. refreshVisibility switches
 * between the add panel and the list depending on whether the list is empty.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.adapter.HealthReportAdapter;
import com.cn.galrivio.ehealth.bean.MedicalHistory;
import com.cn.galrivio.ehealth.bean.Member;
import com.cn.galrivio.ehealth.bean.Picture;
import com.cn.galrivio.ehealth.service.SetManager;
import com.cn.galrivio.ehealth.service.UserManager;
import com.cn.galrivio.ehealth.util.CLog;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.InjectViewFunction;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;
import com.umeng.analytics.MobclickAgent;
import com.yunmall.ymsdk.widget.YmProgressLoading;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 病历
 */
@SuppressLint("HandlerLeak")
public class HealthReportActivity extends BaseActivity {

	/**
	 * The adapter built in onCreate holds this same list. The code changes it in place with clear,
	 * add, remove and set and never reassigns it, so each notifyDataSetChanged sees the current
	 * rows.
	 */
	List<MedicalHistory> medicalHistories = new ArrayList<MedicalHistory>();
	int selectedPosition = -1;
	/**
	 * When non-null, onResume removes this view from the list view's parent before reloading, but
	 * only if login reads 1.
	 */
	View loadingFooter = null;
	/**
	 * Set by takePhoto from what uriSaveFromCamera returns, and read back in onActivityResult for
	 * request 10012.
	 */
	String cameraPhotoPath;
	Map<String, String> photoPaths;
	HealthReportAdapter adapter;

	@InjectViewFunction(idValue = R.id.right_ctl_img)
	private ImageView controlImg;
	@InjectViewFunction(idValue = R.id.right_back_img)
	private ImageView backView;
	@InjectViewFunction(idValue = R.id.title_tv)
	private TextView titleView;
	@InjectViewFunction(idValue = R.id.activity_healthreport_listview)
	ListView listView;
	@InjectViewFunction(idValue = R.id.add_report_lin)
	private LinearLayout addLinLayout;

	private EHealthApplication app;

	/**
	 * Passed with code 10015 to getThumbImgUploadPath in onActivityResult. onCreate also uses it
	 * to post the delayed task.
	 */
	@SuppressLint("HandlerLeak")
	final Handler handler = new HealthReportHandler(this);

	// 图片点击
	private View.OnClickListener onPhotoClickListener = new HealthReportPhotoClickListener(this);

	// 响应新增图片点击
	private View.OnClickListener onAddPhotoClickListener = new HealthReportAddPhotoClickListener(this);

	// 响应删除点击
	private View.OnClickListener onDeleteClickListener = new HealthReportPhotoDeleteClickListener(this);

	// Deletes the whole report.
	private View.OnClickListener onDeleteReportClickListener = new HealthReportDeleteClickListener(this);

	/**
	 * The title add icon and the empty-state add panel share this one listener.
	 */
	private View.OnClickListener onAddClickListener = new HealthReportAddClickListener(this);

	// 更新界面
	final void refreshVisibility() {
		// All three lines use the same empty test. With 0 reports the add panel shows and the list
		// and add icon are hidden; with 1 or more it is the reverse.
		controlImg.setVisibility(medicalHistories.size() == 0 ? View.GONE : View.VISIBLE);
		addLinLayout.setVisibility(medicalHistories.size() == 0 ? View.VISIBLE : View.GONE);
		listView.setVisibility(medicalHistories.size() == 0 ? View.GONE : View.VISIBLE);
	}

	static void postReportsResult(HealthReportActivity activity, Object result) {
		// The callback result is handed to ReportsResultRunnable on the UI thread, because the
		// work that follows touches views and the adapter.
		activity.runOnUiThread(new ReportsResultRunnable(activity, result));
	}

	static void deleteReport(HealthReportActivity activity, String reportId, int position) {
		// The dialog stays up until onReportDeleted cancels it. The row position goes to
		// DeleteReportCallback so the matching row can be removed later.
		ProgressDialog.show(activity, false, true);
		Member member = ((EHealthApplication) activity.getApplication()).getMember();
		new SetManager().delPatientMedicalreport(member.member_id, reportId, "3", new DeleteReportCallback(activity, position), activity, false);
	}

	// photoPath 不为空时上传图片，否则删除图片
	static void updateReportPhoto(HealthReportActivity activity, String photoPath, String photoId, int position, int picPosition, Map map) {
		// A null photoPath means delete. Only deletes show the dialog here, because for adds
		// onActivityResult already showed it before the thumbnail step.
		boolean isAdd = photoPath != null;
		if (!isAdd) {
			ProgressDialog.show(activity, false, true);
		}
		String member_id = ((EHealthApplication) activity.getApplication()).getMember().member_id;
		String action = isAdd ? "add" : "del";
		// photoId, position and picPosition go to ReportPhotoCallback so the picture can be found
		// again when the reply arrives.
		new UserManager().user_photo(member_id, "3", action, photoPath, photoId, map, new ReportPhotoCallback(activity, photoId, position, picPosition), activity, false);
	}

	static void showReports(HealthReportActivity activity, JSONObject object) {
		JSONArray array = null;
		int position = -1;
		try {
			// "medical" holds the JSON array as a string, so it is parsed a second time. POSITION
			// marks one entry as clicked; for example, POSITION 2 with three items flags the
			// third.
			String medical = object.optString("medical", null);
			position = object.optInt("POSITION", -1);
			if (medical != null) {
				array = new JSONArray(medical);
			} else {
				array = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If the array is absent, fails to parse or is empty, the old list stays as it was, but
		// visibility, the adapter and the dialog are still refreshed.
		if (array != null && array.length() > 0) {
			// The list is cleared before refilling so that a reload does not duplicate rows.
			activity.medicalHistories.clear();
			for (int index = 0; index < array.length(); index++) {
				JSONObject item = array.optJSONObject(index);
				if (item != null) {
					MedicalHistory history = new MedicalHistory(item);
					// POSITION is compared with the array index. Skipped null items mean this can
					// differ from the row's index in the list.
					if (position != -1 && position == index) {
						history.setIsClick(true);
					}
					activity.medicalHistories.add(history);
				}
			}
		}
		activity.refreshVisibility();
		activity.adapter.notifyDataSetChanged();
		ProgressDialog.cancel();
	}

	final void loadMedicalReports(boolean showPasswordLogout) {
		// The flag only controls whether a progress dialog is shown. showReports cancels the
		// dialog either way.
		if (showPasswordLogout) {
			ProgressDialog.show(this, false, true);
		}
		Member member = ((EHealthApplication) getApplication()).getMember();
		new SetManager().getPatientMedicalreport(member.member_id, "3", new HealthReportResponseCallback(this), this, false);
	}

	static void postDeleteResult(HealthReportActivity activity, Object result) {
		// Like postReportsResult, this hands the delete result to the UI thread.
		activity.runOnUiThread(new DeleteResultRunnable(activity, result));
	}

	static void onReportDeleted(HealthReportActivity activity, JSONObject object) {
		MethodUtil.showToast(activity, activity.getString(R.string.healthreport_delete_success));
		int position = object.optInt("POSITION", -1);
		// The row is removed only when POSITION is in range. An absent POSITION (-1) just
		// refreshes visibility, and deleting the last report brings back the add panel.
		if (position != -1 && position < activity.medicalHistories.size()) {
			activity.medicalHistories.remove(position);
			activity.adapter.notifyDataSetChanged();
		}
		activity.refreshVisibility();
		ProgressDialog.cancel();
	}

	static void postPhotoAddResult(HealthReportActivity activity, Object result) {
		activity.runOnUiThread(new HealthReportToastTask(activity, result));
	}

	static void onPhotoAdded(HealthReportActivity activity, JSONObject object) {
		// Each pass reads the same POSITION, id and avatar from the reply. The map is cleared at
		// the end so a later upload does not add these paths again.
		if (activity.photoPaths != null) {
			for (Map.Entry<String, String> entry : activity.photoPaths.entrySet()) {
				String value = entry.getValue();
				int position;
				try {
					// An absent POSITION yields -1, which skips the insert.
					position = object.optInt("POSITION", -1);
				} catch (Exception e) {
					e.printStackTrace();
					position = -1;
				}
				if (position >= 0 && position < activity.medicalHistories.size()) {
					String localPath = "file://" + value;
					MedicalHistory history = activity.medicalHistories.get(position);
					String id = object.optString("id");
					String avatar = object.optString("avatar");
					Picture picture = new Picture(id, avatar, localPath);
					history.photosList.add(picture);
					activity.medicalHistories.set(position, history);
					activity.adapter.notifyDataSetChanged();
				}
			}
			activity.photoPaths.clear();
		}
		MethodUtil.showToast(activity, activity.getString(R.string.photo_upload_success));
		ProgressDialog.cancel();
	}

	static void pickPhotoFromAlbum(HealthReportActivity activity) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
		intent.setType("image/*");
		// Request code 10013 is matched in onActivityResult.
		activity.startActivityForResult(intent, 10013);
	}

	static void onPhotoDeleted(HealthReportActivity activity, JSONObject object) {
		int position = object.optInt("POSITION", -1);
		int picPosition = object.optInt("PICPOSITION", -1);
		// Both indices must be in range for a removal to happen. Otherwise nothing is removed, yet
		// the success toast still shows and the dialog is cancelled.
		if (position != -1 && activity.medicalHistories != null && activity.medicalHistories.size() > position) {
			MedicalHistory history = activity.medicalHistories.get(position);
			if (picPosition != -1 && history.photosList != null && history.photosList.size() > picPosition) {
				CLog.info(activity, "photos delete !!");
				history.photosList.remove(picPosition);
				activity.adapter.notifyDataSetChanged();
			}
		}
		MethodUtil.showToast(activity, activity.getString(R.string.photo_delete_success));
		ProgressDialog.cancel();
	}

	static void takePhoto(HealthReportActivity activity) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Element 0 is the Uri the camera writes to and element 1 is its file path. The path is
		// kept because with EXTRA_OUTPUT the result intent may carry no image data.
		Object[] saved = MethodUtil.uriSaveFromCamera(activity);
		Uri uri = (Uri) saved[0];
		activity.cameraPhotoPath = String.valueOf(saved[1]);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		activity.startActivityForResult(intent, 10012);
	}

	static void addMedicalHistory(HealthReportActivity activity) {
		ProgressDialog.show(activity, false, true);
		Member member = ((EHealthApplication) activity.getApplication()).getMember();
		new SetManager().addMedicalHistory(member.member_id, "3", new AddHistoryCallback(activity), activity, false);
	}

	static void onHistoryAdded(HealthReportActivity activity) {
		// No second dialog is shown because addMedicalHistory's dialog is still up, and
		// showReports cancels it when the reload finishes.
		MethodUtil.showToast(activity, activity.getString(R.string.healthreport_add_success));
		activity.refreshVisibility();
		activity.loadMedicalReports(false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both branches hand off to getThumbImgUploadPath with code 10015. The camera passes the
		// stored path and a null Uri, and the album passes a null path and the picked Uri.
		if (requestCode == 10012) {
			CLog.info(this, "requestCode == RESULT_TAKE_PIC_CAMERA");
			if (resultCode == RESULT_OK) {
				if (cameraPhotoPath != null && cameraPhotoPath.toString().length() > 0) {
					ProgressDialog.show(HealthReportActivity.this, false, true);
					MethodUtil.getThumbImgUploadPath(this, cameraPhotoPath, null, handler, 10015);
				}
			} else {
				CLog.info(this, "\t RESULT_TAKE_PIC_CAMERA error");
			}
		} else if (requestCode == 10013) {
			CLog.info(this, "requestCode == RESULT_TAKE_PIC_ALBUM");
			if (resultCode == RESULT_OK) {
				if (data.getData() != null) {
					Uri photoUri = data.getData();
					if (photoUri != null) {
						ProgressDialog.show(HealthReportActivity.this, false, true);
						MethodUtil.getThumbImgUploadPath(this, null, photoUri, handler, 10015);
					}
				}
			} else {
				CLog.info(this, "\t RESULT_TAKE_PIC_ALBUM error");
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_healthreport);

		// Fields must be injected before any view field is used below, or those fields stay null.
		app = EHealthApplication.getInstance();
		app.addActivity(this);
		MethodUtil.autoInjectAllField(this);

		titleView.setText(R.string.activity_health_report_title);
		controlImg.setImageResource(R.drawable.add_icon);
		// The adapter receives the shared list and all four row listeners.
		adapter = new HealthReportAdapter(HealthReportActivity.this, medicalHistories, onPhotoClickListener, onAddPhotoClickListener, onDeleteClickListener, onDeleteReportClickListener);
		listView.setAdapter(adapter);

		backView.setOnClickListener(new HealthReportBackClickListener(this));

		controlImg.setOnClickListener(onAddClickListener);
		addLinLayout.setOnClickListener(onAddClickListener);
		// A logged-in user loads at once. Otherwise a loading indicator shows and
		// HealthReportFooterTask runs after 1 s.
		if(SPUtil.readLogin() == 1){
			loadMedicalReports(true);
		}else{
			YmProgressLoading.show(this, "数据加载，请稍等...");
			handler.postDelayed(new HealthReportFooterTask(this), 1000L);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		if (SPUtil.readLogin() == 1) {
			if (loadingFooter != null) {
				ViewGroup rootView = (ViewGroup) listView.getParent();
				rootView.removeView(loadingFooter);
			}
			loadMedicalReports(true);
		}
	}
}
