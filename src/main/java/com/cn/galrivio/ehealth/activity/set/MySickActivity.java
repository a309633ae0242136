/*
 * Shows and edits one member's medical history record: hospital, department, past illness,
 * medication and a strip of photos. onResume loads the records once the user is logged in, and
 * onRecordsLoaded shows the first one, or creates one and loads again when there are none. Server
 * callbacks post to handler, and each resType step then runs on the UI thread. A photo goes from
 * camera or album to compression, which returns a path as message 10015, and then to upload
 * through changePicture; photoPath, editing and uploadParams carry state between these steps.
 */
package com.cn.galrivio.ehealth.activity.set;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.activity.StartActivity;
import com.cn.galrivio.ehealth.bean.MedicalHistory;
import com.cn.galrivio.ehealth.bean.Picture;
import com.cn.galrivio.ehealth.service.SetManager;
import com.cn.galrivio.ehealth.service.UserManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.InjectViewFunction;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.cn.galrivio.ehealth.view.MyHorScrollView;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的病史：就诊医院、科室、既往病史、服药情况及病史图片。编辑后保存到服务器。
 */
@SuppressLint("HandlerLeak")
public class MySickActivity extends BaseActivity {

	/** 病史的类型（健康档案为 2，体检报告为 3） */
	private static final String SICK_TYPE = "1";

	@InjectViewFunction(idValue = R.id.img_back)
	private ImageView backView;
	@InjectViewFunction(idValue = R.id.controlImg)
	ImageView controlImg;
	@InjectViewFunction(idValue = R.id.hospitalEText)
	EditText hospitalEText;
	@InjectViewFunction(idValue = R.id.departmentEText)
	private EditText departmentEText;
	@InjectViewFunction(idValue = R.id.medicalHistoryEText)
	private EditText medicalHistoryEText;
	@InjectViewFunction(idValue = R.id.medicationEText)
	private EditText medicationEText;
	@InjectViewFunction(idValue = R.id.sickHorScrollView)
	MyHorScrollView sickHorScrollView;
	@InjectViewFunction(idValue = R.id.ll_photo_count)
	LinearLayout ll_photo_count;

	/**
	 * Server callbacks post here, and onActivityResult passes it to getThumbImgUploadPath for
	 * message 10015.
	 */
	final Handler handler = new SickMessageHandler(this);

	/** the record shown; null until it has loaded */
	MedicalHistory medicalHistory;

	/** the photo being uploaded, under "content" */
	Map<String, String> uploadParams;

	/** true while the fields and photos can be edited */
	boolean editing = false;

	/**
	 * Camera output path, set in takePhoto before the camera opens and read when request 10012
	 * returns.
	 */
	private String photoPath;

	/** 10011: a successful response, dispatched by its resType */
	static void postSickResponse(MySickActivity activity, Object result) {
		activity.runOnUiThread(new SickResponseDispatcher(activity, result));
	}

	/** 20001: the server's message */
	static void postFailure(MySickActivity activity, Object result) {
		activity.runOnUiThread(new SickFailureRunnable(activity, result));
	}

	/** 10015: the path of the compressed photo, to be uploaded */
	static void postCompressedPhoto(MySickActivity activity, Object result) {
		activity.runOnUiThread(new SickContentUpdater(activity, result));
	}

	/**
	 * Adds a photo to the record oid (pid null) or deletes the picture pid (oid null); position is
	 * the picture's index, -1 for an add.
	 */
	static void changePicture(MySickActivity activity, String oid, String pid, int position, Map<String, String> params) {
		// An add already shows the dialog from onActivityResult.
		if (oid == null) {
			ProgressDialog.show(activity, false, true);
		}
		String memberId = EHealthApplication.getInstance().getMember().member_id;
		// SickPositionCallback keeps pid and position for the response; onPhotoDeleted later reads
		// POSITION to remove that index.
		new UserManager().user_photo(memberId, SICK_TYPE, oid != null ? "add" : "del", oid, pid, params,
				new SickPositionCallback(activity, pid, position), activity, false);
	}

	/**
	 * resType 0: the member's records. The first one is shown; with none, one is created and the
	 * list asked for again.
	 */
	static void onRecordsLoaded(MySickActivity activity, JSONObject result) {
		// "medical" may come as a real array or as a string holding JSON, so the string is parsed
		// as a second try; if both fail, array stays null and a new record is created.
		JSONArray array = result.optJSONArray("medical");
		if (array == null) {
			try {
				array = new JSONArray(result.optString("medical"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (array != null && array.length() > 0) {
			// Only the first record is used; any others in the array are ignored.
			activity.medicalHistory = new MedicalHistory(array.optJSONObject(0));
			activity.showMedicalHistory();
			// The dialog closes only on this branch; on the empty branch it stays up through the
			// create and the reload.
			ProgressDialog.cancel();
		} else {
			String memberId = EHealthApplication.getInstance().getMember().member_id;
			// SickAddCallback forwards the reply as resType 1, which leads to onRecordCreated and
			// a reload.
			new SetManager().addMedicalHistory(memberId, SICK_TYPE, new SickAddCallback(activity), activity, false);
		}
	}

	/** resType 1: a record was created, load it */
	static void onRecordCreated(MySickActivity activity) {
		// false because the dialog from the first load is still showing.
		activity.loadMedicalHistory(false);
	}

	/** resType 2: the record was saved */
	static void onRecordSaved(MySickActivity activity, JSONObject result) {
		ProgressDialog.cancel();
		MedicalHistory history = activity.medicalHistory;
		// The fields are copied into the record only once the server confirms, and the text is
		// read at response time, not at send time.
		history.hospital_history = activity.hospitalEText.getText().toString().trim();
		history.department = activity.departmentEText.getText().toString().trim();
		history.medical_history = activity.medicalHistoryEText.getText().toString().trim();
		history.medication_history = activity.medicationEText.getText().toString().trim();
		MethodUtil.showToast(activity, activity.getString(R.string.sick_save_success));
	}

	/** resType 3: the uploaded photo joins the strip */
	static void onPhotoUploaded(MySickActivity activity, JSONObject result) {
		if (activity.uploadParams != null && activity.uploadParams.get("content") != null) {
			String localPath = "file://" + activity.uploadParams.get("content");
			activity.medicalHistory.photosList.add(new Picture(result.optString("id"), result.optString("avatar"), localPath));
			// Clearing keeps a later resType 3 from adding the same photo twice; the toast and
			// dialog close run even when no path was stored.
			activity.uploadParams.clear();
			activity.showPhotos();
		}
		MethodUtil.showToast(activity, activity.getString(R.string.photo_upload_success));
		ProgressDialog.cancel();
	}

	/** resType 4: the deleted photo leaves the strip */
	static void onPhotoDeleted(MySickActivity activity, JSONObject result) {
		// Example: with 3 photos, POSITION 2 removes the last one, while 3 or -1 removes nothing
		// but still shows the toast.
		int position = result.optInt("POSITION", -1);
		if (position != -1 && position < activity.medicalHistory.photosList.size()) {
			activity.medicalHistory.photosList.remove(position);
			activity.showPhotos();
		}
		MethodUtil.showToast(activity, activity.getString(R.string.photo_delete_success));
		ProgressDialog.cancel();
	}

	/** Leaves edit mode and saves the four fields. */
	static void leaveEditMode(MySickActivity activity) {
		// Icon, inputs and strip are reset before the null check, so leaving edit mode works
		// before the record has loaded; only the save is skipped.
		activity.controlImg.setImageResource(R.drawable.btn_set_complate);
		activity.setInputsEnabled(false);
		activity.sickHorScrollView.notifyDataToReturn();
		if (activity.medicalHistory == null) {
			return;
		}
		ProgressDialog.show(activity, false, true);
		String memberId = EHealthApplication.getInstance().getMember().member_id;
		// Sends the trimmed text of all four fields; SickUpdateCallback answers with resType 2,
		// and onRecordSaved then copies the same text into the record.
		new SetManager().updateMedicalHistory(memberId, SICK_TYPE, activity.medicalHistory.id,
				activity.hospitalEText.getText().toString().trim(),
				activity.departmentEText.getText().toString().trim(),
				activity.medicalHistoryEText.getText().toString().trim(),
				activity.medicationEText.getText().toString().trim(),
				new SickUpdateCallback(activity), activity, false);
	}

	/** 拍照 */
	static void takePhoto(MySickActivity activity) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Index 0 is the Uri the camera writes to; index 1 is the file path kept for request
		// 10012.
		Object[] saved = MethodUtil.uriSaveFromCamera(activity);
		activity.photoPath = String.valueOf(saved[1]);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, (Uri) saved[0]);
		activity.startActivityForResult(intent, 10012);
	}

	/** 从相册选取 */
	static void pickFromAlbum(MySickActivity activity) {
		// The picked image's Uri comes back in data for request 10013.
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
		intent.setType("image/*");
		activity.startActivityForResult(intent, 10013);
	}

	final void setInputsEnabled(boolean enabled) {
		hospitalEText.setEnabled(enabled);
		departmentEText.setEnabled(enabled);
		medicalHistoryEText.setEnabled(enabled);
		medicationEText.setEnabled(enabled);
	}

	/**
	 * isShow is true only for the load from onResume; the reload after creating a record passes
	 * false.
	 */
	final void loadMedicalHistory(boolean isShow) {
		if (isShow) {
			ProgressDialog.show(this, false, true);
		}
		String memberId = EHealthApplication.getInstance().getMember().member_id;
		new SetManager().getMedicalHistory(memberId, SICK_TYPE, new SickCancelCallback(this), this, false);
	}

	final void showMedicalHistory() {
		hospitalEText.setText(medicalHistory.hospital_history);
		departmentEText.setText(medicalHistory.department);
		medicalHistoryEText.setText(medicalHistory.medical_history);
		medicationEText.setText(medicalHistory.medication_history);
		// Registers the listeners for opening, adding and deleting photos, then draws the strip.
		sickHorScrollView.setAllDataToScroll(0, medicalHistory.photosList, new OpenPhotosClickListener(this),
				new AddPictureClickListener(this), new DeletePictureClickListener(this), null);
		showPhotos();
	}

	/** Redraws the strip; in edit mode each photo keeps its delete icon. */
	final void showPhotos() {
		sickHorScrollView.notifyDataToShow("0");
		if (editing) {
			sickHorScrollView.notifyDataToDelete(0);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled camera or album returns here before any dialog is shown.
		if (resultCode != RESULT_OK) {
			return;
		}
		// This dialog stays up through compression and upload; onPhotoUploaded or a 20002 failure
		// closes it.
		if (requestCode == 10012 && photoPath != null && photoPath.length() > 0) {
			ProgressDialog.show(this, false, true);
			// The camera passes its file path and the album passes its Uri; either way the
			// compressed path comes back as message 10015.
			MethodUtil.getThumbImgUploadPath(this, photoPath, null, handler, 10015);
		} else if (requestCode == 10013 && data != null && data.getData() != null) {
			ProgressDialog.show(this, false, true);
			MethodUtil.getThumbImgUploadPath(this, null, data.getData(), handler, 10015);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mysick);
		EHealthApplication.getInstance().addActivity(this);
		MethodUtil.autoInjectAllField(this);

		// The fields start locked; EditToggleListener on controlImg switches edit mode.
		setInputsEnabled(false);
		backView.setOnClickListener(new HideKeyboardFinishListener(this));
		controlImg.setOnClickListener(new EditToggleListener(this));

		// 未登录时先登录，登录后回到这里加载
		if (SPUtil.readLogin() != 1) {
			// StartActivity opens on top with JUMPTAG 1 while this screen stays below, so onResume
			// loads the record once the user comes back logged in.
			Intent intent = new Intent(this, StartActivity.class);
			intent.putExtra("JUMPTAG", 1);
			startActivity(intent);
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
		// A null medicalHistory means nothing has loaded yet, so returning to the screen does not
		// reload a record already shown.
		if (SPUtil.readLogin() == 1 && medicalHistory == null) {
			loadMedicalHistory(true);
		}
	}
}
