/*
 * On a click, shows the admissibility dialog over the adapter's activity with the
 * admissibility_text string, handing it a ResendDialogListener built from this listener and so
 * from the adapter and row position it stores.
 */
package com.cn.galrivio.ehealth.adapter.chat;

import android.view.View;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.view.dialog.AffirmDialog;

final class AdmissibilityClickListener implements View.OnClickListener {
	final int position;
	final ChatMessageAdapter adapter;

	AdmissibilityClickListener(ChatMessageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		AffirmDialog.showAdmissibilityDialog(adapter.activity, adapter.context.getString(R.string.admissibility_text),
				new ResendDialogListener(this));

	}
}
