// Stand-in for the Baidu map SDK: a marker on the map (the plain map view draws none).
package com.baidu.mapapi.map;

public class Marker extends Overlay {
}
