/*
 * Dialog built on BaseDialog around the common_layout_dialog_sdk layout, with a title, two message
 * lines, a ClearEditText and cancel and confirm buttons. setDialogType chooses which of these
 * appear, and init applies TitleWithMes as the starting type. A button tap dismisses the dialog,
 * hides the keyboard for the edit type, then calls the inherited callback. Confirm calls
 * onConfirm, passing the typed text for OnlyEditText; cancel calls onCancel. show centers the
 * window before displaying it.
 */
package com.calsalio.ui.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import shared.ui.widget.base.BaseDialog;

public class CommonDialog extends BaseDialog implements View.OnClickListener {

    // 标题控件
    public TextView titleView;
    // 内容控件
    public TextView messageView;

    public TextView message2View;
    // 输入控件
    public ClearEditText editText;

    // 取消按钮
    public TextView cancelButton;
    // 确认按钮
    public TextView confirmButton;
    // 按钮分隔线
    public View buttonLine;

    public View contentView;
    public Context context;

    /**
     * Read by onClick to choose between the text and no-argument forms of onConfirm.
     */
    public DialogType dialogType;


    public enum DialogType {
        /**
         * 仅标题
         */
        OnlyTitle,
        /**
         * 标题与消息
         */
        TitleWithMes,
        /**
         * 标题与两个消息
         */
        TitleWithTwoMes,
        /**
         * 仅两个消息
         */
        OnlyTwoMes,
        /**
         * 带编辑
         */
        OnlyEditText,
        /**
         * 仅消息
         */
        OnlyMes
    }

    public CommonDialog(Context context) {
        super(context, R.style.HetUi_Style_Dialog);
        init(context);
        init(context);
    }


    /**
     * Each call inflates a fresh layout, replaces the content view, rebinds every view field and
     * listener, then resets the type.
     */
    public final void init(Context context) {
        this.context = context;

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        contentView = LayoutInflater.from(context).inflate(R.layout.common_layout_dialog_sdk, null);
        setContentView(contentView, lp);
        // View fields are found by id; an id absent from the layout leaves its field null.
        titleView = (TextView) contentView.findViewById(R.id.common_dialog_title);
        messageView = (TextView) contentView.findViewById(R.id.common_dialog_message);
        message2View = (TextView) contentView.findViewById(R.id.common_dialog_message2);
        editText = (ClearEditText) contentView.findViewById(R.id.common_dialog_edit_text);
        cancelButton = (TextView) contentView
                .findViewById(R.id.tv_common_dialog_cancel);
        confirmButton = (TextView) contentView
                .findViewById(R.id.tv_common_dialog_confirm);
        buttonLine = contentView.findViewById(R.id.common_dialog_btn_line);

        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }
        if (confirmButton != null) {
            confirmButton.setOnClickListener(this);
        }
        setDialogType(DialogType.TitleWithMes);
    }

    public void setCancelText(String text) {
        if (!TextUtils.isEmpty(text)) {
            cancelButton.setText(text);
        } else {
            // Null or empty text restores the btn_cancel string resource.
            cancelButton.setText(context.getResources().getString(R.string.btn_cancel));
        }

    }

    public void setConfirmText(String text) {
        if (!TextUtils.isEmpty(text)) {
            confirmButton.setText(text);
        } else {
            confirmButton.setText(context.getResources().getString(R.string.btn_confirm));
        }
    }

    public void setDialogType(DialogType dialogType) {
        this.dialogType = dialogType;
        // Everything is made visible first so a later call does not inherit views hidden by an
        // earlier type; each case then hides what it omits, e.g. OnlyEditText keeps just the field
        // and buttons.
        titleView.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.VISIBLE);
        message2View.setVisibility(View.VISIBLE);
        editText.setVisibility(View.VISIBLE);
        // No type hides the confirm button, and the cancel button and divider are always shown
        // here.
        cancelButton.setVisibility(View.VISIBLE);
        buttonLine.setVisibility(View.VISIBLE);
        switch (dialogType) {
            case OnlyTitle:
                messageView.setVisibility(View.GONE);
                message2View.setVisibility(View.GONE);
                editText.setVisibility(View.GONE);
                break;
            case TitleWithMes:
                message2View.setVisibility(View.GONE);
                editText.setVisibility(View.GONE);
                break;
            case TitleWithTwoMes:
                editText.setVisibility(View.GONE);
                break;
            case OnlyTwoMes:
                titleView.setVisibility(View.GONE);
                editText.setVisibility(View.GONE);
                break;
            case OnlyEditText:
                titleView.setVisibility(View.GONE);
                messageView.setVisibility(View.GONE);
                message2View.setVisibility(View.GONE);
                break;
            case OnlyMes:
                titleView.setVisibility(View.GONE);
                editText.setVisibility(View.GONE);
                message2View.setVisibility(View.GONE);
                break;
        }
    }


    public void setMessageText(String messageText) {
        // Null or empty input keeps the previous text, so this cannot clear the message.
        if (!TextUtils.isEmpty(messageText)) {
            messageView.setText(messageText);
        }
    }


    public void setMessageGravity(int gravity) {
        if (messageView != null) {
            messageView.setGravity(gravity);
        }
    }

    /**
     * Same rule as setMessageText: null or empty input is ignored.
     */
    public void setTitleText(String titleText) {
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }
    }


    @Override
    public void onClick(View v) {
        // Dismissal comes first, so the dialog closes on either button even without a callback.
        dismiss();
        if (dialogType == DialogType.OnlyEditText) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
        }
        // Separate checks rather than else-if; only one can match since the two buttons are
        // distinct views.
        if (v == confirmButton) {
            if (callback != null) {
                if (dialogType == DialogType.OnlyEditText) {
                    // Passes the field's current contents as a string.
                    callback.onConfirm(editText.getEditableText().toString());
                } else {
                    callback.onConfirm();
                }
            }
        }
        if (v == cancelButton) {
            if (callback != null) {
                callback.onCancel();
            }
        }
    }

    @Override
    public void show() {
        Window window = getWindow();
        if (window != null) {
            // Gravity is set before super.show so the window opens centered.
            window.setGravity(Gravity.CENTER);
        }
        super.show();
    }

}
