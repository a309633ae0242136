/*
 * Wires up a chat input bar inflated from a layout. Clicks switch between typing and hold-to-speak
 * modes and toggle the face grid and the extra panel, and touches on the hold-to-speak button are
 * passed straight through. Sending text, picking a picture, taking a photo and the recording
 * touches are all handed to the OnOperationListener given to setOnOperationListener; while none is
 * set, those actions do nothing. The face grid edits the text field in place and turns inserted
 * face texts into images through FaceConversionUtil.
 */
package com.cn.galrivio.ehealth.view.chat;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.cn.galrivio.ehealth.R;

/**
 * 聊天输入栏：文字输入和发送、按住说话、表情面板，以及"+"面板里的图片和拍照
 */
public class MessageInputLayout extends LinearLayout implements View.OnClickListener, View.OnTouchListener,
        AdapterView.OnItemClickListener {

    private final Button voiceModeButton;
    private final Button keyboardModeButton;
    private final EditText messageEdit;
    private final Button pressToSpeakButton;
    private final Button faceButton;
    private final Button moreButton;
    private final Button sendButton;
    private final GridView facePanel;
    private final View morePanel;

    /**
     * Null until setOnOperationListener is called; every use checks for null first.
     */
    private OnOperationListener operationListener;

    public MessageInputLayout(Context context) {
        this(context, null);
    }

    public MessageInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.message_input, this, true);
        voiceModeButton = (Button) findViewById(R.id.btn_set_mode_voice);
        keyboardModeButton = (Button) findViewById(R.id.btn_set_mode_keyboard);
        messageEdit = (EditText) findViewById(R.id.et_sendmessage);
        pressToSpeakButton = (Button) findViewById(R.id.btn_press_to_speak);
        faceButton = (Button) findViewById(R.id.btn_face);
        moreButton = (Button) findViewById(R.id.btn_more);
        sendButton = (Button) findViewById(R.id.btn_send);
        facePanel = (GridView) findViewById(R.id.face_panel);
        morePanel = findViewById(R.id.more_panel);

        voiceModeButton.setOnClickListener(this);
        keyboardModeButton.setOnClickListener(this);
        faceButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        messageEdit.setOnClickListener(this);
        findViewById(R.id.btn_picture).setOnClickListener(this);
        findViewById(R.id.btn_take_picture).setOnClickListener(this);
        pressToSpeakButton.setOnTouchListener(this);
        facePanel.setAdapter(new FaceAdapter(context));
        facePanel.setOnItemClickListener(this);
    }

    public void setOnOperationListener(OnOperationListener listener) {
        operationListener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_set_mode_voice) {
            // 切到按住说话
            hideKeyboard();
            hidePanels();
            voiceModeButton.setVisibility(GONE);
            keyboardModeButton.setVisibility(VISIBLE);
            messageEdit.setVisibility(GONE);
            pressToSpeakButton.setVisibility(VISIBLE);
        } else if (id == R.id.btn_set_mode_keyboard) {
            showTextMode();
        } else if (id == R.id.btn_face) {
            // Visibility is read before hidePanels sets it to GONE, so a second tap on the face
            // button closes the grid instead of reopening it.
            boolean show = facePanel.getVisibility() != VISIBLE;
            hideKeyboard();
            hidePanels();
            if (show) {
                // Opening the grid from voice mode also brings back the text field, because faces
                // are typed into it.
                showTextMode();
                facePanel.setVisibility(VISIBLE);
            }
        } else if (id == R.id.btn_more) {
            boolean show = morePanel.getVisibility() != VISIBLE;
            hideKeyboard();
            hidePanels();
            if (show) {
                // The extra panel opens without leaving voice mode.
                morePanel.setVisibility(VISIBLE);
            }
        } else if (id == R.id.et_sendmessage) {
            hidePanels();
        } else if (id == R.id.btn_send) {
            // 空白内容不发送
            String text = messageEdit.getText().toString();
            // Whitespace-only text is ignored, but accepted text is sent untrimmed. The field is
            // cleared only after a listener has received the text, so with no listener the text
            // stays.
            if (text.trim().length() > 0 && operationListener != null) {
                operationListener.sendTMessage(text);
                messageEdit.setText("");
            }
        } else if (id == R.id.btn_picture) {
            hidePanels();
            if (operationListener != null) {
                operationListener.selectPic();
            }
        } else if (id == R.id.btn_take_picture) {
            hidePanels();
            if (operationListener != null) {
                operationListener.selectCamera();
            }
        }
    }

    /**
     * 按住说话按钮的触摸交给监听者处理录音
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (operationListener != null) {
            operationListener.onPressToSpeakBtnTouch(v, event, pressToSpeakButton);
        }
        // Returning true consumes every touch event, so the button's own touch handling does not
        // run and the listener alone decides what a press does.
        return true;
    }

    /**
     * 表情面板：点表情在光标处插入表情文字，点最后一格删除光标前的一个字或一个表情
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Editable editable = messageEdit.getText();
        // getSelectionStart gives -1 when the field has no selection, hence the clamps to 0 below.
        int cursor = messageEdit.getSelectionStart();
        if (position < FaceConversionUtil.FACE_TEXTS.length) {
            editable.insert(Math.max(cursor, 0), FaceConversionUtil.FACE_TEXTS[position]);
            // setText replaces the whole content with the face-image version and loses the cursor.
            // The selection is therefore placed again right after the inserted face text: a cursor
            // at 3 and a four-character face text leave the cursor at 7.
            messageEdit.setText(FaceConversionUtil.getInstace().getExpressionString(getContext(), editable.toString()));
            messageEdit.setSelection(Math.max(cursor, 0) + FaceConversionUtil.FACE_TEXTS[position].length());
        } else if (cursor > 0) {
            String before = editable.toString().substring(0, cursor);
            int start = cursor - 1;
            // A face text just before the cursor is removed whole, with the delete starting at its
            // last '['. Otherwise only the last character goes, as for "x[ab]", where "[ab]" is
            // not in the table.
            if (before.endsWith("]")) {
                int open = before.lastIndexOf('[');
                if (open >= 0 && FaceConversionUtil.isFaceText(before.substring(open))) {
                    start = open;
                }
            }
            editable.delete(start, cursor);
        }
    }

    /** 切回文字输入 */
    private void showTextMode() {
        keyboardModeButton.setVisibility(GONE);
        voiceModeButton.setVisibility(VISIBLE);
        pressToSpeakButton.setVisibility(GONE);
        messageEdit.setVisibility(VISIBLE);
        messageEdit.requestFocus();
    }

    private void hidePanels() {
        facePanel.setVisibility(GONE);
        morePanel.setVisibility(GONE);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(messageEdit.getWindowToken(), 0);
    }

    /**
     * 输入栏的操作回调
     */
    public interface OnOperationListener {
        /** 按住说话按钮的触摸事件，button 是该按钮 */
        void onPressToSpeakBtnTouch(View v, MotionEvent event, Button button);

        /** 发送文字 */
        void sendTMessage(String text);

        /** 从相册选图片 */
        void selectPic();

        /** 发送位置 */
        void selectLocation();

        /** 拍照 */
        void selectCamera();
    }
}
