/*
 * Handler for InformationListFragment that receives results posted by the network callbacks and
 * routes them by message code. It cancels the progress dialog before any branch, so every message
 * ends the loading state. Codes not listed here only cancel the dialog.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cn.galrivio.ehealth.activity.StartActivity;
import com.cn.galrivio.ehealth.util.SPUtil;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;

final class InformationHandler extends Handler {

	final InformationListFragment informationListFragment;

	InformationHandler(InformationListFragment informationListFragment) {
		this.informationListFragment = informationListFragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		ProgressDialog.cancel();
		switch (msg.what) {
		// 10011 carries the page JSON built by InformationPageCallback; 20001 carries an update
		// object; 20002 carries no payload and is sent on a failed request.
		case 10011:
			InformationListFragment.postResult(informationListFragment, msg.obj);
			break;
		case 20001:
			InformationListFragment.postUpdate(informationListFragment, msg.obj);
			break;
		case 20002:
			InformationListFragment.runRefreshOnUi(informationListFragment);
			break;
		// Here obj must be the message text. Cached data, the saved user and the login flag are
		// cleared, then the start screen opens and the current activity finishes.
		case 403: // 会话过期
			String messages = (String) msg.obj;
			Toast.makeText(informationListFragment.getActivity(), messages, Toast.LENGTH_LONG).show();
			SPUtil.removeCache();
			SPUtil.saveUser(null);
			SPUtil.saveLogin(0);

			Intent mainIntent = new Intent(informationListFragment.getActivity(), StartActivity.class);
			informationListFragment.getActivity().startActivity(mainIntent);
			informationListFragment.getActivity().finish();
			break;
		}
		super.handleMessage(msg);
	}
}
