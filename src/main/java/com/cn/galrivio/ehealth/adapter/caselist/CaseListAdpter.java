/*
 * Renders the list of a patient's cases, one row per CaseListBean, showing name, gender, age, case
 * title and creation time. Each row is inflated new and filled by simple field checks, and a
 * missing name or title falls back to fixed placeholder text.
 */
package com.cn.galrivio.ehealth.adapter.caselist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.CaseListBean;
import com.cn.galrivio.ehealth.util.Tools;

import java.util.List;

/**
 * 描述：病历列表的适配器
 */
public class CaseListAdpter extends BaseAdapter{
    private Context context;
    private List<CaseListBean> caseList;

    public CaseListAdpter(Context context,List<CaseListBean> caseList){
        this.context=context;
        this.caseList=caseList;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return caseList==null?0:caseList.size();
    }

    @Override
    public Object getItem(int position) {
        return caseList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view= LayoutInflater.from(context).inflate(R.layout.list_item_case_list,null);
        TextView tv_name=(TextView) view.findViewById(R.id.tv_name);
        TextView tv_gender=(TextView) view.findViewById(R.id.tv_gender);
        TextView tv_age=(TextView) view.findViewById(R.id.tv_age);
        TextView tv_info=(TextView) view.findViewById(R.id.tv_info);
        TextView tv_time=(TextView) view.findViewById(R.id.tv_time);
        CaseListBean caseListBean = caseList.get(position);
        // Null and empty names both get the placeholder.
        if(caseListBean.getName()!=null&&!"".equals(caseListBean.getName())) {
            tv_name.setText(caseListBean.getName()+"");
        }else{
            tv_name.setText("无");
        }
        // Only gender codes 1 and 2 set text; any other value, for example 0, leaves the layout's
        // text.
        if(caseListBean.getGender()==1){
            tv_gender.setText("男");
        }else if(caseListBean.getGender()==2){
            tv_gender.setText("女");
        }
        // Age 0 is treated as unknown and shown as an empty string, not as "0".
        if(caseListBean.getAge()!=0){
            tv_age.setText(caseListBean.getAge()+"");
        }else{
            tv_age.setText("");
        }
        if(caseListBean.getTitle()!=null&&!"".equals(caseListBean.getTitle())){
            String caseListName="病例名称："+caseListBean.getTitle();
            tv_info.setText(caseListName);
        }else{
            tv_info.setText("病例名称：无");
        }
        // The time is set only when it is present; otherwise the layout's text stays.
        if(caseListBean.getCtime()!=null&&!"".equals(caseListBean.getCtime())){
            tv_time.setText(Tools.timeLongToString(caseListBean.getCtime())+"");
        }
        return view;
    }
}
