/*
 * Shows a destination from the intent on a Baidu map, plans a driving route to it from a device
 * location fix, and hands off to navigation. onCreate reads LON and LAT and starts a
 * LocationClient. Its listener, MyLocationListenner, sends one RoutePlanSearch, and
 * onGetDrivingRouteResult then draws the route and a label at the destination. The routeRequested
 * and routeShown flags make the listener plan only once until onRefresh clears them. The
 * navigation button uses the Baidu Map app when it is installed and the web navigation page
 * otherwise; both start from the stored fix.
 */
package com.cn.galrivio.ehealth.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.CLog;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.cn.galrivio.ehealth.util.InjectViewFunction;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.Tools;
import com.cn.galrivio.ehealth.util.baidumap.DrivingRouteOverlay;
import com.cn.galrivio.ehealth.view.dialog.ProgressDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * 地图
 * 
 */
public class BaiduMapActivity extends BaseActivity implements
																BaiduMap.OnMapClickListener, OnGetRoutePlanResultListener {

	@InjectViewFunction(idValue = R.id.backView)
	private ImageView backView;
	@InjectViewFunction(idValue = R.id.titleView)
	private TextView titleView;

	/**
	 * The destination is parsed from the LON and LAT string extras; a value of 0 in either one
	 * closes the screen.
	 */
	private double longitude;				//终点经度
	private double latitude;					//终点纬度

	private EHealthApplication app;

	MapView mapView = null;

	private String poiName;
	private String address;

	@InjectViewFunction(idValue = R.id.txt_end_name)
	private TextView txt_end_name;
	@InjectViewFunction(idValue = R.id.txt_end_address)
	private TextView txt_end_address;
	@InjectViewFunction(idValue = R.id.ll_navigation)
	private LinearLayout ll_navigation;

	BaiduMap baiduMap;

	private LocationClient locationClient;
	private MyLocationListenner locationListener = new MyLocationListenner();

	/**
	 * routeRequested is true from sending a search until a good result arrives, and routeShown is
	 * true once a route is drawn. While either is true, new fixes are ignored.
	 */
	boolean routeShown = false;
	boolean routeRequested = false;

	/**
	 * These are set from the fix that starts a search and stay 0.0 until then, and startNavi and
	 * startWebNavi use whatever they hold.
	 */
	double currentLatitude;//当前定位纬度
	double currentLongitude;//当前定位经度
	LatLng destination = null;

	RoutePlanSearch routeSearch = null;

	private AlertDialog dialog = null;

	/**
	 * Checked once in onCreate by package name; it decides between app navigation and web
	 * navigation.
	 */
	boolean hasBaiduMapApp = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.baidu_map);
		app = EHealthApplication.getInstance();
		app.addActivity(this);

		hasBaiduMapApp = Tools.isAvilible(BaiduMapActivity.this, "com.baidu.BaiduMap");
		MethodUtil.autoInjectAllField(this);

		if (getIntent().getExtras() != null) {
			// Both extras must hold numeric strings, because Double.parseDouble throws on null or
			// non-numeric text.
			longitude = Double.parseDouble(getIntent().getStringExtra("LON"));
			latitude = Double.parseDouble(getIntent().getStringExtra("LAT"));
			poiName = getIntent().getStringExtra("POINAME");
			address = getIntent().getStringExtra("ADDRESS");
		}
		CLog.error(this, "-----> lon = " + longitude + " , lat = " + latitude);
		// For example, LON "0" gives longitude 0.0, which leads to a toast and finish() and leaves
		// destination null. The rest of onCreate still runs, because finish() does not return from
		// it.
		if (longitude == 0 || latitude == 0) {
			MethodUtil.showToast(this, getString(R.string.no_location));
			finish();
		} else {
			destination = new LatLng(latitude,
					longitude);
		}

		mapView = (MapView) findViewById(R.id.bmapView);
		titleView.setText(R.string.location);
		backView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();	}
		});

		mapView.removeViewAt(1);
		mapView.removeViewAt(2);
		// The dialog stays up until onGetDrivingRouteResult cancels it.
		ProgressDialog.show(this, true, true);

		baiduMap = mapView.getMap();

		baiduMap.setMyLocationEnabled(true);
		baiduMap.setOnMapClickListener(this);

		// 初始化定位信息
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);

		// 初始化定位信息
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		// Asks for a fix every 1000 ms; the listener flags keep later fixes from starting more
		// searches.
		option.setScanSpan(1000);

		locationClient.setLocOption(option);
		locationClient.start();

		txt_end_name.setText(""+poiName);
		txt_end_address.setText(""+address);

		ll_navigation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(hasBaiduMapApp){
					startNavi();
				}else{
					startWebNavi();
				}
			}
		});

	}

	/**
	 * 定位SDK监听函数
	 */
	public class MyLocationListenner implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// map view 销毁后不在处理新接收的位置
			if (location == null || mapView == null || routeShown || routeRequested)
				return;
			// Only a fix that passes the guard is stored, so these fields do not follow later
			// movement while a route is pending or shown.
			currentLatitude =  location.getLatitude();//当前定位纬度
			currentLongitude =  location.getLongitude();//当前定位经度
			MapStatusUpdate u = MapStatusUpdateFactory
					.newLatLng(new LatLng(location.getLatitude(),
							location.getLongitude()));
			baiduMap.animateMapStatus(u);
			// The flag is set before the search is sent, so the next fix about a second later is
			// turned away even if no result has arrived yet.
			routeRequested = true;
			routeShown = false;
			// Kept in a field so that onDestroy can release it.
			routeSearch = RoutePlanSearch.newInstance();
			routeSearch.setOnGetRoutePlanResultListener(BaiduMapActivity.this);
			PlanNode startNode = PlanNode.withLocation(new LatLng(location.getLatitude(), location.getLongitude()));
			PlanNode endNode = PlanNode.withLocation(destination);
			routeSearch.drivingSearch((new DrivingRoutePlanOption()).from(startNode).to(endNode));
		}

		public void onReceivePoi(BDLocation poiLocation) {
		}
	}

	@Override
	protected void onDestroy() {
		// Location updates and the map are stopped before mapView is cleared, and the listener
		// checks mapView to drop late fixes.
		locationClient.stop();
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		// 未收到定位时尚未创建路线搜索
		if (routeSearch != null) {
			routeSearch.destroy();
		}
		mapView = null;
		super.onDestroy();
	}



	@Override
	public void onGetBikingRouteResult(BikingRouteResult arg0) {
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
		// The loading dialog from onCreate closes on any result, good or bad.
		ProgressDialog.cancel();
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			// A failure shows the SDK's error name, or ruter_no_have_result for a null result. It
			// leaves routeRequested true, so no new search starts until onRefresh.
			MethodUtil.showToast(BaiduMapActivity.this, result == null ? getString(R.string.ruter_no_have_result) : result.error.toString());
			return;
		}
		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			MethodUtil.showToast(BaiduMapActivity.this, getString(R.string.ruter_no_have_result));
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			// Clearing routeRequested while setting routeShown keeps the listener idle and records
			// that a route is on screen.
			routeRequested = false;
			routeShown = true;
			try {
				DrivingRouteOverlay overlay = new DrivingRouteOverlay(baiduMap);
				baiduMap.setOnMarkerClickListener(overlay);
				// Draws the first route line. Errors while drawing are only printed, and the flags
				// are already set by then.
				overlay.setData(result.getRouteLines().get(0));
				overlay.addToMap();
				overlay.zoomToSpan();

				// The place name label has 80 px of bottom padding and is anchored at destination.
				TextView textView = new TextView(BaiduMapActivity.this);
				textView.setTextAppearance(BaiduMapActivity.this, R.style.map_text);
				textView.setGravity(Gravity.CENTER);
				textView.setPadding(0, 0, 0, 80);

				textView.setText(poiName);
				InfoWindow popupInfoWindow = new InfoWindow(
						textView,
						destination, 0);
				baiduMap.showInfoWindow(popupInfoWindow);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Plans the route again from the next location fix.
	 */
	void onRefresh() {
		routeShown = false;
		routeRequested = false;
	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult arg0) {

	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult arg0) {

	}

	@Override
	public void onMapClick(LatLng arg0) {
		// Tapping the map hides the destination label, which reappears only with a new route
		// result.
		baiduMap.hideInfoWindow();
	}

	@Override
	public boolean onMapPoiClick(MapPoi arg0) {
		return false;
	}

	@Override
	public void onPause() {
		mapView.onPause();
		super.onPause();
		//统计时长
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		mapView.onResume();
		super.onResume();
		//统计时长
		MobclickAgent.onResume(this);
	}

	public void startNavi() {
		// Starts from the stored fix and ends at the intent's destination; if the app cannot open
		// navigation, the error is only printed.
		LatLng pt1 = new LatLng(currentLatitude, currentLongitude);
		LatLng pt2 = new LatLng(latitude, longitude);
		// 构建 导航参数，
		NaviParaOption para = new NaviParaOption()
				.startPoint(pt1).endPoint(pt2);
		try {
			BaiduMapNavigation.openBaiduMapNavi(para, this);
		} catch (BaiduMapAppNotSupportNaviException e) {
			e.printStackTrace();
		}
	}


	public void startWebNavi() {
		// Uses the same points as startNavi but opens web navigation; it is chosen when the app
		// check in onCreate found no Baidu Map app.
		LatLng pt1 = new LatLng(currentLatitude, currentLongitude);
		LatLng pt2 = new LatLng(latitude, longitude);
		BaiduMapNavigation.openWebBaiduMapNavi(
				new NaviParaOption().startPoint(pt1).endPoint(pt2), this);
	}

}
