// Stand-in for the Baidu map SDK: navigation. There is no map app to hand over to, so app
// navigation always throws; web navigation opens the destination with a plain geo: intent.
package com.baidu.mapapi.navi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class BaiduMapNavigation {

    public static void openBaiduMapNavi(NaviParaOption option, Context context)
            throws BaiduMapAppNotSupportNaviException {
        throw new BaiduMapAppNotSupportNaviException("百度地图客户端未安装，无法导航");
    }

    public static void openWebBaiduMapNavi(NaviParaOption option, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q="
                + option.endPoint.latitude + "," + option.endPoint.longitude));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No map or browser app on the device: nothing opens.
        }
    }
}
