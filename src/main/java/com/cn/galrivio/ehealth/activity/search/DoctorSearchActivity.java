/*
 * A search entry screen that runs in text or voice mode, chosen by the search_type extra (0 means
 * text, any other value means voice). In text mode it shows hot hospitals, a history list that is
 * filtered as the user types, and search from the keyboard. In voice mode an iFlytek
 * SpeechRecognizer feeds its listener, and partial results are joined by their sn. Text and
 * history searches end in startSearchActivity, which opens SearchActivity with the keywords extra
 * and finishes this screen. History is a list of strings serialized with ObjectOutputStream into a
 * cache file, and saveAndSearch caps it at three entries.
 */
package com.cn.galrivio.ehealth.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaseActivity;
import com.cn.galrivio.ehealth.bean.searchbean.HotHospitals;
import com.cn.galrivio.ehealth.service.SearchListManager;
import com.cn.galrivio.ehealth.util.voice.JsonParser;
import com.cn.galrivio.ehealth.view.RippleBackground;
import com.cn.galrivio.ehealth.view.SecretTextView;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechRecognizer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 医生搜索
 *
 */
public class DoctorSearchActivity extends BaseActivity {

	private ViewFlipper viewFlipper;

	// 语音识别对象
	SpeechRecognizer speechRecognizer;
	// 语音识别提示toast
	Toast toast;
	// 语音识别动画view
	RippleBackground rippleBackground;
	// 语音识别结果文本
	SecretTextView resultText;
	// 正在聆听文本
	LinearLayout listeningLayout;
	// 语音搜索页面按纽
	private LinearLayout voiceButton;
	// 搜索历史记录headerview
	private View historyHeader;
	// 搜索历史记录footerview
	private View historyFooter;
	LinearLayout hotHeader;

	// 搜索热词
	private LinearLayout hotLayout;
	// 搜索历史记录list
	ListView historyList;
	// 热词标签
	TextView hotLabel1;
	TextView hotLabel2;
	TextView hotLabel3;
	TextView hotLabel4;
	TextView hotLabel5;

	// 语音搜索对话框
	LinearLayout voiceLayout;
	EditText searchInput;
	private ImageView clearButton;
	private TextView cancelButton;
	private FrameLayout frameLayout;
	private TextView hintText;
	ImageView clearInputButton;
	// 提示文字
	private TextView voiceHint;
	// 历史搜索历史记录adapter
	HistorySearchAdapter historyAdapter;
	// 最近搜索key
	private final String historyKey = "search_history_keys";
	// 搜索类型搜索框为0，语音为1
	private int searchType;
	// 搜索历史记录lsit
	List<String> searchHistory = new ArrayList<String>();
	// 过滤后的搜索记录
	List<String> filteredHistory = new ArrayList<String>();
	// 结束页面的handler
	Handler handler = new FinishHandler(this);
	// 搜索热点
	List<HotHospitals> hotHospitals;
	// 按sn保存的语音识别结果
	HashMap<String, String> voiceResults = new LinkedHashMap<String, String>();
	// 开始听写的返回码
	int listenResult = 0;
	/**
	 * Set again by startListening; VoiceRecognizerListener clears it at the end of speech.
	 */
	boolean enabled = true;
	// 听写监听器
	RecognizerListener recognizerListener = new VoiceRecognizerListener(this);

	/**
	 * 加载历史记录信息
	 *
	 * @return 历史记录
	 */
	private List<String> loadSearchHistory() {
		// Returns an empty list when the cache file is absent or cannot be read, so callers never
		// receive null.
		List<String> keyWords = new ArrayList<String>();
		File file = new File(getCacheDir(), historyKey);
		if (file.exists()) {
			FileInputStream fileIn = null;
			try {
				fileIn = new FileInputStream(file);
				ObjectInputStream in = new ObjectInputStream(fileIn);
				@SuppressWarnings("unchecked")
				List<String> keyCache = (List<String>) in.readObject();
				// A stored null counts as having no history.
				if (keyCache != null) {
					keyWords.addAll(keyCache);
				}
				in.close();
			} catch (Exception e) {
				e.printStackTrace();
				// On this path the object stream was never closed, so the underlying file stream
				// is closed directly before the file is deleted.
				if (fileIn != null) {
					try {
						fileIn.close();
					} catch (Exception closeError) {
						closeError.printStackTrace();
					}
				}
				// A file that cannot be read back as a list is removed, so the next load starts
				// with empty history instead of failing again.
				file.delete();
			}
		}
		return keyWords;
	}

	/**
	 * 显示语音识别结果，稍后转到搜索
	 */
	static void showVoiceResult(DoctorSearchActivity activity, RecognizerResult result) {
		// The recognizer sends speech in several results. Each result is parsed to text and stored
		// under its sn, so a repeated sn overwrites the earlier text instead of duplicating it.
		String text = JsonParser.parseIatResult(result.getResultString());
		String sn = null;
		// 读取结果中的sn字段
		try {
			JSONObject resultJson = new JSONObject(result.getResultString());
			sn = resultJson.optString("sn");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// If the JSON cannot be parsed, sn stays null, and the map accepts null as a single shared
		// key.
		activity.voiceResults.put(sn, text);
		// voiceResults is a LinkedHashMap, so segments are joined in the order their sn first
		// arrived; with sn 1 mapped to "head" and sn 2 mapped to "ache", the text is "headache".
		StringBuffer resultBuffer = new StringBuffer();
		for (String key : activity.voiceResults.keySet()) {
			resultBuffer.append(activity.voiceResults.get(key));
		}
		activity.resultText.setText(resultBuffer.toString());
		activity.resultText.show();
		// Every result schedules its own TextSearchTask one second later, carrying the text joined
		// so far, on a Handler bound to the current thread's looper.
		new Handler().postDelayed(new TextSearchTask(activity, resultBuffer), 1000L);
	}

	/**
	 * 按输入内容过滤历史记录
	 */
	static void filterHistory(DoctorSearchActivity activity, String keyword) {
		// filteredHistory is refilled in place. An empty keyword restores all history; otherwise
		// only entries that contain the keyword are kept, and the match is case-sensitive, so "ab"
		// keeps "cab" but not "AB".
		activity.filteredHistory.clear();
		if (TextUtils.isEmpty(keyword)) {
			activity.filteredHistory.addAll(activity.searchHistory);
		} else {
			for (String history : activity.searchHistory) {
				if (history.contains(keyword)) {
					activity.filteredHistory.add(history);
				}
			}
		}
		activity.historyAdapter.setKeyWords(activity.filteredHistory);
		activity.historyAdapter.notifyDataSetChanged();
	}

	/**
	 * 启动搜索页面
	 *
	 * @param keyword
	 */
	final void startSearchActivity(String keyword) {
		// 直接转到搜索页面
		Intent intent = new Intent();
		// finish() removes this screen, so going back from the results does not return here.
		intent.putExtra("keywords", keyword);
		intent.setClass(DoctorSearchActivity.this, SearchActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * 保存历史记录
	 */
	final void saveSearchHistory() {
		// Overwrites the whole cache file with the current searchHistory; any failure is only
		// printed.
		File file = new File(getCacheDir(), historyKey);
		try {
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
			out.writeObject(searchHistory);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 记录搜索词并启动搜索页面
	 */
	static void saveAndSearch(DoctorSearchActivity activity, String keyword) {
		// A new keyword goes to the front, and the last entry is dropped once there are more than
		// three, so [b, c, d] plus a gives [a, b, c]. A keyword that is already present keeps its
		// position.
		if (!activity.searchHistory.contains(keyword)) {
			activity.searchHistory.add(0, keyword);
			// 最多保留3条
			if (activity.searchHistory.size() > 3) {
				activity.searchHistory.remove(activity.searchHistory.size() - 1);
			}
		}
		// The file is rewritten even when the list did not change, before SearchActivity is
		// opened.
		activity.saveSearchHistory();
		activity.startSearchActivity(keyword);
	}

	/**
	 * 切换到语音搜索模式
	 */
	final void switchToVoiceMode() {
		// 关闭输入框
		InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);// 关闭输入法窗口
		// Hides the soft keyboard tied to searchInput before the ViewFlipper moves to its next
		// child.
		inputManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
		// 切换搜索方式
		viewFlipper.showNext();
		// 隐藏掉搜索热词
		hotLayout.setVisibility(View.GONE);
		// 取消按钮隐藏掉
		cancelButton.setVisibility(View.GONE);
		// 显示图标和文字
		voiceButton.setVisibility(View.VISIBLE);
		voiceHint.setVisibility(View.VISIBLE);
		// 点击图标后切换搜索模式
		voiceButton.setOnClickListener(new DoctorBackClickListener(this));
		// 长按说话
		findViewById(R.id.voice_button)
				.setOnTouchListener(new VoiceTouchListener(this));
	}

	/**
	 * 显示提示
	 */
	static void showTip(DoctorSearchActivity activity, String tip) {
		// Reuses the single centered Toast created in onCreate instead of making one per tip, so
		// this must not run before onCreate.
		activity.toast.setText(tip);
		activity.toast.show();
	}

	/**
	 * 删除一条历史记录
	 */
	static void removeHistory(DoctorSearchActivity activity, String keyword) {
		// Removes the first equal entry. Only searchHistory changes before it is written to the
		// cache file.
		if (activity.searchHistory.contains(keyword)) {
			activity.searchHistory.remove(keyword);
		}
		activity.saveSearchHistory();
	}

	/**
	 * 清空历史记录
	 */
	static void clearHistory(DoctorSearchActivity activity) {
		File file = new File(activity.getCacheDir(), "search_history_keys");
		// Nothing changes when the cache file is absent, even if the in-memory lists still hold
		// entries.
		if (file.exists()) {
			file.delete();
			activity.searchHistory.clear();
			activity.filteredHistory.clear();
			activity.historyAdapter.setKeyWords(activity.filteredHistory);
			activity.historyAdapter.notifyDataSetChanged();
			// Hiding the ListView also hides the header and footer attached to it.
			activity.historyList.setVisibility(View.GONE);
		}
	}

	/**
	 * 开始语音听写
	 */
	static void startListening(DoctorSearchActivity activity) {
		// Clears earlier segments so that a new utterance does not continue the previous text.
		activity.voiceResults.clear();
		activity.enabled = true;
		activity.speechRecognizer.setParameter("asr_ptt", "0");
		// The recognizer's return code for starting a session is kept in listenResult.
		activity.listenResult = activity.speechRecognizer.startListening(activity.recognizerListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_search);

		// When the extra is missing, the value defaults to 0, which is text mode.
		searchType = getIntent().getIntExtra("search_type", 0);

		viewFlipper = (ViewFlipper) findViewById(R.id.doctor_search_view);
		// 语音识别提示toast
		toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		// 初始化语音识别对象
		speechRecognizer = SpeechRecognizer.createRecognizer(this, new SpeechInitListener(this));
		// 文本搜索清空搜索记录
		clearButton = (ImageView) findViewById(R.id.search_history_clear);
		// 提示文字
		hintText = (TextView) findViewById(R.id.search_hint_text);
		// 搜索input
		searchInput = (EditText) findViewById(R.id.search_input_label);
		// 清空输入框图标
		clearInputButton = (ImageView) findViewById(R.id.voice_cancel_button);
		// 取消按钮
		cancelButton = (TextView) findViewById(R.id.search_button);
		// 语音搜索背景
		frameLayout = (FrameLayout) findViewById(R.id.doctor_search_content);
		// 搜索热词
		hotLayout = (LinearLayout) findViewById(R.id.search_layout);
		// 语音搜索页面按纽
		voiceButton = (LinearLayout) findViewById(R.id.voice_search_layout);
		// 语音提示文字
		voiceHint = (TextView) findViewById(R.id.voice_search_hint);
		// 文本搜索历史记录list
		historyList = (ListView) findViewById(R.id.history_list);
		// The header and footer are inflated detached, and onCreate attaches them only in text
		// mode when history exists.
		historyHeader = View.inflate(this, R.layout.search_history_header, null);
		historyFooter = View.inflate(this, R.layout.search_history_footer, null);

		// 语音搜索对话框
		voiceLayout = (LinearLayout) findViewById(R.id.dialog_voice_layout);
		// 语音搜索动画
		rippleBackground = (RippleBackground) findViewById(R.id.doctor_ripple);
		// 语音搜索结果
		resultText = (SecretTextView) findViewById(R.id.result_text);
		listeningLayout = (LinearLayout) findViewById(R.id.listening_layout);
		hotHeader = (LinearLayout) findViewById(R.id.hot_keyword_layout);

		hotLabel1 = (TextView) findViewById(R.id.hot_label_one);
		hotLabel2 = (TextView) findViewById(R.id.hot_label_two);
		hotLabel3 = (TextView) findViewById(R.id.hot_label_three);
		hotLabel4 = (TextView) findViewById(R.id.hot_label_four);
		hotLabel5 = (TextView) findViewById(R.id.hot_label_five);

		// 初始化
		// 按语音按纽提示文字
		clearButton.setVisibility(View.GONE);
		hintText.setVisibility(View.GONE);
		// 语音搜索界面入口隐藏
		frameLayout.setVisibility(View.GONE);

		if (searchType == 0) {
			// 启动文本搜索功能
			// 显示搜索输入框
			searchInput.setVisibility(View.VISIBLE);
			// Hot hospitals load asynchronously and are delivered to HotHospitalCallback.
			SearchListManager.getHotHospital(this, new HotHospitalCallback(this));
			// 输入框获得焦点,同时显示键盘
			new Timer().schedule(new ShowKeyboardTask(this), 388);
			// 取消按钮显示
			cancelButton.setVisibility(View.VISIBLE);
			cancelButton.setOnClickListener(new HideKeyboardClickListener(this));
			// 加载历史记录
			searchHistory.addAll(loadSearchHistory());
			// 复制到过滤后的记录
			filteredHistory.addAll(searchHistory);
			// The header and footer are added only when history exists at startup;
			// HistoryItemClickListener subtracts one for that header row.
			if (filteredHistory.size() != 0) {
				historyList.addHeaderView(historyHeader);
				historyList.addFooterView(historyFooter);
			}
			// The adapter holds filteredHistory itself, so the in-place edits made by
			// filterHistory appear after notifyDataSetChanged.
			historyAdapter = new HistorySearchAdapter(this, this, filteredHistory);
			historyList.setAdapter(historyAdapter);
			// 清空历史记录
			historyFooter.setOnClickListener(new SearchClickListener(this));
			searchInput.addTextChangedListener(new SearchTextWatcher(this));
			// 编辑框回车搜索
			searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
			clearInputButton.setOnClickListener(new ClearClickListener(this));
			// 历史记录点击搜索
			historyList.setOnItemClickListener(new HistoryItemClickListener(this));
		} else {
			// 切换到语音文本搜索模式
			switchToVoiceMode();
		}

	}

	/**
	 * 搜索历史记录adapter
	 */
	static class HistorySearchAdapter extends BaseAdapter {
		/**
		 * The context used to inflate row views.
		 */
		private Context context;
		List<String> keyWords = new ArrayList<String>();
		final DoctorSearchActivity activity;

		public HistorySearchAdapter(
				DoctorSearchActivity activity, Context context,
				List<String> keyWords) {
			super();
			this.activity = activity;
			this.context = context;
			this.keyWords = keyWords;
		}

		@Override
		public int getCount() {
			// Returns the size of whichever list the constructor or setKeyWords supplied last, and
			// an empty list gives 0.
			if (keyWords.size() != 0) {
				return keyWords.size();
			} else {
				return 0;
			}
		}

		@Override
		public String getItem(int position) {
			return keyWords.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			HistoryViewHolder holder = null;
			if (view == null) {
				view = View.inflate(context, R.layout.search_history, null);
				// Each row view is inflated once and reused through the holder in its tag.
				holder = new HistoryViewHolder(this,(byte) 0);
				holder.titleView = (TextView) view.findViewById(R.id.history_title);
				holder.iconView = (ImageView) view.findViewById(R.id.remove_search_item);
				view.setTag(holder);
			} else {
				holder = (HistoryViewHolder) view.getTag();
			}

			holder.titleView.setText(keyWords.get(position));
			// The delete listener is replaced on every bind so that it carries the row's current
			// position, not the position the view was first made for.
			holder.iconView.setOnClickListener(new HistoryDeleteClickListener(this,position));
			return view;
		}

		/**
		 * Replaces the list reference without notifying the view; callers follow this with
		 * notifyDataSetChanged.
		 */
		public void setKeyWords(List<String> keyWords) {
			this.keyWords = keyWords;
		}
	}
}
