package com.cn.galrivio.ehealth.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.MethodUtil;

/**
 * Bottom sheet of text items above a cancel row. Build it with builder(), add the items in order,
 * then show(); a tap on an item reports its index (0 for the first) and closes the sheet.
 */
public class ActionSheetDialog {
    private final Context context;
    Dialog dialog;
    private LinearLayout itemsLayout;
    private int itemCount;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_actionsheet, null);
        itemsLayout = (LinearLayout) view.findViewById(R.id.actionsheet_items);
        view.findViewById(R.id.actionsheet_cancel).setOnClickListener(new ActionSheetCancelListener(this));
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        // Full width along the bottom edge of the screen.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, OnSheetItemClickListener listener) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        item.setTextColor(context.getResources().getColor(R.color.color_dialog_actionsheet_blue));
        item.setBackgroundResource(R.drawable.actionsheet_middle_selector);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                MethodUtil.dip2px(context, 45));
        // A one-pixel gap between rows lets the grey sheet show through as a divider.
        lp.topMargin = itemCount == 0 ? 0 : 1;
        item.setOnClickListener(new ActionSheetItemClickListener(this, listener, itemCount));
        itemsLayout.addView(item, lp);
        itemCount++;
        return this;
    }

    public void show() {
        dialog.show();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }
}
