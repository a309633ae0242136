/*
 * Shows one medical case. It reads the case id, screen type and patient from the launching intent,
 * wires the section, picture and submit views to shared click listeners, and loads the case
 * through CaseManager. Child screens report back through onActivityResult, where each request and
 * result code pair reloads at once, posts handler message 500 after 1.5 s, or handles a camera
 * photo. The camera flow spans two methods: startCameraForSetting stores mUri and fName, and the
 * request-1 branch rotates that file by its EXIF orientation before compression reports to the
 * handler with 10013.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.activity.picturemultiple.Bimp;
import com.cn.galrivio.ehealth.adapter.caselist.CaseDetailsAdapter;
import com.cn.galrivio.ehealth.bean.CasesDetails;
import com.cn.galrivio.ehealth.bean.PatientsDetails;
import com.cn.galrivio.ehealth.service.CaseManager;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.view.CustomListView;
import com.umeng.analytics.MobclickAgent;
import com.yunmall.ymsdk.widget.YmProgressLoading;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CaseDetailsActivity extends BaseActivity
{
  /**
   * Request codes checked in onActivityResult. All of them act on result code 10, except
   * CASE_UPDATE_REQUEST_CODE, which needs 100; the camera uses the literal 1.
   */
  static int DIAGNOSE_REQUEST_CODE = 10000;
  static int REFRESH_REQUEST_CODE = 10001;
  static int OPERATION_REQUEST_CODE = 10002;
  public static int COURSEDISEASEREQUESTCODE = 10003;
  static int ADD_CASE_REQUEST_CODE = 10014;
  static int CASE_UPDATE_REQUEST_CODE = 20015;
  EHealthApplication application;
  CaseDetailsAdapter caseDetailsAdapter;
  List<CasesDetails> caseList = new ArrayList();
  /**
   * Case id "0" means no case, and onCreate only loads when the id is neither null nor "0". The
   * value is replaced by the CASEID extra, and on reloads by EHealthApplication.caseId.
   */
  public String caseId = "0";
  CustomListView caseListView;
  ImageView addPictureButton;
  Button submitButton;
  /**
   * Screen type from the TYPE extra. Type 1 fills the patient from the logged-in member, and type
   * 2 shows the empty layout in place of the course list. For both, most reloads in
   * onActivityResult take the id from EHealthApplication.caseId.
   */
  int activityType = 0;
  /**
   * Receives the delayed message 500 posted from onActivityResult and the 10013 result of image
   * compression.
   */
  Handler handler = new CaseDetailsHandler(this);
  /**
   * Columns per screen width. LIEWIDTH is widthPixels / NUM, so a 1080-pixel-wide screen gives 270
   * with integer division.
   */
  public int NUM = 4;
  boolean refreshing = true;
  boolean firstLoad = true;
  boolean hasMore = true;
  boolean reloadable = true;
  int pageIndex = 1;
  String keyword = "";
  /**
   * bodyClickListener is shared by the symptom, exam, medicine and course layouts, and
   * layoutClickListener by the patient and picture layouts, so one listener instance serves
   * several views.
   */
  private View.OnClickListener bodyClickListener = new CaseDetailsClickListener(this);
  private View.OnClickListener pictureClickListener = new CaseDetailsChoiceClickListener(this);
  private View.OnClickListener layoutClickListener = new ExpandToggleClickListener(this);
  private View.OnClickListener submitClickListener = new SortToggleClickListener(this);
  Map<String, String> params = new HashMap();
  public int LIEWIDTH;
  /**
   * fName and mUri are set by startCameraForSetting and read when the camera returns with request
   * code 1.
   */
  public String fName;
  public DisplayMetrics dm;
  public Uri mUri;
  private ScrollView scrollView;
  private LinearLayout symptomLayout;
  private LinearLayout examLayout;
  private LinearLayout medicineLayout;
  private LinearLayout courseLayout;
  private LinearLayout patientLayout;
  CasesDetails casesDetails;
  PatientsDetails patientsDetails;
  TextView titleText;
  TextView patientInfoText;
  TextView ageText;
  TextView dateText;
  String courseTypeName;
  String diagnose;
  int diagnoseLineCount;
  TextView diagnoseText;
  TextView courseText;
  String courseDisease;
  TextView remarkText;
  int courseType;
  ImageView pictureIcon;
  ImageView courseIcon;
  private LinearLayout pictureLayout;
  LinearLayout courseContainer;
  LinearLayout emptyLayout;

  /**
   * Wraps the result in OpenCourseImageRunnable and runs it on the UI thread.
   */
  static void postResultOnUiThread(CaseDetailsActivity paramActivity, Object paramObject)
  {
    paramActivity.runOnUiThread(new OpenCourseImageRunnable(paramActivity, paramObject));
  }

  void loadCaseDetails(String paramString)
  {
    // Asynchronous request for page pageIndex of the given case; the result arrives in
    // CaseDetailResponseCallback, not as a return value.
    CaseManager.getCaseDetails(this, paramString, this.pageIndex, new CaseDetailResponseCallback(this));
  }

  /**
   * Sets hasMore to false and always returns false.
   */
  static boolean clearHasMore(CaseDetailsActivity paramActivity)
  {
    paramActivity.hasMore = false;
    return false;
  }

  /**
   * Maps the EXIF Orientation tag of the file at the path to degrees: 6 gives 90, 3 gives 180 and
   * 8 gives 270. Values 1, 5 and 7, any other value, and an unreadable file all give 0. The tag
   * defaults to 1 when it is absent.
   */
  public static int readPictureDegree(String paramString)
  {
    int i = 0;
    int j;
    try
    {
      j = new ExifInterface(paramString).getAttributeInt("Orientation", 1);
      switch (j)
      {
      case 5:
      case 7:
      default:
        i = 0;
        return i;
      case 6:
        j = 90;
        return j;
      case 3:
        i = 180;
        return i;
      // Case 8 has no body, so it leaves the switch and reaches the 270 return below the try.
      case 8:
      }
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
      return i;
    }
    i = 270;
    return i;
  }

  /**
   * Returns a new bitmap rotated by paramInt degrees, with filtering. The result takes the rotated
   * bounds, so 90 degrees on a 400x300 bitmap yields 300x400; the source bitmap is only read.
   */
  public static Bitmap rotaingImageView(int paramInt, Bitmap paramBitmap)
  {
    Matrix localMatrix = new Matrix();
    localMatrix.postRotate(paramInt);
    System.out.println("angle2=" + paramInt);
    return Bitmap.createBitmap(paramBitmap, 0, 0, paramBitmap.getWidth(), paramBitmap.getHeight(), localMatrix, true);
  }

  /**
   * Dispatches on the pair of request code and result code, and pairs not matched below are
   * ignored. CASE_UPDATE, COURSEDISEASE and ADD_CASE post handler message 500 after 1500 ms
   * instead of calling loadCaseDetails. REFRESH, DIAGNOSE and OPERATION call loadCaseDetails at
   * once.
   */
  protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    if ((paramInt1 == CASE_UPDATE_REQUEST_CODE) && (paramInt2 == 100))
    {
      YmProgressLoading.show(this, "正在加载数据，请稍等。。。", true);
      // Types 1 and 2 take the id of the updated case from EHealthApplication.caseId; other types
      // keep the current caseId.
      if ((this.activityType == 2) || (this.activityType == 1))
        this.caseId = EHealthApplication.caseId;
      this.handler.sendEmptyMessageDelayed(500, 1500L);
    }
    else if ((paramInt1 == REFRESH_REQUEST_CODE) && (paramInt2 == 10))
    {
      YmProgressLoading.show(this, "正在加载数据，请稍等。。。", true);
      if ((this.activityType == 2) || (this.activityType == 1))
        this.caseId = EHealthApplication.caseId;
      loadCaseDetails(this.caseId);
    }
    else if ((paramInt1 == DIAGNOSE_REQUEST_CODE) && (paramInt2 == 10))
    {
      YmProgressLoading.show(this, "正在加载数据，请稍等。。。", true);
      // Shows the returned diagnosis in full over several lines and records its line count before
      // reloading; paramIntent must not be null here.
      this.diagnose = paramIntent.getStringExtra("DIAGNOSE");
      this.diagnoseText.setText(this.diagnose);
      this.diagnoseText.setSingleLine(false);
      this.diagnoseText.setEllipsize(null);
      this.diagnoseLineCount = this.diagnoseText.getLineCount();
      if ((this.activityType == 2) || (this.activityType == 1))
        this.caseId = EHealthApplication.caseId;
      loadCaseDetails(this.caseId);
    }
    else if ((paramInt1 == OPERATION_REQUEST_CODE) && (paramInt2 == 10))
    {
      YmProgressLoading.show(this, "正在加载数据，请稍等。。。", true);
      if ((this.activityType == 2) || (this.activityType == 1))
        this.caseId = EHealthApplication.caseId;
      loadCaseDetails(this.caseId);
    }
    else if ((paramInt1 == COURSEDISEASEREQUESTCODE) && (paramInt2 == 10))
    {
      YmProgressLoading.show(this, "正在加载数据，请稍等。。。", true);
      // Unlike the branches above, this one takes EHealthApplication.caseId for every
      // activityType.
      this.caseId = EHealthApplication.caseId;
      this.handler.sendEmptyMessageDelayed(500, 1500L);
    }
    else {
      EHealthApplication.getInstance();
      // Request 1 with -1 (RESULT_OK) is the camera started by startCameraForSetting. Any other
      // pair acts only when it is ADD_CASE_REQUEST_CODE with 10.
      if ((paramInt1 != 1) || (paramInt2 != -1)) {
        if ((paramInt1 == ADD_CASE_REQUEST_CODE) && (paramInt2 == 10)) {
          YmProgressLoading.show(this, "正在加载数据，请稍等。。。", true);
          this.caseId = EHealthApplication.caseId;
          this.handler.sendEmptyMessageDelayed(500, 1500L);
        }
      } else if (this.mUri != null && this.mUri.toString().length() > 0) {
        // photo taken by the camera: fix its orientation before compressing
        int degreeNo = readPictureDegree(this.fName);

        try {
          Bitmap bm = Bimp.revitionImageSize(this.fName);

          // Orientation values are 0, 90, 180 or 270, so only an upright photo skips rotation.
          if (Math.abs(degreeNo) > 0) {
            bm = rotaingImageView(degreeNo, bm);
          }
          // Compression reports to the handler with code 10013.
          MethodUtil.compressImage(bm, this.handler, 10013);
        } catch (IOException e2) {
          e2.printStackTrace();
          // A read failure shows a toast and stops; nothing is sent to the handler.
          Toast.makeText(this, "图片读取失败，请重试", Toast.LENGTH_SHORT).show();
        }
      }
    }
  }

  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_case_details);
    this.application = EHealthApplication.getInstance();
    this.application.addActivity(this);
    // getStringExtra returns null when CASEID is missing, and a null id skips the initial load.
    this.caseId = getIntent().getStringExtra("CASEID");
    this.activityType = getIntent().getIntExtra("TYPE", 0);
    this.patientsDetails = ((PatientsDetails)getIntent().getSerializableExtra("PATIENTSDETAILS"));
    ImageView localImageView = (ImageView)findViewById(R.id.return_layout_title);
    TextView localTextView = (TextView)findViewById(R.id.txt_title);
    localImageView.setOnClickListener(new CloseCaseDetailsListener(this));
    localTextView.setText("浏览病历");
    this.dm = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(this.dm);
    this.LIEWIDTH = (this.dm.widthPixels / this.NUM);
    this.scrollView = ((ScrollView)findViewById(R.id.moveLayout));
    this.scrollView.setOnTouchListener(new TouchVisibilityListener(this, (byte) 0));
    this.symptomLayout = ((LinearLayout)findViewById(R.id.symptom_select_layout));
    this.examLayout = ((LinearLayout)findViewById(R.id.exam_select_layout));
    this.medicineLayout = ((LinearLayout)findViewById(R.id.medicine_select_layout));
    this.courseLayout = ((LinearLayout)findViewById(R.id.course_select_layout));
    this.patientLayout = ((LinearLayout)findViewById(R.id.patients_manager_Layout));
    this.pictureLayout = ((LinearLayout)findViewById(R.id.pictures_manager_Layout));
    this.pictureIcon = ((ImageView)findViewById(R.id.pictures_icon));
    this.courseIcon = ((ImageView)findViewById(R.id.add_course_icon));
    this.titleText = ((TextView)findViewById(R.id.case_title_text));
    this.patientInfoText = ((TextView)findViewById(R.id.patient_info_text));
    this.ageText = ((TextView)findViewById(R.id.age_text));
    this.dateText = ((TextView)findViewById(R.id.date_text));
    this.diagnoseText = ((TextView)findViewById(R.id.diagnose_text));
    this.courseText = ((TextView)findViewById(R.id.course_text));
    this.courseContainer = ((LinearLayout)findViewById(R.id.course_container));
    this.emptyLayout = ((LinearLayout)findViewById(R.id.case_details_empty_layout));
    this.emptyLayout.setVisibility(View.GONE);
    this.remarkText = ((TextView)findViewById(R.id.remark_text));
    this.caseListView = ((CustomListView)findViewById(R.id.caseList));
    this.caseListView.setHaveScrollbar(false);
    this.addPictureButton = ((ImageView)findViewById(R.id.add_picture_icon));
    this.submitButton = ((Button)findViewById(R.id.add_case_button));
    Calendar localCalendar = Calendar.getInstance();
    int i = localCalendar.get(Calendar.YEAR);
    // Calendar.MONTH counts from 0, so 1 is added; the label shows today's date without zero
    // padding.
    int j = 1 + localCalendar.get(Calendar.MONTH);
    int k = localCalendar.get(Calendar.DAY_OF_MONTH);
    this.dateText.setText(i + "-" + j + "-" + k + "就诊");
    this.symptomLayout.setOnClickListener(this.bodyClickListener);
    this.examLayout.setOnClickListener(this.bodyClickListener);
    this.medicineLayout.setOnClickListener(this.bodyClickListener);
    this.courseLayout.setOnClickListener(this.bodyClickListener);
    this.patientLayout.setOnClickListener(this.layoutClickListener);
    this.pictureLayout.setOnClickListener(this.layoutClickListener);
    this.addPictureButton.setOnClickListener(this.pictureClickListener);
    this.submitButton.setOnClickListener(this.submitClickListener);
    String str = "";
    if (this.activityType == 1)
    {
      // Sex 1 and 2 map to the two labels; any other value leaves the label empty.
      if (EHealthApplication.getInstance().getMember().sex == 1)
        str = "男";
      else if (EHealthApplication.getInstance().getMember().sex == 2)
        str = "女";
      this.patientInfoText.setText(EHealthApplication.getInstance().getMember().truename + " " + str + " " + EHealthApplication.getInstance().getMember().brithday);
      this.ageText.setVisibility(View.GONE);
      // For type 1 the PATIENTSDETAILS extra is replaced by a record built from the logged-in
      // member.
      this.patientsDetails = new PatientsDetails();
      this.patientsDetails.setName(EHealthApplication.getInstance().getMember().truename);
      this.patientsDetails.setSex(EHealthApplication.getInstance().getMember().sex);
      this.patientsDetails.setAge(EHealthApplication.getInstance().getMember().brithday);
      this.patientsDetails.setMobile(EHealthApplication.getInstance().getMember().phone);
      this.patientsDetails.setIdcard(EHealthApplication.getInstance().getMember().idcard);
    }
    else if (this.activityType == 2)
    {
      this.patientInfoText.setText("姓名 无");
      this.ageText.setVisibility(View.GONE);
      this.courseContainer.setVisibility(View.GONE);
      this.emptyLayout.setVisibility(View.VISIBLE);
    }
    // Loads only for a real case id; otherwise no request is sent and the views keep their initial
    // state.
    if ((this.caseId != null) && (!"0".equals(this.caseId)))
    {
      YmProgressLoading.show(this, "正在加载数据，请稍等。。。");
      loadCaseDetails(this.caseId);
    }
  }

  protected void onPause()
  {
    super.onPause();
    // Analytics session tracking, paired with the call in onResume.
    MobclickAgent.onPause(this);
  }

  protected void onResume()
  {
    super.onResume();
    MobclickAgent.onResume(this);
  }

  public void startCameraForSetting()
  {
    // The camera writes the full-size photo to mUri through the output extra. uriSaveFromCamera
    // returns the Uri at index 0 and the file path at index 1, and the path is later read by
    // readPictureDegree and Bimp.revitionImageSize.
    Intent localIntent = new Intent("android.media.action.IMAGE_CAPTURE");
    Object[] arrayOfObject = MethodUtil.uriSaveFromCamera(this);
    this.mUri = ((Uri)arrayOfObject[0]);
    this.fName = String.valueOf(arrayOfObject[1]);
    localIntent.putExtra("orientation", 0);
    localIntent.putExtra("output", this.mUri);
    EHealthApplication.getInstance();
    // Request code 1 is the code onActivityResult matches for the camera branch.
    startActivityForResult(localIntent, 1);
  }

}
