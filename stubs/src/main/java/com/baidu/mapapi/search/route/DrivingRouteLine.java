// Stand-in for the Baidu map SDK: one driving route (the stand-in's searches find none).
package com.baidu.mapapi.search.route;

public class DrivingRouteLine {
}
