/*
 * Turns a banner tap into navigation. The tapped index selects an advert from the list that
 * AdvertCallback stored on MainAllFragment, and the advert's type decides the result: the local
 * article screen, a web view on the advert URL, or an expired-link toast.
 */
package com.cn.galrivio.ehealth.actFragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.cn.galrivio.ehealth.activity.information.ADInformationDetailActivity;
import com.cn.galrivio.ehealth.activity.information.DoctorWebViewActivity;
import com.cn.galrivio.ehealth.bean.AdvertInfo;
import com.cn.galrivio.ehealth.view.banner.BannerPager;

/**
 顶部滚动栏图片点击事件
 */
final class BannerItemClickListener implements BannerPager.ViewPagerItemListener {
    /**
     * Gives access to the fragment and its adverts list through the callback that created this
     * listener.
     */
    final AdvertCallback advertCallback;

    BannerItemClickListener(AdvertCallback advertCallback) {
        this.advertCallback = advertCallback;
    }

    @Override
    public final void onImageClick(int index) {
        Intent intent = new Intent();
        // The index is shifted down by one, so a tap reporting index 1 opens adverts.get(0).
        AdvertInfo selectData = advertCallback.mainAllFragment.adverts.get(index-1);
        // A null entry leads to no navigation and no toast.
        if (selectData != null) {
            // Type "1" passes the whole advert as a serializable extra under "AdvertInfo". Type
            // "2" passes only its URL, plus web_tag 1. Any other type, including null, shows the
            // toast.
            if("1".equals(selectData.getAdtype())){ //本地文章类型
                intent.setClass(advertCallback.mainAllFragment.getActivity() , ADInformationDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("AdvertInfo", selectData);
                intent.putExtras(bundle);
                advertCallback.mainAllFragment.getActivity().startActivity(intent);
            }else if("2".equals(selectData.getAdtype())){ //链接类型
                intent.setClass(advertCallback.mainAllFragment.getActivity(), DoctorWebViewActivity.class);
                intent.putExtra("ad_url" , selectData.getUrl());
                intent.putExtra("web_tag" , 1); //跳转至广告
                advertCallback.mainAllFragment.getActivity().startActivity(intent);
            }else{
                Toast.makeText(advertCallback.mainAllFragment.getActivity(), "跳转页面已失效" , Toast.LENGTH_SHORT).show();
            }
        }
    }
}
