/*
 * Generic list adapter that draws each item of a List<T> in a left_item row and reads the title
 * from Department or ChildDepartment items. Views are recycled through a CategoryHolder kept in
 * the row's tag, so findViewById runs only when a row is first inflated. getCount and getItem read
 * the list passed to the constructor directly.
 */
package com.cn.galrivio.ehealth.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.ChildDepartment;
import com.cn.galrivio.ehealth.bean.Department;

import java.util.List;

/**
 *
 * 类别适配器
 *
 */
public class CategoryAdatper<T> extends BaseAdapter{

    /**
     * Held as given. getCount calls size() on it, so a null list throws instead of counting as
     * empty.
     */
    private List<T> items;
    private LayoutInflater inflater;
    
    
    public CategoryAdatper(Context context, List<T> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public T getItem(int index) {
        return this.items.get(index);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        CategoryHolder holder = null;

        // A new row gets its holder attached with setTag. A recycled row returns the holder stored
        // on its first inflation.
        if (convertView == null) {
            holder = new CategoryHolder();
            convertView = inflater.inflate(R.layout.left_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.txt_title);
            holder.icon = (ImageView)convertView.findViewById(R.id.img_select);
            convertView.setTag(holder);
        } else {
            holder = (CategoryHolder) convertView.getTag();
        }
        
        T item = getItem(index);
        // For Department rows, only position 0 hides the icon.
        if (item instanceof Department) {
            // Visibility is set on every bind, not only on inflation. Otherwise the icon hidden
            // for row 0 would stay hidden on whichever row later reuses that view.
            holder.icon.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
            holder.title.setText(((Department)item).getTitle());
        } else if (item instanceof ChildDepartment) {            
            holder.title.setText(((ChildDepartment)item).getTitle());
            // Hidden explicitly because the recycled view may come from a Department row that
            // showed its icon.
            holder.icon.setVisibility(View.GONE);
        } else {
            convertView = null;
        }
        
        return convertView;
    }

}
