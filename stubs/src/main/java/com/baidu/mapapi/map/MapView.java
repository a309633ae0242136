// Stand-in for the Baidu map SDK: the map widget, a plain FrameLayout. No map is drawn: child 0
// is a grey area saying the map is not available; children 1-3 are the logo, scale and zoom
// labels that screens may remove.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);
    private boolean resumed;

    public MapView(Context context) {
        super(context);
        addChildren(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addChildren(context);
    }

    private void addChildren(Context context) {
        TextView surface = new TextView(context);
        surface.setBackgroundColor(Color.rgb(0xE8, 0xE8, 0xE8));
        surface.setGravity(Gravity.CENTER);
        surface.setText("地图不可用");
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(label(context, "地图"), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.LEFT));
        addView(label(context, "比例尺"), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.LEFT));
        addView(label(context, "+  -"), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT));
    }

    private static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setPadding(8, 8, 8, 8);
        return view;
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        map.hideInfoWindow();
    }
}
