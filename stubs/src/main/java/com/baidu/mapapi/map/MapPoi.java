// Stand-in for the Baidu map SDK: a point of interest tapped on the map (the plain map view has
// none to tap).
package com.baidu.mapapi.map;

public class MapPoi {
}
