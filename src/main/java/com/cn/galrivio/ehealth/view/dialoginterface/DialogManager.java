/*
 * Static dispatchers, each forwarding to the matching DialogInterface callback; the dialog click
 * listeners call these rather than the interface directly.
 */
package com.cn.galrivio.ehealth.view.dialoginterface;

public class DialogManager {

	/**
	 * None of these methods checks for null, so a null argument throws NullPointerException.
	 */
	public static void fiveClick(DialogInterface dialogInterface) {
		dialogInterface.OnFiveClick();
	}

	public static void fourClick(DialogInterface dialogInterface) {
		dialogInterface.OnFourClick();
	}

	public static void oneClick(DialogInterface dialogInterface) {
		dialogInterface.OnOneClick();
	}

	public static void sixClick(DialogInterface dialogInterface) {
		dialogInterface.OnSixClick();
	}

	public static void threeClick(DialogInterface dialogInterface) {
		dialogInterface.OnThreeClick();
	}

	public static void twoClick(DialogInterface dialogInterface) {
		dialogInterface.OnTwoClick();
	}
}
