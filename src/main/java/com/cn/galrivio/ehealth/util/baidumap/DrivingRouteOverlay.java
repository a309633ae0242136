package com.cn.galrivio.ehealth.util.baidumap;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.cn.galrivio.ehealth.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层: draws one driving route as a line with a start and an end marker.
 */
public class DrivingRouteOverlay implements BaiduMap.OnMarkerClickListener {

	private final BaiduMap baiduMap;
	private DrivingRouteLine routeLine;
	private final List<Overlay> overlays = new ArrayList<Overlay>();

	public DrivingRouteOverlay(BaiduMap baiduMap) {
		this.baiduMap = baiduMap;
	}

	public void setData(DrivingRouteLine routeLine) {
		this.routeLine = routeLine;
	}

	/**
	 * The route's points in order: every step's way points.
	 */
	private List<LatLng> getPoints() {
		List<LatLng> points = new ArrayList<LatLng>();
		if (routeLine != null && routeLine.getAllStep() != null) {
			for (DrivingRouteLine.DrivingStep step : routeLine.getAllStep()) {
				if (step.getWayPoints() != null) {
					points.addAll(step.getWayPoints());
				}
			}
		}
		return points;
	}

	/**
	 * Draws the route, replacing what this overlay drew before.
	 */
	public void addToMap() {
		removeFromMap();
		List<LatLng> points = getPoints();
		if (points.isEmpty()) {
			return;
		}
		if (points.size() >= 2) {
			overlays.add(baiduMap.addOverlay(new PolylineOptions().points(points).width(10).color(0xAA2D8CF0)));
		}
		overlays.add(baiduMap.addOverlay(new MarkerOptions().position(points.get(0))
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_st))));
		overlays.add(baiduMap.addOverlay(new MarkerOptions().position(points.get(points.size() - 1))
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_en))));
	}

	private void removeFromMap() {
		for (Overlay overlay : overlays) {
			overlay.remove();
		}
		overlays.clear();
	}

	/**
	 * Moves the map so that the whole route is in view.
	 */
	public void zoomToSpan() {
		List<LatLng> points = getPoints();
		if (points.isEmpty()) {
			return;
		}
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		for (LatLng point : points) {
			builder.include(point);
		}
		baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
	}

	/**
	 * Taps on this route's start and end markers are taken here.
	 */
	@Override
	public boolean onMarkerClick(Marker marker) {
		return overlays.contains(marker);
	}
}
