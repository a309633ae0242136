/*
 * Builds and edits a list of short text entries for one case, held in `symptoms` and shown through
 * the nested `DiagnoseAdapter`. The adapter reads and writes that activity list directly instead
 * of keeping its own copy. Entries arrive from the intent extra `DIAGNOSELIST`, from the input box
 * (the Done key, `onClick`, or a blank typed into the text), and from voice dictation. Dictation
 * always runs the same way: `resetDictation` clears the counter and the stored fragments and
 * attaches `dialogListener`. That listener then joins the fragments by their `sn` key and writes
 * them into the input box once. Closing the screen reopens `CaseDetailsActivity` with the same
 * `caseId`, and saving is handed to `SaveDiagnoseClickListener`.
 */
package com.cn.galrivio.ehealth.activity.caselist;

import android.app.Dialog;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.yunmall.ymsdk.widget.YmProgressLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DiagnoseActivity extends BaseActivity implements OnClickListener {

	static String className = DiagnoseActivity.class.getSimpleName();
	private ImageView voiceButton;
	private LinearLayout resultLayout;// 结果布局
	private ListView diagnoseList;

	// 语音识别
	// 语音配置对象初始化
	SpeechRecognizer recognizer;
	// 语音听写UI
	RecognizerDialog recognizerDialog;
	Toast toast;

	// 引擎类型
	private String engineType = SpeechConstant.TYPE_CLOUD;

	DiagnoseAdapter adapter;
	/**
	 * Dictation fragments keyed by the result's `sn` field. Insertion order is kept, so the
	 * fragments are joined in arrival order, and a repeated `sn` replaces its fragment in place.
	 */
	HashMap<String, String> results = new LinkedHashMap<String, String>();
	EHealthApplication app;
	EditText inputEditText;
	Button confirmButton;
	/**
	 * Gates the Done-key and `onClick` submit paths. The text watcher sets it to true on every
	 * change.
	 */
	boolean enabled = true;
	/**
	 * Trimmed text the watcher is splitting. It is reset to "" after each piece is added, or when
	 * the text has no blank.
	 */
	String pendingText = "";
	/**
	 * Replaced in `onCreate` by the `CASEID` extra, which is null if the extra is absent. It is
	 * passed back to `CaseDetailsActivity` when the screen is closed.
	 */
	String caseId = "0";

	/**
	 * Backing list for the adapter, read on every `getCount`/`getView`. The intent extra may leave
	 * it null, so each writer first creates a new list when it is null or empty.
	 */
	List<String> symptoms = new ArrayList<String>();

	@SuppressWarnings({ "unchecked" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.diagnose);
		// The loading overlay stays up for the whole of `onCreate` and is closed on its last line.
		YmProgressLoading.show(this, "正在加载数据，请稍等。。。");
		app = EHealthApplication.getInstance();
		app.addActivity(this);

		// 语音识别
		recognizer = SpeechRecognizer.createRecognizer(this, initListener);
		recognizerDialog = new RecognizerDialog(this, initListener);
		toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);

		// 申明数据集合对象
		symptoms = (List<String>) this.getIntent().getSerializableExtra(
				"DIAGNOSELIST");
		caseId = this.getIntent().getStringExtra("CASEID");
		LinearLayout closeLayout = (LinearLayout) this
				.findViewById(R.id.leftLayout);
		TextView textView = (TextView) findViewById(R.id.title);
		TextView saveText = (TextView) findViewById(R.id.saveText);
		// Closing clears and nulls the list after starting the details screen, so any adapter
		// still attached reports 0 rows.
		closeLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				DiagnoseActivity.this.finish();
				Intent intent = new Intent(DiagnoseActivity.this,
						CaseDetailsActivity.class);
				intent.putExtra("CASEID", caseId);
				startActivity(intent);
				if (symptoms != null) {
					symptoms.clear();
					symptoms = null;
				}
			}
		});
		saveText.setOnClickListener(new SaveDiagnoseClickListener(this));
		textView.setText("诊断");
		inputEditText = (EditText) findViewById(R.id.inputEditText);
		// 软键盘的响应实现
		inputEditText.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Both the Done action and the unspecified action id count as submit. Returning
				// true consumes them, so the editor's default handling does not run.
				if (actionId == EditorInfo.IME_ACTION_DONE
						|| actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
					if (enabled) {
						// A non-empty list gets the new text at index 0, the top. An empty or null
						// list is replaced with a new one holding the text after
						// `removeBlankString`.
						if (symptoms != null && symptoms.size() > 0) {
							if (!"".equals(inputEditText.getText().toString()
									.trim())) {
								symptoms.add(0, inputEditText.getText()
										.toString().trim());
							}
						} else {
							if (!"".equals(inputEditText.getText().toString()
									.trim())) {
								symptoms = new ArrayList<String>();
								String textContent = inputEditText.getText()
										.toString().trim();
								textContent = removeBlankString(textContent);
								symptoms.add(textContent);
							}
						}

						inputEditText.setText("");
						results.clear();
						if (symptoms == null || symptoms.size() == 0) {
							resultLayout.setVisibility(View.GONE);
						} else {
							resultLayout.setVisibility(View.VISIBLE);
						}
						// A fresh adapter is built on every refresh, so any row selection held by
						// the old one goes back to -1.
						adapter = new DiagnoseAdapter(
								DiagnoseActivity.this);
						diagnoseList.setAdapter(adapter);
						adapter.notifyDataSetChanged();
					}
					return true;
				}
				return false;
			}
		});
		voiceButton = (ImageView) findViewById(R.id.voiceButton);
		confirmButton = (Button) findViewById(R.id.confirmButton);
		resultLayout = (LinearLayout) findViewById(R.id.layout_result);
		diagnoseList = (ListView) findViewById(R.id.diagnoseList);
		voiceButton.setOnClickListener(this);

		resultLayout.setVisibility(View.GONE);
		// A list passed in non-empty is shown straight away. Otherwise a full-screen prompt opens,
		// and tapping it starts dictation.
		if (symptoms != null && symptoms.size() != 0) {
			resultLayout.setVisibility(View.VISIBLE);
			adapter = new DiagnoseAdapter(this);
			diagnoseList.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		} else {
			resultLayout.setVisibility(View.GONE);
			final Dialog dialog = new Dialog(DiagnoseActivity.this,
					R.style.YMDialogStyle);
			LayoutInflater inflater = LayoutInflater.from(this);
			View view = inflater.inflate(R.layout.popupwindow_dialog, null);
			RelativeLayout rLayout = (RelativeLayout) view
					.findViewById(R.id.dialog);
			// The decor view is fetched inside the try before `show()`. If either step throws,
			// `layout` stays null, the toast explains, and the mic animation below is skipped.
			rLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					resetDictation();
					LinearLayout layout = null;
					// 得到说话的实际View
					try {
						layout = (LinearLayout) recognizerDialog.getWindow()
								.getDecorView();
						recognizerDialog.show();
					} catch (Exception e) {
						Toast.makeText(DiagnoseActivity.this,
								"在线识别时无法调用离线识别，请确保有网络连接并检测麦克风权限", Toast.LENGTH_SHORT)
								.show();
					}

					if (layout != null) {
						ImageView micImage = (ImageView) recognizerDialog
								.getWindow().findViewById(R.id.mic_image);
						Animation operatingAnim = AnimationUtils.loadAnimation(
								DiagnoseActivity.this, R.anim.anim_rcd);
						operatingAnim
								.setInterpolator(new DecelerateInterpolator());
						micImage.startAnimation(operatingAnim);
					}
				}
			});
			dialog.setContentView(view);
			android.view.WindowManager.LayoutParams params = dialog.getWindow()
					.getAttributes();
			// `FILL_PARENT` in both dimensions makes the prompt cover the whole screen.
			params.width = LayoutParams.FILL_PARENT;
			params.height = LayoutParams.FILL_PARENT;
			params.gravity = Gravity.CENTER;
			dialog.getWindow().setAttributes(params);
			dialog.show();
		}

		// A blank ends an entry: once the text holds one, it is split on spaces and each piece is
		// appended to the list. The box is then cleared. Text without a blank waits for the Done
		// key or the confirm button. The setText("") call re-enters this watcher with empty text,
		// which only resets pendingText.
		inputEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				enabled = true;
				String string = inputEditText.getText().toString().trim();
				string = removeBlankString(string);
				if (string != null) {
					// The blank test runs on the editor's untrimmed text, while the pieces come
					// from the trimmed copy in `string`.
					if (string.length() > 0 && removeBlankString(s.toString()).contains(" ")) {
						pendingText = string;
						// For example, "fever cough" yields "fever" and "cough", each appended at
						// the end of the list, unlike the Done/confirm paths, which insert at
						// index 0. The check below skips empty pieces.
						String[] strArray = pendingText.split(" ");
						for (int i = 0; i < strArray.length; i++) {
							if (strArray[i] != null
									&& !"".equals(strArray[i].trim())) {
								enabled = true;
								// This re-enters the watcher with empty text, which only resets
								// `pendingText`. The loop keeps working on its local array.
								inputEditText.setText("");
								if (symptoms == null || symptoms.size() == 0) {
									symptoms = new ArrayList<String>();
								}
								symptoms.add(strArray[i].toString());
								adapter = new DiagnoseAdapter(
										DiagnoseActivity.this);
								diagnoseList.setAdapter(adapter);
								adapter.notifyDataSetChanged();
								pendingText = "";
								resultLayout.setVisibility(View.VISIBLE);
							}
						}
					} else {
						pendingText = "";
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
		});
		// Stores the long-pressed position in the current adapter and re-binds it. Returning true
		// consumes the long press.
		diagnoseList.setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				diagnoseList.setItemChecked(position, true);
				adapter.setSeclection(position);
				diagnoseList.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				return true;
			}
		});
		YmProgressLoading.close();
	}

	/**
	 * Clears the counter and earlier fragments so a new session doesn't repeat old text, and sets
	 * the recognizer up for it.
	 */
	void resetDictation() {
		// Starting at 1 lets `onResult` write exactly once: the first final callback raises it to
		// 2 and writes, and later ones do not.
		count = 1;
		results.clear();
		setParam();
		recognizerDialog.setListener(dialogListener);
	}

	@Override
	public void onClick(View v) {
		// Only the voice button gets this listener in `onCreate`. The `confirmButton` case runs
		// only if something else routes that view's clicks here.
		switch (v.getId()) {

		// 开始听写;
		// 语音听写;
		case R.id.voiceButton:
			// Reset before showing, so fragments and the counter from a previous session don't
			// carry into this one.
			resetDictation();
			recognizerDialog.show();
			break;

		case R.id.confirmButton:
			// 逻辑：判断当前是否可用，如果可用则代表可以进行输入操作，有已有的数据则进行判断是否合并进数据集合，执行添加进数据集合操作，
			if (enabled) {
				if (symptoms != null && symptoms.size() > 0) {
					if (!"".equals(inputEditText.getText().toString().trim())) {
						symptoms.add(0, inputEditText.getText().toString()
								.trim());
					}
				} else {
					if (!"".equals(inputEditText.getText().toString().trim())) {
						symptoms = new ArrayList<String>();
						// Unlike the Done-key path, text here is added without passing through
						// `removeBlankString`.
						String textContent = inputEditText.getText()
								.toString().trim();
						symptoms.add(textContent);
					}
				}

				// Clearing the box, hiding or showing the result area, and rebuilding the adapter
				// repeat the Done-key refresh.
				inputEditText.setText("");
				results.clear();
				if (symptoms == null || symptoms.size() == 0) {
					resultLayout.setVisibility(View.GONE);
				} else {
					resultLayout.setVisibility(View.VISIBLE);
				}
				adapter = new DiagnoseAdapter(this);
				diagnoseList.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 听写UI监听器
	 */
	private RecognizerDialogListener dialogListener = new RecognizerDialogListener() {
		// 返回结果
		public void onResult(RecognizerResult results, boolean isLast) {
			// The text comes from the parser, while `sn` is read from the same JSON separately. If
			// that parse fails, `sn` stays null and the fragment is stored under the null key.
			String text = JsonParser.parseIatResult(results.getResultString());

			String sn = null;
			// 读取json结果中的sn字段
			try {
				JSONObject resultJson = new JSONObject(results.getResultString());
				sn = resultJson.optString("sn");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			DiagnoseActivity.this.results.put(sn, text);
			// All fragments so far are concatenated on each callback, so the final callback
			// carries the whole utterance.
			StringBuffer resultBuffer = new StringBuffer();
			for (String key : DiagnoseActivity.this.results.keySet()) {
				resultBuffer.append(DiagnoseActivity.this.results.get(key));
			}
			// 只写入一次识别结果：光标在文本中间时插入，否则追加到末尾
			int selectionStart = inputEditText.getSelectionStart();
			Editable editable = inputEditText.getEditableText();
			// A cursor strictly inside the text inserts there and a cursor at the end appends.
			// With "abc", cursor 1 inserts after "a"; cursor 3, or -1 with no selection, appends.
			if (selectionStart >= 0 && selectionStart < editable.length()) {
				// Non-final callbacks only store fragments. Each final callback raises `count`
				// while it is at most 2, and only the step from 1 to 2 writes, so a second final
				// result before the next reset is dropped.
				if (isLast && count <= 2) {
					count++;
					if (count == 2) {
						editable.insert(selectionStart, resultBuffer.toString());
					}
				}
			} else if (isLast && count <= 2) {
				count++;
				if (count == 2) {
					editable.append(resultBuffer.toString());
				}
			}
		}

		/**
		 * 识别回调错误.
		 */
		public void onError(SpeechError error) {
			// The error text goes through the shared toast.
			showTip(error.getPlainDescription(true));
		}

	};

	/**
	 * Feeds a result in with `isLast` false, so it only stores the fragment and never writes to
	 * the input box.
	 */
	static void deliverRecognizerResult(DiagnoseActivity activity, RecognizerResult result) {
		activity.dialogListener.onResult(result, false);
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
	 * Shared between `resetDictation` and `onResult`.
	 */
	int count = 1;

	/**
	 * 提示
	 */
	private void showTip(String data) {
		// One `Toast` is reused, so a new message replaces the text of the one on screen.
		toast.setText(data);
		toast.show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The recognizer is cancelled and then destroyed with the activity. The dialog itself is
		// not touched here.
		recognizer.cancel();
		recognizer.destroy();
	}

	/**
	 * 参数设置
	 */
	public void setParam() {
		recognizer.setParameter(SpeechConstant.PARAMS, null);
		// 设置听写引擎
		recognizer.setParameter(SpeechConstant.ENGINE_TYPE, engineType);
		// 设置返回结果格式
		recognizer.setParameter(SpeechConstant.RESULT_TYPE, "json");
		String lag = "mandarin";
		// `lag` is fixed to "mandarin", so the else branch is the one that runs: language zh_cn
		// with accent mandarin.
		if (lag.equals("en_us")) {
			// 设置语言
			recognizer.setParameter(SpeechConstant.LANGUAGE, "en_us");
		} else {
			// 设置语言
			recognizer.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
			// 设置语言区域
			recognizer.setParameter(SpeechConstant.ACCENT, lag);
		}
		// 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
		recognizer.setParameter(SpeechConstant.VAD_BOS, "5000");
		// 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
		recognizer.setParameter(SpeechConstant.VAD_EOS, "1800");
		// 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
		recognizer.setParameter(SpeechConstant.ASR_PTT, "0");
		recognizer.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The analytics pause here pairs with the resume call in `onResume`.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * Static, so it holds the activity explicitly and reaches its `symptoms`, input box and
	 * recognizer dialog through that reference.
	 */
	public static class DiagnoseAdapter extends BaseAdapter {

		final DiagnoseActivity activity;
		/**
		 * -1 means no row is selected. It is set by a long press, by row focus or by a mic tap.
		 */
		int selection = -1; // 记录选中项

		public DiagnoseAdapter(DiagnoseActivity activity) {
			this.activity = activity;
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			if (observer != null) {
				super.unregisterDataSetObserver(observer);
			}
		}

		// 取得ListView选中项
		public int getSelection() {
			return selection;
		}

		// 设置ListView选中项
		public void setSeclection(int selection) {
			this.selection = selection;
		}

		@Override
		public int getCount() {
			// A null list yields 0 rows, so `getView` is not asked for any.
			return activity.symptoms == null ? 0 : activity.symptoms.size();
		}

		@Override
		public Object getItem(int position) {
			return activity.symptoms.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// A new row is inflated on every call and `convertView` is never reused, so the
			// listeners below attach only to the new row.
			View view1 = LayoutInflater.from(activity).inflate(
					R.layout.diagnose_item, null);
			final EditText editText = (EditText) view1
					.findViewById(R.id.patientEditText);
			final ImageView ImageViews = (ImageView) view1
					.findViewById(R.id.diagnoseImageView);
			editText.setText(activity.symptoms.get(position).toString());
			ImageViews.setVisibility(View.INVISIBLE);
			// 软键盘的响应实现
			editText.setOnEditorActionListener(new OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView v, int actionId,
						KeyEvent event) {
					// Done/unspecified are consumed, so the row editor's default action (such as
					// closing the keyboard) does not run.
					if (actionId == EditorInfo.IME_ACTION_DONE
							|| actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
						return true;
					}
					return false;
				}
			});
			// The row icon is visible only while its editor has focus, and gaining focus records
			// the row as selected.
			editText.setOnFocusChangeListener(new OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus) {
						ImageViews.setVisibility(View.VISIBLE);
						setSeclection(position);
					} else {
						ImageViews.setVisibility(View.INVISIBLE);
					}
				}
			});
			// Non-blank edits are written straight back to the list at this row's position.
			// Clearing the row to blank keeps the previous value in the list.
			editText.addTextChangedListener(new TextWatcher() {
				@Override
				public void afterTextChanged(Editable s) {
					String string = s.toString().trim();
					if (string.length() > 0) {
						activity.symptoms.set(position, string);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
				}
			});
			// Each call replaces the input box's click listener, so tapping the box hides the icon
			// of the row built last.
			activity.inputEditText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ImageViews.setVisibility(View.INVISIBLE);
				}
			});
			// Stores the row's current text back at its position (remove then add is a replace),
			// then starts dictation as the prompt does. The recognized text goes into the
			// activity's input box through `dialogListener`, not into this row.
			ImageViews.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String string = editText.getText().toString().trim();
					if (string != null) {
						if (string.length() > 0) {
							activity.symptoms.remove(position);
							activity.symptoms.add(position, string);
						}
					}
					activity.resetDictation();
					LinearLayout layout = null;
					// 得到说话的实际View
					try {
						layout = (LinearLayout) activity.recognizerDialog
								.getWindow().getDecorView();
						activity.recognizerDialog.show();
					} catch (Exception e) {
						Toast.makeText(activity, "在线识别时无法调用离线识别，请确保有网络连接并检测麦克风权限",
								Toast.LENGTH_SHORT).show();
					}
					if (layout != null) {
						ImageView micImage = (ImageView) activity.recognizerDialog
								.getWindow().findViewById(R.id.mic_image);
						Animation operatingAnim = AnimationUtils
								.loadAnimation(activity, R.anim.anim_rcd);
						operatingAnim.setInterpolator(new DecelerateInterpolator());
						micImage.startAnimation(operatingAnim);
					}
					setSeclection(position);
				}
			});
			return view1;
		}
	}
}
