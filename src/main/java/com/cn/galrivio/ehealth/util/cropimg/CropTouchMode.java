/*
 * Holds three distinct int constants naming touch modes, None, Move and Grow, used in place of an
 * enum; the class has no other members.
 */
package com.cn.galrivio.ehealth.util.cropimg;

///////////////////////////////////////////////////////////////////////////
//               Class used to indicate the touch mode                   //
///////////////////////////////////////////////////////////////////////////
final class CropTouchMode {
	public static final int Grow = 3;
	public static final int Move = 2;
	public static final int None = 1;

	protected CropTouchMode() {
	}
}
