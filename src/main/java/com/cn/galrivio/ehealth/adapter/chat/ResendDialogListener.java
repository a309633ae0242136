/*
 * Dialog listener tied to an AdmissibilityClickListener, in which only the first button does
 * anything. It sends the adapter's uiHandler a Message with what 10000 and the listener's row
 * position in arg1. The other five buttons do nothing.
 */
package com.cn.galrivio.ehealth.adapter.chat;

import android.os.Message;

import com.cn.galrivio.ehealth.view.dialoginterface.DialogInterface;

/**
 * dialog监听器
 */
class ResendDialogListener implements DialogInterface {


    @Override
    public void OnThreeClick() {
    }

    @Override
    public void OnTwoClick() {
    }

    @Override
    public void OnSixClick() {
    }

    @Override
    public void OnOneClick() {
        Message message=new Message();
        message.arg1= listener.position;
        message.what=1000*10;
        listener.adapter.uiHandler.sendMessage(message);
    }


    final AdmissibilityClickListener listener;
    ResendDialogListener(AdmissibilityClickListener listener){
        this.listener=listener;
    }
    @Override
    public void OnFourClick() {
    }


    @Override
    public void OnFiveClick() {

    }
}
