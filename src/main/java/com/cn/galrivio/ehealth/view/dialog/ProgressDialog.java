/*
 * Shows one shared loading dialog at a time: a progress spinner above a message, centered in a
 * transparent full-screen layout. The static currentDialog holds the open dialog; showProgress
 * first removes any earlier one, then builds, stores and shows the new dialog, while cancel and
 * remove clear the field.
 */
package com.cn.galrivio.ehealth.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cn.galrivio.ehealth.R;
import com.cn.galrivio.ehealth.util.MethodUtil;

public class ProgressDialog {
    /**
     * Null when no progress dialog is held; otherwise the last dialog built by showProgress.
     */
    static Dialog currentDialog = null;

    /**
     * Acts only while the dialog is showing; a held but hidden dialog stays in currentDialog until
     * remove clears it.
     */
    public static void cancel() {
        if (currentDialog != null && currentDialog.isShowing())
            try {
                currentDialog.cancel();
                currentDialog = null;
            } catch (Exception e) {
                // The field is cleared even if cancel throws, so the next show starts fresh.
                currentDialog = null;
            }
    }

    /**
     * Cancels and forgets any held dialog, whether or not it is showing.
     */
    public static void remove() {
        if (currentDialog != null)
            try {
                currentDialog.cancel();
                currentDialog = null;
            } catch (Exception e) {
                currentDialog = null;
            }
    }

    private static boolean showProgress(Context context, String msg, boolean cancelable) {
        remove();
        // Stays true unless building or showing throws; such errors are swallowed and reported
        // only through the false return.
        boolean ret = true;
        LinearLayout.LayoutParams lpContent = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams lpText = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LinearLayout ll = new LinearLayout(context);
        ll.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        ll.setOrientation(LinearLayout.VERTICAL);
        lpContent.setMargins(0, 5, 0, 0);
        lpText.setMargins(35, 0, 35, 0);

        try {
            ll.setGravity(Gravity.CENTER);
            // Density-independent sizes become pixels: 10 dp top padding and 15 dp for left, right
            // and bottom.
            int padding = MethodUtil.dip2px(context, 10.0F);
            int leftPadding = MethodUtil.dip2px(context, 15.0F);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            content.setBackgroundResource(R.drawable.dialog_normal);
            content.setPadding(leftPadding, padding, leftPadding, leftPadding);
            ProgressBar pb = new ProgressBar(context);
            pb.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.progress));
            TextView tvMsg = new TextView(context);
            tvMsg.setText(context.getString(R.string.dialog_reading_message));
            // A null or empty message keeps the default reading text from resources.
            if (msg != null && !"".equals(msg))
                tvMsg.setText(msg);
            currentDialog = new Dialog(context, R.style.dialog);
            currentDialog.setCancelable(cancelable);
            // The spinner gets 35-pixel side margins and the text a 5-pixel top gap; these margins
            // are raw pixels, not converted from dp.
            content.addView(pb, lpText);
            content.addView(tvMsg, lpContent);
            ll.addView(content);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
            currentDialog.setContentView(ll, lp);
            if (!currentDialog.isShowing())
                currentDialog.show();
        } catch (Exception e) {
            ret = false;
        }

        return ret;
    }

    /**
     * Outside taps close the dialog only when both cancelable and outTouch are true.
     */
    public static boolean show(Context context, String msg, boolean cancelable, boolean outTouch) {
        boolean ret = showProgress(context, msg, cancelable);
        if (ret && currentDialog != null)
            currentDialog.setCanceledOnTouchOutside(cancelable && outTouch);
        return ret;
    }

    /**
     * This overload always uses the default message and does not apply outTouch, so outside
     * touches follow the Dialog and its style.
     */
    public static boolean show(Context context, boolean cancelable, boolean outTouch) {
        return showProgress(context, "", cancelable);
    }
}
