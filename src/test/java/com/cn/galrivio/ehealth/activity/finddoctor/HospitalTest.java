/*
 * Opens the hospital list, a hospital's page and the screens that page leads to, and checks the
 * intents passed between them against the test server's hospital data. Each screen is started from
 * the intent the previous one queued. The map screen receives a location fix through its own
 * listener, called directly. Navigation is checked through the view intent it starts. The second
 * test builds a hospital with no floor plans and no location to show how each screen handles that.
 */
package com.cn.galrivio.ehealth.activity.finddoctor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.BaiduMapActivity;
import com.cn.galrivio.ehealth.activity.lookimageview.ImagePagerActivity;
import com.cn.galrivio.ehealth.activity.search.SearchActivity;
import com.cn.galrivio.ehealth.bean.Hospital;
import com.cn.galrivio.ehealth.util.SPUtil;

/** The hospital list, a hospital's page, its floor plans and its map. */
public class HospitalTest extends Screens {

    @Test
    public void listDetailFloorPlansAndMap() {
        // Started without extras (actFragment/HospitalClickListener): no "不限" row, rows open the page.
        HospitalListActivity list = start(HospitalListActivity.class, new Intent());
        ListView rows = list.findViewById(R.id.lst_hospital);
        waitFor(() -> rows.getAdapter() != null);
        // Five hospitals come back, with no extra first row because the list was started without
        // extras.
        assertEquals(5, rows.getAdapter().getCount());
        // The list is also saved through SPUtil under HOSPITAL.
        assertNotNull(SPUtil.readObject("HOSPITAL"));
        rows.getAdapter().getView(1, null, rows).performClick();
        HospitalDetailActivity detail = start(HospitalDetailActivity.class, next(list, HospitalDetailActivity.class));
        assertEquals("市中心医院", text(detail.findViewById(R.id.txt_title)));
        assertEquals("中山大道88号", text(detail.findViewById(R.id.txt_hosaddress)));

        detail.findViewById(R.id.lay_subscribedoctor_detail).performClick();
        Intent book = next(detail, SearchActivity.class);
        // HOSPITALID goes as an int: 2 for the second row's hospital, with FROMTAG 5.
        assertEquals(2, book.getIntExtra("HOSPITALID", 0));
        assertEquals(5, book.getIntExtra("FROMTAG", 0));

        detail.findViewById(R.id.lay_insidelayout_detail).performClick();
        HospitalInsideActivity floors = start(HospitalInsideActivity.class, next(detail, HospitalInsideActivity.class));
        ViewPager pager = floors.findViewById(R.id.vpager);
        assertEquals(2, pager.getAdapter().getCount());
        // With plans present, the no-plans reminder is hidden.
        assertEquals(View.GONE, floors.findViewById(R.id.txt_reminder).getVisibility());
        pager.setCurrentItem(1);
        // getChildAt(1) is the second page's view. Its image opens the viewer at index 1.
        pager.getChildAt(1).findViewById(R.id.img_item_floor).performClick();
        Intent image = next(floors, ImagePagerActivity.class);
        assertEquals(1, image.getIntExtra(ImagePagerActivity.EXTRA_IMAGE_INDEX, -1));
        assertTrue(image.getStringArrayListExtra(ImagePagerActivity.EXTRA_IMAGE_URLS).get(1).endsWith("/uploads/hospital/2_floor2.png"));

        detail.findViewById(R.id.lay_outsyslayout_detail).performClick();
        Intent place = next(detail, BaiduMapActivity.class);
        // Longitude and latitude are passed as strings.
        assertEquals("116.421", place.getStringExtra("LON"));
        BaiduMapActivity map = start(BaiduMapActivity.class, place);
        assertEquals("市中心医院", text(map.findViewById(R.id.txt_end_name)));
        assertEquals("中山大道88号", text(map.findViewById(R.id.txt_end_address)));
        // No fix comes from the location stand-in: the map says it is not there and the waiting
        // dialog stays. A fix, were one to come, asks for a route, and "no route" is shown.
        assertNotNull(withText(map.findViewById(R.id.bmapView), "地图不可用"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A fix at 39.9, 116.4 goes straight to the screen's listener. The route search that
        // follows finds nothing, which shows as a toast and closes the waiting dialog.
        map.new MyLocationListenner().onReceiveLocation(new BDLocation(39.9, 116.4));
        waitFor(() -> toast() != null);
        assertEquals("RESULT_NOT_FOUND", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // No map app: navigation goes to the web (a geo: view intent).
        map.findViewById(R.id.ll_navigation).performClick();
        // The geo: URI's query carries the hospital's latitude, then its longitude.
        assertEquals("geo:0,0?q=39.925,116.421", shadowOf(map).getNextStartedActivity().getDataString());
    }

    @Test
    public void hospitalWithoutPlansOrPlaceSaysSo() {
        Hospital bare = new Hospital();
        bare.id = "9";
        bare.title = "无图医院";
        // An empty plan list, not a null one, is the no-plans case.
        bare.floor_plan = new ArrayList<String>();
        HospitalInsideActivity floors = start(HospitalInsideActivity.class, new Intent().putExtra("HOSPITAL", bare));
        assertEquals(View.VISIBLE, floors.findViewById(R.id.txt_reminder).getVisibility());
        assertEquals(View.GONE, floors.findViewById(R.id.vpager).getVisibility());
        // No location: the page opens no map, and a map started with 0 says so and closes.
        HospitalDetailActivity detail = start(HospitalDetailActivity.class, new Intent().putExtra("HOSPITAL", bare));
        detail.findViewById(R.id.lay_outsyslayout_detail).performClick();
        // Without a location, the map row starts nothing.
        assertNull(shadowOf(detail).getNextStartedActivity());
        // A LON of "0" counts as no location, so the map toasts and finishes at once.
        BaiduMapActivity map = start(BaiduMapActivity.class, new Intent().putExtra("LON", "0").putExtra("LAT", "39.9"));
        assertEquals("暂无该医院的位置信息", toast());
        assertTrue(map.isFinishing());
    }
}
