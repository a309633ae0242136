/*
 * Receives the advert list response for MainAllFragment, stores the adverts and builds one image
 * URL per advert. It then hands those URLs to the banner pager with a listener that maps taps back
 * to the stored adverts, so the fragment's adverts and menuTitles must stay index-aligned.
 */
package com.cn.galrivio.ehealth.actFragment;

import com.cn.galrivio.ehealth.bean.AdvertResult;
import com.cn.galrivio.ehealth.util.PictureUtil;
import com.yunmall.ymsdk.net.callback.ResponseCallbackImpl;

final class AdvertCallback extends ResponseCallbackImpl<AdvertResult> {
  final MainAllFragment mainAllFragment;

  AdvertCallback(MainAllFragment mainAllFragment) {
    this.mainAllFragment = mainAllFragment;
  }

  @Override public final void onSuccess(AdvertResult object) {
    AdvertResult advertResult = object;
    // When code is not 1, adverts and menuTitles keep their earlier values, and the banner below
    // is still set from them.
    if (advertResult.getCode() == 1) {
      mainAllFragment.adverts = advertResult.getModelList();
      mainAllFragment.menuTitles = new String[mainAllFragment.adverts.size()];
      for (int i = 0; i < mainAllFragment.menuTitles.length; i++) {
        // Each entry joins the PictureUtil.UrlHead prefix to the advert's cover path, so entry i
        // always matches adverts.get(i).
        mainAllFragment.menuTitles[i] =
            PictureUtil.UrlHead + mainAllFragment.adverts.get(i).getCover();
      }
    }
    // 设置点击事件
    mainAllFragment.bannerPager.setImagesUrl(mainAllFragment.menuTitles,
        new BannerItemClickListener(this));
  }

  @Override public final void onFailed(Throwable error, int statusCode) {
  }
}
