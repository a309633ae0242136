// Stand-in for the Baidu map SDK: one driving route (the stand-in's searches find none).
package com.baidu.mapapi.search.route;

import java.util.ArrayList;
import java.util.List;

import com.baidu.mapapi.model.LatLng;

public class DrivingRouteLine {

    private final List<DrivingStep> steps = new ArrayList<DrivingStep>();

    public List<DrivingStep> getAllStep() {
        return steps;
    }

    public static class DrivingStep {
        private final List<LatLng> wayPoints = new ArrayList<LatLng>();

        public List<LatLng> getWayPoints() {
            return wayPoints;
        }
    }
}
