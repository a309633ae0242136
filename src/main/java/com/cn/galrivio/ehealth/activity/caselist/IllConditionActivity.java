/*
 * Edits one free-text description for a case: the text arrives in the `CASE` extra, is edited in a
 * single box, and voice dictation writes into it. A speak-button tap resets the counter and
 * fragments and shows the recognizer dialog. The dialog listener then joins fragments by `sn` and
 * writes once at the cursor or at the end. Saving is handed to `SaveIllnessClickListener`, and the
 * static helpers let other classes in the package feed results, show tips or trigger the speak
 * button.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.voice.JsonParser;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Free-text editor for a case's basic condition. Dictation is inserted at the cursor or appended,
 * and the text is saved and returned with result 10.
 */
public class IllConditionActivity extends BaseActivity {

	static String className = IllConditionActivity.class.getSimpleName();

	// 语音识别
	// 语音配置对象初始化
	SpeechRecognizer recognizer;
	// 语音听写UI
	RecognizerDialog recognizerDialog;
	Toast toast;

	// 引擎类型
	private String engineType = SpeechConstant.TYPE_CLOUD;

	EHealthApplication app;
	/**
	 * Fragments keyed by `sn` in arrival order. A repeated `sn` overwrites its earlier entry.
	 */
	HashMap<String, String> results = new LinkedHashMap<String, String>();
	private String caseText = "";
	private ImageView speakButton;
	EditText inputEditText;
	/**
	 * Reset to 1 on each speak tap. The first final result raises it to 2 and is the only one
	 * written.
	 */
	int speechCount = 1;
	String caseId = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.ill_condition);
		app = EHealthApplication.getInstance();
		app.addActivity(this);

		// 语音识别
		recognizer = SpeechRecognizer.createRecognizer(this, initListener);
		recognizerDialog = new RecognizerDialog(this, initListener);
		toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);

		// 申明数据集合对象
		caseText = this.getIntent().getStringExtra("CASE");
		caseId = this.getIntent().getStringExtra("CASEID");
		LinearLayout closeLayout = (LinearLayout) this
				.findViewById(R.id.leftLayout);
		TextView textView = (TextView) findViewById(R.id.title);
		TextView saveText = (TextView) findViewById(R.id.saveText);
		closeLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				IllConditionActivity.this.finish();
			}
		});
		saveText.setOnClickListener(new SaveIllnessClickListener(this));
		textView.setText("基本病情");

		inputEditText = (EditText) findViewById(R.id.conditionEditText);
		speakButton = (ImageView) findViewById(R.id.speakButton);
		speakButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Counter and fragments are reset before showing, so old text is not joined into
				// the new session. Punctuation is switched on here ("1") for the recognizer.
				speechCount = 1;
				results.clear();
				recognizer.setParameter(SpeechConstant.ASR_PTT, "1");
				recognizerDialog.setListener(dialogListener);
				recognizerDialog.show();
			}
		});

		// 软键盘的响应实现
		inputEditText.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Done/unspecified are consumed, so the editor's default action is skipped.
				if (actionId == EditorInfo.IME_ACTION_DONE
						|| actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
					return true;
				}
				return false;
			}
		});

		// `"".equals(null)` is false, so a null text reaches the second test and is skipped there.
		if (!"".equals(caseText) && caseText != null) {
			inputEditText.setText(caseText.toString());
			// The cursor goes to the trimmed length. For "abc  " (length 5) it lands at 3, inside
			// the text, so dictation would insert there rather than append.
			inputEditText.setSelection(caseText.toString().trim().length());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		recognizer.cancel();
		recognizer.destroy();
	}

	/**
	 * 初始化监听器。
	 */
	private InitListener initListener = new InitListener() {

		@Override
		public void onInit(int code) {
		}
	};

	/**
	 * 听写UI监听器
	 */
	RecognizerDialogListener dialogListener = new RecognizerDialogListener() {
		// 返回结果
		public void onResult(RecognizerResult results, boolean isLast) {
			String text = JsonParser.parseIatResult(results.getResultString());
			String sn = null;
			try {
				JSONObject resultJson = new JSONObject(results.getResultString());
				// With org.json, `optString` returns "" when `sn` is missing. A parse failure
				// leaves `sn` null.
				sn = resultJson.optString("sn");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			IllConditionActivity.this.results.put(sn, text);
			StringBuffer resultBuffer = new StringBuffer();
			for (String key : IllConditionActivity.this.results
					.keySet()) {
				resultBuffer.append(IllConditionActivity.this.results
						.get(key));
			}
			// 只写入一次识别结果：光标在文本中间时插入，否则追加到末尾
			int selectionStart = inputEditText.getSelectionStart();
			Editable editable = inputEditText.getEditableText();
			// Only the last callback after a reset writes the joined fragments, using the cursor
			// position of that moment.
			if (selectionStart >= 0 && selectionStart < editable.length()) {
				// Worked case: after a reset, the first final callback takes `speechCount` from 1
				// to 2 and writes. A second one takes it to 3 and writes nothing, and any later
				// ones are ignored.
				if (isLast && speechCount <= 2) {
					speechCount++;
					if (speechCount == 2) {
						editable.insert(selectionStart, resultBuffer.toString());
					}
				}
			} else if (isLast && speechCount <= 2) {
				speechCount++;
				if (speechCount == 2) {
					editable.append(resultBuffer.toString());
				}
			}
		}

		/**
		 * 识别回调错误.
		 */
		public void onError(SpeechError error) {
			// The error text is shown through the reused toast.
			showTip(error.getPlainDescription(true));
		}

	};

	/**
	 * 提示
	 */
	private void showTip(String data) {
		toast.setText(data);
		toast.show();
	}

	static void deliverRecognizerResult(IllConditionActivity activity, RecognizerResult result) {
		// Passes `isLast` false, so the result is only stored and never written to the box.
		activity.dialogListener.onResult(result, false);
	}

	static void showMessage(IllConditionActivity activity, String data) {
		activity.showTip(data);
	}

	static void clickSpeakButton(IllConditionActivity activity) {
		// Runs the speak listener, which resets dictation and opens the dialog.
		activity.speakButton.callOnClick();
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
	}
}
