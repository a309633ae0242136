/*
 * Shows each diagnosis string in its own editable text field with a cancel icon beside it. The
 * field's ImageVisibilityTouchListener is given that row's cancel icon.
 */
package com.cn.galrivio.ehealth.adapter.caselist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import com.cn.galrivio.ehealth.R;

import java.util.List;

/**
 * 描述：新诊断
 *
 */
public class DiagnoseAdapter extends BaseAdapter{
    private Context context;
    private List<String>items;
    public DiagnoseAdapter(Context context,List<String> items){
        this.context=context;
        this.items=items;
    }

    @Override
    public int getCount() {
        // A null list gives no rows.
        return items==null?0:items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent ) {
        // Each call inflates a new row, and nothing here writes typed text back into items.
        View v= LayoutInflater.from(context).inflate(R.layout.list_item_diagnose,null);
        EditText etDiagnose = (EditText) v.findViewById(R.id.et_diagnose);
        ImageView iv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
        etDiagnose.setText(items.get(position).toString());
        etDiagnose.setOnTouchListener(new ImageVisibilityTouchListener(this, iv_cancel));
        return v;
    }
}
