/*
 * Creates or edits one disease-course entry made of a date, a course type, free text, photos and
 * recordings. onCreate reads the intent extras and fills the views. If an existing course bean is
 * passed, its data replaces the defaults. The photo grid is then built either at once, from
 * recordFiles plus a placeholder, or by compressing each picture in Bimp.tempSelectBitmap and
 * handing the result to the handler under code 10014. onActivityResult handles three results:
 * camera shots (request 1, sent to the handler as 10013), picker selections (request 2) and
 * course-type choices. Dictated text is gathered per sentence in sentenceResults and written into
 * contentEdit once per recognizer session, guarded by asrSessionState.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.activity.picturemultiple.Bimp;
import com.cn.galrivio.ehealth.adapter.caselist.CourseDiseaseImagviewAdpater;
import com.cn.galrivio.ehealth.bean.DiseaseCourseBean;
import com.cn.galrivio.ehealth.bean.FileBean;
import com.cn.galrivio.ehealth.bean.RecordFile;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.Tools;
import com.cn.galrivio.ehealth.util.recorder.AudioRecorder;
import com.cn.galrivio.ehealth.util.voice.JsonParser;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.umeng.analytics.MobclickAgent;
import com.yunmall.ymsdk.widget.YmProgressLoading;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确定病程疾病界面
 */
public class CourseDiseaseActivity extends BaseActivity {
        private static String TAG = CourseDiseaseActivity.class.getSimpleName();
        /**
         * The recording fields are static, so every instance of this activity in the process
         * shares and keeps the same values.
         */
        private static int maxRecordTime = 0;
        static int minRecordTime = 1;
        static int stateIdle = 0;
        static int stateRecording = 1;
        static int stateStopped = 2;
        /**
         * Starts equal to stateIdle (0); stateRecording and stateStopped are the other values it
         * is compared against.
         */
        static int recordState = 0;
        public static float recodeTime = 0.0f;
        /**
         * Read by setDialogImage to pick one of fourteen volume pictures.
         */
        static double volumeLevel = 0.0;
        /**
         * Lets onActivityResult tell a type-selection result apart from camera results (request 1)
         * and picker results (request 2).
         */
        public  static int DISEASECOURSETYPEREQUESTCODE = 10000;//病程疾病选择类型标识码
        private ImageView speechButton;//语音按钮
        private LinearLayout cameraLayout;//拍照按钮
        private LinearLayout voiceLayout;//类型按钮
        TextView dateText;//日期
        private TextView courseTypeText;//类型（首诊、复诊...）
        
	EditText contentEdit;//输入内容
	private Button recordButton;//录音按钮
	
	SpeechRecognizer speechRecognizer;
	RecognizerDialog recognizerDialog;
	private String engineType = "cloud";
	/**
	 * Set to 1 at the start of each dictation session and raised by printResult, which writes text
	 * only on the step from 1 to 2.
	 */
	int asrSessionState = 1;
	/**
	 * A LinkedHashMap keeps the order in which sentence numbers first arrive. A repeated sentence
	 * number replaces its text in place, so the joined text stays in spoken order.
	 */
	HashMap<String, String> sentenceResults = new LinkedHashMap<String, String>();
	
	ImageView volumeImage;//音量图片
	TextView volumeText;//音量提示文本
	String filePath;
	EHealthApplication app;
	Toast toast;
	Dialog recordDialog;//录音对话框
	AudioRecorder audioRecorder;
	Thread recordThread;
	/**
	 * Overwritten in onCreate by the CASEID extra; getStringExtra yields null when that extra is
	 * absent.
	 */
	String caseId = "0";//病历id
	String courseId = "";//病程id
	/**
	 * Values 1 to 11 map to the labels set in onCreate and onActivityResult; 0 means no type was
	 * supplied.
	 */
	int courseType = 1;//病程类型
	String amrFileName = "";
	/**
	 * The course's attachments. displayFiles is a shallow copy of this list plus a placeholder
	 * entry of type 0 at the end, which feeds the grid adapter.
	 */
	List<RecordFile> recordFiles = new ArrayList<RecordFile>();
	List<RecordFile> displayFiles = new ArrayList<RecordFile>();
	Map<String, String> params = new HashMap<String, String>();
	String caseTitle;//当前处理的图片路径
	public String fName;
        /**
         * Set together with fName by startCameraForSetting and read back when the camera returns
         * with request code 1.
         */
        public Uri mUri;
	private String extraFileName = "";//点击病历拍照时图片的地址
	private int yuyinIconType = 0;//0隐藏，1显示
	/**
	 * Entries use id 0 for the intent's extra photo, id 1 for picker images (removed again on
	 * re-selection) and id 3 for audio from getAmrPath.
	 */
	List<FileBean> fileBeans = new ArrayList<FileBean>();
	private int cameraTag = 0;//若是拍照，记为1
	private DiseaseCourseBean courseBean;
	
	
	GridView imageGrid;
	LinearLayout yuyinLayout;//语音按钮布局
	CourseDiseaseImagviewAdpater imageAdapter;//图片九宫格加载适配器
	
	/**
	 * Receives codes 10012 (camera tag at start), 10013 (one compressed camera shot) and 10014
	 * (compressed picker images, with their index).
	 */
	final Handler handler = new CourseDiseaseHandler(this);
	
	
	/**
	 * 在主线程中处理消息
	 */
	void runMessageOnUiThread(Message msg) {
		// Lets callers on a background thread hand a message to AddPictureRunnable, which then
		// runs on the main thread.
		runOnUiThread(new AddPictureRunnable(this, msg));
	}
	
	/**
	 * 解析听写结果并写入输入框
	 */
	void printResult(RecognizerResult results, boolean isLast) {
		// text holds the words of this one result. The raw JSON is parsed again only to read its
		// sentence number "sn".
		String text = JsonParser.parseIatResult(results.getResultString());
		String sn = null;
		try {
			JSONObject resultJson = new JSONObject(results.getResultString());
			sn = resultJson.optString("sn");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// If the JSON fails to parse, sn stays null; LinkedHashMap accepts a null key, so the text
		// is still stored.
		sentenceResults.put(sn, text);
		StringBuffer resultBuffer = new StringBuffer();
		for (String key : sentenceResults.keySet()) {
			resultBuffer.append(sentenceResults.get(key));
		}
		// A cursor strictly inside the text inserts at that spot. A cursor at the end or -1
		// appends. For example, with "abc" a cursor at 1 inserts after "a", while a cursor at 3
		// appends.
		int index = contentEdit.getSelectionStart();
		Editable edit = contentEdit.getEditableText();
		if (index >= 0 && index < edit.length()) {
			// asrSessionState is reset to 1 for each dialog, so only the last result callback of
			// a session (1 to 2) writes the joined text; later ones raise it to 3 and then change
			// nothing.
			if (isLast && asrSessionState <= 2) {
				asrSessionState++;
				if (asrSessionState == 2) {
					edit.insert(index, resultBuffer.toString());
				}
			}
		} else if (isLast && asrSessionState <= 2) {
			asrSessionState++;
			if (asrSessionState == 2) {
				edit.append(resultBuffer.toString());
			}
		}
	}
	
	/**
	 * 在主线程中处理对象
	 */
	void runObjectOnUiThread(Object obj) {
		runOnUiThread(new ImportPhotoRunnable(this, obj));
	}
	
	void showTip(String str) {
		toast.setText(str);
		toast.show();
	}
	
	/**
	 * 未选择类型时按界面显示的“首诊”保存
	 */
	void prepareCaseForSave() {
		courseType = 1;
	}

	/**
	 * 最长录音时间（秒），0 为不限时
	 */
	static int getMaxRecordTime() {
		return maxRecordTime;
	}

	/**
	 * 显示语音听写对话框
	 */
	void showRecognizerDialog() {
		// Reset before each dialog so the last result of the new session is written into the edit
		// box.
		asrSessionState = 1;
		sentenceResults.clear();
		speechRecognizer.setParameter("asr_ptt", "0");
		// The listener is attached again before each show, so results of the new session reach
		// dialogListener.
		recognizerDialog.setListener(dialogListener);
		recognizerDialog.show();
	}
	
	/**
	 * 显示录音对话框
	 */
	void showVoiceDialog() {
		// A new dialog is built on every call, and volumeImage and volumeText are replaced.
		// setDialogImage needs this to have run first, or volumeImage is null.
		recordDialog = new Dialog(this, R.style.DialogStyle);
		recordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		recordDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		recordDialog.setContentView(R.layout.my_dialog);
		volumeImage = (ImageView) recordDialog.findViewById(R.id.volume_image);
		volumeText = (TextView) recordDialog.findViewById(R.id.volume_text);
		volumeText.setBackgroundColor(Color.TRANSPARENT);
		recordDialog.show();
	}
	
	/**
	 * 解析图像方向
	 */
	public static int readPictureDegree(String path) {
		// Maps the EXIF orientation to a clockwise angle. A missing tag defaults to 1 (normal),
		// which gives 0. Flipped or transposed orientations and any IOException also give 0.
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION, 1);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}

	/**
	 * 按角度旋转图片
	 */
	public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
		// 根据旋转角度，生成旋转矩阵
		Matrix matrix = new Matrix();
		// A 90 or 270 rotation swaps width and height in the bitmap returned. The input bitmap is
		// left as it was, and filtering (the true argument) smooths the resampled pixels.
		matrix.postRotate(angle);
		System.out.println("angle2=" + angle);

		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
	}
	
	/**
	 * 启动录音计时线程
	 */
	void startRecordThread() {
		// Each call starts a fresh thread running the same workerRunnable instance; the field
		// keeps only the latest thread.
		recordThread = new Thread(workerRunnable);
		recordThread.start();
	}
	
	/**
	 * 录音时间太短时的提示
	 */
	void showWarnToast() {
		Toast warnToast = new Toast(this);
		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setPadding(20, 20, 20, 20);
		ImageView imageView = new ImageView(this);
		imageView.setImageResource(R.drawable.voice_to_short);
		TextView textView = new TextView(this);
		textView.setText("时间太短   录音失败");
		textView.setGravity(Gravity.CENTER);
		textView.setTextSize(14.0f);
		textView.setTextColor(Color.WHITE);
		linearLayout.addView(imageView);
		linearLayout.addView(textView);
		linearLayout.setGravity(Gravity.CENTER);
		linearLayout.setBackgroundResource(R.drawable.record_bg);
		warnToast.setView(linearLayout);
		warnToast.setGravity(Gravity.CENTER, 0, 0);
		warnToast.show();
	}
	
	/**
	 * 根据音量大小切换音量图片
	 */
	void setDialogImage() {
		// Louder input picks a higher-numbered frame. For example, a volumeLevel of 1000 falls
		// between 800 and 1600 and shows record_animate_04.
		if (volumeLevel < 200.0) {
			volumeImage.setImageResource(R.drawable.record_animate_01);
		} else if (volumeLevel > 200.0 && volumeLevel < 400.0) {
			volumeImage.setImageResource(R.drawable.record_animate_02);
		} else if (volumeLevel > 400.0 && volumeLevel < 800.0) {
			volumeImage.setImageResource(R.drawable.record_animate_03);
		} else if (volumeLevel > 800.0 && volumeLevel < 1600.0) {
			volumeImage.setImageResource(R.drawable.record_animate_04);
		} else if (volumeLevel > 1600.0 && volumeLevel < 3200.0) {
			volumeImage.setImageResource(R.drawable.record_animate_05);
		} else if (volumeLevel > 3200.0 && volumeLevel < 5000.0) {
			volumeImage.setImageResource(R.drawable.record_animate_06);
		} else if (volumeLevel > 5000.0 && volumeLevel < 7000.0) {
			volumeImage.setImageResource(R.drawable.record_animate_07);
		} else if (volumeLevel > 7000.0 && volumeLevel < 10000.0) {
			volumeImage.setImageResource(R.drawable.record_animate_08);
		} else if (volumeLevel > 10000.0 && volumeLevel < 14000.0) {
			volumeImage.setImageResource(R.drawable.record_animate_09);
		} else if (volumeLevel > 14000.0 && volumeLevel < 17000.0) {
			volumeImage.setImageResource(R.drawable.record_animate_10);
		} else if (volumeLevel > 17000.0 && volumeLevel < 20000.0) {
			volumeImage.setImageResource(R.drawable.record_animate_11);
		} else if (volumeLevel > 20000.0 && volumeLevel < 24000.0) {
			volumeImage.setImageResource(R.drawable.record_animate_12);
		} else if (volumeLevel > 24000.0 && volumeLevel < 28000.0) {
			volumeImage.setImageResource(R.drawable.record_animate_13);
		} else if (volumeLevel > 28000.0) {
			volumeImage.setImageResource(R.drawable.record_animate_14);
		}
	}
	
	/**
	 * 返回音频存放在本地的文件地址
	 * @return
	 */
	public String getAmrPath() {

		// With amrFileName "x" the path is eyisheng/x.aac under external storage. Each call also
		// adds a new id-3, type-2 FileBean, so calling it twice registers the file twice.
		File file = new File(Environment.getExternalStorageDirectory(),
				"eyisheng/"+amrFileName+".aac");
		FileBean newFile = new FileBean();
		newFile.setId(3);
		newFile.setType(2);

		newFile.setFile(file);
		fileBeans.add(newFile);
		return file.getAbsolutePath();
	}
	
	/**
	 * 结束拍照和选图
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
	   super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
	   EHealthApplication.getInstance();
	   
	   // fName is the path the camera wrote to. The photo is downsized by Bimp.revitionImageSize,
	   // rotated only if EXIF reports an angle, then compressed and delivered to the handler as
	   // 10013.
	   if(requestCode == 1 && resultCode == Activity.RESULT_OK){//相机拍照
	   	if(mUri != null&&mUri.toString().length()>0){
	   		int degree = readPictureDegree(fName);
	   		try {
	   			Bitmap bitmap = Bimp.revitionImageSize(fName);
	   			if(Math.abs(degree)>0){
	   				bitmap = rotaingImageView(degree, bitmap);
	   			}
	   			MethodUtil.compressImage(bitmap,handler,10013);
	   		} catch (IOException e) {
	   			e.printStackTrace();
	   			showTip("图片读取失败，请重试");
	   		}
	   	}
	   }else if(requestCode == 2 && resultCode == 10){//选择图像返回
		   if(Bimp.tempSelectBitmap!=null){
			   if(displayFiles!=null&&displayFiles.size()>0){
				   displayFiles.clear();
			   }
			   if(recordFiles!=null&&recordFiles.size()>0){
				   // Type-3 records and id-1 file beans from an earlier pick are dropped so a new
				   // selection replaces them rather than duplicating them. Walking backwards keeps
				   // the indices not yet visited valid after each removal.
				   for(int i=recordFiles.size()-1;i>=0;i--){
					   if(recordFiles.get(i).getType()==3){
						   recordFiles.remove(i);
					   }
				   }
			   }
			   if(fileBeans != null && fileBeans.size()>0){
				   for(int i=fileBeans.size()-1;i>=0;i--){
					   if(fileBeans.get(i).getId() ==1){
						   fileBeans.remove(i);
					   }
				   }
			   }
			   
			   if(Bimp.tempSelectBitmap!=null&&Bimp.tempSelectBitmap.size()>0){
				   for(int i=0;i<Bimp.tempSelectBitmap.size();i++){
					   try {
						   Bitmap bitmap = Bimp.revitionImageSize(Bimp.tempSelectBitmap.get(i).getImagePath());
						   
						   // Index i travels with each compressed image so its result can be
						   // matched to its slot in the selection.
						   MethodUtil.compressMultipleImage(bitmap, handler, 10014,i);
					   } catch (IOException e) {
						   e.printStackTrace();
					   }
				   }
				   
				   
			   }else{
				   RecordFile addImaRec = new RecordFile();
				   addImaRec.setId("0");
				   addImaRec.setType(0);
				   addImaRec.setUrl("");
				   // recordFiles must be an ArrayList at this point because the clone goes through
				   // that cast. Adding the placeholder to the clone keeps it out of recordFiles.
				   displayFiles = (List<RecordFile>) ((ArrayList)recordFiles).clone();
				   displayFiles.add(addImaRec);
				   
				   imageAdapter = new CourseDiseaseImagviewAdpater(this,displayFiles, handler, courseType);
				   imageGrid.setAdapter(imageAdapter);
				   imageAdapter.notifyDataSetChanged();
			   }
		   }
	   }else if(requestCode == DISEASECOURSETYPEREQUESTCODE && resultCode == 10){//病程疾病类型选择返回结果
		   // The extra defaults to 0. A value of 0 or above 11 leaves the label unchanged, while
		   // 11 hides the speech button and disables editing.
		   courseType = imageReturnedIntent.getIntExtra("COURSE_TYPE", 0);
		   if(courseType == 1){
			   courseTypeText.setText("首诊");
		   }else if(courseType == 2){
			   courseTypeText.setText("复诊");
		   }else if(courseType == 3){
			   courseTypeText.setText("入院");
		   }else if(courseType == 4){
			   courseTypeText.setText("出院");
		   }else if(courseType == 5){
			   courseTypeText.setText("手术");
		   }else if(courseType == 6){
			   courseTypeText.setText("影像");
		   }else if(courseType == 7){
			   courseTypeText.setText("化验");
		   }else if(courseType == 8){
			   courseTypeText.setText("体征");
		   }else if(courseType == 9){
			   courseTypeText.setText("病历");
		   }else if(courseType == 10){
			   courseTypeText.setText("处方医嘱");
		   }else if(courseType == 11){
			   speechButton.setVisibility(View.INVISIBLE);
			   courseTypeText.setText("医生诊断");
			   contentEdit.setEnabled(false);
		   }
	   }
	     
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // The 10012 message is queued on the main looper, so it is handled only after
                // onCreate returns and the views exist.
                cameraTag = getIntent().getIntExtra("CAMERATAG", 0);
                if(cameraTag==1){
                	handler.sendEmptyMessage(10012);
                }
                setContentView(R.layout.casecourseadd);
                // The loading indicator is closed at the end of this same method.
                YmProgressLoading.show(this, "正在加载数据，请稍等。。。");
                app = EHealthApplication.getInstance();
                app.addActivity(this);
                speechRecognizer = SpeechRecognizer.createRecognizer(
                    this, initListener);
                recognizerDialog = new RecognizerDialog(this, initListener);
		toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
                
                courseBean = (DiseaseCourseBean)getIntent().getSerializableExtra("COURSEDISEASE");//病程疾病数据 
		caseId = getIntent().getStringExtra("CASEID");//病历id
		extraFileName = getIntent().getStringExtra("FNAME");
		yuyinIconType = getIntent().getIntExtra("YUYINICON",0);
		courseType = getIntent().getIntExtra("COURSE_TYPE", 0);
                
                LinearLayout cancelBt = (LinearLayout)findViewById(R.id.cancel_bt);
                TextView titleText = (TextView)findViewById(R.id.bth_title);
                TextView saveBut = (TextView)findViewById(R.id.btn_save);
                cancelBt.setOnClickListener(new CourseDiseaseFinishClickListener(this));
                saveBut.setOnClickListener(new SaveDiseaseCourseClickListener(this));
                titleText.setText("创建病程");
                
                cameraLayout = (LinearLayout)findViewById(R.id.camera_layout);
                voiceLayout = (LinearLayout)findViewById(R.id.voice_layout);
                dateText = (TextView)findViewById(R.id.date_text);
                courseTypeText = (TextView)findViewById(R.id.course_type_text);
                contentEdit = (EditText)findViewById(R.id.content_edit);
                contentEdit.setOnEditorActionListener(new CourseDiseaseEnterKeyListener(this));
                speechButton = (ImageView)findViewById(R.id.speech_button);
                imageGrid = (GridView) findViewById(R.id.course_gridview);
                yuyinLayout = (LinearLayout)findViewById(R.id.yuyin_layout);
                recordButton = (Button)findViewById(R.id.record_round);
                
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                // Calendar.MONTH counts from zero, hence the +1. Month and day are not
                // zero-padded.
                int month = cal.get(Calendar.MONTH)+1;
                int date = cal.get(Calendar.DATE);
                dateText.setText(year+"-"+month+"-"+date);//先初始化日期
                //初始化类型
                courseTypeText.setText("首诊");
        		if(yuyinIconType == 1){
        			yuyinLayout.setVisibility(View.VISIBLE);
        		}else{
        			yuyinLayout.setVisibility(View.GONE);
        		}
                // When editing an existing course, its time, type, text and files replace the
                // defaults set above. A stored type of 0 is shown and kept as 1.
                if(courseBean!=null){
                	courseId = courseBean.getId();
                	dateText.setText(Tools.timeLongToString(courseBean.getCtime())+"");
                	
                	courseType = courseBean.getCourse_type();
                	if(courseBean.getCourse_type()==0){
                		courseType = 1;
                	}
                	if(courseType == 1){
 					   courseTypeText.setText("首诊");
 				   }else if(courseType == 2){
 					   courseTypeText.setText("复诊");
 				   }else if(courseType == 3){
 					   courseTypeText.setText("入院");
 				   }else if(courseType == 4){
 					   courseTypeText.setText("出院");
 				   }else if(courseType == 5){
 					   courseTypeText.setText("手术");
 				   }else if(courseType == 6){
 					   courseTypeText.setText("影像");
 				   }else if(courseType == 7){
 					   courseTypeText.setText("化验");
 				   }else if(courseType == 8){
 					   courseTypeText.setText("体征");
 				   }else if(courseType == 9){
 					   courseTypeText.setText("病历");
 				   }else if(courseType == 10){
 					   courseTypeText.setText("处方医嘱");
 				   }else if(courseType == 11){
 					   speechButton.setVisibility(View.INVISIBLE);
 					   courseTypeText.setText("医生诊断");
 					   contentEdit.setEnabled(false);
 				   }
                	contentEdit.setText(courseBean.getContent());
                	// The cursor is moved to the end, so dictated text is appended by printResult.
                	contentEdit.setSelection(contentEdit.length());
                	recordFiles = courseBean.getRecord_file();
                }
                // The order of the checks avoids a NullPointerException, since "".equals(null) is
                // false. The photo is stored as a type-4 record with an empty id.
                if(!"".equals(extraFileName)&&extraFileName!=null){
                	RecordFile recordFile = new RecordFile();
                	recordFile.setId("");
                	recordFile.setType(4);
                	recordFile.setUrl(extraFileName);
                	recordFiles.add(recordFile);
                	String strfileName = extraFileName.substring(7,extraFileName.length());
    				File file = new File(strfileName);
    				FileBean fileb = new FileBean();
    				fileb.setId(0);
    				fileb.setType(1);
    				fileb.setFile(file);
    				fileBeans.add(fileb);
                }
                // Same path as a picker result: each pre-selected image is compressed and returned
                // as 10014 with its index.
                if(Bimp.tempSelectBitmap.size()>0){//有图片
					  for(int i=0;i<Bimp.tempSelectBitmap.size();i++){
						   try {
							   Bitmap bitmap = Bimp.revitionImageSize(Bimp.tempSelectBitmap.get(i).getImagePath());
							   MethodUtil.compressMultipleImage(bitmap, handler, 10014,i);
						   } catch (IOException e) {
							   e.printStackTrace();
						   }
					  }
				}else{
					RecordFile addImaRec = new RecordFile();
					addImaRec.setId("0");
					addImaRec.setType(0);
					addImaRec.setUrl("");
					displayFiles = (List<RecordFile>)((ArrayList)recordFiles).clone();
					displayFiles.add(addImaRec);
					imageAdapter = new CourseDiseaseImagviewAdpater(this,displayFiles, handler, courseType);
					imageGrid.setAdapter(imageAdapter);
					imageAdapter.notifyDataSetChanged();
				}
                
                // For type 11 no input listeners are attached, so the entry cannot be changed from
                // these controls.
                if(courseType != 11){
                	speechButton.setOnClickListener(new CourseDiseaseBackClickListener(this));
                	cameraLayout.setOnClickListener(new CourseDiseaseBirthClickListener(this));
                	voiceLayout.setOnClickListener(new CourseDiseaseTypeClickListener(this));
                	recordButton.setOnTouchListener(new CourseDiseaseRecordTouchListener(this));
                }
                
                YmProgressLoading.close();
       }
       
       @Override
       protected void onDestroy(){
	       super.onDestroy();
	       // Bimp.tempSelectBitmap is static, so it is cleared here; otherwise the next opening
	       // would compress stale selections in onCreate.
	       speechRecognizer.cancel();
	       speechRecognizer.destroy();
	       Bimp.tempSelectBitmap.clear();
       }
       
       @Override
       protected void onPause() {
	       super.onPause();
	       // Pairs with the call in onResume so the analytics SDK sees when this page leaves and
	       // returns to the foreground.
	       MobclickAgent.onPause(this);
       }
       
       @Override
       protected void onResume() {
              super.onResume();
              MobclickAgent.onResume(this);
       }
       
       public void startCameraForSetting(){
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Returns the output Uri at index 0 and the file path at index 1. Both are kept in fields
		// for the request-code-1 branch of onActivityResult.
		Object[] camereSaveFile = MethodUtil.uriSaveFromCamera(this);
		mUri = (Uri) camereSaveFile[0];
		fName = String.valueOf(camereSaveFile[1]);
	  	intent.putExtra("orientation", 0);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
		EHealthApplication.getInstance();
		startActivityForResult(intent, 1);
		
       }
       
       /**
        * Built during field initialization with this activity; startRecordThread runs it on a new
        * thread.
        */
       Runnable workerRunnable = new RecordTimerTask(this);
       
        //语音录音及识别
        private InitListener initListener = new SpeechInitListener(this);
        
        //听写监听器。  
        RecognizerDialogListener dialogListener = new SpeechRecognizerListener(this);
        
}
