/*
 * Health file screen listing the member's medical reports, each with its photos, and letting the
 * user add or delete reports and add or delete photos. Server requests go through SetManager or
 * UserManager with callback objects; the post* methods move each result onto the main thread,
 * where applyMedicalList or an on* method changes medicalHistories and refreshes the adapter. The
 * adapter is built over that same list instance, so every change is a change to the list followed
 * by notifyDataSetChanged, and updateViewVisibility switches between the list and the empty add
 * panel. Photos come from the camera (request 10012) or the album (10013) and are passed to a
 * thumbnail step that reports to the handler with code 10015.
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
import com.cn.galrivio.ehealth.adapter.HealthFileAdapter;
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
 * 项目名称：E健康 [健康档案页面]
 */
@SuppressLint("HandlerLeak")
public class HealthFileActivity extends BaseActivity {

    @InjectViewFunction(idValue = R.id.img_back)
    private ImageView backView;
    @InjectViewFunction(idValue = R.id.img_control)
    private ImageView controlImg; // 添加按钮
    @InjectViewFunction(idValue = R.id.addLinLayout)
    private LinearLayout addLinLayout;
    @InjectViewFunction(idValue = R.id.txt_title)
    private TextView titleView; // 标题布局
    @InjectViewFunction(idValue = R.id.listView)
    ListView listView; // 病例档案列表
    /**
     * Created in onCreate over the medicalHistories instance, so that list must be changed in
     * place and never reassigned.
     */
    HealthFileAdapter adapter;

    List<MedicalHistory> medicalHistories = new ArrayList<MedicalHistory>();// 体检病例列表
    int selectedPosition = -1;

    /**
     * When set, onResume detaches it from the list's parent before reloading.
     */
    View lastView = null;

    /**
     * Set by takePhoto before the camera starts, and read back when request 10012 returns.
     */
    String photoPath;
    /**
     * Each value is a local file path that onPhotoAdded turns into a file URI; the map is cleared
     * after each upload result.
     */
    Map<String, String> photoPaths;

    private EHealthApplication app;

    /**
     * Receives code 10015 from the thumbnail step and also posts the delayed runnable for users
     * who are not logged in.
     */
    final Handler handler = new HealthFileHandler(this);

    // 传给列表适配器的点击监听器
    private View.OnClickListener photoListener = new HealthFilePhotoClickListener(this);

    private View.OnClickListener addPhotoListener = new AddPhotoClickListener(this);

    private View.OnClickListener deleteListener = new DeletePhotoClickListener(this);

    private View.OnClickListener deleteHistoryListener = new HealthFileDeleteClickListener(this);

    private View.OnClickListener addListener = new HealthFileAddClickListener(this);          //添加按钮的点击监听器

    /**
     * With 0 reports the add panel shows and the add icon and list hide; with 1 or more the
     * reverse, so exactly one of the panel and the list is visible.
     */
    final void updateViewVisibility() {
        //更新列表界面视图的显示隐藏
        controlImg.setVisibility(medicalHistories.size() != 0 ? View.VISIBLE : View.GONE);
        addLinLayout.setVisibility(medicalHistories.size() == 0 ? View.VISIBLE : View.GONE);
        listView.setVisibility(medicalHistories.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 在主线程处理加载结果
     */
    static void postLoadResult(HealthFileActivity activity, Object result) {
        // Response callbacks may run off the main thread, so list changes are always posted with
        // runOnUiThread.
        activity.runOnUiThread(new HealthFileResultRunnable(activity, result));
    }

    /**
     * 删除体检报告
     */
    static void deleteMedicalReport(HealthFileActivity activity, String reportId, int position) {
        ProgressDialog.show(activity, false, true);
        Member member = ((EHealthApplication) activity.getApplication()).getMember();
        // The row position goes to the callback; onReportDeleted later finds the row from the
        // result's POSITION key.
        new SetManager().delPatientMedicalreport(member.member_id, reportId, "2", new HealthFilePositionCallback(activity, position), activity, false);
    }

    /**
     * 添加或删除图片，photoData 为空时为删除
     */
    static void updatePhoto(HealthFileActivity activity, String photoData, String photoId, int position, int picPosition, Map map) {
        int isAdd;
        if (photoData != null) {
            isAdd = 1;
        } else {
            isAdd = 0;
        }
        // Only a delete shows the progress dialog here.
        if (isAdd == 0) {
            ProgressDialog.show(activity, false, true);
        }
        String memberId = ((EHealthApplication) activity.getApplication()).getMember().member_id;
        String action = isAdd != 0 ? "add" : "del";
        new UserManager().user_photo(memberId, "2", action, photoData, photoId, map, new HealthFilePhotoCallback(activity, photoId, position, picPosition), activity, false);
    }

    /**
     * 解析服务器返回的病例列表并刷新界面
     */
    static void applyMedicalList(HealthFileActivity activity, JSONObject result) {
        // If the medical string is not valid JSON, the exception is caught and array stays null,
        // so the list is left as it was.
        JSONArray array = null;
        int position = -1;
        try {
            String medical = result.optString("medical", null);
            // POSITION marks which array index to flag as clicked; -1 flags none.
            position = result.optInt("POSITION", -1);
            if (medical != null) {
                array = new JSONArray(medical);
            } else {
                array = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An absent or empty array keeps the old entries, but the visibility, the adapter refresh
        // and the dialog cancel below still run.
        if (array != null && array.length() > 0) {
            activity.medicalHistories.clear();
            for (int index = 0; index < array.length(); index++) {
                JSONObject item = array.optJSONObject(index);
                // Non-object elements are skipped, and POSITION is compared with the array index,
                // not the list index. With POSITION 1 and three objects, the second history is
                // flagged.
                if (item != null) {
                    MedicalHistory history = new MedicalHistory(item);
                    if (position != -1 && position == index) {
                        history.setIsClick(true);
                    }
                    activity.medicalHistories.add(history);
                }
            }
        }
        activity.updateViewVisibility();
        activity.adapter.notifyDataSetChanged();
        ProgressDialog.cancel();
    }

    /**
     * isShow is false when a dialog is already open, as after addMedicalHistory; applyMedicalList
     * cancels it in either case.
     */
    final void loadHealthFiles(boolean isShow) {
        //从服务器加载数据
        if (isShow) {
            ProgressDialog.show(HealthFileActivity.this, false, true);
        }
        EHealthApplication eHealthApplication = (EHealthApplication) getApplication();
        Member member = eHealthApplication.getMember();
        new SetManager().getPatientMedicalreport(member.member_id, "2", new HealthFileResponseCallback(this), HealthFileActivity.this, false);
    }

    /**
     * 在主线程处理删除报告的结果
     */
    static void postDeleteResult(HealthFileActivity activity, Object result) {
        // Moves the delete result onto the main thread.
        activity.runOnUiThread(new HealthFileContentRunnable(activity, result));
    }

    /**
     * 报告删除成功后移除对应项
     */
    static void onReportDeleted(HealthFileActivity activity, JSONObject result) {
        MethodUtil.showToast(activity, activity.getString(R.string.healthfile_delete_success));
        // A missing or out-of-range POSITION leaves the list unchanged, but the success toast, the
        // visibility update and the dialog cancel still happen. Removing the last report switches
        // the screen to the add panel.
        int position = result.optInt("POSITION", -1);
        if (position != -1 && position < activity.medicalHistories.size()) {
            activity.medicalHistories.remove(position);
            activity.adapter.notifyDataSetChanged();
        }
        activity.updateViewVisibility();
        ProgressDialog.cancel();
    }

    /**
     * 在主线程处理图片操作的结果
     */
    static void postPhotoResult(HealthFileActivity activity, Object result) {
        activity.runOnUiThread(new HealthFileErrorRunnable(activity, result));
    }

    /**
     * 图片上传成功后加入对应病例
     */
    static void onPhotoAdded(HealthFileActivity activity, JSONObject result) {
        // With no pending paths, only the toast and the dialog cancel run.
        if (activity.photoPaths != null) {
            for (Map.Entry<String, String> entry : activity.photoPaths.entrySet()) {
                String value = entry.getValue();
                int position;
                try {
                    // An absent POSITION yields -1, which skips the insert.
                    position = result.optInt("POSITION", -1);
                } catch (Exception e) {
                    e.printStackTrace();
                    position = -1;
                }
                // POSITION comes from the same result on every pass, so each pending path is added
                // to the same report with the same id and avatar.
                if (position >= 0 && position < activity.medicalHistories.size()) {
                    String localPath = "file://" + value;
                    // POSITION is range-checked above, so get stays within the list.
                    MedicalHistory history = activity.medicalHistories.get(position);
                    String id = result.optString("id");
                    String avatar = result.optString("avatar");
                    Picture picture = new Picture(id, avatar, localPath);
                    history.photosList.add(picture);
                    // Writes back the same object that was changed in place, so the list entry
                    // itself does not change.
                    activity.medicalHistories.set(position, history);
                    activity.adapter.notifyDataSetChanged();
                }
            }
            // Cleared so that the paths of this upload are not added again by the next result.
            activity.photoPaths.clear();
        }
        MethodUtil.showToast(activity, activity.getString(R.string.photo_upload_success));
        ProgressDialog.cancel();
    }

    /**
     * 从相册选取图片
     */
    static void pickFromAlbum(HealthFileActivity activity) {
        // Request code 10013 is the album branch in onActivityResult.
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 10013);
    }

    /**
     * 图片删除成功后从对应病例中移除
     */
    static void onPhotoDeleted(HealthFileActivity activity, JSONObject result) {
        // Both indexes default to -1, and each is checked against its list size before removal, so
        // a stale index removes nothing.
        int position = result.optInt("POSITION", -1);
        int picPosition = result.optInt("PICPOSITION", -1);
        if (position != -1 && activity.medicalHistories != null && activity.medicalHistories.size() > position) {
            MedicalHistory history = activity.medicalHistories.get(position);
            if (picPosition != -1 && history.photosList != null && history.photosList.size() > picPosition) {
                CLog.info(activity, "photos delete !!");
                history.photosList.remove(picPosition);
                activity.adapter.notifyDataSetChanged();
            }
        }
        // The success toast shows even when nothing matched.
        MethodUtil.showToast(activity, activity.getString(R.string.photo_delete_success));
        ProgressDialog.cancel();
    }

    /**
     * 打开相机拍照
     */
    static void takePhoto(HealthFileActivity activity) {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // Element 0 is the Uri the camera writes to and element 1 is its file path. The path is
        // kept so it can be found when request 10012 returns.
        Object[] saved = MethodUtil.uriSaveFromCamera(activity);
        Uri uri = (Uri) saved[0];
        activity.photoPath = String.valueOf(saved[1]);
        // "output" is the MediaStore.EXTRA_OUTPUT key, telling the camera where to save the full
        // image.
        intent.putExtra("output", uri);
        activity.startActivityForResult(intent, 10012);
    }

    /**
     * 添加体检病例
     */
    static void addMedicalHistory(HealthFileActivity activity) {
        // This dialog stays open through onHistoryAdded's reload and is cancelled in
        // applyMedicalList.
        ProgressDialog.show(activity, false, true);
        Member member = ((EHealthApplication) activity.getApplication()).getMember();
        new SetManager().addMedicalHistory(member.member_id, "2", new HealthFileListCallback(activity), activity, false);
    }

    /**
     * 添加成功后重新加载列表
     */
    static void onHistoryAdded(HealthFileActivity activity) {
        MethodUtil.showToast(activity, activity.getString(R.string.healthfile_add_success));
        // Refreshes visibility with the current list before the reload replaces it.
        activity.updateViewVisibility();
        activity.loadHealthFiles(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches show a dialog and hand off to the thumbnail step with code 10015; the
        // camera passes the stored path and the album passes the returned Uri.
        if (requestCode == 10012) {
            CLog.info(this, "requestCode == RESULT_TAKE_PIC_CAMERA");
            if (resultCode == RESULT_OK) {
                // An empty or null path skips the upload, and no dialog is shown.
                if (null != photoPath && photoPath.toString().length() > 0) {
                    ProgressDialog.show(HealthFileActivity.this, false, true);
                    MethodUtil.getThumbImgUploadPath(HealthFileActivity.this, photoPath, null, handler, 10015);
                }
            } else {
                CLog.info(this, "\t RESULT_TAKE_PIC_CAMERA error");
            }
        } else if (requestCode == 10013) {
            CLog.info(this, "requestCode == RESULT_TAKE_PIC_ALBUM");
            if (resultCode == RESULT_OK) {
                // The album branch reads the image Uri from the returned intent; a null Uri is
                // skipped.
                if (data.getData() != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        ProgressDialog.show(HealthFileActivity.this, false, true);
                        MethodUtil.getThumbImgUploadPath(HealthFileActivity.this, null, uri, handler, 10015);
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
        setContentView(R.layout.set_healthfile_layout);
        //获得 EHEALTHAPPLICATION
        app = EHealthApplication.getInstance();
        app.addActivity(HealthFileActivity.this);

        //使用自定义的 MethodUtil.autoInjectAllField注入
        MethodUtil.autoInjectAllField(HealthFileActivity.this);

        // 赋给标题
        titleView.setText(R.string.healthFile);

        // The list instance shared here is the one every result handler changes.
        adapter = new HealthFileAdapter(this, medicalHistories, photoListener, addPhotoListener, deleteListener, deleteHistoryListener);
        listView.setAdapter(adapter);

        backView.setOnClickListener(new HealthFileCloseListener(this));                     //返回事件监听
        controlImg.setOnClickListener(addListener);
        addLinLayout.setOnClickListener(addListener);

        // With login flag 1 the list loads at once; otherwise a loading indicator shows and a
        // runnable runs after 1000 ms.
        if (SPUtil.readLogin() == 1) {
            loadHealthFiles(true);
        } else {
            YmProgressLoading.show(HealthFileActivity.this, "数据加载，请稍等...");
            handler.postDelayed(new HealthFileFooterRunnable(this), 1000);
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
        // Also runs right after onCreate, so on a logged-in start the list is requested here as
        // well as in onCreate.
        if (SPUtil.readLogin() == 1) {
            // The removal uses the list's direct parent, so lastView has to be a child of that
            // parent.
            if (null != lastView)
                ((ViewGroup) listView.getParent()).removeView(lastView);
            loadHealthFiles(true);
        }
    }
}
