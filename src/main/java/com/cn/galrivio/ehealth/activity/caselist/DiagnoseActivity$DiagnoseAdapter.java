package com.cn.galrivio.ehealth.activity.caselist;

import android.database.DataSetObserver;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.cn.galrivio.ehealth.R;

/**
 * One row per entry of activity.symptoms, read live from the activity. selection is -1 until a row
 * is focused or long-pressed.
 */
public class DiagnoseActivity$DiagnoseAdapter extends BaseAdapter {

	final DiagnoseActivity activity;
	int selection = -1; // 记录选中项

	public DiagnoseActivity$DiagnoseAdapter(DiagnoseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// Null observers are ignored instead of being passed to BaseAdapter.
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
		// A null list shows as zero rows; getItem and getView assume a non-null list.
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
		// A new row is inflated on every call and convertView is not reused. Listeners are
		// therefore bound fresh to each row and position.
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
				if (actionId == EditorInfo.IME_ACTION_DONE
						|| actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
					return true;
				}
				return false;
			}
		});
		// Focus shows the row's mic icon and records the row as selected; losing focus hides the
		// icon.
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
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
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
		// Each getView replaces the input box's click listener. Only the row built last has its
		// icon hidden by that click.
		activity.inputEditText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ImageViews.setVisibility(View.INVISIBLE);
			}
		});
		ImageViews.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Before dictation starts, the edited text is written back at the same position.
				// Blank edits keep the old value.
				String string = editText.getText().toString().trim();
				if (string != null) {
					if (string.length() > 0) {
						activity.symptoms.remove(position);
						activity.symptoms.add(position, string);
					}
				}
				activity.recognizerDialog.show();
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
