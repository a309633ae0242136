// Stand-in for the Baidu map SDK: a route search result (the stand-in never searches this kind).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class WalkingRouteResult extends SearchResult {

    public WalkingRouteResult(ERRORNO error) {
        super(error);
    }
}
