// Stand-in for the ymsdk widget library (com.yunmall.ymsdk, not served anywhere): fills the menu
// each row of a SwipeMenuListView shows when swiped.
package com.yunmall.ymsdk.widget.slidelistview;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
