// Stand-in for the Baidu map SDK: a route search result (the stand-in never searches this kind).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class BikingRouteResult extends SearchResult {

    public BikingRouteResult(ERRORNO error) {
        super(error);
    }
}
