/*
 * Builds each row's swipe menu with exactly one item, which sits at index 0, the index
 * DeleteMenuItemClickListener acts on.
 */
package com.cn.galrivio.ehealth.activity.chat;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.cn.galrivio.ehealth.util.Tools;
import com.yunmall.ymsdk.widget.slidelistview.SwipeMenu;
import com.yunmall.ymsdk.widget.slidelistview.SwipeMenuCreator;
import com.yunmall.ymsdk.widget.slidelistview.SwipeMenuItem;

final class DeleteMenuCreator implements SwipeMenuCreator {

	final ChatHistoryActivity activity;

    DeleteMenuCreator(ChatHistoryActivity chathistoryactivity) {
        super();
        activity = chathistoryactivity;
    }

    @Override
    public final void create(SwipeMenu swipemenu) {
        SwipeMenuItem swipemenuitem = new SwipeMenuItem(activity.getApplicationContext());
        swipemenuitem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
        // The width of 80 is passed through Tools.dip2px before use.
        swipemenuitem.setWidth(Tools.dip2px(80F));
        swipemenuitem.setTitle("\u5220\u9664");
        swipemenuitem.setTitleSize(18);
        swipemenuitem.setTitleColor(-1);
        // Only this item is added, so its menu index is always 0.
        swipemenu.addMenuItem(swipemenuitem);
    }
}
