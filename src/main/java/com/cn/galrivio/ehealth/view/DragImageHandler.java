/*
 * Runs DragImageView's post-animation callback on the handler's thread whenever message 10013
 * arrives, and ignores all other message codes.
 */
package com.cn.galrivio.ehealth.view;

import android.os.Handler;
import android.os.Message;

/**
 * Action Class{@link DragImageHandler}
 * 内部类-用于动画过程中的数据处理
 */
final class DragImageHandler extends Handler {

    DragImageHandler(DragImageView view) {
        super();
        this.dragImageView = view;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 10013:
                this.dragImageView.onDataReadyForAnimationSuccess();
                break;
            default:
                break;
        }
        // Every message, handled or not, is still passed on to the base Handler.
        super.handleMessage(msg);
    }

    final DragImageView dragImageView;
}
