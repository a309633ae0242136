/*
 * Supplies a list view with one row per category string. The item layout is inflated only when
 * there is no view to recycle, and its two child views are cached in a ChoiceCategoryHolder kept
 * as the row's tag. Each row shows its string as the label. The indicator image is hidden for the
 * first row and shown for every other one.
 */
package com.cn.galrivio.ehealth.adapter.consultation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;

import java.util.List;

public class ChoiceCategoryAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    private List<String> categories;

    public ChoiceCategoryAdapter(Context context, List<String> categories) {
        this.categories = categories;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.categories.size();
    }

    @Override
    public Object getItem(int i) {
        return this.categories.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ChoiceCategoryHolder holder = null;

        // A recycled row already carries its holder, so the lookups by id run once per inflated
        // view.
        if(convertView == null){
            holder = new ChoiceCategoryHolder(this);
            convertView = this.inflater.inflate(R.layout.sm_choice_category_item, null);

            holder.indicator = (ImageView) convertView.findViewById(R.id.iv_item_category_indicator);
            holder.label = (TextView) convertView.findViewById(R.id.txt_item_category_label);

            convertView.setTag(holder);
        } else {
            holder = (ChoiceCategoryHolder) convertView.getTag();
        }

        // Visibility is set in both branches because a recycled view may come from a different
        // position.
        if(i == 0)
            holder.indicator.setVisibility(View.GONE);
        else
            holder.indicator.setVisibility(View.VISIBLE);

        holder.label.setText(this.categories.get(i));
        return convertView;
    }
}
