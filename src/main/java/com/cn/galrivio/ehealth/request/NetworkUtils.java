/*
 * Reads the active network from the system ConnectivityManager, obtained through the application
 * instance, and classifies it. isConnected and getNetWorkType share getActiveNetworkInfo2, while
 * isWIfi repeats the lookup inline, and none of them keep state between calls.
 */
package com.cn.galrivio.ehealth.request;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.cn.galrivio.ehealth.util.EHealthApplication;

public class NetworkUtils {
	
	private static NetworkInfo getActiveNetworkInfo2() {
		ConnectivityManager connMgr =
			    (ConnectivityManager) EHealthApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
			return  activeInfo;
	}
	/**
	 * 是否有可用的网络网络
	 * @return
	 */
	public static boolean isConnected(){
		
		NetworkInfo activeInfo = getActiveNetworkInfo2();
		// A null result, which means no network is active, gives false before isConnected or
		// isAvailable is reached.
		return  activeInfo != null && activeInfo.isConnected() && activeInfo.isAvailable();
		
		
	}
	
	/**
	 * true when there is no active network
	 * @return
	 */
	public static boolean isWIfi(){
		
		ConnectivityManager connMgr =
			    (ConnectivityManager) EHealthApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
			// Any active connection, Wi-Fi or mobile, gives false.
			return activeInfo == null;
		
	}
	
	/**
	 * 得到网络类型
	 */
	public static Boolean getNetWorkType(){
		// Returns three states, so callers must check for null before unboxing: null for Wi-Fi,
		// true for the listed 3G and LTE subtypes, and false otherwise. For example EDGE gives
		// false and HSPAP gives true, while an active connection of another type, or no
		// connection, keeps the initial false.
		NetworkInfo activeNetworkInfo = getActiveNetworkInfo2();
		Boolean isFast = false;
		if(activeNetworkInfo != null){
			if(activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI){
				isFast = null;
			}else if(activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE){				
				switch (activeNetworkInfo.getSubtype()) {
				case TelephonyManager.NETWORK_TYPE_GPRS:
				case TelephonyManager.NETWORK_TYPE_CDMA:
				case TelephonyManager.NETWORK_TYPE_EDGE:
				case TelephonyManager.NETWORK_TYPE_1xRTT:
				case TelephonyManager.NETWORK_TYPE_IDEN:
					isFast = false;
					break;
				case TelephonyManager.NETWORK_TYPE_HSDPA:
		        case TelephonyManager.NETWORK_TYPE_HSPA:
		        case TelephonyManager.NETWORK_TYPE_HSUPA://3G
		        case TelephonyManager.NETWORK_TYPE_LTE://4G
		                isFast = true;
		                break;
		
				case TelephonyManager.NETWORK_TYPE_UMTS://3G
				case TelephonyManager.NETWORK_TYPE_EVDO_0: //3G
				case TelephonyManager.NETWORK_TYPE_EVDO_A://3G
				case TelephonyManager.NETWORK_TYPE_HSPAP://3G
					isFast = true;
					break;
				default:
					isFast = false;
					break;
			
				}
			}
		}
		return isFast;
	}

	
}
