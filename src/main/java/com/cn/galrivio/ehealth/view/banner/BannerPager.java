package com.cn.galrivio.ehealth.view.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.activity.SplashViewPagerAdapter;
import com.cn.galrivio.ehealth.view.pager.ViewFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel with a row of dots. With more than one image it turns by itself every few
 * seconds and wraps around: the pages are [last, 1..n, first], and landing on either end copy
 * jumps to the real page without animation. A tap reports the image's 1-based index.
 */
public class BannerPager extends FrameLayout {
    private static final int INTERVAL = 4000;
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final List<ImageView> pages = new ArrayList<ImageView>();
    private final Handler handler = new Handler();
    private final Runnable turner = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    };
    private int imageCount;

    public BannerPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.banner_pager_layout, this);
        viewPager = (ViewPager) findViewById(R.id.banner_viewpager);
        indicator = (LinearLayout) findViewById(R.id.banner_indicator);
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Once the pager rests on an end copy, move to the real page it shows.
                int position = viewPager.getCurrentItem();
                if (state == ViewPager.SCROLL_STATE_IDLE && imageCount > 1
                        && (position == 0 || position == imageCount + 1)) {
                    viewPager.setCurrentItem(position == 0 ? imageCount : 1, false);
                }
            }
        });
    }

    /**
     * Replaces the images. A null array shows none.
     */
    public void setImagesUrl(String[] urls, final ViewPagerItemListener listener) {
        handler.removeCallbacks(turner);
        imageCount = urls == null ? 0 : urls.length;
        pages.clear();
        indicator.removeAllViews();
        for (int i = 0; i < imageCount; i++) {
            pages.add(ViewFactory.getImageView(getContext(), urls[i]));
        }
        if (imageCount > 1) {
            pages.add(0, ViewFactory.getImageView(getContext(), urls[imageCount - 1]));
            pages.add(ViewFactory.getImageView(getContext(), urls[0]));
            int gap = (int) (4 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < imageCount; i++) {
                ImageView dot = new ImageView(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(gap, 0, gap, 0);
                indicator.addView(dot, lp);
            }
        }
        for (int i = 0; i < pages.size(); i++) {
            // The page before the first real one shows the last image, the one after it the first.
            final int index = imageCount > 1 ? (i - 1 + imageCount) % imageCount + 1 : 1;
            pages.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onImageClick(index);
                    }
                }
            });
        }
        // the banner is laid out in the home tab, so its context is the activity
        viewPager.setAdapter(new SplashViewPagerAdapter((Activity) getContext(), pages));
        if (imageCount > 1) {
            viewPager.setCurrentItem(1, false);
            showPage(1);
        }
    }

    private void showPage(int position) {
        if (imageCount <= 1) {
            return;
        }
        int current = (position - 1 + imageCount) % imageCount;
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(
                    i == current ? R.drawable.dot_focus : R.drawable.dot_blur);
        }
        handler.removeCallbacks(turner);
        handler.postDelayed(turner, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turner);
        super.onDetachedFromWindow();
    }

    public interface ViewPagerItemListener {
        void onImageClick(int index);
    }
}
