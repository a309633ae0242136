/*
 * Backs a list of store or project-type beans with a one-line row each, so one adapter class can
 * fill either list. getView picks the label by the runtime type of the item, and rows of any other
 * type come back as no view.
 */
package com.cn.galrivio.ehealth.activity.services;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.physicalbean.StoreListDetailBean;
import com.cn.galrivio.ehealth.bean.physicalbean.TypeListDetailBean;

import java.util.List;

/**
 * 项目名称：E健康 <br>
 * 项目描述：门店/类型列表适配器
 */
public class MyStoreAdapter<T> extends BaseAdapter {
	private LayoutInflater inflater; // 视图容器

	private List<T> items;

	public MyStoreAdapter(Context context, List<T> items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		// The count and items come straight from the list passed to the constructor, so changes to
		// that list show after a refresh.
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A new holder and a new row are built on each call; the view argument is replaced, not
		// reused.
		StoreItemHolder holder = new StoreItemHolder(this);

		view = inflater.inflate(R.layout.main_item_myservices_layout, null);
		holder.nameView = (TextView) view.findViewById(R.id.txt_name);

		view.setTag(holder);

		T bean = getItem(position);
		// A store bean shows its store name, a type bean its project type.
		if (bean instanceof StoreListDetailBean) {
			StoreListDetailBean o = (StoreListDetailBean) bean;
			holder.nameView.setText(o.getStore());
		} else if (bean instanceof TypeListDetailBean) {
			TypeListDetailBean t = (TypeListDetailBean) bean;
			holder.nameView.setText(t.getProject_type());
		} else {
			// Any other item type yields a null row.
			view = null;
		}
		return view;
	}

}
