/*
 * Dialog whose layout is built in code, with a spinner beside a TextView; the user cannot cancel
 * it.
 */
package com.calsalio.basic.dlg;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small "loading" dialog with a spinner and a message, shown while a platform request runs.
 */
public class HeTCustomNetWorkProgressDialog extends Dialog {
    private final TextView message;

    public HeTCustomNetWorkProgressDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // Padding is in raw pixels, 32 on each side.
        layout.setPadding(32, 32, 32, 32);
        layout.addView(new ProgressBar(context));
        message = new TextView(context);
        layout.addView(message);
        setContentView(layout);
        setCancelable(false);
    }

    public void showProgressDialog(String text) {
        message.setText(text);
        // Calling this while the dialog is showing only replaces the text, so repeated requests
        // reuse one dialog.
        if (!isShowing()) {
            show();
        }
    }

    public void hideProgressDialog() {
        if (isShowing()) {
            // hide keeps the dialog, so the next showProgressDialog shows it again.
            hide();
        }
    }
}
