/*
 * Swaps the background of a caller-given view between two resources as the scroll position crosses
 * top 0, once setTopColor has set both resources. A negative scroll position uses the top
 * resource, a positive one uses the bottom resource, and 0 keeps the current one.
 */
package com.cn.galrivio.ehealth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.cn.galrivio.ehealth.util.CLog;

public class ReboundScrollView extends ScrollView{

	/**
	 * -1 means unset; either one left at -1 turns the switching off.
	 */
	private int topColor = -1;
	private int bomColor = -1;
	private View outView;
	private boolean isTopColor = true;
	public ReboundScrollView(Context context) {
		super(context);
	}

	public ReboundScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if(topColor!=-1&&bomColor!= -1){
			boolean isTop = t<0;
			// Changes the background only when the side flips, not on every scroll step.
			if(t!=0&&isTop!=isTopColor){
				isTopColor = isTop;
				CLog.info("", "set color! isTopColor = "+isTopColor+"  t = "+t);
				outView.setBackgroundResource(isTopColor?topColor:bomColor);
			}
		}
	}
	/**
	 * 设置越界滚动背景颜色更改
	 */
	public void setTopColor(int top,int bom,View outview){
		this.topColor = top;
		this.outView = outview;
		this.bomColor = bom;
	}
}
