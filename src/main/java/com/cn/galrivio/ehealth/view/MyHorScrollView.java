/*
 * Shows a horizontal strip of picture items inside the LinearLayout held as this view's first
 * child. setAllDataToScroll stores the picture list, a mode type and four click listeners, and
 * notifyDataToShow uses them to rebuild the strip as one item per picture followed by an add
 * button as the last child. notifyDataToDelete switches to delete mode: it shows delete icons and,
 * when type is positive, turns the last item into a delete-all button. notifyDataToReturn switches
 * back. addPhotos and removePhotos change single items while keeping the add button last, and the
 * view tags tell the shared listeners which item was clicked.
 */
package com.cn.galrivio.ehealth.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.bean.Picture;
import com.cn.galrivio.ehealth.util.MethodUtil;
import com.cn.galrivio.ehealth.util.PictureUtil;

import java.util.List;

public class MyHorScrollView extends HorizontalScrollView {

    public MyHorScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHorScrollView(Context context) {
        super(context);
    }

    /**
     * In delete mode, 0 leaves the last item as is, 1 shows one delete-all icon and any other
     * positive value shows another.
     */
    private int type = 0;
    private List<Picture> imgUploadList;
    private OnClickListener checkDetailListener, addListener, deleteListener, deleteAllListener;

    /**
     * Clears the strip and rebuilds it; size must not exceed the list's length.
     */
    private void setImgViewToAdd(int size, String pos) {
        LinearLayout linear = (LinearLayout) this.getChildAt(0);
        linear.removeAllViews();
        // Every item is 100 by 120 dp.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(MethodUtil.dip2px(getContext(), 100), MethodUtil.dip2px(
                getContext(), 120));
        for (int i = 0; i < size; i++) {
            View convertView = LayoutInflater.from(getContext()).inflate(R.layout.img_upload_item, null);
            ImageView image = (ImageView) convertView.findViewById(R.id.img_up_iv);
            ImageView deleteImg = (ImageView) convertView.findViewById(R.id.delete_iv);
            String str = imgUploadList.get(i).picture;
            // When a default picture is set, it is shown in place of the picture itself.
            if (imgUploadList.get(i).defaultPicture != null) {
                str = imgUploadList.get(i).defaultPicture;
                if(imgUploadList.get(i).picture.indexOf("file://") == -1){
                    Glide.with(getContext())
                            .load(PictureUtil.UrlHead + imgUploadList.get(i).picture)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.btn_noimg);
                }
            }
            if (str.indexOf("file://") == -1)
                str = PictureUtil.UrlHead + str;
            Glide.with(getContext())
                    .load(str)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.btn_noimg)
                    .into(image);
            deleteImg.setVisibility(View.GONE);
            // The image tag joins strip and index, e.g. pos "2" and i 3 give "2+3". The delete
            // icon gets the plain index.
            image.setTag(pos + "+" + String.valueOf(i));
            image.setOnClickListener(checkDetailListener);
            deleteImg.setTag(i);
            deleteImg.setOnClickListener(deleteListener);
            linear.addView(convertView, lp);
        }
        // Trailing add button, tagged with pos only.
        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.img_upload_item, null);
        ImageView image = (ImageView) convertView.findViewById(R.id.img_up_iv);
        image.setImageResource(R.drawable.selector_upload_img_add);
        image.setOnClickListener(addListener);
        image.setTag(pos);
        linear.addView(convertView, lp);
    }

    public void notifyDataToShow(String pos) {
        // A null list shows only the add button.
        int size = imgUploadList != null ? imgUploadList.size() : 0;
        setImgViewToAdd(size, pos);
    }

    public void notifyDataToDelete(int pos) {
        LinearLayout ll = (LinearLayout) this.getChildAt(0);
        int childs = ll.getChildCount();
        if (childs > 0) {
            // Stops before the last child, which is the add button.
            for (int i = 0; i < childs - 1; i++) {
                View view = ll.getChildAt(i);
                ImageView deleteImg = (ImageView) view.findViewById(R.id.delete_iv);
                deleteImg.setVisibility(View.VISIBLE);
                // Replaces the integer tag set at build time with the "pos+index" form.
                deleteImg.setTag(String.valueOf(pos) + "+" + String.valueOf(i));
            }
            if (type > 0) {
                // The add button becomes a delete-all button tagged with pos.
                View viewLast = ll.getChildAt(childs - 1);
                ImageView deleteImgLast = (ImageView) viewLast.findViewById(R.id.delete_iv);
                ImageView imgViewLast = (ImageView) viewLast.findViewById(R.id.img_up_iv);
                deleteImgLast.setVisibility(View.GONE);
                imgViewLast.setImageResource(type == 1 ? R.drawable.photo_item_order_normal : R.drawable.photo_item_chat_normal);
                imgViewLast.setTag(pos);
                imgViewLast.setOnClickListener(deleteAllListener);
            }
        }
    }

    public void notifyDataToReturn() {
        LinearLayout linear = (LinearLayout) this.getChildAt(0);
        int childs = linear.getChildCount();
        //--重置view--//
        for (int i = 0; i < childs; i++) {
            View view = linear.getChildAt(i);
            ImageView deleteImg = (ImageView) view.findViewById(R.id.delete_iv);
            deleteImg.setVisibility(View.GONE);
            // Only the last child gets its add icon and listener back; picture items just hide
            // their delete icons.
            if (i == childs - 1) {
                ImageView imgView = (ImageView) view.findViewById(R.id.img_up_iv);
                imgView.setImageResource(R.drawable.selector_upload_img_add);
                imgView.setOnClickListener(addListener);
            }
        }
    }

    public void setAllDataToScroll(int type, List<Picture> imgUploadList,
                                   OnClickListener checkDetailListener,
                                   OnClickListener addListener,
                                   OnClickListener deleteListener,
                                   OnClickListener deleteAllListener) {
        this.type = type;
        this.imgUploadList = imgUploadList;
        this.checkDetailListener = checkDetailListener;
        this.addListener = addListener;
        this.deleteListener = deleteListener;
        this.deleteAllListener = deleteAllListener;
    }

    public void addPhotos(Activity _context, String file) {
        LinearLayout linear = (LinearLayout) this.getChildAt(0);
        // Index of the add button. Inserting there keeps the add button last: with 3 pictures, the
        // new item goes to index 3 and the add button moves to 4.
        int childs = linear.getChildCount() - 1;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(MethodUtil.dip2px(getContext(), 100), MethodUtil.dip2px(
                getContext(), 120));
        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.img_upload_item, null);
        ImageView image = (ImageView) convertView.findViewById(R.id.img_up_iv);
        ImageView deleteImg = (ImageView) convertView.findViewById(R.id.delete_iv);
        Glide.with(_context)
                .load(file)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.btn_noimg)
                .into(image);
        deleteImg.setVisibility(View.GONE);
        // New items get integer tags equal to their position, not the "pos+index" form used by
        // notifyDataToShow.
        image.setTag(childs);
        image.setOnClickListener(checkDetailListener);
        deleteImg.setTag(childs);
        deleteImg.setOnClickListener(deleteListener);
        linear.addView(convertView, childs, lp);
    }

    public void removePhotos(int index) {
        LinearLayout linear = (LinearLayout) this.getChildAt(0);
        // Indexes at or past the child count are ignored.
        if (linear.getChildCount() > index) {
            linear.removeViewAt(index);
            int childs = linear.getChildCount();
            // Renumbers the remaining picture items to their new positions, skipping the add
            // button, so the tags match the indexes after a removal.
            for (int i = 0; i < childs - 1; i++) {
                View view = linear.getChildAt(i);
                ImageView deleteImg = (ImageView) view.findViewById(R.id.delete_iv);
                ImageView img = (ImageView) view.findViewById(R.id.img_up_iv);
                deleteImg.setTag(i);
                img.setTag(i);
            }
        }
    }
}
