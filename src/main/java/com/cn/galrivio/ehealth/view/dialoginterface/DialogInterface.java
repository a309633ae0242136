/*
 * Six button callbacks that DialogManager invokes for the dialog click listeners.
 */
package com.cn.galrivio.ehealth.view.dialoginterface;

public interface DialogInterface {

	void OnOneClick();

	void OnTwoClick();

	void OnThreeClick();

	void OnFourClick();

	void OnFiveClick();

	void OnSixClick();

}
