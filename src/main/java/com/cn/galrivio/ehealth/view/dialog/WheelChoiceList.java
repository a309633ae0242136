/*
 * Shows a single-wheel picker for a list of strings in a centered dialog 80% of the screen wide.
 * showStringWheel copies the list into the static items array and seeds selectedItem with its
 * first entry; the change listener updates selectedItem as the wheel turns, and the confirm
 * listener writes it into the given text view. Since items and selectedItem are static, opening a
 * second picker overwrites the first one's state.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.EHealthApplication;
import com.yunmall.ymsdk.widget.wheel.WheelView;
import com.yunmall.ymsdk.widget.wheel.adpters.ArrayWheelAdapter;

import java.util.List;

public class WheelChoiceList {
    /**
     * Shared with the change and confirm listeners and reset to the first entry each time a wheel
     * is shown.
     */
    static String selectedItem = "";
    static String[] items;

    public static void showStringWheel(Context context, TextView tv, List<String> data) {
        final Dialog dialog = new Dialog(context, R.style.reminder_dialog_style);
        View outerView = LayoutInflater.from(context).inflate(R.layout.three_wheel_dialog, null);

        LinearLayout cancel = (LinearLayout) outerView.findViewById(R.id.three_cancel);
        LinearLayout confirm = (LinearLayout) outerView.findViewById(R.id.three_confirm);

        WheelView wheel = (WheelView) outerView.findViewById(R.id.three_wheel);

        // 设置每页显示的条目数
        wheel.setVisibleItems(3);
        // 设置单个背景
        wheel.setWheelBackground(R.drawable.wheel_bg);
        // 设置选中前景
        wheel.setWheelForeground(R.drawable.wheel_val);
        wheel.setShadowColor(0xFFFFFF, 0xFFFFFF, 0xFFFFFF);

        items = new String[data.size()];
        items = data.toArray(items);
        // Needs at least one string, as an empty list throws here; seeding lets a confirm without
        // turning the wheel still have a value.
        selectedItem = items[0];
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(
                context, items);
        adapter.setTextSize(18);
        wheel.setViewAdapter(adapter);
        wheel.setCurrentItem(0);

        // 添加change事件
        wheel.addChangingListener(new WheelChoiceChangeListener());
        // 添加取消事件
        cancel.setOnClickListener(new WheelChoiceCancelListener(dialog));
        // 添加确认事件
        confirm.setOnClickListener(new WheelChoiceConfirmListener(tv, dialog));

        dialog.setContentView(outerView);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // A 1080-pixel-wide screen gives an 864-pixel dialog; the cast drops any fraction.
        params.width = (int) (EHealthApplication.getScreenWidth() * 0.8);
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);

        // 显示对话框
        dialog.show();

    }
}
